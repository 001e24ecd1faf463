/*
 * Runs a CountDownTimer that writes the time left as mm:ss into the given TextView once a second.
 * When it finishes, it clears the text and sends RadioService an ACTION_EXIT intent. The timer
 * last started is kept in a static field so other code can reach it.
 */
package com.obralix.hebesteam.radio;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.obralix.hebesteam.radio.RadioService.RadioService;

import java.util.Locale;

/**
 * Counts down the chosen minutes in timerText, then sends ACTION_EXIT so RadioService stops
 * playback and ends the app.
 */
public class SleepTimer {

    public static CountDownTimer timer;

    public static void start(final Context context, long minutes, final TextView timerText) {
        // Example: 10 minutes gives 600000 ms, with a tick every 1000 ms.
        timer = new CountDownTimer(minutes * 60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Worked example: 539000 ms left gives 539 s, shown as 08:59, since 539 / 60 = 8
                // and 539 % 60 = 59.
                long seconds = millisUntilFinished / 1000;
                timerText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                timerText.setText("");
                // Cleared before the exit intent is sent, so after a normal finish the field holds
                // no spent timer.
                timer = null;
                Intent i = new Intent(context, RadioService.class);
                i.setAction(AppState.ACTION_EXIT);
                context.startService(i);
            }
        }.start();
    }
}
