// Stand-in for the Facebook SDK's default audience setting (sign-in service not available here).
package d.c.m0;

public enum c_2 {
    FRIENDS
}
