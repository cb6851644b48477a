// Stand-in for the Facebook SDK's login result handler with a callback (sign-in service not available here).
package d.c.m0;

import android.content.Intent;

import d.c.h_2;
import d.c.l0.d_2;

public class s implements d_2.a {
    private final v loginManager;
    private final h_2 callback;

    public s(v loginManager, h_2 callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return loginManager.onResult(resultCode, data, callback);
    }
}
