package app.game.scene;

import android.graphics.Bitmap;

import app.util.arrays.IntArrays;

import engine.ui.graphics.ImageAsset;

import java.io.IOException;

/**
 Holds the sprites and state of the game scene.
 */
public final class GameScene {
    // ------------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------------

    public int tick;
    public int x;
    public int y;
    public int width;
    public boolean running;
    public int spawnInterval = 99;
    public int screenWidth = 360;
    public int screenHeight = 590;
    public int speed = 2;
    public int pipeSpacing = 50;
    public int[] pipeHeights;
    public int[] pipeX;
    public int[] pipeY;
    public int[] dartX;
    public float[] dartY;
    public int[] dartSpeed;
    public boolean gameOver;

    public ImageAsset pipeImage;
    public ImageAsset[] dartFrames;
    public ImageAsset dartImage;
    public int dartIndex;

    public int jumpCount;

    public ImageAsset[] syringeFrames;
    public int[] syringeX;
    public Bitmap frame;
    public boolean dartFlying;
    public int dartHeight;

    // ------------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------------

    public GameScene() {
        // Frames load in array order, so index i holds b-(i+1).png.
        String[] dartFrameFileNames = {
                "b-1.png", "b-2.png", "b-3.png", "b-4.png", "b-5.png"
        };
        String[] syringeFrameFileNames = {
                "syringe-1.png", "syringe-2.png"
        };

        // One try covers all four loads. A failure leaves that field and every later one null,
        // prints the trace, and the constructor still returns.
        try {
            this.dartFrames = loadImages("/img", dartFrameFileNames);
            this.syringeFrames = loadImages("/img", syringeFrameFileNames);
            this.dartImage = ImageAsset.load("/img/dart.png");
            this.pipeImage = ImageAsset.load("/img/pipe.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------

    public final void setRunning(boolean active) {
        this.running = active;
        if (running) {
            // Only switching running on calls reset on dartSpeed; switching it off leaves the
            // array untouched.
            IntArrays.reset(dartSpeed);
        }
    }

    /**
     * Returns null, not an empty array, for an empty name list. baseDir must not end in a slash:
     * "/img" and "b-1.png" give "/img/b-1.png". A failed load throws, and no partial array is
     * returned.
     */
    public final ImageAsset[] loadImages(String baseDir, String[] imageFileNames) throws IOException {
        if (imageFileNames.length == 0) {
            return null;
        }
        ImageAsset[] loadedImages = new ImageAsset[imageFileNames.length];
        for (int i = 0; i < imageFileNames.length; i++) {
            String filePath = baseDir + "/" + imageFileNames[i];
            ImageAsset image = ImageAsset.load(filePath);
            loadedImages[i] = image;
        }
        return loadedImages;
    }

}
