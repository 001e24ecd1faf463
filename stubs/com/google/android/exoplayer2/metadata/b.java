package com.google.android.exoplayer2.metadata;

/**
 * Stand-in for the media library's metadata decoder exception.
 */
public class b extends Exception {
    public b(String message) {
        super(message);
    }
}
