package app.game.config;

/**
 Contains sound-related configuration settings.
 */
public final class Toggles {
    /**
     Indicates whether the sound is enabled. Default is false (disabled).
     */
    public static boolean soundEnabled = false;
}
