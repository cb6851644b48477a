// Stand-in for the Facebook SDK's login callback interface (sign-in service not available here).
package d.c;

public interface h_2 {
    void a(Object result);

    void a();

    void a(j_2 error);
}
