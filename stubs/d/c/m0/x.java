// Stand-in for the Facebook SDK's login result (sign-in service not available here).
package d.c.m0;

public class x {
    public final d.c.a a;

    public x(d.c.a token) {
        this.a = token;
    }
}
