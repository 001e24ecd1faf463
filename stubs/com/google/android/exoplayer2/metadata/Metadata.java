package com.google.android.exoplayer2.metadata;

/**
 * Stand-in for the media library's metadata: the entries decoded from one sample.
 */
public final class Metadata {

    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }
}
