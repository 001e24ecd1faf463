package com.google.android.exoplayer2;

/**
 * Stand-in for the media library's format holder: a sample stream puts the format it read in a.
 */
public final class j {
    public Format a;
}
