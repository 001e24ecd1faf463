/*
 * Backs the station grid with two lists: the full list it was given and the filtered subset, which
 * every BaseAdapter method reads. Each cell gets the station name, a highlight when its link
 * equals the link of RadioItemClickListener.selectedStation, and a favorite button. The button's
 * colour and click action come from the activity's shared favorites list, and a click edits that
 * list and saves it at once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.obralix.hebesteam.radio.MainActivity;
import com.obralix.hebesteam.radio.SavedRadioStore;
import com.hebesteam.radio.arabic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of stations; marks the selected one and lets each be added to or removed from favorites.
 */
public class RadioAdapter extends BaseAdapter {

    private final MainActivity activity;
    private final List<RadioStation> stations;
    private final List<RadioStation> shown;

    public RadioAdapter(MainActivity activity, List<RadioStation> stations) {
        this.activity = activity;
        this.stations = stations;
        // A copy, so clearing and refilling shown in filter never touches the list the adapter was
        // built with.
        this.shown = new ArrayList<>(stations);
    }

    /**
     * Shows only the stations whose lower-cased name contains text; "" shows them all.
     */
    public void filter(String text) {
        shown.clear();
        for (RadioStation station : stations) {
            // Only the name is lower-cased, so text must already be lower case to match: "dub"
            // matches "Dubai News", but "Dub" matches nothing. Every name must be non-null.
            if (station.name.toLowerCase().contains(text)) shown.add(station);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so one id can name a different station after
        // filter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view still carries the previous station's background, button colour and
        // listener, so all three are set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_radio, parent, false);
        final RadioStation station = shown.get(position);
        ((TextView) view.findViewById(R.id.txtRadioName)).setText(station.name);

        RadioStation selected = RadioItemClickListener.selectedStation;
        boolean isSelected = selected != null && station.link != null && station.link.equals(selected.link);
        // 0 is transparent and clears any highlight left on a recycled view.
        view.setBackgroundColor(isSelected ? activity.getResources().getColor(R.color.colorStationSelected) : 0);

        final Button favoriteButton = (Button) view.findViewById(R.id.btnFavorite);
        showFavorite(favoriteButton, favoriteIndex(station) >= 0);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time, because the favorites list may have changed since this
                // cell was bound.
                int index = favoriteIndex(station);
                if (index >= 0) activity.favorites.remove(index);
                else activity.favorites.add(station);
                SavedRadioStore.save(activity, "favorites", activity.favorites);
                // index < 0 means the station was absent and has just been added, so the button
                // now shows the favorite-on colour.
                showFavorite(favoriteButton, index < 0);
            }
        });
        return view;
    }

    private int favoriteIndex(RadioStation station) {
        for (int i = 0; i < activity.favorites.size(); i++) {
            String link = activity.favorites.get(i).link;
            if (link != null && link.equals(station.link)) return i;
        }
        return -1;
    }

    private void showFavorite(Button button, boolean favorite) {
        button.setBackgroundColor(activity.getResources().getColor(favorite ? R.color.colorFavoriteOn : R.color.colorFavoriteOff));
    }
}
