// Stand-in for the Facebook SDK's callback manager (sign-in service not available here).
package d.c.l0;

import android.content.Intent;

import d.c.f_2;

import java.util.HashMap;
import java.util.Map;

public class d_2 implements f_2 {
    private static final Map<Integer, a> staticCallbacks = new HashMap<>();

    public final Map<Integer, a> a = new HashMap<>();

    /**
     * Unlike the Facebook SDK, which keeps the first callback for each code, a later registration
     * replaces it.
     */
    public static synchronized void a(int requestCode, a callback) {
        staticCallbacks.put(requestCode, callback);
    }

    public static synchronized a a(Integer requestCode) {
        return staticCallbacks.get(requestCode);
    }

    public interface a {
        boolean a(int resultCode, Intent data);
    }

    public enum b_2 {
        Login(64206);

        private final int requestCode;

        b_2(int requestCode) {
            this.requestCode = requestCode;
        }

        public int h() {
            return requestCode;
        }
    }
}
