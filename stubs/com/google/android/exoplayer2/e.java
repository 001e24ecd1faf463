package com.google.android.exoplayer2;

/**
 * Stand-in for the media library's playback exception: a renderer's failure and its index.
 */
public final class e extends Exception {
    public final int rendererIndex;

    private e(Throwable cause, int rendererIndex) {
        super(cause);
        this.rendererIndex = rendererIndex;
    }

    public static e a(Exception cause, int rendererIndex) {
        return new e(cause, rendererIndex);
    }
}
