/*
 * Turns a station list into a JSON array of objects with six string fields, stores that text
 * through PreferenceStore, and rebuilds new RadioStation objects from it. Loaded stations are
 * fresh objects, so RadioAdapter matches them with other stations by link rather than by identity.
 */
package com.obralix.hebesteam.radio;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.RadioStation;

/**
 * Keeps a list of stations under a preference key as a JSON array.
 */
public class SavedRadioStore {

    public static void save(Context context, String key, List<RadioStation> stations) {
        JSONArray array = new JSONArray();
        try {
            for (RadioStation station : stations) {
                // A null field makes JSONObject.put drop that key, and load's optString(key, null)
                // then returns null, so null fields survive the round trip.
                array.put(new JSONObject().put("name", station.name).put("link", station.link)
                        .put("bitrate", station.bitrate).put("image", station.image)
                        .put("location", station.location).put("category", station.category));
            }
        } catch (JSONException e) {
            // The array built so far is still saved below.
            e.printStackTrace();
        }
        PreferenceStore.put(context, key, array.toString());
    }

    /**
     * The stations saved under key, or null when nothing was saved there.
     */
    public static ArrayList<RadioStation> load(Context context, String key) {
        String saved = PreferenceStore.getString(context, key);
        // null means nothing was ever saved here. An empty list is saved as "[]" and loads back as
        // an empty list, not null.
        if (saved == null) return null;
        ArrayList<RadioStation> stations = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                RadioStation station = new RadioStation();
                station.name = json.optString("name", null);
                station.link = json.optString("link", null);
                station.bitrate = json.optString("bitrate", null);
                station.image = json.optString("image", null);
                station.location = json.optString("location", null);
                station.category = json.optString("category", null);
                stations.add(station);
            }
        } catch (JSONException e) {
            // Text that fails to parse yields the stations read before the error, possibly none,
            // rather than null.
            e.printStackTrace();
        }
        return stations;
    }
}
