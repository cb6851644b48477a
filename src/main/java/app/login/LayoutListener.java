/*
 * Runs on the first global layout: it unregisters itself, records the scene view's measured size
 * in ScreenSize and sets the view's draw scales so that a 720×1280 drawing space fills the view.
 */
package app.login;

import android.view.ViewTreeObserver;

import d.app.ScreenSize;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SceneActivity activity;

    public LayoutListener(SceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.sceneView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Removing the listener first makes this run only once, even though layouts keep
        // happening.
        activity.sceneView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (activity.sceneView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ScreenSize.width = activity.sceneView.getMeasuredWidth();
        if (activity.sceneView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ScreenSize.height = activity.sceneView.getMeasuredHeight();
        GameView gameView = activity.sceneView;
        if (gameView != null) {
            // The float cast makes this a float division: a view 1080 wide gets scale 1.5, and one
            // 1920 high gets 1.5 on Y as well.
            gameView.setDrawScaleX((float) ScreenSize.width / 720);
            gameView.setDrawScaleY((float) ScreenSize.height / 1280);
        }
    }
}
