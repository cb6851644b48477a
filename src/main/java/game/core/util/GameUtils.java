package game.core.util;

import java.util.Random;

public final class GameUtils {
    public static final Random random = new Random();

    /**
     * True when two boxes overlap. Each box is centred on its (x, y), the point its image is drawn
     * at with anchor 3.
     */
    public static boolean hitTest(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // Strict less-than means boxes that only touch do not hit. Widths 10 and 10 with centres
        // 10 apart give 20 < 20, which is false.
        return Math.abs(x1 - x2) * 2 < w1 + w2 && Math.abs(y1 - y2) * 2 < h1 + h2;
    }

    /** Shuffles the speed table in place, so it keeps the same values. */
    public static void randomizeSpeeds(int[] speeds) {
        // Fisher–Yates: every order is equally likely. An empty or one-element array is left
        // unchanged.
        for (int i = speeds.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int speed = speeds[i];
            speeds[i] = speeds[j];
            speeds[j] = speed;
        }
    }
}
