/*
 * Drives the game scene, built fresh by Robolectric for each test, through ticks, redraws,
 * touches, keys and taps, then reads the board's and scene's fields. Level, transition, menu and
 * sound flags are static, so newGame resets them before building the scene. The tests cover
 * balloon growth, result display, popping, level passing to the win at level 30, and the pause and
 * end menus.
 */
package com.android.scenes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.sound.SoundManager;
import app.util.Preferences;

import com.android.Device;
import com.lorrentz.ballpop.R;

import engine.ui.graphics.Graphics;
import engine.ui.graphics.Image;
import game.core.util.GameUtils;
import game.dart.EndMenuState;
import game.dart.LevelState;
import game.dart.LevelTransition;
import game.dart.PauseMenuState;
import game.dart.board.model.DartBoard;
import game.dart.font.NumberFont;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameSceneTest {
    GameScene game;

    @Before
    public void newGame() {
        // Static flags outlive each test; clearing them before the activity is built keeps one
        // test's menus or results from leaking into the next scene.
        LevelState.levelCleared = false;
        LevelState.levelFailed = false;
        LevelTransition.active = false;
        PauseMenuState.active = false;
        EndMenuState.active = false;
        SoundManager.enabled = false;
        game = Robolectric.buildActivity(GameScene.class).setup().get();
    }

    Bitmap draw() {
        // Every tap and touch here uses x 360, the centre of this 720-wide frame.
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        game.draw(new Graphics(new Canvas(screen)));
        return screen;
    }

    /** Ticks as the frame loop does: each tick is followed by a redraw. */
    void play(int ticks) {
        for (int i = 0; i < ticks; i++) {
            Device.tick(game, 1);
            draw();
        }
    }

    /** Releases a touch, pumps for some ticks, then touches again to stop. */
    void pump(int ticks) {
        Device.touch(game, MotionEvent.ACTION_UP, 360, 900);
        play(ticks);
        Device.touch(game, MotionEvent.ACTION_DOWN, 360, 900);
    }

    @Test
    public void newGameStartsAtLevelOneWithOneDartAboveTheBalloon() {
        DartBoard board = game.board;
        assertEquals(1, LevelState.level);
        assertEquals(1, board.dartCount);
        assertEquals(board.centerX, board.dartInitX[0]);
        // The first dart sits on the balloon's vertical centre line, higher than its top edge
        // (centerY minus radius).
        assertTrue(board.dartInitY[0] < board.centerY - board.radius);
        assertEquals(View.VISIBLE, game.findViewById(R.id.key_pause).getVisibility());

        Bitmap withLevel = draw();
        // With the digit image removed the frame must differ, showing the level number is drawn
        // from it; the field is static, so it is put back.
        Image digits = NumberFont.image;
        NumberFont.image = null;
        assertFalse(draw().sameAs(withLevel));
        NumberFont.image = digits;
    }

    @Test
    public void pumpingGrowsTheBalloonAndCirclesTheDarts() {
        DartBoard board = game.board;
        int dartY = board.dartInitY[0];
        Device.touch(game, MotionEvent.ACTION_UP, 360, 900);
        play(3);
        // The radius starts at 50 and grows by growStep on each pumping tick.
        assertEquals(50 + 3 * board.growStep, board.radius);
        // The pump animation's offset is 60 after three ticks and back to 0 on the fourth.
        assertEquals(60, board.pumpOffset);
        play(1);
        assertEquals(0, board.pumpOffset);
        assertNotEquals(dartY, board.dartInitY[0]);
    }

    @Test
    public void stoppingBelowTargetKeepsTheDartAndAtTargetClearsIt() {
        DartBoard board = game.board;
        pump(10);
        play(1);
        assertTrue(board.showingResult);
        // Ten pump ticks give radius 70, since the 25-tick case below reaches the dart's 100
        // (growStep 2), and percent is 70 * 100 / 100 = 70.
        assertEquals(70 * 100 / board.dartR[0], board.percent);
        play(10);
        // Ten more ticks end the result: a stop below target keeps dart 0 current and the balloon
        // shrinks back to 50.
        assertFalse(board.showingResult);
        assertEquals(0, board.currentDart);
        assertEquals(50, board.radius);

        // the dart is 100 away: radius 100 is 100 percent, at the target of 99
        pump(25);
        play(11);
        assertEquals(0, board.dartR[0]);
        // currentDart now equals level one's single dart, so the next tick starts the level
        // transition.
        assertEquals(1, board.currentDart);
        play(1);
        assertTrue(LevelTransition.active);
    }

    @Test
    public void pumpingPastTheDartPopsTheBalloonAndShowsLose() {
        DartBoard board = game.board;
        Device.touch(game, MotionEvent.ACTION_UP, 360, 900);
        play(26);
        // Never stopping, 26 ticks take the radius to 102, past the dart at 100.
        assertTrue(board.popping);
        play(5);
        // The pop animation reaches frame 4 after five ticks; one tick later the end menu opens as
        // a loss.
        assertEquals(4, board.frameIndex);
        play(1);
        assertTrue(EndMenuState.active);
        assertFalse(game.gameWon);
    }

    @Test
    public void clearedLevelPassesToTheNextAfterASecondAndLevelThirtyWins() throws Exception {
        LevelState.levelCleared = true;
        play(1);
        assertTrue(LevelTransition.active);
        // The transition waits a second of real time, so the next tick after this sleep starts
        // level 2 with two darts.
        Thread.sleep(1001);
        play(1);
        assertFalse(LevelTransition.active);
        assertEquals(2, LevelState.level);
        assertEquals(2, game.board.dartCount);

        game.startLevel(30);
        LevelState.levelCleared = true;
        play(1);
        assertTrue(EndMenuState.active);
        assertTrue(game.gameWon);
        try {
            // Levels above 30 are rejected with this exact message.
            game.startLevel(31);
            fail();
        } catch (Exception e) {
            assertEquals("Should not > 30", e.getMessage());
        }
    }

    @Test
    public void pauseMenuResumesSwitchesSoundAndExits() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(PauseMenuState.active);
        // Pause rows are tapped at y 576, 640 and 704. The first is current on opening, so one tap
        // resumes; other rows take one tap to select and a second to act.
        Device.tap(game, 360, 576);
        assertFalse(PauseMenuState.active);

        game.findViewById(R.id.key_pause).performClick();
        assertTrue(PauseMenuState.active);
        boolean sound = SoundManager.enabled;
        Device.tap(game, 360, 640);
        assertEquals(1, game.pauseMenuIndex);
        Device.tap(game, 360, 640);
        assertEquals(!sound, SoundManager.enabled);
        // The toggled sound setting is also saved in Preferences under this key.
        assertEquals(!sound, Preferences.getInstance(game).getBoolean("recBallPop-Sound"));

        Device.tap(game, 360, 704);
        Device.tap(game, 360, 704);
        assertTrue(game.isFinishing());
    }

    @Test
    public void pauseIsRefusedOverTheEndMenuAndALevelTransition() {
        EndMenuState.active = true;
        game.openPauseMenu();
        EndMenuState.active = false;
        LevelTransition.active = true;
        game.findViewById(R.id.key_pause).performClick();
        assertFalse(PauseMenuState.active);
    }

    @Test
    public void endMenuPlaysAgainSavesTheLevelAndExits() {
        game.startLevel(4);
        EndMenuState.active = true;
        Device.tap(game, 360, 640);
        Device.tap(game, 360, 640);
        // Two taps on the second row run it, recording the reached level 4 as the score and
        // setting pendingAction to 103.
        assertEquals(4L, game.score);
        assertEquals(103, game.pendingAction);

        // Two taps on the first row play again, closing the menu and going back to level one.
        Device.tap(game, 360, 576);
        Device.tap(game, 360, 576);
        assertFalse(EndMenuState.active);
        assertEquals(1, LevelState.level);

        EndMenuState.active = true;
        Device.tap(game, 360, 704);
        Device.tap(game, 360, 704);
        assertTrue(game.isFinishing());
    }

    @Test
    public void randomizeSpeedsKeepsTheTablesValues() {
        // The table holds a duplicate -3; sorting both copies checks that every value, repeats
        // included, survives the in-place shuffle.
        int[] speeds = {1, 2, 3, 4, 5, 6, -1, -2, -3, -4, -5, -6, -3};
        int[] shuffled = speeds.clone();
        GameUtils.randomizeSpeeds(shuffled);
        Arrays.sort(speeds);
        Arrays.sort(shuffled);
        assertArrayEquals(speeds, shuffled);
    }
}
