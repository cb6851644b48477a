/*
 * Process-wide mutable settings held in static fields; scale starts at 1.
 */
package app.game.config;

public final class Flags {
    public static boolean debugEnabled;
    public static boolean paused;
    public static int scale = 1;
}
