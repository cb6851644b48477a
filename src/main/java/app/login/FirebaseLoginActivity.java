/*
 * Links a Facebook login to Firebase Authentication, then opens the leaderboard or stores the
 * player's score in Firestore. proceed and saveScore first check isSignedIn. If that check fails,
 * they record a pending action code. When a Facebook login exists, they also hand its token to
 * handleFacebookAccessToken, whose completion callback dispatches on that code and calls back into
 * the same method. The auth and firestore fields are assigned in onCreate, so every other method
 * needs it to have run first.
 */
package app.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.leaderboard.LeaderBoardActivity;
import com.android.leaderboard.Player;
import com.android.scenes.MainMenu;
import com.facebook.AccessToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorrentz.ballpop.R;

import java.util.HashMap;

public abstract class FirebaseLoginActivity extends SignInBaseActivity {

    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    public HashMap viewCache;
    /**
     * Kept so the sign-in callback can pass the same value back to saveScore after a deferred
     * save.
     */
    public long score;
    // Action to resume after a successful sign-in: 102 opens the leaderboard, 103 saves the score
    public int pendingAction = -1;

    @Override
    public void setPendingAction(final int action) {
        this.pendingAction = action;
    }

    /**
     * Exchanges the Facebook token for a Firebase credential and signs in asynchronously; the
     * callback is tied to this activity and hides the progress bar on both success and failure.
     */
    @Override
    public void handleFacebookAccessToken(final AccessToken token) {
        Log.d("SupportFirebaseLogin", "handleFacebookAccessToken");

        showProgressBar();

        if (token == null) {
            throw new NullPointerException();
        }
        final AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        final FirebaseAuth firebaseAuth = this.auth;

        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public final void onComplete(final Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Log.d("SupportFirebaseLogin", "signInWithCredential:success");
                    // After success, 102 resumes proceed and 103 resumes saveScore with the stored
                    // score; any other value, such as the initial -1, only signs in.
                    int action = FirebaseLoginActivity.this.pendingAction;
                    if (action == 102) {
                        FirebaseLoginActivity.this.proceed();
                    } else if (action == 103) {
                        FirebaseLoginActivity.this.saveScore(FirebaseLoginActivity.this.score);
                    }
                } else {
                    Log.w("SupportFirebaseLogin", "signInWithCredential:failure", task.getException());
                    Toast.makeText(FirebaseLoginActivity.this.getBaseContext(),
                            "Authentication failed.", Toast.LENGTH_SHORT).
                            show();
                }
                FirebaseLoginActivity.this.hideProgressBar();
            }
        });
    }

    /**
     * Opens the leaderboard with a fade transition when fully signed in, otherwise marks 102 as
     * pending so a later sign-in can continue here.
     */
    @Override
    public void proceed() {
        if (isSignedIn()) {
            Intent intent = new Intent(this, LeaderBoardActivity.class);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
        } else {
            if (this.isLoggedInWithFacebook()) {
                this.pendingAction = 102;
                // When sign-in succeeds, the callback calls proceed again; isSignedIn is then true
                // as long as the Facebook login still holds, so the leaderboard opens.
                handleFacebookAccessToken(this.accessToken);
            } else
                setPendingAction(102);
        }

    }

    /**
     * Requires both a current Firebase user and a Facebook login, so a Firebase session alone does
     * not count.
     */
    public final boolean isSignedIn() {
        FirebaseAuth firebaseAuth = this.auth;
        return ((firebaseAuth.getCurrentUser() != null) && this.isLoggedInWithFacebook());
    }

    @Override
    public void saveScore(final long score) {
        // Stored before the check so a deferred save through the sign-in callback writes this
        // value.
        this.score = score;
        if (this.isSignedIn()) {
            FirebaseUser currentUser = this.auth.getCurrentUser();
            final String playerName;
            if (currentUser != null) {
                playerName = currentUser.getDisplayName();
            } else {
                playerName = null;
            }
            if (playerName == null) {
                throw new NullPointerException();
            }

            FirebaseUser user = this.auth.getCurrentUser();
            final Uri photoUrl;
            if (user != null) {
                photoUrl = user.getPhotoUrl();
            } else {
                photoUrl = null;
            }
            // String.valueOf turns a missing photo URL into the text "null" rather than a null
            // field.
            final String img = String.valueOf(photoUrl);
            final Player player = new Player(playerName, "", img, score);
            // The Firestore write happens only when a Facebook access token is present; otherwise
            // nothing is stored and no progress bar is shown.
            if (this.accessToken != null) {
                showProgressBar();
                AccessToken token = this.accessToken;
                final String id;
                if (token != null) {
                    id = token.getUserId();
                } else {
                    id = null;
                }
                if (id == null) {
                    throw new NullPointerException();
                }

                // The document key is the Facebook user id, and set replaces any earlier document
                // for that player; for example, saving 40 after 75 leaves 40 stored.
                final Task<Void> task = firestore.collection("players").document(id).set(player);
                task.addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        Log.d("SupportFirebaseLogin", "DocumentSnapshot successfully updated!");
                        FirebaseLoginActivity.this.hideProgressBar();
                        // Closes this activity before starting the main menu, so it is not left
                        // underneath it.
                        FirebaseLoginActivity.this.finish();
                        Intent intent = new Intent(FirebaseLoginActivity.this, MainMenu.class);
                        FirebaseLoginActivity.this.startActivity(intent);
                        FirebaseLoginActivity.this.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
                    }
                });
                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception exception) {
                        Log.w("SupportFirebaseLogin", "Error updating document", exception);
                        // A failed write only logs and hides the progress bar; the activity stays
                        // open so the save can be retried.
                        FirebaseLoginActivity.this.hideProgressBar();
                    }
                });
            }
        } else {
            if (this.isLoggedInWithFacebook()) {
                this.pendingAction = 103;
                handleFacebookAccessToken(this.accessToken);
            } else
                setPendingAction(103);
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }

    }


    /**
     * Memoizes findViewById per id in a lazily created map; a null result is stored too, but
     * because get returns null for it, the lookup repeats on the next call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Obtains the shared Firebase instances after super.onCreate; auth is null until this runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        this.auth = firebaseAuth;
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        this.firestore = db;

    }
}
