package com.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.login.SceneActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the game from the manifest's launcher activity, drives the
 * frame loop, writes the screen to target/screen.png and prints the activity on top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartGame {

    @Test
    public void start() throws Exception {
        Activity top = Device.launch();
        // about 40 ms a frame, as on a device: the splash hands over after two seconds
        for (int frame = 0; frame < 100; frame++) {
            // The real sleep keeps wall time in step with frames: 100 × 40 ms is about four
            // seconds, past the two-second handover.
            Thread.sleep(40);
            top = Device.frame((SceneActivity) top);
        }
        SceneActivity scene = (SceneActivity) top;
        Bitmap screen = Bitmap.createBitmap(scene.sceneView.getWidth(), scene.sceneView.getHeight(), Bitmap.Config.ARGB_8888);
        scene.sceneView.draw(new Canvas(screen));
        // FileOutputStream throws when target/ does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On top: " + top.getClass().getName());
    }
}
