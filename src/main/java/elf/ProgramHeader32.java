/*
 * Reads one 32-bit program-header entry: its type, file offset, virtual address and memory size,
 * located from the header's table offset and entry size.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ProgramHeader32 extends ProgramHeader {

    public ProgramHeader32(ElfReader elfReader, Header header, long index) throws IOException {
        final ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // The entry size comes from the file, so with 32-byte entries at 0x34, index 2 starts at
        // 0x74. The memory size sits at +20, past p_paddr and p_filesz.
        long cur = index * header.programHeaderEntrySize + header.programHeaderOffset;
        type = elfReader.readInt(buf, cur);
        offset = elfReader.readInt(buf, cur + 4);
        virtualAddress = elfReader.readInt(buf, cur + 8);
        memorySize = elfReader.readInt(buf, cur + 20);
    }

}
