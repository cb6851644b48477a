/*
 * Holds the mutable state and images of a dart-board scene as public fields that other code reads
 * and updates. The constructor loads the five balloon frames, the two syringe frames, the dart
 * image and the pipe image from /img. setPumping updates the pumping flag and, when turning it on,
 * passes dartSpeed to GameUtils.randomizeSpeeds. None of the dart arrays are allocated here, so
 * callers must set them first.
 */
package game.dart.board.model;

import android.graphics.Bitmap;

import engine.ui.graphics.Image;

import game.core.util.GameUtils;

import java.io.IOException;

/**
 Holds the sprites and state of the game scene.
 */
public final class DartBoard {
    // ------------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------------

    public int pumpOffset;
    public int dartCount;
    public int frameIndex;
    public int currentDart;
    public boolean pumping;
    public int targetPercent = 99;
    public int centerX = 360;
    public int centerY = 590;
    public int growStep = 2;
    public int radius = 50;
    public int[] dartR;
    public int[] dartInitX;
    public int[] dartInitY;
    public int[] dartCurrentX;
    public float[] dartAngle;
    /**
     * Must be assigned before setPumping(true), which hands this array to
     * GameUtils.randomizeSpeeds.
     */
    public int[] dartSpeed;
    public boolean popping;

    public Image baseImage;
    public Image[] balloonFrames;
    public Image dartImage;
    public int percent;

    public int resultTimer;

    public Image[] pumpImages;
    public int[] dartCurrentY;
    public Bitmap balloonBitmap;
    public boolean showingResult;
    public int speedTimer;

    // ------------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------------

    public DartBoard() {
        // Loaded in this order, so balloonFrames[0] comes from b-1.png and balloonFrames[4] from
        // b-5.png.
        String[] balloonFrameFileNames = {
                "b-1.png", "b-2.png", "b-3.png", "b-4.png", "b-5.png"
        };
        String[] syringeFrameFileNames = {
                "syringe-1.png", "syringe-2.png"
        };

        // Loads run in sequence, and the first IOException skips the rest. For example, if a
        // syringe frame fails, balloonFrames is set but pumpImages, dartImage and baseImage stay
        // null.
        try {
            this.balloonFrames = loadImages("/img", balloonFrameFileNames);
            this.pumpImages = loadImages("/img", syringeFrameFileNames);
            this.dartImage = Image.load("/img/dart.png");
            this.baseImage = Image.load("/img/pipe.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------

    public final void setPumping(boolean active) {
        this.pumping = active;
        if (pumping) {
            // Only switching pumping on shuffles dartSpeed; switching it off leaves the array
            // untouched.
            GameUtils.randomizeSpeeds(dartSpeed);
        }
    }

    public final Image[] loadImages(String baseDir, String[] imageFileNames) throws IOException {
        // An empty name list returns null rather than an empty array, so callers need to check for
        // null.
        if (imageFileNames.length == 0) {
            return null;
        }
        Image[] loadedImages = new Image[imageFileNames.length];
        for (int i = 0; i < imageFileNames.length; i++) {
            // For example, baseDir "/img" with "b-1.png" gives "/img/b-1.png"; a baseDir that ends
            // in a slash would produce a double slash.
            String filePath = baseDir + "/" + imageFileNames[i];
            Image image = Image.load(filePath);
            loadedImages[i] = image;
        }
        return loadedImages;
    }

}
