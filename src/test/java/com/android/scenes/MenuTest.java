/*
 * Checks the splash, main menu and help scenes, plus GameUtils.hitTest and Graphics anchoring.
 * Scenes are built with Robolectric, advanced with Device.tick and tapped with Device.tap. The
 * draw helper renders a scene into a 720x1280 bitmap so pixel colours can be compared. Menu rows
 * are tapped at y 688, 784, 880 and 976; row 0 starts the game, row 2 opens help and row 3
 * finishes the menu.
 */
package com.android.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;

import com.android.Device;

import engine.ui.graphics.Graphics;
import engine.ui.graphics.Image;
import game.core.util.GameUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

    static MainMenu menuWithRowsIn() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // 44 ticks let all four rows finish sliding in; the slide test shows the last row stops by
        // tick 43.
        Device.tick(menu, 44);
        return menu;
    }

    static Bitmap draw(app.login.SceneActivity scene) {
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        scene.draw(new Graphics(new Canvas(screen)));
        return screen;
    }

    @Test
    public void splashShowsBackgroundAndTitle() {
        FlashScreen splash = Robolectric.buildActivity(FlashScreen.class).setup().get();
        Bitmap screen = draw(splash);
        // the title stands bottom-centred on the middle of the screen, over the background
        assertTrue(screen.getPixel(360, 600) != screen.getPixel(360, 100));
        assertEquals(screen.getPixel(360, 100), screen.getPixel(360, 700));
    }

    @Test
    public void rowsSlideInOneAfterAnother() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        Device.tick(menu, 9);
        assertEquals(308, menu.items[0].x);
        assertEquals(-268, menu.items[1].x);
        // Over this tick row 1 advances 64, while row 0 moves only the 52 left to x 360, where it
        // stops.
        Device.tick(menu, 1);
        assertEquals(360, menu.items[0].x);
        assertEquals(-204, menu.items[1].x);
        Device.tick(menu, 33);
        assertEquals(360, menu.items[3].x);
        assertFalse(menu.items[3].moving);
    }

    @Test
    public void tapSelectsThenSecondTapStartsGame() {
        MainMenu menu = menuWithRowsIn();
        // (200, 784) lies inside row 1's 400-wide box, so a colour change there after the tap
        // shows the selection is drawn.
        int colourBefore = draw(menu).getPixel(200, 784);
        Device.tap(menu, 360, 784);
        assertEquals(1, menu.selectedIndex);
        assertTrue(draw(menu).getPixel(200, 784) != colourBefore);

        Device.tap(menu, 360, 688);
        assertEquals(0, menu.selectedIndex);
        // A second tap on the selected row runs it; the game scene starts on the next tick and the
        // menu finishes.
        Device.tap(menu, 360, 688);
        Device.tick(menu, 1);
        assertEquals(GameScene.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void tapBesideRowsDoesNothing() {
        MainMenu menu = menuWithRowsIn();
        // y 1200 lies below the last row, and x 40 lies left of row 1's box, which spans x 160 to
        // 560.
        Device.tap(menu, 360, 1200);
        Device.tap(menu, 40, 784);
        Device.tick(menu, 1);
        assertEquals(0, menu.selectedIndex);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void confirmKeyRunsSelectedRowAndExitFinishes() {
        MainMenu menu = menuWithRowsIn();
        Device.tap(menu, 360, 976);
        // DPAD_CENTER runs the selected row, here the exit row.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Device.tick(menu, 1);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void helpClosesOnTapAndMenuComesBackOnFirstRow() {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        MainMenu menu = controller.get();
        Device.tick(menu, 44);
        Device.tap(menu, 360, 880);
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Device.tick(menu, 1);
        Intent help = shadowOf(menu).getNextStartedActivity();
        assertEquals(Help.class.getName(), help.getComponent().getClassName());
        assertFalse(menu.isFinishing());

        // The menu is paused and stopped as it would be beneath help, then restarted once help
        // closes.
        controller.pause().stop();
        Help page = Robolectric.buildActivity(Help.class, help).setup().get();
        // A non-zero pixel means the help page drew over the transparent bitmap.
        assertTrue(draw(page).getPixel(360, 640) != 0);
        Device.tap(page, 100, 100);
        assertTrue(page.isFinishing());
        controller.restart().start().resume();
        assertEquals(0, menu.selectedIndex);
    }

    @Test
    public void hitTestTakesBoxesCentredOnTheirPoints() {
        // a 400x60 row at (360, 688) spans x 160..560 and y 658..718
        assertTrue(GameUtils.hitTest(160, 688, 1, 1, 360, 688, 400, 60));
        // (559, 717) is the last inside pixel; x 561, y 719 and y 600 above the row all fall
        // outside.
        assertTrue(GameUtils.hitTest(559, 717, 1, 1, 360, 688, 400, 60));
        assertFalse(GameUtils.hitTest(561, 688, 1, 1, 360, 688, 400, 60));
        assertFalse(GameUtils.hitTest(360, 719, 1, 1, 360, 688, 400, 60));
        assertFalse(GameUtils.hitTest(360, 600, 1, 1, 360, 688, 400, 60));
    }

    @Test
    public void imagesArePlacedByTheirAnchorBits() {
        // A 10x20 image: centring shifts it 5 across and 10 up.
        Bitmap dot = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        dot.eraseColor(Color.RED);
        Image image = new Image(dot);
        // Anchors 0 and 20 put the top-left corner on the point; 3 centres both ways; 33 centres
        // across with the bottom on the point; 36 puts the left edge and bottom there; 6 uses the
        // left edge with vertical centre; 40 uses the right edge and bottom.
        int[][] cases = {
            // anchor, x, y, expected left, expected top
            {0, 100, 100, 100, 100}, {20, 100, 100, 100, 100}, {3, 100, 100, 95, 90},
            {33, 100, 100, 95, 80}, {36, 100, 100, 100, 80}, {6, 100, 100, 100, 90}, {40, 100, 100, 90, 80},
        };
        for (int[] c : cases) {
            Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            new Graphics(new Canvas(screen)).drawImage(image, c[1], c[2], c[0]);
            // Both opposite corners are red and the pixels just left of and just below the image
            // stay transparent, so the image sits exactly at the expected left and top.
            assertEquals("anchor " + c[0], Color.RED, screen.getPixel(c[3], c[4]));
            assertEquals("anchor " + c[0], Color.RED, screen.getPixel(c[3] + 9, c[4] + 19));
            assertEquals("anchor " + c[0], 0, screen.getPixel(c[3] - 1, c[4]));
            assertEquals("anchor " + c[0], 0, screen.getPixel(c[3], c[4] + 20));
        }
    }
}
