package app.login;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.android.base.SceneView;

import engine.ui.graphics.Graphics;

/**
 * Forwards scene events to the activity. Drags are ignored.
 */
public final class SceneListener implements SceneView.GameEvent {

    public final SceneActivity activity;

    public SceneListener(SceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate() {
        activity.update();
    }

    @Override
    public void onDrag(float x, float y) {
    }

    @Override
    public void onRelease(float x, float y) {
        activity.release(x, y);
    }

    @Override
    public void onPress(float x, float y) {
        activity.press(x, y);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The painter is created once. Later frames only swap in the new canvas, and give
        // painter.clip an empty Rect when it is null.
        if (activity.painter == null) {
            activity.painter = new Graphics(canvas);
        } else {
            activity.painter.canvas = canvas;
            if (activity.painter.clip == null) {
                activity.painter.clip = new Rect(0, 0, 0, 0);
            }
        }
        activity.draw(activity.painter);
    }
}
