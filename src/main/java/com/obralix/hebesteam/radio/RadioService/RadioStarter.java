/*
 * Starts RadioService with the start action, which puts up its notification and moves it to the
 * foreground.
 */
package com.obralix.hebesteam.radio.RadioService;

import android.content.Context;
import android.content.Intent;

import com.obralix.hebesteam.radio.AppState;

public class RadioStarter {

    public static void startPlayback(Context context){
        Intent i=new Intent(context, RadioService.class);
        i.setAction(AppState.ACTION_START);
        context.startService(i);
    }
}
