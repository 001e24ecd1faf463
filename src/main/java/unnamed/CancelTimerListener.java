/*
 * Cancels any running sleep timer and resets the timer panel: it empties the countdown text and
 * gives all four duration buttons the unselected background. The timer lives in the static
 * SleepTimer.timer field, which this listener shares with the four duration listeners.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obralix.hebesteam.radio.MainActivity;
import com.obralix.hebesteam.radio.SleepTimer;
import com.hebesteam.radio.arabic.R;

public class CancelTimerListener implements View.OnClickListener {


    private TextView timerText;
    private Button button10,button30,button45,button60;

    private MainActivity activity;

    public CancelTimerListener(MainActivity activity) {
        this.activity = activity;
        button10 = (Button) this.activity.findViewById(R.id.btn10);
        button30 = (Button) this.activity.findViewById(R.id.btn30);
        button45 = (Button) this.activity.findViewById(R.id.btn45);
        button60 = (Button) this.activity.findViewById(R.id.btn60);

        timerText  = (TextView) this.activity.findViewById(R.id.txttimer);
    }

    @Override
    public void onClick(View v) {
        // Cleared before the timer is cancelled, so the panel shows no stale countdown.
        timerText.setText("");

        button10.setBackgroundResource(R.drawable.bg_btn_timer_unslected);
        button30.setBackgroundResource(R.drawable.bg_btn_timer_unslected);
        button45.setBackgroundResource(R.drawable.bg_btn_timer_unslected);
        button60.setBackgroundResource(R.drawable.bg_btn_timer_unslected);

        // The null check makes a tap with no timer running do nothing. Nulling the field
        // afterwards tells the duration listeners that no timer is active.
        if (SleepTimer.timer != null) {
            SleepTimer.timer.cancel();
            SleepTimer.timer = null;
        }
    }
}
