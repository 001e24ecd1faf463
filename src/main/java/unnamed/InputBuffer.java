package unnamed;

import java.nio.ByteBuffer;

/**
 * A sample's bytes, time and flags, filled by a sample stream and read by a decoder.
 */
public class InputBuffer {

    public static final int FLAG_END_OF_STREAM = 4;
    /**
     * This is the sign bit, so the flag value is negative. Test it with &, never with > 0.
     */
    public static final int FLAG_DECODE_ONLY = 0x80000000;

    public ByteBuffer data;
    public long timeUs;
    private int flags;
    private final int bufferReplacementMode;

    /**
     * bufferReplacementMode 1: data is replaced by a larger heap buffer when a sample doesn't fit.
     */
    public InputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public void ensureSpaceForWrite(int length) {
        if (data != null && data.remaining() >= length) return;
        // In other modes the buffer never grows, and a sample must fit the space it already has.
        if (bufferReplacementMode != 1) throw new IllegalStateException("Buffer too small");
        // The new buffer holds the bytes already written plus length: 10 written and 20 needed
        // gives 30.
        ByteBuffer larger = ByteBuffer.allocate((data == null ? 0 : data.position()) + length);
        if (data != null) {
            // flip makes the written bytes readable so put copies them, leaving larger's position
            // just after them.
            data.flip();
            larger.put(data);
        }
        data = larger;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public boolean isEndOfStream() {
        return (flags & FLAG_END_OF_STREAM) != 0;
    }

    public boolean isDecodeOnly() {
        return (flags & FLAG_DECODE_ONLY) != 0;
    }

    public void flip() {
        // data must be set before this call.
        data.flip();
    }

    public void clear() {
        // Flags and time are reset too, so a reused buffer keeps no end-of-stream mark from its
        // last sample.
        flags = 0;
        timeUs = 0;
        if (data != null) data.clear();
    }
}
