package com.obralix.hebesteam.radio;

/**
 * Intent actions understood by RadioService and the state shared between the screen's listeners.
 */
public class AppState {

    /**
     * Sent as Intent actions to RadioService, e.g. ACTION_EXIT by SleepTimer and ACTION_CLOSE by
     * the notification's close button.
     */
    public static final String ACTION_OPEN = "com.obralix.hebesteam.radio.action.OPEN";
    public static final String ACTION_START = "com.obralix.hebesteam.radio.action.START";
    public static final String ACTION_STOP = "com.obralix.hebesteam.radio.action.STOP";
    public static final String ACTION_EXIT = "com.obralix.hebesteam.radio.action.EXIT";
    public static final String ACTION_CLOSE = "com.obralix.hebesteam.radio.action.CLOSE";

    // True while the Favorites tab is showing.
    public static boolean showingFavorites = false;
}
