/*
 * Switches the lnSearch container, found once when the helper is built, between VISIBLE and GONE.
 * GONE also gives up the space the bar took in the layout.
 */
package com.obralix.hebesteam.radio;

import android.view.View;

import com.hebesteam.radio.arabic.R;

/**
 * Shows and hides the search bar that holds editTextSearch.
 */
public class SearchHelper {

    private final View searchLayout;

    public SearchHelper(MainActivity activity) {
        searchLayout = activity.findViewById(R.id.lnSearch);
    }

    public void open() {
        searchLayout.setVisibility(View.VISIBLE);
    }

    public void close() {
        searchLayout.setVisibility(View.GONE);
    }
}
