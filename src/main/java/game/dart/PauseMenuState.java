/*
 * One process-wide static flag, false until something sets it.
 */
package game.dart;

public final class PauseMenuState {
    public static boolean active;
}
