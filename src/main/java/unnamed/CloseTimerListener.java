/*
 * Hides the sleep-timer panel with a short slide to the right. It reverses OpenTimerListener,
 * which slides the same panel in from a 700 px offset.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.obralix.hebesteam.radio.MainActivity;
import com.hebesteam.radio.arabic.R;

public class CloseTimerListener implements View.OnClickListener {


    private LinearLayout timerLayout;
    private View timerView;

    private MainActivity activity;

    public CloseTimerListener(MainActivity activity) {
        this.activity = activity;
        timerLayout = (LinearLayout) this.activity.findViewById(R.id.lntimer);
        timerView = this.activity.findViewById(R.id.viewTimer);
    }

    @Override
    public void onClick(View v) {
        // Slides the panel from x offset 0 to 700 over 200 ms. The overlay view below is hidden at
        // once, with no animation.
        TranslateAnimation animate = new TranslateAnimation(0,700,0,0);
        animate.setDuration(200);

        timerLayout.setAnimation(animate);
        timerLayout.setVisibility(View.GONE);
        timerView.setVisibility(View.GONE);
    }
}
