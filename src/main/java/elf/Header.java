package elf;

import java.io.IOException;

/**
 * The ELF file header: where the program and section headers lie and how large their entries are.
 */
public abstract class Header {
    public boolean bigEndian;
    public long programHeaderOffset;
    public long sectionHeaderOffset;
    public int programHeaderEntrySize;
    public int programHeaderCount;
    public int sectionHeaderEntrySize;

    public abstract DynamicSection dynamicSection(long dynamicOffset, int index) throws IOException;

    public abstract ProgramHeader programHeader(long idx) throws IOException;

    public abstract SectionHeader sectionHeader(int idx) throws IOException;
}
