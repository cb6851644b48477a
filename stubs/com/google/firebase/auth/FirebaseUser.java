// Stand-in for Firebase Auth's signed-in user (the Firebase service is not available here).
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String displayName;

    FirebaseUser(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    // The stand-in sign-in has no profile photo.
    public Uri getPhotoUrl() {
        return null;
    }
}
