/*
 * Base for the Robolectric screen tests. Before each test it resets static state, starts a local
 * HTTP server on the stubs/radiodata folder, points the radio.listUrl property at it and registers
 * media info for three stream URLs. After each test it stops the server and clears the property.
 * Subclasses call start() to launch MainActivity and wait for its progress bar to go, then call
 * names() to read the station names in the grid.
 */
package com.obralix.hebesteam.radio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.hebesteam.radio.arabic.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import storage.StorageServer;
import unnamed.RadioItemClickListener;
import unnamed.RadioPlayer;
import unnamed.RadioStation;

/**
 * Runs MainActivity against the stand-in storage server serving stubs/radiodata.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenBase {

    protected StorageServer server;

    @Before
    public void startServer() throws Exception {
        // Static fields outlive a test in the same JVM, so each one is reset here; otherwise a
        // player, selected station, timer or ad count from one test would carry into the next.
        RadioPlayer.current = null;
        RadioItemClickListener.selectedStation = null;
        SleepTimer.timer = null;
        AdHelper.requested = 0;
        server = new StorageServer(Paths.get("stubs/radiodata"));
        // A test can point the app at another source by setting this property again before
        // start(), as StartTest does.
        System.setProperty("radio.listUrl", server.url());
        for (String stream : new String[]{"quran", "hits", "news"}) {
            // ShadowMediaPlayer fails on a data source that has no registered media info; each URL
            // here gets a 60000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://stream.example/" + stream + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("radio.listUrl");
    }

    /** Starts MainActivity and waits until its list shows. */
    public static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View progress = activity.findViewById(R.id.progressBar);
        // Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each time
        // so that tasks posted to the main thread run; on timeout it returns the activity anyway.
        for (int i = 0; i < 500 && progress.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The station names that the grid shows. */
    public static List<String> names(MainActivity activity) {
        ListAdapter adapter = ((GridView) activity.findViewById(R.id.gridViewRadio)).getAdapter();
        List<String> names = new ArrayList<>();
        // A null adapter gives an empty list instead of an exception.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((RadioStation) adapter.getItem(i)).name);
        }
        return names;
    }
}
