// Stand-in for Firebase Auth: signs in with the current Facebook stand-in token (the Firebase service is not available here).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d.c.a;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Succeeds only for the current, unexpired Facebook token; the user is named after it.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        a token = a.c();
        if (token == null || token.a() || !token.getToken().equals(credential.facebookToken)) {
            return Tasks.forException(new Exception("The Facebook token is not the current one or has expired."));
        }
        currentUser = new FirebaseUser(token.name);
        // Task returned finished; Firebase's own finishes once the server replies.
        return Tasks.forResult(new AuthResult());
    }
}
