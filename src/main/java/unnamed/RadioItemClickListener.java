/*
 * Handles a tap on a station in the grid. It counts taps for ads, stops what is playing, starts
 * the chosen stream when the network is up, and saves the station's link, name and image in
 * preferences. The chosen station stays in the static selectedStation field for other code to
 * read. At the end it tells the grid's adapter to redraw, so the grid must hold a RadioAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.obralix.hebesteam.radio.AdHelper;
import com.obralix.hebesteam.radio.MainActivity;
import com.obralix.hebesteam.radio.MessageDialog;
import com.obralix.hebesteam.radio.NetworkChecker;
import com.obralix.hebesteam.radio.PreferenceStore;
import com.hebesteam.radio.arabic.R;

public class RadioItemClickListener implements AdapterView.OnItemClickListener {
    private TextView appNameText;
    private GridView radioGrid;
    private Button playPauseButton;
    /**
     * The last tapped station; it is replaced on each tap and is never cleared here.
     */
    public static RadioStation selectedStation;
    private boolean playingFlag = false;

    private int adCount;

    private final MainActivity activity;

    public RadioItemClickListener(MainActivity activity){
        this.activity = activity;
        playPauseButton = (Button) this.activity.findViewById(R.id.btnPlayPause);
        radioGrid = (GridView) this.activity.findViewById(R.id.gridViewRadio);
        appNameText = (TextView) this.activity.findViewById(R.id.textViewNameApp);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ad cycle over "numberAD": a stored 0 becomes 1, 1 shows an ad and becomes 2, 2 becomes
        // 3, 3 becomes 4, and 4 shows an ad and resets to 0. So an ad shows on the second and
        // fifth tap of every five.
        adCount = PreferenceStore.get(activity,"numberAD");
        if (adCount < 4) {
            if (adCount != 1) {
                adCount += 1;
                PreferenceStore.put(activity,"numberAD",adCount);
            }else {
                new AdHelper(activity);
                adCount++;
                PreferenceStore.put(activity,"numberAD",adCount);
            }
        }else {
            new AdHelper(activity);
            PreferenceStore.put(activity,"numberAD",0);
        }

        // The old player is stopped before the new one is built, so two streams never overlap.
        if(RadioPlayer.current != null) RadioPlayer.current.stop();

        // The item comes from the adapter, so in the favorites view or a filtered view the
        // position maps to the list that adapter holds.
        selectedStation = (RadioStation) parent.getAdapter().getItem(position);
        playPauseButton.setBackgroundResource(R.drawable.ic_player_play);

        if(selectedStation.link != null) {
            NetworkChecker nc = new NetworkChecker(activity);
            if(nc.isConnected()) {
                new RadioPlayer(activity).play(selectedStation.link);
            }else{
                new MessageDialog(activity).show("Check your network and retry application. Please!");
            }
            // The link is saved even when offline, so the last chosen station is still remembered.
            PreferenceStore.put(activity, "urlplaying", selectedStation.link);
        }

        if(selectedStation.name != null) {
            appNameText.setText(selectedStation.name);
            PreferenceStore.put(activity, "nameplaying", selectedStation.name);
        }

        if(selectedStation.image != null)
            PreferenceStore.put(activity, "imageplaying", selectedStation.image);

        ((RadioAdapter) radioGrid.getAdapter()).notifyDataSetChanged();
    }


}
