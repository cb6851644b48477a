/*
 * Sets the subclass's layout as the content view, finds the SceneView in it and gives that view a
 * SceneListener and a LayoutListener, both bound to this activity. At destruction it clears the
 * view's running flag and posts a LooperQuitter to the frame thread's handler. Subclasses supply
 * the layout, which must hold a SceneView with id sceneView, and the draw, tick and pointer
 * methods.
 */
package app.login;

import android.os.Bundle;

import com.android.base.SceneView;
import com.lorrentz.ballpop.R;

import d.c.a;
import engine.ui.graphics.Graphics;

/**
 * Activity that shows a scene: its SceneView draws through the painter and ticks the scene.
 */
public abstract class SceneActivity extends FirebaseLoginActivity {
    public Graphics painter;
    public SceneView sceneView;

    public abstract int getLayoutId();

    public abstract void draw(Graphics g);

    public abstract void update();

    public abstract void press(float x, float y);

    public abstract void release(float x, float y);

    public abstract void handleClick();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // A layout without this id gives null and a NullPointerException on the next line; a view
        // of another type fails the cast.
        sceneView = (SceneView) findViewById(R.id.sceneView);
        sceneView.setGameEvent(new SceneListener(this));
        sceneView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    @Override
    public void onAccessToken(a token) {
        handleFacebookAccessToken(token);
    }

    /** A current Facebook token, if there is one, becomes this activity's token. */
    @Override
    public boolean isLoggedInWithFacebook() {
        return loadCachedToken();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sceneView.running = false;
        GameView.FrameThread frameThread = sceneView.frameThread;
        // While the handler is still null nothing is posted, though running has already been
        // cleared.
        if (frameThread.handler != null) {
            frameThread.handler.post(frameThread.new LooperQuitter());
        }
    }
}
