/*
 * Reads one entry of a 64-bit dynamic table: the tag and value at slot index, decoded in the byte
 * order the header reports.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DynamicEntry64 extends DynamicSection {

    public DynamicEntry64(ElfReader elfReader, Header header, long dynamicOffset, int index) throws IOException {
        final ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Each 64-bit entry is 16 bytes, tag then value, so index 3 in a table at 0x100 starts at
        // 0x130.
        long cur = index * 16 + dynamicOffset;
        tag = elfReader.readLong(buf, cur);
        value = elfReader.readLong(buf, 8 + cur);
    }

}
