/*
 * Passes touches on a GameView to a GameEvent listener that can be swapped at any time, after
 * converting screen pixels into draw coordinates. When no listener is set, touches are still
 * consumed but nothing is called.
 */
package com.android.base;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.login.GameView;

public final class SceneView extends GameView implements View.OnTouchListener {
    public GameEvent gameEvent;

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
    }

    public final GameEvent getGameEvent() {
        return this.gameEvent;
    }

    public final void setGameEvent(GameEvent gameEvent) {
        this.gameEvent = gameEvent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Screen pixels are divided by the draw scale to give game coordinates. For example, a
        // touch at x 1440 with a scale of 2.0 arrives as 720.
        float event_x = event.getX() / this.getDrawScaleX();
        float event_y = event.getY() / this.getDrawScaleY();
        // Only DOWN, UP and MOVE are passed on. Other actions, such as CANCEL, fall through
        // silently.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.gameEvent != null) {
                    this.gameEvent.onPress(event_x, event_y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.gameEvent != null) {
                    this.gameEvent.onRelease(event_x, event_y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.gameEvent != null) {
                    this.gameEvent.onDrag(event_x, event_y);
                }
        }

        // Always returning true keeps the gesture here, so the MOVE and UP events that follow a
        // DOWN are delivered to this listener.
        return true;
    }

    /**
     * onDraw and onUpdate are part of the contract but are not called from this class.
     */
    public interface GameEvent {
        void onPress(float x, float y);

        void onRelease(float x, float y);

        void onDrag(float x, float y);

        void onDraw(Canvas canvas);

        void onUpdate();
    }
}
