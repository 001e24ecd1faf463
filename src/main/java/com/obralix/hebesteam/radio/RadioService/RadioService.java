/*
 * Runs the radio as a foreground service driven by intent actions. A start action shows a custom
 * ongoing notification whose close button sends a close action back to this service. Stop pauses
 * the shared RadioPlayer.current and ends the service, while exit and close also end the whole
 * process. On API 26 and above the notification is built on a low-importance channel created
 * first.
 */
package com.obralix.hebesteam.radio.RadioService;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.obralix.hebesteam.radio.AppState;
import com.obralix.hebesteam.radio.MainActivity;
import com.obralix.hebesteam.radio.PreferenceStore;
import com.hebesteam.radio.arabic.R;

import unnamed.RadioPlayer;

public class RadioService extends Service {



    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is controlled only through start
        // intents.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    private void showNotification() {

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.view_notification);


        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setAction(AppState.ACTION_OPEN);
        // These flags make a tap on the notification open MainActivity in a fresh task, replacing
        // any existing one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);


        Intent closeIntent=new Intent(this,RadioService.class);
        closeIntent.setAction(AppState.ACTION_CLOSE);

        PendingIntent pcloseIntent=PendingIntent.getService(this,0,closeIntent,0);
        // The close button sends the close action to onStartCommand, which pauses playback and
        // exits the process.
        contentView.setOnClickPendingIntent(R.id.btn_close,pcloseIntent);

        // The station label is only set when the preference "nameplaying" holds a value; otherwise
        // the layout's own text stays.
        if(PreferenceStore.getString(this,"nameplaying")!=null){
            contentView.setTextViewText(R.id.txt_name_station,"Playing: "+PreferenceStore.getString(this,"nameplaying"));
        }

        contentView.setImageViewResource(R.id.img_channel, R.mipmap.ic_launcher);

        Notification notification = null;
        if (Build.VERSION.SDK_INT >= 26) {
            String NOTIFICATION_CHANNEL_ID = createNotificationChannel();
            notification = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID).build();
        } else {
            notification = new Notification.Builder(this).build();
        }


        notification.contentView = contentView;
        // The ongoing flag keeps the notification from being swiped away while the service runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.icon = R.drawable.ic_radio_notification;
        notification.contentIntent = pendingIntent;
        // Starting again with id 101 replaces the same notification rather than adding a second
        // one.
        startForeground(101, notification);



    }

    @TargetApi(26)
    private synchronized String createNotificationChannel() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String CHANNEL_ID = "snap map channel";

        String CHANNEL_NAME = "snap map fake location " ;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);

        if (notificationManager != null) {
            // Without a NotificationManager the service stops itself, yet the channel id is still
            // returned to the caller.
            notificationManager.createNotificationChannel(channel);
        } else stopSelf();

        return CHANNEL_ID;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, as a sticky restart can deliver, matches none of the branches and only
        // returns START_STICKY.
        if (intent != null && intent.getAction().equals(AppState.ACTION_START)) {

            showNotification();

        } else if (intent != null && intent.getAction().equals(AppState.ACTION_STOP)) {

            // Playback is paused only if the shared player reports it is playing.
            if (RadioPlayer.current.isPlaying()) {
                RadioPlayer.current.setPlaying(false);
            }

            stopForeground(true);
            stopSelf();

        }else if (intent != null && intent.getAction().equals(AppState.ACTION_EXIT)) {

            if (RadioPlayer.current.isPlaying()) {
                RadioPlayer.current.setPlaying(false);
            }

            // Leaves the service and ends the whole process
            stopForeground(true);
            stopSelf();
            // Exiting right after stopSelf ends the process without waiting for any further
            // callbacks.
            System.exit(0);


        }else if (intent != null && intent.getAction().equals(AppState.ACTION_CLOSE)) {

            if (RadioPlayer.current.isPlaying()) {
                RadioPlayer.current.setPlaying(false);
            }
            stopForeground(true);
            stopSelf();
            System.exit(0);


        }

        return START_STICKY;
    }
}
