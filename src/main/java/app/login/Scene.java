package app.login;

import android.content.Intent;
import android.view.KeyEvent;

import com.lorrentz.ballpop.R;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * A game scene: its images live while it is visible, and touches, keys and ticks reach it.
 */
public abstract class Scene extends AdBannerActivity {

    public abstract void loadImages();

    public abstract void releaseImages();

    public abstract void updateGame();

    public abstract boolean isPointerEnabled();

    public void handlePointerPress(float x, float y) {
    }

    public void handlePointerRelease(float x, float y) {
    }

    public void confirmMenuSelection() {
    }

    public void openPauseMenu() {
    }

    public void showLoginPrompt(int pendingAction) {
    }

    /**
     * overridePendingTransition must follow startActivity, or the fade pair does not apply to this
     * switch.
     */
    public final void openScene(KClass<?> scene) {
        startActivity(new Intent(this, JvmClassMappingKt.getJavaClass(scene)));
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /** Set because nobody is signed in: the scene asks before the sign-in screen opens. */
    @Override
    public void setPendingAction(int action) {
        // super records the action first. The prompt is posted because callers may be off the UI
        // thread.
        super.setPendingAction(action);
        runOnUiThread(() -> showLoginPrompt(action));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Images load on each start and are released on each stop, so a hidden scene holds no
        // bitmaps and reloads them when shown again.
        loadImages();
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseImages();
    }

    /** A finishing scene ticks no more: it has handed over already. */
    @Override
    public void update() {
        if (!isFinishing()) {
            updateGame();
        }
    }

    @Override
    public void press(float x, float y) {
        handlePointerPress(x, y);
    }

    @Override
    public void release(float x, float y) {
        handlePointerRelease(x, y);
    }

    @Override
    public void handleClick() {
        openPauseMenu();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Centre and Enter are consumed here; every other key, Back included, keeps the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            confirmMenuSelection();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
