package elf;

/**
 * One entry of the dynamic section: a tag and its value.
 */
public abstract class DynamicSection {
    public long tag;
    public long value;
}
