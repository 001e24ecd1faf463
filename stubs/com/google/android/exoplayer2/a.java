package com.google.android.exoplayer2;

import unnamed.InputBuffer;

/**
 * Stand-in for the media library's renderer base, written for the metadata renderer: a player
 * enables it with formats and a sample stream, renders it, resets its position and disables it.
 */
public abstract class a {

    /**
     * Where a renderer reads its samples from.
     */
    public interface SampleStream {
        /**
         * Fills holder (returns -5) or buffer (returns -4), or returns -3 when nothing is ready.
         */
        int read(j holder, InputBuffer buffer, boolean formatRequired);
    }

    private final int trackType;
    private int index;
    private SampleStream stream;

    public a(int trackType) {
        this.trackType = trackType;
    }

    public final int getTrackType() {
        return trackType;
    }

    /**
     * Called by the player: the renderer at index starts reading stream, whose samples have formats.
     */
    public final void enable(int index, Format[] formats, SampleStream stream, long positionUs) {
        this.index = index;
        this.stream = stream;
        a(formats);
        a(positionUs, false);
    }

    /**
     * Called by the player on a seek.
     */
    public final void resetPosition(long positionUs) {
        a(positionUs, false);
    }

    /**
     * Called by the player when the renderer is no longer used.
     */
    public final void disable() {
        stream = null;
        p();
    }

    protected final int a(j holder, InputBuffer buffer, boolean formatRequired) {
        // Returns the stream's result as is; the library's renderer base also shifts a read
        // buffer's time by the stream offset.
        return stream.read(holder, buffer, formatRequired);
    }

    protected final int r() {
        return index;
    }

    /** How well the renderer handles format: 3 fully, 0 not at all. */
    public abstract int a(Format format);

    /** Renders what is due at positionUs. */
    public abstract void a(long positionUs, long elapsedRealtimeUs) throws e;

    public abstract boolean t();

    public abstract boolean u();

    protected void a(Format[] formats) {
    }

    protected void a(long positionUs, boolean joining) {
    }

    protected void p() {
    }
}
