// Stand-in for the Facebook SDK's login event logger (sign-in service not available here).
package d.c.m0;

import android.os.Bundle;

import d.c.i0.w;

public class r {
    public final w a = new w();
    // Version of an installed Facebook app: there is none here.
    public final String c = null;

    public static Bundle a(String authId) {
        Bundle bundle = new Bundle();
        bundle.putString("auth_id", authId);
        return bundle;
    }
}
