package elf;

/**
 * One program header entry (segment).
 */
public abstract class ProgramHeader {
    public long type;
    public long offset;
    public long virtualAddress;
    public long memorySize;
}
