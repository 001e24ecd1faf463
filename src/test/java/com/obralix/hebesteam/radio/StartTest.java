/*
 * Checks what MainActivity shows for three list sources: the radiodata folder, a one-entry list
 * naming a switchapp, and a missing path after a successful load. Each test launches through
 * ScreenBase.start(), so the server and property from setup stay in place unless the test
 * overrides radio.listUrl.
 */
package com.obralix.hebesteam.radio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hebesteam.radio.arabic.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import storage.StorageServer;

public class StartTest extends ScreenBase {

    @Test
    public void showsTheDownloadedList() throws Exception {
        MainActivity activity = start();
        assertEquals(Arrays.asList("Cairo Quran Radio", "Beirut Hits FM", "Dubai News"), names(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.appSwitch).getVisibility());
    }

    @Test
    public void switchAppListOpensTheOtherAppsStorePage() throws Exception {
        Path folder = Files.createTempDirectory("switch");
        // The entry named switchapp carries a package name in its bitrate field, and the test
        // expects that package in the store link.
        Files.write(folder.resolve("arabic.txt"),
                "[{\"name\":\"switchapp\",\"link\":\"\",\"bitrate\":\"com.example.newradio\",\"pic\":\"\"}]".getBytes());
        StorageServer other = new StorageServer(folder);
        // Overrides the setup URL; stopServer clears the property afterwards, and the finally
        // block stops this second server.
        System.setProperty("radio.listUrl", other.url());
        try {
            MainActivity activity = start();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.appSwitch).getVisibility());
            activity.findViewById(R.id.btnSwitchApp).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.example.newradio", store.getDataString());
        } finally {
            other.stop();
        }
    }

    @Test
    public void failedDownloadShowsTheStationsSavedByTheLastLoad() throws Exception {
        start();
        // The first start stores the list; this folder does not exist on the server, so its
        // requests get 404 and the second activity must show the saved copy.
        System.setProperty("radio.listUrl", server.url() + "missing/");
        MainActivity offline = start();
        assertEquals(Arrays.asList("Cairo Quran Radio", "Beirut Hits FM", "Dubai News"), names(offline));
        assertEquals(View.GONE, offline.findViewById(R.id.progressBar).getVisibility());
        // Three entries saved under "data" confirm that the earlier load stored the whole list.
        assertEquals(3, SavedRadioStore.load(RuntimeEnvironment.getApplication(), "data").size());
    }
}
