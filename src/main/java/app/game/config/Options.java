package app.game.config;

/**
 * Class for managing vibration settings.
 */
public final class Options {
    /**
     * Flag indicating whether vibration is enabled.
     */
    public static boolean vibrationEnabled;
}
