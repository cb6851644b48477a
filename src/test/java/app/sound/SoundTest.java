/*
 * Robolectric tests of sound loading and mixing, each starting with SoundManager disabled.
 * storeSound writes the setting and loadSounds reads it, so the three effects load only when the
 * setting is stored as true. The other tests check that a tick mixes a raised effect into the play
 * buffer and clears its volume, that the mixer plays only the loudest effect when one slot is
 * filled, and that disabling and re-enabling sound unloads and reloads the effects.
 */
package app.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import app.util.Preferences;

import com.android.CMain;
import com.android.scenes.MainMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    CMain app;

    @Before
    public void soundOff() {
        SoundManager.enabled = false;
        app = (CMain) RuntimeEnvironment.getApplication();
    }

    void storeSound(boolean on) {
        // commit writes synchronously, so the next loadSounds sees the new value.
        Preferences.getInstance(app).prefs.edit().putBoolean("recBallPop-Sound", on).commit();
    }

    static SoundEffect[] effects() {
        return SoundManager.getSoundEffects(SoundManager.INSTANCE);
    }

    @Test
    public void storedSoundSettingDecidesWhetherEffectsLoad() {
        // Both with nothing stored and with false stored, loading leaves sound disabled.
        app.loadSounds();
        assertFalse(SoundManager.enabled);
        storeSound(false);
        app.loadSounds();
        assertFalse(SoundManager.enabled);

        storeSound(true);
        app.loadSounds();
        assertTrue(SoundManager.enabled);
        assertEquals(3, effects().length);
        for (SoundEffect effect : effects()) {
            assertTrue(effect.name, effect.usePool);
            assertNotNull(effect.name, effect.soundPool);
            assertTrue(effect.name, effect.soundId >= 0);
        }
    }

    @Test
    public void eachTickMixesTheRaisedEffectOnce() throws Exception {
        storeSound(true);
        app.loadSounds();
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // Gives effect 0 a volume of 100, waiting to be mixed.
        SoundManager.setSoundParams(0, 100, 0);
        assertEquals(100, effects()[0].volume);

        // Feeds one message straight to the frame thread's handler. The volume drops
        // asynchronously, so the test polls up to 100 times at 10 ms intervals, about a second.
        menu.sceneView.frameThread.handler.handleMessage(Message.obtain());
        for (int wait = 0; wait < 100 && effects()[0].volume != 0; wait++) {
            Thread.sleep(10);
        }
        assertEquals(0, effects()[0].volume);
        assertSame(effects()[0], SoundManager.getPlayBuffer(SoundManager.INSTANCE)[0]);
    }

    @Test
    public void mixerPlaysTheLoudestThatFitTheBuffer() {
        storeSound(true);
        app.loadSounds();
        SoundManager.setSoundParams(0, 30, 0);
        SoundManager.setSoundParams(1, 80, 0);
        SoundManager.setSoundParams(2, 50, 0);
        new SoundMixerTask().run();
        // With volumes 30, 80 and 50, the buffer holds one effect, the one at 80, and mixing then
        // resets every volume to 0.
        assertEquals(1, SoundManager.getPlayBuffer(SoundManager.INSTANCE).length);
        assertSame(effects()[1], SoundManager.getPlayBuffer(SoundManager.INSTANCE)[0]);
        for (SoundEffect effect : effects()) {
            assertEquals(effect.name, 0, effect.volume);
        }
    }

    @Test
    public void switchingSoundOffUnloadsAndOnReloads() {
        storeSound(true);
        app.loadSounds();
        SoundManager.setEnabled(false);
        for (SoundEffect effect : effects()) {
            // Disabling sets each soundId to -1; enabling loads the effects again with ids of 0 or
            // more.
            assertEquals(effect.name, -1, effect.soundId);
        }
        SoundManager.setEnabled(true);
        for (SoundEffect effect : effects()) {
            assertTrue(effect.name, effect.soundId >= 0);
        }
    }
}
