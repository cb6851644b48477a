/*
 * Holds one process-wide static flag; the sign-in tests clear it before each case.
 */
package game.dart;

public final class EndMenuState {
    public static boolean active;
}
