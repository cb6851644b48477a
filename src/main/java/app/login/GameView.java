/*
 * Runs a game loop of about 40 ms per frame across two threads. Each onDraw scales the canvas,
 * draws through the SceneView's gameEvent and then asks the FrameThread to queue a tick timed to
 * fall 40 ms after the previous one. The FrameThread runs its own Looper, and its TickHandler
 * handles each tick on that thread: it records lastTickTime, calls gameEvent.onUpdate, schedules a
 * SoundMixerTask when sound is enabled and calls postInvalidate, which leads to the next onDraw.
 * The running flag gates both the scheduling and the ticks, and lastTickTime is shared by the two
 * threads.
 */
package app.login;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import app.sound.SoundManager;
import app.sound.SoundMixerTask;

import com.android.base.SceneView;

public abstract class GameView extends View {

    public final FrameThread frameThread = new FrameThread();

    public float drawScaleX;

    public float drawScaleY;

    public boolean running = true;

    public long lastTickTime;

    public final float getDrawScaleX() {
        return this.drawScaleX;
    }

    public final void setDrawScaleX(float drawScaleX) {
        this.drawScaleX = drawScaleX;
    }

    public final float getDrawScaleY() {
        return this.drawScaleY;
    }

    public final void setDrawScaleY(float drawScaleY) {
        this.drawScaleY = drawScaleY;
    }

    public final class TickHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (running) {
                lastTickTime = System.currentTimeMillis();
                // The cast assumes this view is a SceneView, so any other subclass fails here with
                // a ClassCastException.
                SceneView.GameEvent gameEvent = ((SceneView) GameView.this).gameEvent;
                if (gameEvent != null) {
                    gameEvent.onUpdate();
                }
                if (SoundManager.enabled) {
                    SoundManager.timer.schedule(new SoundMixerTask(), 0L);
                }
                // postInvalidate is needed because this code runs on the frame thread, not on the
                // UI thread.
                postInvalidate();
            }
        }
    }

    public final class FrameThread extends Thread {

        public TickHandler handler;

        @Override
        public void run() {
            Looper.prepare();
            // handler stays null until this runs, and scheduleTick does nothing until then.
            this.handler = new TickHandler();
            Looper.loop();
        }

        public final void scheduleTick(long delay) {
            TickHandler tickHandler = this.handler;
            if (tickHandler != null) {
                // Removing any pending message 0 first keeps at most one tick queued, so repeated
                // draws cannot stack up ticks.
                tickHandler.removeMessages(0);
                if (GameView.this.frameThread.isAlive() && GameView.this.running) {
                    tickHandler.sendMessageDelayed(tickHandler.obtainMessage(0), delay);
                }
            }

        }

        public final class LooperQuitter implements Runnable {

            /**
             * Quits the looper of whichever thread runs it, so it stops the frame loop only when
             * it is run on the frame thread, for example when posted through its handler.
             */
            @Override
            public void run() {
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    looper.quit();
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Scaling about the origin lets the scene draw in fixed units, using the scales that
        // LayoutListener sets; before those are set both scales are 0 and nothing visible is
        // drawn.
        canvas.scale(this.drawScaleX, this.drawScaleY, 0.0F, 0.0F);
        SceneView.GameEvent gameEvent = ((SceneView) this).gameEvent;
        if (gameEvent != null) {
            gameEvent.onDraw(canvas);
        }
        canvas.restore();
        // The variable actually holds the time left until the next 40 ms tick. For example, a tick
        // 15 ms ago gives a 25 ms delay, and one 50 ms ago gives -10, so the tick is queued at
        // once.
        long sinceLastTick = 40L - (System.currentTimeMillis() - this.lastTickTime);
        if (sinceLastTick <= 0L) {
            this.frameThread.scheduleTick(0L);
        } else {
            this.frameThread.scheduleTick(sinceLastTick);
        }
    }

    public GameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The thread starts at construction, but ticks can only be scheduled once its run has
        // created the handler.
        this.frameThread.start();
    }
}
