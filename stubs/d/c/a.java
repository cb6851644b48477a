// Stand-in for the Facebook SDK's access token with the current-token store (sign-in service not available here).
package d.c;

import com.facebook.AccessToken;

public class a extends AccessToken {
    // A token lasts 60 days, like a long-lived sign-in.
    private static final long LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;

    private static a current;

    public final String f;
    private final long expires;

    public a(String token, String userId, String name) {
        super(token, userId, name);
        this.f = token;
        this.expires = System.currentTimeMillis() + LIFETIME_MS;
    }

    public static a c() {
        return current;
    }

    public static boolean d() {
        return current != null && !current.a();
    }

    public static void setCurrent(a token) {
        current = token;
    }

    public boolean a() {
        return System.currentTimeMillis() >= expires;
    }
}
