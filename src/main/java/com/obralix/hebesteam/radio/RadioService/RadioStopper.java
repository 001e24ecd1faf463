/*
 * Sends the stop action to RadioService so that its onStartCommand pauses playback and stops the
 * service.
 */
package com.obralix.hebesteam.radio.RadioService;

import android.content.Context;
import android.content.Intent;

import com.obralix.hebesteam.radio.AppState;

public class RadioStopper {


    public static void stopPlayback(Context context){

        Intent i=new Intent(context,RadioService.class);
        i.setAction(AppState.ACTION_STOP);
        // startService is used rather than stopService so that onStartCommand runs the stop
        // branch.
        context.startService(i);
    }
}
