package com.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import app.login.SceneActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives scenes as a device does: frames, ticks and touches.
 */
public final class Device {

    /** One frame: the tick thread's tick, then the redraw that schedules the next one. */
    public static Activity frame(SceneActivity scene) throws Exception {
        // Advances the main looper's clock by one 40 ms frame, running messages that come due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        // The tick thread's handler may still be null; its looper is idled only once it exists.
        if (scene.sceneView.frameThread.handler != null) {
            shadowOf(scene.sceneView.frameThread.handler.getLooper()).idle();
        }
        // Runs what the tick posted to the main thread, ahead of the redraw.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap screen = Bitmap.createBitmap(scene.sceneView.getWidth(), scene.sceneView.getHeight(), Bitmap.Config.ARGB_8888);
        scene.sceneView.draw(new Canvas(screen));
        Intent next = shadowOf(scene).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue either way; the next activity is
        // opened only when this scene is finishing.
        return next == null || !scene.isFinishing() ? scene : open(next);
    }

    /** A tick on the test's thread, through the scene view's listener. */
    public static void tick(SceneActivity scene, int count) {
        for (int i = 0; i < count; i++) {
            scene.sceneView.getGameEvent().onUpdate();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch at a point of the 720x1280 design area. */
    public static void touch(SceneActivity scene, int action, float x, float y) {
        // Design points are scaled to view pixels: with a draw scale of 0.5, x 360 lands at 180.
        scene.sceneView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                x * scene.sceneView.getDrawScaleX(), y * scene.sceneView.getDrawScaleY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(SceneActivity scene, float x, float y) {
        touch(scene, MotionEvent.ACTION_DOWN, x, y);
        touch(scene, MotionEvent.ACTION_UP, x, y);
    }

    /** Opens the activity that the manifest names as the launcher. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
