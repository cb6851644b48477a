package game.dart.font;

import engine.ui.graphics.Graphics;
import engine.ui.graphics.Image;

/**
 * Renders numeric digits from a sprite sheet.
 */
public final class NumberFont {
    /**
     * While image is null, drawNumber draws nothing. digitWidth and digitHeight default to 0,
     * which gives zero-size regions.
     */
    public static Image image;
    public static byte digitWidth;
    public static byte digitHeight;

    /** Draws a number, with an optional trailing "$" sign, using the digit sprite sheet. */
    public static final void drawNumber(Graphics g, int value, int x, int y, int anchor, boolean hasSign) {
        if (image == null) {
            return;
        }
        // Negative values are drawn as 0.
        if (value < 0) {
            value = 0;
        }
        // The width used for alignment and centring counts the "$" slot as well as the digits.
        String str = String.valueOf(value) + (hasSign ? "$" : "");
        // Flag bits: 8 aligns right, 32 aligns bottom, 1 centers horizontally, 2 centers vertically.
        int anchorValue = anchor != 0 ? anchor : 20;
        // Anchor 0 falls back to 20, which sets none of bits 1, 2, 8 or 32, so x and y are used
        // unchanged.
        int adjustedX = ((8 & anchorValue) == 8) ? x - (str.length() * digitWidth) : x;
        int adjustedY = ((32 & anchorValue) == 32) ? y - digitHeight : y;
        // Centering is applied after alignment, so bit 1 overrides 8 and bit 2 overrides 32.
        if ((1 & anchorValue) == 1) {
            // This starts from the raw x, so any right-alignment shift is discarded. With
            // digitWidth 8, centred "42" starts at x - 8.
            adjustedX = x - ((str.length() * digitWidth) / 2);
        }
        if ((2 & anchorValue) == 2) {
            // Integer division: with digitHeight 9, centred digits start at y - 4.
            adjustedY = y - (digitHeight / 2);
        }
        if (value < 0) {
            g.drawRegion(image, digitWidth * 12, 0, digitWidth, digitHeight, 0, adjustedX, adjustedY, 20);
        }
        // The "$" is left out of the digit loop. Digit d comes from sprite column d, and the sign
        // comes from column 10 in the last slot. With digitWidth 8, right-aligned "42$" starts at
        // x - 24.
        int textLength = str.length() - (hasSign ? 1 : 0);
        for (int i = value < 0 ? 1 : 0; i < textLength; i++) {
            // The sheet must hold the digits 0 to 9 left to right, starting at x 0.
            g.drawRegion(image, digitWidth * (str.charAt(i) - '0'), 0, digitWidth, digitHeight, 0, adjustedX + (digitWidth * i), adjustedY, 20);
        }
        if (hasSign) {
            g.drawRegion(image, digitWidth * 10, 0, digitWidth, digitHeight, 0, adjustedX + (digitWidth * (str.length() - 1)), adjustedY, 20);
        }
    }
}
