package app.login;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.AccessToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Root of the game's activities: the sign-in steps they share, and the progress bar that shows
 * while one runs.
 */
public abstract class BaseActivity extends Activity {
    /**
     * Null until setProgressBar runs; the show and hide runnables dereference it, so it must be
     * set before either is called.
     */
    public ProgressBar progressBar;

    public abstract View _$_findCachedViewById(int id);

    public abstract void _$_clearFindViewByIdCache();

    public abstract void setPendingAction(int action);

    public abstract void handleFacebookAccessToken(AccessToken token);

    public abstract void proceed();

    public abstract void saveScore(long score);

    public abstract boolean isLoggedInWithFacebook();

    public final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    // Sign-in callbacks may come from the frame thread, and views change on the UI thread only.
    public final void showProgressBar() {
        runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
    }

    /**
     * runOnUiThread runs at once on the UI thread and posts otherwise, so a call made there
     * changes visibility before it returns.
     */
    public final void hideProgressBar() {
        runOnUiThread(() -> progressBar.setVisibility(View.GONE));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // the font CMain sets up through ViewPump
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }
}
