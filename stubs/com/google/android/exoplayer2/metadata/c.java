/*
 * Knows only emsg, unlike the library's default factory, which also decodes ID3.
 */
package com.google.android.exoplayer2.metadata;

import com.google.android.exoplayer2.Format;

/**
 * Stand-in for the media library's metadata decoder factory; c.a knows event messages.
 */
public interface c {

    c a = new c() {
        @Override
        public boolean a(Format format) {
            return "application/x-emsg".equals(format.sampleMimeType);
        }

        @Override
        public com.google.android.exoplayer2.metadata.a b(Format format) {
            if (a(format)) return new com.google.android.exoplayer2.metadata.emsg.a();
            throw new IllegalArgumentException("No metadata decoder for " + format.sampleMimeType);
        }
    };

    boolean a(Format format);

    com.google.android.exoplayer2.metadata.a b(Format format);
}
