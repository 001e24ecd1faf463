/*
 * Opens the store page of another app named by the loaded station list. RadioListLoader shows this
 * button's panel only when the first loaded station is named "switchapp", so radioList must be
 * non-empty when this runs.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.obralix.hebesteam.radio.MainActivity;
import com.hebesteam.radio.arabic.R;

public class SwitchAppListener implements View.OnClickListener {

    private Button switchAppButton;

    private MainActivity activity;

    public SwitchAppListener(MainActivity activity) {
        this.activity = activity;
        switchAppButton = (Button) this.activity.findViewById(R.id.btnSwitchApp);
    }

    @Override
    public void onClick(View v) {
        // The first entry of a "switchapp" list carries the target package id in its bitrate field
        String packageName = RadioListLoader.radioList.get(0).bitrate;
        // The market: scheme passes the link to an installed store app rather than a browser.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)));
    }
}
