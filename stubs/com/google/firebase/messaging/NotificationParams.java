// Stand-in for Firebase Messaging's notification fields read from a message bundle (the push server can't be had here).
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {
    // Bundle keys: "gcm.n.e" = "1" flags a notification; "gcm.notification.title" and
    // "gcm.notification.body" hold its text (either one also makes the bundle a notification).
    private static final String KEY_FLAG = "gcm.n.e";
    private static final String KEY_TITLE = "gcm.notification.title";
    private static final String KEY_BODY = "gcm.notification.body";

    final String title;
    final String body;

    public NotificationParams(Bundle bundle) {
        this.title = bundle.getString(KEY_TITLE);
        this.body = bundle.getString(KEY_BODY);
    }

    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString(KEY_FLAG))
                || bundle.containsKey(KEY_TITLE)
                || bundle.containsKey(KEY_BODY);
    }
}
