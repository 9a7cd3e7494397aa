package elf;

/**
 * One section header entry; only sh_info is read.
 */
public abstract class SectionHeader {
    public long info;
}
