/*
 * Toggles playback of the current station and shows an ad on every fifth tap. The tap count is
 * kept in preferences under "numberADBtn", so it survives restarts. Playback state lives on the
 * static RadioPlayer.current, and separate helpers start or stop the stream.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.obralix.hebesteam.radio.AdHelper;
import com.obralix.hebesteam.radio.MainActivity;
import com.obralix.hebesteam.radio.PreferenceStore;
import com.obralix.hebesteam.radio.RadioService.RadioStarter;
import com.obralix.hebesteam.radio.RadioService.RadioStopper;
import com.hebesteam.radio.arabic.R;

public class PlayPauseListener implements View.OnClickListener {

    private Button playPauseButton;
    private int adClickCount;

    private final MainActivity activity;

    public PlayPauseListener(MainActivity activity) {
        this.activity = activity;
        playPauseButton = (Button) this.activity.findViewById(R.id.btnPlayPause);
    }

    @Override
    public void onClick(View v) {

        // The stored count goes 0, 1, 2, 3, 4 across taps. On the tap that reads 4, an ad is shown
        // and the count resets to 0, giving one ad per five taps.
        adClickCount = PreferenceStore.get(activity,"numberADBtn");
        if (adClickCount < 4) {
            adClickCount += 1;
            PreferenceStore.put(activity,"numberADBtn",adClickCount);
        }else {
            new AdHelper(activity);
            PreferenceStore.put(activity,"numberADBtn",0);
        }


        // The ad counting above runs even when no station has been chosen yet.
        if(RadioPlayer.current == null){
            Toast.makeText(activity, "Select a radio station",Toast.LENGTH_SHORT).show();
        }
        else if(RadioPlayer.current.isPlaying()){
            // The flag and the button icon change before the stop or start call, so the icon shows
            // the state just requested.
            RadioPlayer.current.setPlaying(false);
            playPauseButton.setBackgroundResource(R.drawable.ic_player_play);

            RadioStopper.stopPlayback(activity);
        }else{
            RadioPlayer.current.setPlaying(true);
            playPauseButton.setBackgroundResource(R.drawable.ic_player_pause);

            RadioStarter.startPlayback(activity);
        }
    }
}
