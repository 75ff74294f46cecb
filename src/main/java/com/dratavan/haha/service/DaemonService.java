/*
 * start puts the room into the intent and starts the service. Each start command rebuilds the
 * notification and calls startForeground with one fixed ID, so entering another room replaces the
 * text of the same notification. stop ends the service, and onDestroy removes the notification.
 */
package com.dratavan.haha.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * Keeps the process in the foreground while the user is in a voice room, with an ongoing
 * notification naming the room. MainActivity starts it when a room is entered and stops it when
 * the room is left.
 */
public class DaemonService extends Service {

    private static final String EXTRA_ROOM_INFO = "roomInfo";
    private static final String CHANNEL_ID = "room";
    private static final int NOTIFICATION_ID = 1001;

    public static void start(Context context, RoomInfo roomInfo) {
        Intent intent = new Intent(context, DaemonService.class);
        // The cast needs RoomInfo to be Parcelable, or it throws ClassCastException;
        // onStartCommand reads the room back under the same key.
        intent.putExtra(EXTRA_ROOM_INFO, (android.os.Parcelable) roomInfo);
        context.startService(intent);
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, DaemonService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means no room, and the text then shows an empty title.
        RoomInfo roomInfo = intent == null ? null : (RoomInfo) intent.getParcelableExtra(EXTRA_ROOM_INFO);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0; creating the same channel ID again on
        // each start keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        String title = roomInfo == null ? "" : roomInfo.getTitle();
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify_room)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.daemon_in_room, title == null ? "" : title))
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // The system does not restart the service after killing its process.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Passing true removes the notification together with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
