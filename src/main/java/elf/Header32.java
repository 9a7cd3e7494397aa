/*
 * Parses a 32-bit ELF file header in the given byte order and keeps the program-header and
 * section-header table offsets, the program-header entry size and count, and the section-header
 * entry size. It then serves as the factory for 32-bit program headers, section headers and
 * dynamic entries. Each of those reads through the same ElfReader and locates itself from this
 * header's fields, so the constructor must finish before any factory call.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Header32 extends Header {
    private final ElfReader elfReader;

    public Header32(boolean bigEndian, ElfReader elfReader) throws IOException {
        this.bigEndian = bigEndian;
        this.elfReader = elfReader;

        // Four bytes cover the widest field read here; the byte order is set before any read so
        // that multi-byte fields decode correctly.
        final ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

                    /*unsigned char   e_ident[EI_NIDENT];
                    uint16_t        e_type;
                    uint16_t        e_machine;
                    uint32_t        e_version;
                    uint32_t        e_entry;
                    uint32_t        e_phoff;
                    uint32_t        e_shoff;
                    uint32_t        e_flags;
                    uint16_t        e_ehsize;
                    uint16_t        e_phentsize;
                    uint16_t        e_phnum;
                    uint16_t        e_shentsize;
                    uint16_t        e_shnum;
                    uint16_t        e_shstrndx;*/
        elfReader.readShort(buf, 0x10);
        // After the 16 ident bytes, the 2+2+4+4 bytes of type, machine, version and entry put
        // e_phoff at 0x1c and e_shoff at 0x20.
        programHeaderOffset = elfReader.readInt(buf, 0x1c);
        sectionHeaderOffset = elfReader.readInt(buf, 0x20);
        // e_flags at 0x24 and e_ehsize at 0x28 come next, so e_phentsize falls at 0x2a, e_phnum at
        // 0x2c and e_shentsize at 0x2e.
        programHeaderEntrySize = elfReader.readShort(buf, 0x2a);
        programHeaderCount = elfReader.readShort(buf, 0x2c);
        sectionHeaderEntrySize = elfReader.readShort(buf, 0x2e);
        elfReader.readShort(buf, 0x30);
        elfReader.readShort(buf, 0x32);
    }

    /**
     * Builds a new entry on every call, and its constructor reads the file each time.
     */
    @Override
    public DynamicSection dynamicSection(long dynamicOffset, int index) throws IOException {
        return new DynamicEntry32(elfReader, this, dynamicOffset, index);
    }


    @Override
    public ProgramHeader programHeader(long idx) throws IOException {
        return new ProgramHeader32(elfReader, this, idx);
    }

    @Override
    public SectionHeader sectionHeader(int idx) throws IOException {
        return new SectionHeader32(elfReader, this, idx);
    }
}
