/*
 * Robolectric tests of playback: tapping a station, play/pause, the no-network dialog, the ad
 * counter, and RadioService's notification and actions. The shadow application only records
 * started services, so nextService reads them one at a time. It also serves to discard an intent a
 * test does not check.
 */
package com.obralix.hebesteam.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.hebesteam.radio.arabic.R;
import com.obralix.hebesteam.radio.RadioService.RadioService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import unnamed.RadioPlayer;

public class PlayingTest extends ScreenBase {

    private static void tap(MainActivity activity, int position) {
        ((GridView) activity.findViewById(R.id.gridViewRadio)).performItemClick(null, position, position);
        // Idling runs any work the tap posted to the main thread, so it has happened before the
        // test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    private static int background(MainActivity activity) {
        return shadowOf(activity.findViewById(R.id.btnPlayPause).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tapPlaysTheStationAndStoresIt() throws Exception {
        MainActivity activity = start();
        tap(activity, 2);
        assertTrue(RadioPlayer.current.isPlaying());
        assertEquals("Dubai News", ((TextView) activity.findViewById(R.id.textViewNameApp)).getText().toString());
        assertEquals("http://stream.example/news.mp3", PreferenceStore.getString(activity, "urlplaying"));
        assertEquals("Dubai News", PreferenceStore.getString(activity, "nameplaying"));
        assertEquals("http://cdn-radiotime-logos.tunein.com/s0q.png", PreferenceStore.getString(activity, "imageplaying"));
        assertEquals(R.drawable.ic_player_pause, background(activity));
        assertEquals(AppState.ACTION_START, nextService().getAction());
        GridView grid = activity.findViewById(R.id.gridViewRadio);
        // A freshly bound cell at position 2 is highlighted because its link equals the selected
        // station's link.
        assertEquals(activity.getColor(R.color.colorStationSelected),
                ((android.graphics.drawable.ColorDrawable) grid.getAdapter().getView(2, null, grid).getBackground()).getColor());
    }

    @Test
    public void tapWithoutNetworkAsksToCheckIt() throws Exception {
        MainActivity activity = start();
        tap(activity, 0);
        RadioPlayer first = RadioPlayer.current;
        // With no active network info, NetworkChecker.isConnected returns false for the next tap.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(activity, 1);
        assertEquals("Check your network and retry application. Please!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused tap still stops the station that was playing and leaves it as
        // RadioPlayer.current, while urlplaying already names the tapped station.
        assertFalse(first.isPlaying());
        assertEquals(first, RadioPlayer.current);
        assertEquals("http://stream.example/hits.mp3", PreferenceStore.getString(activity, "urlplaying"));
        // These two presses have no assertion: the test fails only if toggling the stopped player
        // throws.
        activity.findViewById(R.id.btnPlayPause).performClick();
        activity.findViewById(R.id.btnPlayPause).performClick();
    }

    @Test
    public void playPauseTogglesTheCurrentStation() throws Exception {
        MainActivity activity = start();
        View button = activity.findViewById(R.id.btnPlayPause);
        button.performClick();
        // Before any station is tapped, pressing play/pause only shows this toast.
        assertEquals("Select a radio station", ShadowToast.getTextOfLatestToast());
        tap(activity, 0);
        // Discards the ACTION_START sent by the tap, so the next read returns the intent sent by
        // the press.
        nextService();
        button.performClick();
        assertFalse(RadioPlayer.current.isPlaying());
        assertEquals(R.drawable.ic_player_play, background(activity));
        assertEquals(AppState.ACTION_STOP, nextService().getAction());
        button.performClick();
        assertTrue(RadioPlayer.current.isPlaying());
        assertEquals(R.drawable.ic_player_pause, background(activity));
        assertEquals(AppState.ACTION_START, nextService().getAction());
    }

    @Test
    public void adsComeOnTheSecondAndFifthTapAndEveryFifthPress() throws Exception {
        MainActivity activity = start();
        int[] afterTap = new int[5];
        for (int i = 0; i < 5; i++) {
            tap(activity, 0);
            afterTap[i] = AdHelper.requested;
        }
        // Counter values after each of five taps: ads are requested on the second tap and on the
        // fifth.
        assertEquals("[0, 1, 1, 1, 2]", java.util.Arrays.toString(afterTap));
        // The counter is static and already holds 2, so it is reset before the play/pause presses
        // are counted.
        AdHelper.requested = 0;
        for (int i = 0; i < 4; i++) activity.findViewById(R.id.btnPlayPause).performClick();
        assertEquals(0, AdHelper.requested);
        activity.findViewById(R.id.btnPlayPause).performClick();
        assertEquals(1, AdHelper.requested);
    }

    @Test
    public void serviceShowsTheNotificationAndStopsOrEndsTheApp() throws Exception {
        MainActivity activity = start();
        tap(activity, 0);
        // Discards the tap's ACTION_START, so the ACTION_CLOSE check below reads the
        // notification's intent.
        nextService();
        RadioService service = Robolectric.buildService(RadioService.class).create().get();
        service.onStartCommand(new Intent(AppState.ACTION_START), 0, 1);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        // The notification's RemoteViews are inflated into a real view so its text and close
        // button can be checked.
        View view = notification.contentView.apply(activity, new FrameLayout(activity));
        assertEquals("Playing: Cairo Quran Radio", ((TextView) view.findViewById(R.id.txt_name_station)).getText().toString());
        view.findViewById(R.id.btn_close).performClick();
        assertEquals(AppState.ACTION_CLOSE, nextService().getAction());

        service.onStartCommand(new Intent(AppState.ACTION_STOP), 0, 2);
        assertFalse(RadioPlayer.current.isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());

        // System.exit calls checkExit on the installed SecurityManager. This one turns exit(0)
        // into a SecurityException carrying "exit 0" instead of ending the test JVM.
        // checkPermission allows everything else, including removing the manager afterwards.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        // Both actions must stop the current player, stop the service and end the app with status
        // 0. The player is set playing first, so each round can see it stop.
        for (String action : new String[]{AppState.ACTION_CLOSE, AppState.ACTION_EXIT}) {
            RadioPlayer.current.setPlaying(true);
            // Each round uses a new service that has not yet stopped itself.
            RadioService other = Robolectric.buildService(RadioService.class).create().get();
            System.setSecurityManager(noExit);
            try {
                other.onStartCommand(new Intent(action), 0, 3);
                fail(action + " did not end the app");
            } catch (SecurityException expected) {
                assertEquals("exit 0", expected.getMessage());
            } finally {
                // Removed in finally, so a failed check does not leave exits blocked for later
                // tests.
                System.setSecurityManager(null);
            }
            assertFalse(RadioPlayer.current.isPlaying());
            assertTrue(shadowOf(other).isStoppedBySelf());
        }
        // No service start may be recorded after the close button's intent.
        assertNull(nextService());
    }
}
