// Stand-in for Firebase Messaging's service: delivers a start intent's extras as a message (the push server can't be had here).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /**
     * Abstract here; Firebase gives it an empty default body.
     */
    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    /**
     * The start intent's extras are the message; an intent without extras carries none.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            onMessageReceived(new RemoteMessage(extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
