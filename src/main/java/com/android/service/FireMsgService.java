/*
 * Writes each incoming Firebase message's notification to the verbose log, first building that
 * notification from the message's raw bundle when it is missing.
 */
package com.android.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

public class FireMsgService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        StringBuilder builder = new StringBuilder();
        // Builds the notification part from the message bundle on first access
        if (remoteMessage.notification == null && NotificationParams.isNotification(remoteMessage.bundle)) {
            remoteMessage.notification = new RemoteMessage.Notification(new NotificationParams(remoteMessage.bundle), null);
        }
        // If the bundle holds no notification, the field stays null and StringBuilder.append
        // writes the text "null", so a line is still logged.
        Log.v("Firebase MSG", builder.append(remoteMessage.notification).toString());
    }
}
