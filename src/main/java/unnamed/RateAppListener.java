/*
 * Opens the store details page for this app's own package and then closes the side menu. The
 * market: URI is handled by whatever store app is installed. The menu panel and its overlay are
 * hidden after the activity starts, with no animation.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obralix.hebesteam.radio.MainActivity;
import com.hebesteam.radio.arabic.R;

public class RateAppListener implements View.OnClickListener {

    private Button rateButton;
    private View menuView;
    private LinearLayout menuLayout;

    private MainActivity activity;

    public RateAppListener(MainActivity activity) {
        this.activity = activity;
        rateButton = (Button) this.activity.findViewById(R.id.btnRateApp);
        menuLayout = (LinearLayout) this.activity.findViewById(R.id.lnMenu);
        menuView = this.activity.findViewById(R.id.viewMenu);
    }

    @Override
    public void onClick(View v) {
        // Open this app's page in the store
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));

        // Hides the overlay and the panel together, so the screen is clear when the user comes
        // back.
        menuView.setVisibility(View.GONE);
        menuLayout.setVisibility(View.GONE);
    }
}
