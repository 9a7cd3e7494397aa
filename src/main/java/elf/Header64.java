/*
 * Parses a 64-bit ELF file header in the given byte order and keeps the table offsets, the
 * program-header entry size and count, and the section-header entry size. It then builds 64-bit
 * program headers, section headers and dynamic entries. Each of those uses the same ElfReader
 * together with the fields stored here, so it can only be created after this constructor has run.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Header64 extends Header {
    private final ElfReader elfReader;

    public Header64(boolean bigEndian, ElfReader elfReader) throws IOException {
        this.bigEndian = bigEndian;
        this.elfReader = elfReader;

        // Eight bytes fit the 64-bit address and offset fields, and the byte order must be set
        // before the first read.
        final ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

                            /*unsigned char   e_ident[EI_NIDENT];
                            uint16_t        e_type;
                            uint16_t        e_machine;
                            uint32_t        e_version;
                            ElfW(Addr)      e_entry;
                            ElfW(Off)       e_phoff;
                            ElfW(Off)       e_shoff;
                            uint32_t        e_flags;
                            uint16_t        e_ehsize;
                            uint16_t        e_phentsize;
                            uint16_t        e_phnum;
                            uint16_t        e_shentsize;
                            uint16_t        e_shnum;
                            uint16_t        e_shstrndx;*/
        elfReader.readShort(buf, 0x10);
        // In the 64-bit layout e_entry takes 8 bytes at 0x18, so e_phoff lands at 0x20 and e_shoff
        // at 0x28.
        programHeaderOffset = elfReader.readLong(buf, 0x20);
        sectionHeaderOffset = elfReader.readLong(buf, 0x28);
        // e_flags (4 bytes at 0x30) and e_ehsize (2 bytes at 0x34) put e_phentsize at 0x36,
        // e_phnum at 0x38 and e_shentsize at 0x3a.
        programHeaderEntrySize = elfReader.readShort(buf, 0x36);
        programHeaderCount = elfReader.readShort(buf, 0x38);
        sectionHeaderEntrySize = elfReader.readShort(buf, 0x3a);
        elfReader.readShort(buf, 0x3c);
        elfReader.readShort(buf, 0x3e);
    }

    /**
     * Returns a fresh 64-bit entry on each call, and each one rereads the file.
     */
    @Override
    public DynamicSection dynamicSection(long dynamicOffset, int index) throws IOException {
        return new DynamicEntry64(elfReader, this, dynamicOffset, index);
    }

    @Override
    public ProgramHeader programHeader(long idx) throws IOException {
        return new ProgramHeader64(elfReader, this, idx);
    }

    @Override
    public SectionHeader sectionHeader(int idx) throws IOException {
        return new SectionHeader64(elfReader, this, idx);
    }
}
