/*
 * Shows the saved favorites when the favorites tab is tapped, using the same views and static
 * adapter field as AllRadiosTabListener. It recolors the tabs and sets the shared favorites flag.
 * It then either builds an adapter over the activity's favorites list or, when that list is empty,
 * swaps the grid for the empty-favorites panel.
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

public class FavoriteTabListener implements  View.OnClickListener {

    private GridView radioGrid;
    private LinearLayout emptyFavoriteLayout;
    private TextView favoriteText,radiosText;

    private final MainActivity activity;

    public FavoriteTabListener(MainActivity activity) {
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

        radiosText.setTextColor(activity.getResources().getColor(R.color.colorRadiosFavoriteUnselect));
        favoriteText.setTextColor(activity.getResources().getColor(R.color.colorRadiosFavorite));

        // Set before the adapter swap, and set even when there are no favorites.
        AppState.showingFavorites = true;

        // With an empty list, the grid and the shared adapter stay as they were and are only
        // hidden. AllRadiosTabListener later shows the grid again and hides the panel.
        if (activity.favorites.size() > 0) {
            RadioListLoader.radioAdapter = new RadioAdapter(activity,activity.favorites);
            radioGrid.setAdapter(RadioListLoader.radioAdapter);
        }else {
            emptyFavoriteLayout.setVisibility(View.VISIBLE);
            radioGrid.setVisibility(View.GONE);
        }

    }
}
