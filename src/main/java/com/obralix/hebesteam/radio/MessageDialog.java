package com.obralix.hebesteam.radio;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a message to the user in a dialog with an OK button.
 */
public class MessageDialog {

    private final Activity activity;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String text) {
        // A null listener makes OK just dismiss the dialog. The activity must still be showing
        // when this runs.
        new AlertDialog.Builder(activity).setMessage(text).setPositiveButton("OK", null).show();
    }
}
