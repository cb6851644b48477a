package app.login;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.android.base.SceneView;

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
    public void onDrag(float f, float f2) {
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
        // painter.a an empty Rect when it is null.
        if (activity.painter == null) {
            activity.painter = new h.b.a.a(canvas);
        } else {
            activity.painter.d = canvas;
            if (activity.painter.a == null) {
                activity.painter.a = new Rect(0, 0, 0, 0);
            }
        }
        activity.draw(activity.painter);
    }
}
