package com.obralix.hebesteam.radio;

import android.content.Context;

/**
 * Stand-in for the ad service, which is not rebuilt here: it shows nothing and only counts the
 * ads that the app asks for.
 */
public class AdHelper {

    public static int requested = 0;

    public AdHelper(Context context) {
        requested++;
    }
}
