package unnamed;

import android.media.MediaPlayer;

import com.obralix.hebesteam.radio.MainActivity;
import com.obralix.hebesteam.radio.RadioService.RadioStarter;
import com.hebesteam.radio.arabic.R;

import java.io.IOException;

/**
 * Streams one station; the last one asked to play is the current player.
 */
public class RadioPlayer extends MediaPlayer {

    public static RadioPlayer current;

    private final MainActivity activity;

    public RadioPlayer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Prepares the stream without blocking; once prepared it plays, shows the pause icon and
     * starts the player notification.
     */
    public void play(String url) {
        // Set first, so it changes even when setDataSource fails and play returns early.
        current = this;
        try {
            // MediaPlayer accepts a data source only while idle, so each instance plays one URL.
            // Another station needs a new RadioPlayer.
            setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                start();
                activity.findViewById(R.id.btnPlayPause).setBackgroundResource(R.drawable.ic_player_pause);
                RadioStarter.startPlayback(activity);
            }
        });
        // Asynchronous, so network setup doesn't block the UI thread. start waits for onPrepared.
        prepareAsync();
    }

    public void setPlaying(boolean playing) {
        // start and pause are valid only after the player is prepared.
        if (playing) start();
        else pause();
    }
}
