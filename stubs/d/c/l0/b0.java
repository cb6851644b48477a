// Stand-in for the Facebook SDK's argument checks (sign-in service not available here).
package d.c.l0;

public final class b0 {
    public static void a(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
