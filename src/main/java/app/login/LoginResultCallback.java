/*
 * Receives a login outcome through three a methods. On success, the activity's pendingRequest
 * decides whether to repeat scheduleRefresh, call retryAuthentication, or store the result's token
 * and pass it to onAccessToken. A failure shows its message in a short toast, and a cancel does
 * nothing.
 */
package app.login;

import android.widget.Toast;

import d.c.a;
import d.c.h_2;
import d.c.j_2;
import d.c.m0.x;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultCallback implements h_2 {

    public final SignInBaseActivity activity;

    public LoginResultCallback(SignInBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the login completes normally.
     *
     * @param result the login result
     */
    @Override
    public void a(Object result) {
        x loginResult = (x) result;
        // pendingRequest starts at -1, so the token branch is taken unless scheduleRefresh or
        // retryAuthentication set one of the two codes. It is not reset here.
        switch (activity.pendingRequest) {
            case SignInBaseActivity.ACTION_LOGIN_REFRESH_REQUEST: {
                // Reuses the interval saved by the earlier scheduleRefresh call.
                activity.scheduleRefresh(activity.pollInterval);
                break;
            }
            case SignInBaseActivity.ACTION_LOGIN_RETRY_AUTHENTICATION: {
                activity.retryAuthentication();
                break;
            }
            default: {
                final a token = loginResult != null ? loginResult.a : null;
                // A null result or a result without a token ends in a NullPointerException rather
                // than a silent return.
                if (token == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    activity.setAccessToken(token);
                    // Passes on the field that was just set, so subclasses see the same token that
                    // the activity stores.
                    activity.onAccessToken(activity.accessToken);
                }
            }
        }
    }

    /**
     * Called when the login is cancelled.
     */
    @Override
    public void a() {
    }

    /**
     * Called when the login fails.
     *
     * @param error the error
     */
    @Override
    public void a(j_2 error) {
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
