// Stand-in for Firebase Auth's Facebook provider (the Firebase service is not available here).
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String facebookToken) {
        return new AuthCredential(facebookToken);
    }
}
