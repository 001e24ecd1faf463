/*
 * Closes the search bar through SearchHelper, empties the search text and hides the keyboard.
 * Clearing the text fires the watcher that SearchOpenListener added, which passes an empty string
 * to the shared adapter's filter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obralix.hebesteam.radio.MainActivity;
import com.obralix.hebesteam.radio.SearchHelper;
import com.hebesteam.radio.arabic.R;

public class SearchCloseListener implements View.OnClickListener {

    private EditText searchText;
    private final MainActivity activity;

    public SearchCloseListener(MainActivity activity) {
        this.activity = activity;
        searchText = (EditText) this.activity.findViewById(R.id.editTextSearch);
    }

    @Override
    public void onClick(View v) {
        new SearchHelper(activity).close();

        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        searchText.setText("");
        // The search field's window token tells the input manager which window's keyboard to hide.
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    }
}
