/*
 * Reads only the sh_info word of 64-bit section header idx, which sits at 0x2c. For a table at
 * 0x1000 with 64-byte entries, idx 2 reads 0x10ac.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SectionHeader64 extends SectionHeader {
    public SectionHeader64(ElfReader elfReader, Header header, int idx) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(header.bigEndian ? 8 : 8);
        buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long shoff = header.sectionHeaderOffset + idx * header.sectionHeaderEntrySize;
        info = elfReader.readInt(buf, shoff + 0x2c);
    }
}
