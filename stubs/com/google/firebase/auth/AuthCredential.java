// Stand-in for Firebase Auth's sign-in credential (the Firebase service is not available here).
package com.google.firebase.auth;

public class AuthCredential {
    final String facebookToken;

    AuthCredential(String facebookToken) {
        this.facebookToken = facebookToken;
    }
}
