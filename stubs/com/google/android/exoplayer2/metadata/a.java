package com.google.android.exoplayer2.metadata;

/**
 * Stand-in for the media library's metadata decoder.
 */
public interface a {
    Metadata a(d buffer) throws b;
}
