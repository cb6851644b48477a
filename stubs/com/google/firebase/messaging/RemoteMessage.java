// Stand-in for Firebase Messaging's message: the pushed bundle and its notification part (the push server can't be had here).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public Bundle bundle;
    public Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(NotificationParams params, String unused) {
            this.title = params.title;
            this.body = params.body;
        }

        /**
         * The message's text: its body, or its title when there is no body.
         */
        @Override
        public String toString() {
            // Firebase's Notification does not override toString.
            return body != null ? body : title;
        }
    }
}
