// Stand-in for the Facebook SDK's login result handler without a callback (sign-in service not available here).
package d.c.m0;

import android.content.Intent;

import d.c.l0.d_2;

public class u implements d_2.a {
    private final v loginManager;

    public u(v loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return loginManager.onResult(resultCode, data, null);
    }
}
