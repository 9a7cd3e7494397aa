/*
 * Reads one 64-bit program-header entry: its type, file offset, virtual address and memory size,
 * located from the header's table offset and entry size.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ProgramHeader64 extends ProgramHeader {

    public ProgramHeader64(ElfReader elfReader, Header header, long index) throws IOException {
        final ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Here p_flags follows the type at +4, so the offset lands at +8. With 56-byte entries at
        // 0x40, index 2 starts at 0xb0, and its memory size is at +40.
        long cur = index * header.programHeaderEntrySize + header.programHeaderOffset;
        type = elfReader.readInt(buf, cur);
        offset = elfReader.readLong(buf, cur + 8);
        virtualAddress = elfReader.readLong(buf, cur + 16);
        memorySize = elfReader.readLong(buf, cur + 40);
    }

}
