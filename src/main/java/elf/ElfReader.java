package elf;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * Reads an ELF file: its header, then program headers, section headers and dynamic entries through it.
 */
public class ElfReader implements Closeable {
    /** "\177ELF" read as a little-endian int. */
    private static final long MAGIC = 0x464C457FL;
    private final FileChannel channel;

    public ElfReader(File file) throws IOException {
        channel = FileChannel.open(file.toPath());
    }

    public Header parseHeader() throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        if (readInt(buf, 0) != MAGIC) {
            throw new IOException("Not an ELF file");
        }
        // e_ident[EI_CLASS] at 4 is 1 for 32-bit and 2 for 64-bit; e_ident[EI_DATA] at 5 is 2 for big-endian.
        read(buf, 4, 2);
        boolean bigEndian = buf.get(1) == 2;
        if (buf.get(0) == 1) {
            return new Header32(bigEndian, this);
        } else if (buf.get(0) == 2) {
            return new Header64(bigEndian, this);
        }
        throw new IOException("Invalid ELF class " + buf.get(0));
    }

    /** Reads an unsigned 16-bit value at the file offset, in the buffer's byte order. */
    public int readShort(ByteBuffer buf, long offset) throws IOException {
        read(buf, offset, 2);
        return buf.getShort(0) & 0xFFFF;
    }

    /** Reads an unsigned 32-bit value at the file offset, in the buffer's byte order. */
    public long readInt(ByteBuffer buf, long offset) throws IOException {
        read(buf, offset, 4);
        return buf.getInt(0) & 0xFFFFFFFFL;
    }

    /** Reads a 64-bit value at the file offset, in the buffer's byte order. */
    public long readLong(ByteBuffer buf, long offset) throws IOException {
        read(buf, offset, 8);
        return buf.getLong(0);
    }

    /** Fills the first length bytes of the buffer from the file offset. */
    private void read(ByteBuffer buf, long offset, int length) throws IOException {
        buf.position(0);
        buf.limit(length);
        while (buf.hasRemaining()) {
            if (channel.read(buf, offset + buf.position()) == -1) {
                throw new EOFException();
            }
        }
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
