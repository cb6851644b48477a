package engine.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.CMain;

import java.io.IOException;
import java.io.InputStream;

/**
 * A bitmap read from the game's assets.
 */
public final class Image {
    public final Bitmap bitmap;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Reads "/img/x" from the asset "img/x". */
    public static Image load(String path) throws IOException {
        // The first character is dropped, so path must start with "/". The stream closes even when
        // decoding throws.
        try (InputStream in = CMain.assetManager.open(path.substring(1))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream gives null for data it cannot read, so that case throws like a missing
            // asset.
            if (bitmap == null) {
                throw new IOException("Not an image: " + path);
            }
            return new Image(bitmap);
        }
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
