package d.app;

/**
 * The scene view's measured size in pixels.
 */
public final class ScreenSize {
    /**
     * Both stay 0 until assigned, so a read before layout gets 0.
     */
    public static int width;
    public static int height;
}
