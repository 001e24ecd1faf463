/*
 * Sets up the station screen when the activity is created. It shows the layout, restores the saved
 * favorites and attaches one listener object to each control, giving each one this activity so it
 * can reach the views and fields. Last, it starts RadioListLoader for the "arabic" list. The
 * favorites list is shared state: RadioAdapter reads and edits it, then saves it back under the
 * same "favorites" key that is read here.
 */
package com.obralix.hebesteam.radio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.hebesteam.radio.arabic.R;

import java.util.ArrayList;

import unnamed.AllRadiosTabListener;
import unnamed.CancelTimerListener;
import unnamed.CloseTimerListener;
import unnamed.FavoriteTabListener;
import unnamed.OpenMenuListener;
import unnamed.OpenTimerListener;
import unnamed.PlayPauseListener;
import unnamed.RadioItemClickListener;
import unnamed.RadioListLoader;
import unnamed.RadioStation;
import unnamed.RateAppListener;
import unnamed.SearchCloseListener;
import unnamed.SearchOpenListener;
import unnamed.SleepTimer10Listener;
import unnamed.SleepTimer30Listener;
import unnamed.SleepTimer45Listener;
import unnamed.SleepTimer60Listener;
import unnamed.SwitchAppListener;

/**
 * The station grid with its tabs, search bar, side menu and sleep timer; loads the list at start.
 */
public class MainActivity extends Activity {

    /**
     * Stations the user marked as favorite. RadioAdapter looks stations up here by link and adds
     * or removes them, so onCreate must leave this list non-null before the grid draws any cell.
     */
    public ArrayList<RadioStation> favorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        favorites = SavedRadioStore.load(this, "favorites");
        // load returns null when the key was never written, as on a first start. An empty list
        // keeps RadioAdapter's size() and add() calls from failing.
        if (favorites == null) favorites = new ArrayList<>();

        ((GridView) findViewById(R.id.gridViewRadio)).setOnItemClickListener(new RadioItemClickListener(this));
        findViewById(R.id.btnPlayPause).setOnClickListener(new PlayPauseListener(this));
        findViewById(R.id.txtRadios).setOnClickListener(new AllRadiosTabListener(this));
        findViewById(R.id.txtFavorite).setOnClickListener(new FavoriteTabListener(this));
        findViewById(R.id.btnSearch).setOnClickListener(new SearchOpenListener(this));
        findViewById(R.id.btnCloseSearch).setOnClickListener(new SearchCloseListener(this));
        findViewById(R.id.btnMenu).setOnClickListener(new OpenMenuListener(this));
        findViewById(R.id.btnRateApp).setOnClickListener(new RateAppListener(this));
        findViewById(R.id.btnTimer).setOnClickListener(new OpenTimerListener(this));
        findViewById(R.id.btnCloseTimer).setOnClickListener(new CloseTimerListener(this));
        findViewById(R.id.btnCancelTimer).setOnClickListener(new CancelTimerListener(this));
        findViewById(R.id.btn10).setOnClickListener(new SleepTimer10Listener(this));
        findViewById(R.id.btn30).setOnClickListener(new SleepTimer30Listener(this));
        findViewById(R.id.btn45).setOnClickListener(new SleepTimer45Listener(this));
        findViewById(R.id.btn60).setOnClickListener(new SleepTimer60Listener(this));
        findViewById(R.id.btnSwitchApp).setOnClickListener(new SwitchAppListener(this));

        // A String[] so that the loader's doInBackground can cast its parameters back to String[].
        new RadioListLoader(this).execute(new String[]{"arabic"});
    }
}
