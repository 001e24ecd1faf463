package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Reads values in order from the first limit bytes of an array.
 */
public final class ByteReader {

    private final byte[] data;
    private final int limit;
    private int position;

    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /**
     * The UTF-8 text up to the next NUL byte (or the limit); the NUL is consumed too.
     */
    public String readString() {
        int end = position;
        while (end < limit && data[end] != 0) end++;
        String text = new String(data, position, end - position, StandardCharsets.UTF_8);
        // The NUL is skipped only when one was found. At the limit the position stays there, so
        // later strings come back "".
        position = end < limit ? end + 1 : end;
        return text;
    }

    /**
     * Four bytes, big-endian, as a number from 0 to 2^32 - 1.
     */
    public long readUnsignedInt() {
        long value = 0;
        // & 0xFF stops sign extension: bytes FF FF FF FE give 4294967294, not -2.
        for (int i = 0; i < 4; i++) value = (value << 8) | (data[position++] & 0xFF);
        return value;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int getPosition() {
        return position;
    }
}
