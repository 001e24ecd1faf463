/*
 * Starts a sleep timer with a duration value of 10. The 10 button gets the selected background and
 * the other three the unselected one, then any running timer is cancelled and cleared.
 * SleepTimer.start then begins a new timer that writes its countdown into the timer text. The four
 * duration listeners and CancelTimerListener share the static SleepTimer.timer field, so this
 * listener cancels any earlier timer before it starts one.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obralix.hebesteam.radio.MainActivity;
import com.obralix.hebesteam.radio.SleepTimer;
import com.hebesteam.radio.arabic.R;

public class SleepTimer10Listener implements View.OnClickListener {


    private TextView timerText;
    private Button button10,button30,button45,button60;

    private MainActivity activity;

    public SleepTimer10Listener(MainActivity activity) {
        this.activity = activity;
        timerText = (TextView) this.activity.findViewById(R.id.txttimer);
        button10 = (Button) this.activity.findViewById(R.id.btn10);
        button30 = (Button) this.activity.findViewById(R.id.btn30);
        button45 = (Button) this.activity.findViewById(R.id.btn45);
        button60 = (Button) this.activity.findViewById(R.id.btn60);
    }

    @Override
    public void onClick(View v) {
        button10.setBackgroundResource(R.drawable.bg_temer);
        button30.setBackgroundResource(R.drawable.bg_btn_timer_unslected);
        button45.setBackgroundResource(R.drawable.bg_btn_timer_unslected);
        button60.setBackgroundResource(R.drawable.bg_btn_timer_unslected);

        // Cancelling first means a repeated tap restarts the countdown instead of leaving the
        // earlier timer running.
        if (SleepTimer.timer != null) {
            SleepTimer.timer.cancel();
            SleepTimer.timer = null;
        }
        SleepTimer.start(activity, 10L, timerText);
    }
}
