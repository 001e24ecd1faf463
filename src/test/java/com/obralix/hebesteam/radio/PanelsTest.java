/*
 * Robolectric tests of the main screen's panels: favorites, search, side menu and sleep timer.
 * Each test starts the activity and drives it only by clicking views, then reads back their
 * visibility, text and backgrounds. The list it sees holds three stations, with "Beirut Hits FM"
 * at position 1.
 */
package com.obralix.hebesteam.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.hebesteam.radio.arabic.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class PanelsTest extends ScreenBase {

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static int shown(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void toggleFavorite(MainActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridViewRadio);
        // getView is called with a null convertView, so a fresh cell is inflated and bound.
        // Clicking its button runs RadioAdapter's listener, which edits and saves
        // activity.favorites without the grid ever laying out.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.btnFavorite).performClick();
    }

    private static String timerText(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.txttimer)).getText().toString();
    }

    @Test
    public void favoritesAreKeptAndShownInTheirTab() throws Exception {
        MainActivity activity = start();
        toggleFavorite(activity, 1);
        click(activity, R.id.txtFavorite);
        assertEquals(Collections.singletonList("Beirut Hits FM"), names(activity));
        assertEquals(activity.getColor(R.color.colorRadiosFavorite),
                ((TextView) activity.findViewById(R.id.txtFavorite)).getCurrentTextColor());

        // A second start reads the favorites from preferences again in onCreate, so the station
        // added above must come back.
        MainActivity restarted = start();
        assertEquals("Beirut Hits FM", restarted.favorites.get(0).name);
        // Position 1 is already a favorite here, so this click removes it and leaves the list
        // empty.
        toggleFavorite(restarted, 1);
        click(restarted, R.id.txtFavorite);
        // With no favorites, the Favorites tab shows the empty-state panel in place of the grid.
        assertEquals(View.VISIBLE, shown(restarted, R.id.lnEmptyFavorite));
        assertEquals(View.GONE, shown(restarted, R.id.gridViewRadio));

        click(restarted, R.id.txtRadios);
        assertEquals(View.GONE, shown(restarted, R.id.lnEmptyFavorite));
        assertEquals(View.VISIBLE, shown(restarted, R.id.gridViewRadio));
        assertEquals(3, names(restarted).size());
    }

    @Test
    public void searchFiltersTheGridAsOneTypes() throws Exception {
        MainActivity activity = start();
        click(activity, R.id.btnSearch);
        assertEquals(View.VISIBLE, shown(activity, R.id.lnSearch));
        EditText search = activity.findViewById(R.id.editTextSearch);
        // Once lower-cased, only one station contains "beirut ". The trailing space still fits
        // because "beirut hits fm" has a space after "beirut".
        search.setText("BEIRUT ");
        assertEquals(Collections.singletonList("Beirut Hits FM"), names(activity));
        // "ai" occurs in "cairo" and "dubai" but not in "beirut hits fm", so two stations remain,
        // in list order.
        search.setText("ai");
        assertEquals(Arrays.asList("Cairo Quran Radio", "Dubai News"), names(activity));
        click(activity, R.id.btnCloseSearch);
        // Closing the search must also clear its text and restore all three stations, not only
        // hide the bar.
        assertEquals("", search.getText().toString());
        assertEquals(3, names(activity).size());
        assertEquals(View.GONE, shown(activity, R.id.lnSearch));
    }

    @Test
    public void menuOpensAndRateAppOpensTheStorePage() throws Exception {
        MainActivity activity = start();
        click(activity, R.id.btnMenu);
        assertEquals(View.VISIBLE, shown(activity, R.id.lnMenu));
        assertEquals(View.VISIBLE, shown(activity, R.id.viewMenu));
        click(activity, R.id.btnRateApp);
        // Robolectric records started activities instead of launching them, so the store intent
        // can be read back here.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.hebesteam.radio.arabic", store.getDataString());
        assertEquals(View.GONE, shown(activity, R.id.lnMenu));
        assertEquals(View.GONE, shown(activity, R.id.viewMenu));
    }

    @Test
    public void sleepTimerCountsDownAndEndsTheApp() throws Exception {
        MainActivity activity = start();
        click(activity, R.id.btnMenu);
        click(activity, R.id.btnTimer);
        assertEquals(View.VISIBLE, shown(activity, R.id.lntimer));
        assertEquals(View.GONE, shown(activity, R.id.lnMenu));

        click(activity, R.id.btn10);
        // After 61 s of a 600 s countdown, 539 s remain, shown as 08:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("08:59", timerText(activity));
        // Choosing 45 while the 10-minute countdown runs restarts it. One second later 2699 s
        // remain, shown as 44:59.
        click(activity, R.id.btn45);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("44:59", timerText(activity));
        // The chosen button and the one chosen before it must end up with different backgrounds.
        assertEquals(R.drawable.bg_temer, shadowOf(activity.findViewById(R.id.btn45).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_btn_timer_unslected, shadowOf(activity.findViewById(R.id.btn10).getBackground()).getCreatedFromResId());

        click(activity, R.id.btnCancelTimer);
        // 50 minutes is longer than either timer started above, so any timer still running would
        // have finished and started a service. The test expects none to be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(50));
        assertEquals("", timerText(activity));
        assertNull(SleepTimer.timer);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        click(activity, R.id.btn30);
        // Thirty full minutes let the 30-minute countdown reach onFinish, which starts
        // RadioService with ACTION_EXIT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals(AppState.ACTION_EXIT, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());

        click(activity, R.id.btnCloseTimer);
        assertEquals(View.GONE, shown(activity, R.id.lntimer));
        assertEquals(View.GONE, shown(activity, R.id.viewTimer));
    }
}
