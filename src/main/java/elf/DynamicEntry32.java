/*
 * Reads one entry of a 32-bit dynamic table: the tag and value words at slot index, decoded in the
 * byte order the header reports.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DynamicEntry32 extends DynamicSection {

    public DynamicEntry32(ElfReader elfReader, Header header, long dynamicOffset, int index) throws IOException {
        final ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Each 32-bit entry is 8 bytes, tag then value, so index 3 in a table at 0x100 starts at
        // 0x118.
        long cur = index * 8 + dynamicOffset;
        tag = elfReader.readInt(buf, cur);
        value = elfReader.readInt(buf, 4 + cur);
    }

}
