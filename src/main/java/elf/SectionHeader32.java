/*
 * Reads only the sh_info word of 32-bit section header idx, which sits at 0x1c. For a table at
 * 0x1000 with 40-byte entries, idx 2 reads 0x106c.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SectionHeader32 extends SectionHeader {
    public SectionHeader32(ElfReader elfReader, Header header, int idx) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(header.bigEndian ? 4 : 4);
        buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long shoff = header.sectionHeaderOffset + idx * header.sectionHeaderEntrySize;
        info = elfReader.readInt(buf, shoff + 0x1c);
    }
}
