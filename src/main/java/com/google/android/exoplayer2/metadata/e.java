package com.google.android.exoplayer2.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.j;

import java.util.Arrays;

import unnamed.Checks;

/**
 * Decodes samples into Metadata and hands each to the listener once playback reaches its
 * timestamp.
 */
public final class e extends com.google.android.exoplayer2.a implements Handler.Callback {
    private final Handler c_4;
    private final a b;
    private final c a;
    private final j d;
    private final d e_4;
    private final Metadata[] f;
    private final long[] g;
    private int h;
    private int i;
    private com.google.android.exoplayer2.metadata.a j;
    private boolean k;

    public interface a {
        void a(Metadata metadata);
    }

    public e(a metadataListener, Looper looper) {
        this(metadataListener, looper, c.a);
    }

    public e(a metadataListener, Looper looper, c decoderFactory) {
        super(4);
        this.b = Checks.checkNotNull(metadataListener);
        // With a looper, results are posted to that looper's thread; without one they are
        // delivered synchronously.
        this.c_4 = looper == null ? null : new Handler(looper, this);
        this.a = Checks.checkNotNull(decoderFactory);
        this.d = new j();
        this.e_4 = new d();
        this.f = new Metadata[5];
        this.g = new long[5];
    }

    private void a(Metadata metadata) {
        if (this.c_4 != null) {
            this.c_4.obtainMessage(0, metadata).sendToTarget();
        } else {
            b(metadata);
        }
    }

    private void b(Metadata metadata) {
        this.b.a(metadata);
    }

    private void v() {
        Arrays.fill(this.f, null);
        this.h = 0;
        this.i = 0;
    }

    @Override
    public int a(Format format) {
        // Reports 3 only for formats the decoder factory accepts, otherwise 0.
        if (this.a.a(format)) {
            return 3;
        }
        return 0;
    }

    @Override
    protected void a(Format[] formats) {
        // The decoder is chosen from the first stream format only.
        this.j = this.a.b(formats[0]);
    }

    @Override
    public void a(long positionUs, long elapsedRealtimeUs) throws com.google.android.exoplayer2.e {
        // At most one sample is read per call, none while all five slots are full or after end of
        // stream.
        if (!this.k && this.i < 5) {
            this.e_4.clear();
            // Only a read result of -4 is examined; decode-only buffers are dropped undecoded.
            if (a(this.d, this.e_4, false) == -4) {
                if (this.e_4.isEndOfStream()) {
                    this.k = true;
                } else if (!this.e_4.isDecodeOnly()) {
                    this.e_4.d = this.d.a.w;
                    this.e_4.flip();
                    try {
                        if (false) {
                            throw (b) null;
                        }
                        // Pending results are kept in a ring buffer of five slots
                        int i = (this.h + this.i) % 5;
                        this.f[i] = this.j.a(this.e_4);
                        this.g[i] = this.e_4.timeUs;
                        this.i++;
                    } catch (b e) {
                        throw com.google.android.exoplayer2.e.a(e, r());
                    }
                }
            }
        }
        // At most one result is released per call, oldest first, once its time is at or before
        // positionUs.
        if (this.i > 0 && this.g[this.h] <= positionUs) {
            a(this.f[this.h]);
            this.f[this.h] = null;
            this.h = (this.h + 1) % 5;
            this.i--;
        }
    }

    @Override
    public boolean t() {
        return true;
    }

    @Override
    protected void p() {
        v();
        this.j = null;
    }

    @Override
    public boolean u() {
        return this.k;
    }

    @Override
    protected void a(long positionUs, boolean joining) {
        // After a position reset, pending results are dropped and reading resumes even past an
        // earlier end.
        v();
        this.k = false;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                b((Metadata) message.obj);
                return true;
            default:
                throw new IllegalStateException();
        }
    }
}
