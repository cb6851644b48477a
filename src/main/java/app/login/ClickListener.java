/*
 * Forwards every click on the view it is attached to to the activity's handleClick, whichever view
 * was clicked.
 */
package app.login;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final SceneActivity activity;

    public ClickListener(SceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleClick();
    }
}
