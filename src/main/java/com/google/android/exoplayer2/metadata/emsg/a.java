/*
 * Decodes a buffer holding an event message: two strings, a timescale, four skipped bytes, two
 * unsigned integers, then the rest of the buffer up to its limit as the message data.
 */
package com.google.android.exoplayer2.metadata.emsg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.d;

import java.nio.ByteBuffer;
import java.util.Arrays;

import unnamed.ByteReader;

public final class a implements com.google.android.exoplayer2.metadata.a {
    @Override
    public Metadata a(d buffer) {
        ByteBuffer byteBuffer = buffer.data;
        byte[] bytes = byteBuffer.array();
        int limit = byteBuffer.limit();
        ByteReader reader = new ByteReader(bytes, limit);
        String scheme = reader.readString();
        String value = reader.readString();
        long timescale = reader.readUnsignedInt();
        reader.skipBytes(4);
        // Java evaluates arguments left to right, so the time field is read before the second
        // integer; a time of 90000 at timescale 90000 gives 1000, and a timescale of zero throws
        // ArithmeticException.
        return new Metadata(new EventMessage(scheme, value, (reader.readUnsignedInt() * 1000) / timescale, reader.readUnsignedInt(), Arrays.copyOfRange(bytes, reader.getPosition(), limit)));
    }
}
