/*
 * Launches the app through Device.launch and expects the splash scene, still on top after one
 * frame. After a two-second wait it drives at most five frames until a different activity comes
 * back. That activity must be the main menu, with the splash finishing.
 */
package com.android;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.login.SceneActivity;

import com.android.scenes.FlashScreen;
import com.android.scenes.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenMenu() throws Exception {
        Activity splash = Device.launch();
        assertTrue(splash instanceof FlashScreen);
        assertTrue(Device.frame((SceneActivity) splash) == splash);

        Thread.sleep(2000);
        Activity top = splash;
        for (int frame = 0; frame < 5 && top == splash; frame++) {
            top = Device.frame((SceneActivity) splash);
        }
        assertTrue(top instanceof MainMenu);
        assertTrue(splash.isFinishing());
        Device.tick((SceneActivity) splash, 1);
        // Robolectric's getNextStartedActivity gives null when no started intent is queued, so the
        // extra tick on the finishing splash must launch nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
