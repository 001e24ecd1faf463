/*
 * Opens the search bar, forces the keyboard up and focuses the search field. It then attaches a
 * watcher that filters the shared station adapter on every text change. Filtering uses the
 * lowercased, trimmed text and runs only after a station list has loaded and an adapter exists.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obralix.hebesteam.radio.MainActivity;
import com.obralix.hebesteam.radio.SearchHelper;
import com.hebesteam.radio.arabic.R;

public class SearchOpenListener implements View.OnClickListener {

    private EditText searchText;
    private final MainActivity activity;

    public SearchOpenListener(MainActivity activity) {
        this.activity = activity;
        searchText = (EditText) this.activity.findViewById(R.id.editTextSearch);
    }

    @Override
    public void onClick(View v) {
        new SearchHelper(activity).open();

        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as SearchCloseListener
        // does.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);

        searchText.requestFocus();
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This guard skips filtering before the first load finishes, while the list is
                // empty or no adapter has been set.
                if (RadioListLoader.radioList.size() > 0 && RadioListLoader.radioAdapter != null) {
                    // Reads the field rather than s; both hold the same text at this point.
                    String text = searchText.getText().toString().toLowerCase().trim();

                    RadioListLoader.radioAdapter.filter(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
