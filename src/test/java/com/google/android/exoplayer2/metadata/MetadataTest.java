/*
 * Robolectric tests for decoding one event message and for how the object held in renderer passes
 * decoded results to its callback. emsg builds the bytes of a message: two NUL-ended strings, four
 * 32-bit big-endian numbers with the id last, then a body. stream feeds items from a queue, one
 * per read call.
 */
package com.google.android.exoplayer2.metadata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.a;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.InputBuffer;

@RunWith(RobolectricTestRunner.class)
public class MetadataTest {

    private static final Format EMSG = new Format("application/x-emsg", 0);
    private static final Object END = new Object();

    private record Sample(long timeUs, long id) {
    }

    private static byte[] emsg(long id) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("urn:test\0v1\0".getBytes());
        // putInt writes big-endian, and the (int) cast keeps only the low 32 bits, so an id of
        // 0xFFFFFFFE becomes the bytes FF FF FF FE.
        for (long number : new long[]{90000, 0, 180000, id}) {
            out.writeBytes(ByteBuffer.allocate(4).putInt((int) number).array());
        }
        out.writeBytes("body".getBytes());
        return out.toByteArray();
    }

    /** A sample stream that gives its items in order: a Format, a Sample or END. */
    private static a.SampleStream stream(Object... items) {
        ArrayDeque<Object> queue = new ArrayDeque<>(Arrays.asList(items));
        return (holder, buffer, formatRequired) -> {
            // Once the queue is empty, poll returns null, and every later call returns -3.
            Object item = queue.poll();
            if (item == null) return -3;
            if (item instanceof Format) {
                // A Format item goes into the holder and leaves the buffer untouched.
                holder.a = (Format) item;
                return -5;
            }
            if (item == END) {
                buffer.addFlag(InputBuffer.FLAG_END_OF_STREAM);
            } else {
                byte[] bytes = emsg(((Sample) item).id());
                // Grows the buffer if it is in replacement mode 1 and lacks room; otherwise throws
                // IllegalStateException. This happens before any byte is put.
                buffer.ensureSpaceForWrite(bytes.length);
                buffer.data.put(bytes);
                buffer.timeUs = ((Sample) item).timeUs();
            }
            return -4;
        };
    }

    @Test
    public void decodesAnEventMessage() {
        d buffer = new d();
        // The cast stores the id 4294967294 as the int -2, so expecting the same long back checks
        // that the id is read as unsigned.
        buffer.data = ByteBuffer.wrap(emsg(0xFFFFFFFEL));
        Metadata metadata = new com.google.android.exoplayer2.metadata.emsg.a().a(buffer);
        assertEquals(1, metadata.length());
        EventMessage message = (EventMessage) metadata.get(0);
        assertEquals("urn:test", message.schemeIdUri);
        assertEquals("v1", message.value);
        assertEquals(2000, message.durationMs);
        assertEquals(0xFFFFFFFEL, message.id);
        assertArrayEquals("body".getBytes(), message.messageData);
    }

    @Test
    public void rendererHandsOnEachResultWhenItsTimeComes() throws Exception {
        List<Long> ids = new ArrayList<>();
        e renderer = new e(m -> ids.add(((EventMessage) m.get(0)).id), null);
        assertEquals(3, renderer.a(EMSG));
        assertEquals(0, renderer.a(new Format("text/plain", 0)));
        // The stream gives the format first, then samples at times 100 and 200 with ids 1 and 2,
        // then end of stream.
        renderer.enable(0, new Format[]{EMSG}, stream(EMSG, new Sample(100, 1), new Sample(200, 2), END), 0);
        renderer.a(0, 0);
        renderer.a(0, 0);
        renderer.a(99, 0);
        // No id may arrive while the position passed is 99, below the first sample's time of 100.
        // At 150, only the sample stamped 100 qualifies.
        assertTrue(ids.isEmpty());
        renderer.a(150, 0);
        assertEquals(Arrays.asList(1L), ids);
        assertTrue(renderer.u());
        renderer.a(300, 0);
        assertEquals(Arrays.asList(1L, 2L), ids);
    }

    @Test
    public void rendererPostsToItsLooperAndDropsPendingResultsOnReset() throws Exception {
        List<Thread> threads = new ArrayList<>();
        // The callback records the thread it runs on. With the main looper given, results are
        // expected only after that looper is idled.
        e renderer = new e(m -> threads.add(Thread.currentThread()), Looper.getMainLooper());
        renderer.enable(0, new Format[]{EMSG}, stream(EMSG, new Sample(0, 1), new Sample(500, 2), END), 0);
        renderer.a(0, 0);
        renderer.a(0, 0);
        assertTrue(threads.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), threads);

        renderer.a(0, 0);
        renderer.a(0, 0);
        assertTrue(renderer.u());
        // Sample 2, at time 500, has been read but not yet handed on. After the reset to 600 the
        // test expects it dropped, so idling again adds no second call.
        renderer.resetPosition(600);
        assertFalse(renderer.u());
        renderer.a(600, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, threads.size());
    }
}
