// Stand-in for the Facebook SDK's callback manager interface (sign-in service not available here).
package d.c;

public interface f_2 {
}
