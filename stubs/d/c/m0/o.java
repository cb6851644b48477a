// Stand-in for the Facebook SDK's login behaviour setting (sign-in service not available here).
package d.c.m0;

// The stand-in signs in one way only: the name screen of com.facebook.FacebookActivity.
public enum o {
    NAME_SCREEN
}
