/*
 * Opens the sleep-timer panel from the menu. The panel slides in from a 700 px x offset over 200
 * ms and its overlay is shown. The menu panel and its overlay are then hidden with no animation.
 * CloseTimerListener reverses the slide.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.obralix.hebesteam.radio.MainActivity;
import com.hebesteam.radio.arabic.R;

public class OpenTimerListener implements View.OnClickListener {


    private LinearLayout timerLayout;
    private LinearLayout menuLayout;
    private View timerView,menuView;

    private MainActivity activity;

    public OpenTimerListener(MainActivity activity) {
        this.activity = activity;
        timerLayout = (LinearLayout) this.activity.findViewById(R.id.lntimer);
        timerView = this.activity.findViewById(R.id.viewTimer);
        menuView = this.activity.findViewById(R.id.viewMenu);
        menuLayout = (LinearLayout ) this.activity.findViewById(R.id.lnMenu);
    }

    @Override
    public void onClick(View v) {
        TranslateAnimation animate = new TranslateAnimation(700,0,0,0);
        animate.setDuration(200);

        timerLayout.setAnimation(animate);
        timerLayout.setVisibility(View.VISIBLE);
        timerView.setVisibility(View.VISIBLE);

        // Hiding the menu after the timer panel appears leaves only one panel open.
        menuLayout.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);

    }
}
