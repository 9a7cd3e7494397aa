/*
 * Tests ElfReader's parsing of the header, program headers, dynamic entries and section headers.
 * It reads the running JDK's libjava.so side by side with a ByteBuffer, then small files written
 * here in three class and byte-order variants. It also checks three inputs that must be refused
 * with IOException.
 */
package elf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ElfReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The running JDK's own 64-bit library, checked against the ELF64 layout read here from its bytes. */
    @Test
    public void readsTheJdksLibrary() throws IOException {
        // Assumes a JDK laid out with lib/libjava.so, as on Linux.
        File lib = new File(System.getProperty("java.home"), "lib/libjava.so");
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(lib.toPath()));
        // Byte 5 of e_ident (EI_DATA) is 2 for big-endian and 1 for little-endian.
        b.order(b.get(5) == 2 ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        try (ElfReader reader = new ElfReader(lib)) {
            Header h = reader.parseHeader();
            assertTrue(h instanceof Header64);
            assertEquals(b.order() == ByteOrder.BIG_ENDIAN, h.bigEndian);
            // In the ELF64 header, e_phoff is at 0x20, e_shoff at 0x28, e_phnum at 0x38 and
            // e_shnum at 0x3c.
            assertEquals(b.getLong(0x20), h.programHeaderOffset);
            assertEquals(b.getLong(0x28), h.sectionHeaderOffset);
            assertEquals(56, h.programHeaderEntrySize);
            assertEquals(64, h.sectionHeaderEntrySize);
            assertEquals(b.getShort(0x38) & 0xFFFF, h.programHeaderCount);
            int dynamicEntries = 0;
            for (int i = 0; i < h.programHeaderCount; i++) {
                int at = (int) h.programHeaderOffset + i * 56;
                ProgramHeader ph = h.programHeader(i);
                // In an ELF64 program header, p_type is at 0, p_offset at 8, p_vaddr at 16 and
                // p_memsz at 40. The 32-bit p_type is masked so it compares as unsigned.
                assertEquals(b.getInt(at) & 0xFFFFFFFFL, ph.type);
                assertEquals(b.getLong(at + 8), ph.offset);
                assertEquals(b.getLong(at + 16), ph.virtualAddress);
                assertEquals(b.getLong(at + 40), ph.memorySize);
                if (ph.type != 2) { // PT_DYNAMIC
                    continue;
                }
                // Each 64-bit dynamic entry is 16 bytes, tag then value; the walk stops after
                // DT_NULL, which is counted too.
                for (int k = 0; ; k++) {
                    DynamicSection d = h.dynamicSection(ph.offset, k);
                    assertEquals(b.getLong((int) ph.offset + k * 16), d.tag);
                    assertEquals(b.getLong((int) ph.offset + k * 16 + 8), d.value);
                    dynamicEntries++;
                    if (d.tag == 0) { // DT_NULL
                        break;
                    }
                }
            }
            // More than one entry means at least one besides the DT_NULL end.
            assertTrue(dynamicEntries > 1);
            int sections = b.getShort(0x3c) & 0xFFFF;
            assertTrue(sections > 0);
            for (int i = 0; i < sections; i++) {
                // sh_info sits at 0x2c in each 64-byte section header.
                assertEquals(b.getInt((int) h.sectionHeaderOffset + i * 64 + 0x2c) & 0xFFFFFFFFL, h.sectionHeader(i).info);
            }
        }
    }

    /** Written files: 32-bit in both byte orders and 64-bit big-endian; values past the signed range stay unsigned. */
    @Test
    public void readsWrittenFilesInEachClassAndOrder() throws IOException {
        for (int variant = 0; variant < 3; variant++) {
            // Variant 0 is 32-bit little-endian, 1 is 32-bit big-endian and 2 is 64-bit
            // big-endian.
            boolean is64 = variant == 2, big = variant != 0;
            File f = writeElf(is64, big, 1);
            try (ElfReader reader = new ElfReader(f)) {
                Header h = reader.parseHeader();
                assertEquals(is64, h instanceof Header64);
                assertEquals(big, h.bigEndian);
                assertEquals(0x40, h.programHeaderOffset);
                assertEquals(0x100, h.sectionHeaderOffset);
                assertEquals(is64 ? 56 : 32, h.programHeaderEntrySize);
                assertEquals(is64 ? 64 : 40, h.sectionHeaderEntrySize);
                // PN_XNUM: the real count is in section 0's sh_info.
                assertEquals(0xFFFF, h.programHeaderCount);
                // Section 0's sh_info holds 2, the number of program headers written.
                assertEquals(2, h.sectionHeader(0).info);
                // This is written as the int 0x80000007, which is negative in Java; reading it
                // back as 0x80000007L shows the field is kept unsigned.
                assertEquals(0x80000007L, h.sectionHeader(1).info);

                ProgramHeader ph = h.programHeader(1);
                assertEquals(2, ph.type);
                assertEquals(0xC0, ph.offset);
                assertEquals(is64 ? 0x123456789AL : 0x80001000L, ph.virtualAddress);
                assertEquals(is64 ? 32 : 16, ph.memorySize);
                assertEquals(1, h.programHeader(0).type);

                DynamicSection needed = h.dynamicSection(ph.offset, 0);
                assertEquals(1, needed.tag);
                assertEquals(0x90000000L, needed.value);
                // The buffer is zero-filled, so the entry after the first reads as tag 0, DT_NULL.
                assertEquals(0, h.dynamicSection(ph.offset, 1).tag);
            }
        }
    }

    @Test
    public void refusesWhatIsNoElf() throws IOException {
        File notElf = tmp.newFile();
        Files.write(notElf.toPath(), "#!/bin/sh\necho hello, this is no ELF\n".getBytes());
        // Class byte 3 is neither ELFCLASS32 (1) nor ELFCLASS64 (2).
        File badClass = writeElf(false, false, 3);
        File cut = tmp.newFile();
        // The magic is right and the class is 64-bit, but the file ends after ten bytes, before
        // the header fields.
        Files.write(cut.toPath(), new byte[]{0x7f, 'E', 'L', 'F', 2, 1, 1, 0, 0, 0});
        for (File f : new File[]{notElf, badClass, cut}) {
            try (ElfReader reader = new ElfReader(f)) {
                reader.parseHeader();
                fail(f.getName());
            } catch (IOException expected) {
            }
        }
    }

    /** A header, two program headers (PT_LOAD, PT_DYNAMIC at 0xC0), two dynamic entries and two section headers. */
    private File writeElf(boolean is64, boolean big, int elfClass) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(0x200).order(big ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The e_ident bytes are the magic, the class, the data encoding and version 1. The
        // elfClass argument is used only when is64 is false.
        b.put(new byte[]{0x7f, 'E', 'L', 'F', (byte) (is64 ? 2 : elfClass), (byte) (big ? 2 : 1), 1});
        int ph = 0x40, dyn = 0xC0, sh = 0x100;
        if (is64) {
            // ELF64 offsets: e_phoff 0x20, e_shoff 0x28, e_phentsize 0x36, e_phnum 0x38,
            // e_shentsize 0x3a, e_shnum 0x3c.
            b.putLong(0x20, ph).putLong(0x28, sh).putShort(0x36, (short) 56).putShort(0x38, (short) 0xFFFF)
                    .putShort(0x3a, (short) 64).putShort(0x3c, (short) 2);
            // The first program header is PT_LOAD (1); the second, PT_DYNAMIC (2), points at the
            // dynamic entries at 0xC0.
            b.putInt(ph, 1).putInt(ph + 56, 2).putLong(ph + 56 + 8, dyn).putLong(ph + 56 + 16, 0x123456789AL)
                    .putLong(ph + 56 + 40, 32);
            b.putLong(dyn, 1).putLong(dyn + 8, 0x90000000L);
            b.putInt(sh + 0x2c, 2).putInt(sh + 64 + 0x2c, 0x80000007);
        } else {
            // ELF32 offsets: e_phoff 0x1c, e_shoff 0x20, e_phentsize 0x2a, e_phnum 0x2c,
            // e_shentsize 0x2e, e_shnum 0x30.
            b.putInt(0x1c, ph).putInt(0x20, sh).putShort(0x2a, (short) 32).putShort(0x2c, (short) 0xFFFF)
                    .putShort(0x2e, (short) 40).putShort(0x30, (short) 2);
            // In a 32-bit program header, p_offset is at 4, p_vaddr at 8 and p_memsz at 20.
            b.putInt(ph, 1).putInt(ph + 32, 2).putInt(ph + 32 + 4, dyn).putInt(ph + 32 + 8, 0x80001000)
                    .putInt(ph + 32 + 20, 16);
            // 32-bit dynamic entries are 8 bytes: tag, then value.
            b.putInt(dyn, 1).putInt(dyn + 4, 0x90000000);
            // sh_info is at 0x1c in each 40-byte section header.
            b.putInt(sh + 0x1c, 2).putInt(sh + 40 + 0x1c, 0x80000007);
        }
        File f = tmp.newFile();
        Files.write(f.toPath(), b.array());
        return f;
    }
}
