/*
 * Slides the side menu in when the menu button is tapped. The menu panel moves from a 200 px x
 * offset into place over 200 ms, and its overlay view appears at once. RateAppListener and
 * OpenTimerListener later hide both of them.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obralix.hebesteam.radio.MainActivity;
import com.hebesteam.radio.arabic.R;

public class OpenMenuListener implements View.OnClickListener {


    private Button menuButton;
    private View menuView;
    private LinearLayout menuLayout;

    private MainActivity activity;

    public OpenMenuListener(MainActivity activity) {
        this.activity = activity;

        menuButton = (Button) this.activity.findViewById(R.id.btnMenu);
        menuLayout = (LinearLayout ) this.activity.findViewById(R.id.lnMenu);
        menuView = this.activity.findViewById(R.id.viewMenu);
    }

    @Override
    public void onClick(View v) {
        // Runs from offset 200 to 0, so the panel enters from the right over 200 ms.
        TranslateAnimation animate = new TranslateAnimation(200,0,0,0);
        animate.setDuration(200);

        menuLayout.setAnimation(animate);
        menuLayout.setVisibility(View.VISIBLE);
        menuView.setVisibility(View.VISIBLE);

    }
}
