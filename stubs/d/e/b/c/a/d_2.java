// Stand-in for the ad SDK's ad request and its builder (the ad service can't be had here).
package d.e.b.c.a;

public class d_2 {

    public d_2(a builder, Object unused) {
    }

    // The request builder
    public static class a {
        public a() {
        }
    }
}
