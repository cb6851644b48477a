// Stand-in for Firebase Auth's sign-in result (the Firebase service is not available here).
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
