/*
 * Process-wide static level number plus cleared and failed flags.
 */
package game.dart;

public final class LevelState {
    public static int level;
    public static boolean levelCleared;
    public static boolean levelFailed;
}
