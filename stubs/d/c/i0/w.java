// Stand-in for the Facebook SDK's internal app events logger wrapper (sign-in service not available here).
package d.c.i0;

public class w {
    public final m a = new m();
}
