// Stand-in for the Facebook SDK's exception (sign-in service not available here).
package d.c;

public class j_2 extends RuntimeException {
    public j_2(String message) {
        super(message);
    }
}
