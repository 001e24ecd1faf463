/*
 * Feeds each sample through a decoder chosen by the factory, queuing each decoded Metadata with
 * the buffer's timeUs in a five-slot ring, and hands it to the listener once playback reaches that
 * time. Each call to a(long, long) reads at most one sample and publishes at most one due item.
 * Results go out through a Handler on the given looper, or straight to the listener if none was
 * given. Resets by a(long, boolean) or p() empty the queue.
 */
package com.google.android.exoplayer2.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.j;

import java.util.Arrays;

import unnamed.Checks;

public final class e extends com.google.android.exoplayer2.a implements Handler.Callback {
    private final Handler handler;
    private final a listener;
    private final c decoderFactory;
    private final j formatHolder;
    private final d buffer;
    private final Metadata[] pendingMetadata;
    private final long[] pendingMetadataTimes;
    private int pendingMetadataIndex;
    private int pendingMetadataCount;
    private com.google.android.exoplayer2.metadata.a decoder;
    private boolean inputStreamEnded;

    public interface a {
        void a(Metadata metadata);
    }

    public e(a metadataListener, Looper looper) {
        this(metadataListener, looper, c.a);
    }

    public e(a metadataListener, Looper looper, c decoderFactory) {
        super(4);
        this.listener = Checks.checkNotNull(metadataListener);
        // A null looper means metadata is delivered synchronously on the thread that calls a(long,
        // long).
        this.handler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = Checks.checkNotNull(decoderFactory);
        this.formatHolder = new j();
        this.buffer = new d();
        // Both arrays have five slots, matching the modulus used when indexing them in a(long,
        // long).
        this.pendingMetadata = new Metadata[5];
        this.pendingMetadataTimes = new long[5];
    }

    private void publishMetadata(Metadata metadata) {
        if (this.handler != null) {
            // What 0 is the only message handleMessage accepts; any other value throws there.
            this.handler.obtainMessage(0, metadata).sendToTarget();
        } else {
            deliverMetadata(metadata);
        }
    }

    private void deliverMetadata(Metadata metadata) {
        this.listener.a(metadata);
    }

    private void clearPendingMetadata() {
        // Nulling the slots drops references to metadata that will now never be published.
        Arrays.fill(this.pendingMetadata, null);
        this.pendingMetadataIndex = 0;
        this.pendingMetadataCount = 0;
    }

    @Override
    public int a(Format format) {
        if (this.decoderFactory.a(format)) {
            return 3;
        }
        return 0;
    }

    @Override
    protected void a(Format[] formats) {
        // Only the first format picks the decoder; p() clears it again.
        this.decoder = this.decoderFactory.b(formats[0]);
    }

    @Override
    public void a(long positionUs, long elapsedRealtimeUs) throws com.google.android.exoplayer2.e {
        // Once five items are pending, reading pauses until one is published, so input waits on
        // the playback position.
        if (!this.inputStreamEnded && this.pendingMetadataCount < 5) {
            this.buffer.clear();
            if (a(this.formatHolder, this.buffer, false) == -4) {
                if (this.buffer.isEndOfStream()) {
                    this.inputStreamEnded = true;
                } else if (!this.buffer.isDecodeOnly()) {
                    // The field is copied from the format last stored in formatHolder before the
                    // buffer is flipped for reading.
                    this.buffer.d = this.formatHolder.a.w;
                    this.buffer.flip();
                    try {
                        // Pending results are kept in a ring buffer of five slots
                        int i = (this.pendingMetadataIndex + this.pendingMetadataCount) % 5;
                        this.pendingMetadata[i] = this.decoder.a(this.buffer);
                        this.pendingMetadataTimes[i] = this.buffer.timeUs;
                        this.pendingMetadataCount++;
                    } catch (b e) {
                        // A decoder failure is wrapped in the renderer's exception type along with
                        // the value of r().
                        throw com.google.android.exoplayer2.e.a(e, r());
                    }
                }
            }
        }
        // Only the oldest item is tested, so if several are already due they are published one per
        // call.
        if (this.pendingMetadataCount > 0 && this.pendingMetadataTimes[this.pendingMetadataIndex] <= positionUs) {
            publishMetadata(this.pendingMetadata[this.pendingMetadataIndex]);
            this.pendingMetadata[this.pendingMetadataIndex] = null;
            // The read index wraps, for example from 4 back to 0.
            this.pendingMetadataIndex = (this.pendingMetadataIndex + 1) % 5;
            this.pendingMetadataCount--;
        }
    }

    @Override
    public boolean t() {
        return true;
    }

    @Override
    protected void p() {
        clearPendingMetadata();
        this.decoder = null;
    }

    @Override
    public boolean u() {
        return this.inputStreamEnded;
    }

    @Override
    protected void a(long positionUs, boolean joining) {
        // Clearing the ended flag lets reading resume after the reset.
        clearPendingMetadata();
        this.inputStreamEnded = false;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                deliverMetadata((Metadata) message.obj);
                return true;
            default:
                throw new IllegalStateException();
        }
    }
}
