// Stand-in for the Facebook SDK's global settings (sign-in service not available here).
package d.c;

import android.content.Context;

public final class n {
    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Context b() {
        return applicationContext;
    }

    // The stand-in has no Facebook app id; the app's own package name identifies it.
    public static String c() {
        return applicationContext.getPackageName();
    }

    // Automatic event logging is always on in the stand-in.
    public static boolean e() {
        return true;
    }
}
