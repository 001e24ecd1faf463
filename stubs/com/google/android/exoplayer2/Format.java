package com.google.android.exoplayer2;

/**
 * Stand-in for the media library's stream format: the sample mime type and w, the offset added to
 * subsample times.
 */
public final class Format {
    public final String sampleMimeType;
    public final long w;

    public Format(String sampleMimeType, long w) {
        this.sampleMimeType = sampleMimeType;
        this.w = w;
    }
}
