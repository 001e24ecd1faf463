/*
 * Switches the main grid back to the full station list when the all-radios tab is tapped. The
 * constructor looks up the tab labels, the grid and the empty-favorites panel once, so the
 * activity's layout must be set before it is built. onClick clears the shared favorites flag,
 * shows the grid again, recolors both tabs and rebuilds the shared adapter from the loader's
 * static station list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obralix.hebesteam.radio.AppState;
import com.obralix.hebesteam.radio.MainActivity;
import com.hebesteam.radio.arabic.R;

public class AllRadiosTabListener implements  View.OnClickListener {

    /**
     * Grid of stations; its adapter is replaced on every tap.
     */
    private GridView radioGrid;
    private LinearLayout emptyFavoriteLayout;
    private TextView favoriteText,radiosText;

    private final MainActivity activity;

    public AllRadiosTabListener(MainActivity activity) {
        this.activity = activity;
        favoriteText = (TextView) this.activity.findViewById(R.id.txtFavorite);
        radiosText = (TextView) this.activity.findViewById(R.id.txtRadios);

        radioGrid = (GridView) this.activity.findViewById(R.id.gridViewRadio);
        emptyFavoriteLayout = (LinearLayout) this.activity.findViewById(R.id.lnEmptyFavorite);
    }

    /**
     * Colors are read through getResources(), whose getColor(int) works below API 23 too.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {

        // Cleared first, so other code that reads this flag sees the full-list mode.
        AppState.showingFavorites = false;

        radioGrid.setVisibility(View.VISIBLE);
        // The favorites tab may have hidden the grid and shown this panel when favorites were
        // empty; both steps are undone here.
        emptyFavoriteLayout.setVisibility(View.GONE);
        radiosText.setTextColor(activity.getResources().getColor(R.color.colorRadiosFavorite));
        favoriteText.setTextColor(activity.getResources().getColor(R.color.colorRadiosFavoriteUnselect));

        // The adapter is stored back into the loader's static field, so search filtering acts on
        // the list now shown.
        RadioListLoader.radioAdapter = new RadioAdapter(activity,RadioListLoader.radioList);
        radioGrid.setAdapter(RadioListLoader.radioAdapter);
    }
}
