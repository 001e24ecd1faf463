package com.google.android.exoplayer2.metadata;

import unnamed.InputBuffer;

/**
 * Buffer passed from the metadata renderer to its decoders.
 */
public final class d extends InputBuffer {
    // Value copied from the current format before the buffer is decoded
    public long d;

    public d() {
        super(1);
    }
}
