package engine.ui.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws on the scene's canvas in 720x1280 design units. Anchor bits: 1 centre x, 2 centre y,
 * 4 left, 8 right, 16 top, 32 bottom; left and top are the defaults.
 */
public final class Graphics {
    public Canvas canvas;
    public Rect clip = new Rect(0, 0, 0, 0);
    public final Paint paint = new Paint();

    public Graphics(Canvas canvas) {
        this.canvas = canvas;
    }

    /** Sets an opaque colour from its rgb bits. */
    public void setColor(int rgb) {
        // The top byte is forced to 0xFF, so any alpha in rgb is lost: 0x336699 draws as
        // 0xFF336699.
        paint.setColor(0xFF000000 | rgb);
    }

    public void clipRect(int x, int y, int width, int height) {
        // This takes a width and height, not a right and bottom edge. Canvas clips intersect, so
        // repeated calls only narrow the area.
        clip.set(x, y, x + width, y + height);
        canvas.clipRect(clip);
    }

    public void fillRect(int x, int y, int width, int height) {
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0, x, y, anchor);
    }

    /** Draws the width by height region at (srcX, srcY) of the image; transform 0 draws it as is. */
    public void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        // Centring wins over right or bottom. With anchor 3, a 100x40 region at (360, 590) starts
        // at (310, 570).
        if ((anchor & 1) != 0) {
            x -= width / 2;
        } else if ((anchor & 8) != 0) {
            x -= width;
        }
        if ((anchor & 2) != 0) {
            y -= height / 2;
        } else if ((anchor & 32) != 0) {
            y -= height;
        }
        canvas.drawBitmap(image.bitmap, new Rect(srcX, srcY, srcX + width, srcY + height),
                new Rect(x, y, x + width, y + height), paint);
    }
}
