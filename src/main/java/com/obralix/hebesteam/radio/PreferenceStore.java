/*
 * Static helpers over one private preferences file named "radio", fetched again from the context
 * on each call. Absent keys read as null for strings and 0 for ints. Writes use apply(), so later
 * reads see the value at once while the disk write happens in the background.
 */
package com.obralix.hebesteam.radio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across starts in the app's shared preferences.
 */
public class PreferenceStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("radio", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static int get(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
