package app.game.config;

/**
 * Holds music-related settings.
 */
public final class Switches {
    /**
     * Flag indicating whether music is enabled.
     */
    public static boolean musicEnabled = false;
}
