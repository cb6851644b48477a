/*
 * One process-wide static flag, false until something sets it.
 */
package game.dart;

public final class LevelTransition {
    public static boolean active;
}
