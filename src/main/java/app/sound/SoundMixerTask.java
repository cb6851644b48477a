/*
 * Mixes sound effects into SoundManager's fixed-size play buffer on the sound timer, once per game
 * tick. First every buffer slot takes the loudest effect offered; a tie keeps the earlier effect.
 * Next, effects left without a slot are silenced, and MediaPlayer ones are also rewound. Last,
 * each buffered effect with a positive volume is played through SoundPool or MediaPlayer, and
 * every slot's volume is reset to 0. A volume is therefore a one-tick request that must be set
 * again before the next run.
 */
package app.sound;

import java.util.TimerTask;

import static app.sound.SoundManager.INSTANCE;
import static app.sound.SoundManager.getPlayBuffer;
import static app.sound.SoundManager.getSoundEffects;

/**
 * The task that does the volume decision for each sound
 */
public final class SoundMixerTask extends TimerTask {

    @Override
    public void run() {
        final int len = getPlayBuffer(INSTANCE).length;
        final int soundLen = getSoundEffects(INSTANCE).length;
        for (int i = 0; i < soundLen; i++) {
            for (int j = 0; j < len; j++) {
                int k = (j + i) % len; // each sound starts at a different slot
                // Only a strictly louder effect replaces a slot. For example, with 2 slots and
                // volumes 3, 5 and 1, effect 0 first fills both slots, effect 1 then takes both,
                // and effect 2 gets none.
                if (getPlayBuffer(INSTANCE)[k] == null ||
                        getPlayBuffer(INSTANCE)[k].volume < getSoundEffects(INSTANCE)[i].volume) {
                    getPlayBuffer(INSTANCE)[k] = getSoundEffects(INSTANCE)[i];
                }
            }
        }
        // if a sound is not in the play buffer, rewind it and clear its volume
        final int soundEffects = getSoundEffects(INSTANCE).length;
        for (int i = 0; i < soundEffects; i++) {
            boolean isPlaying = false;
            for (int j = 0; j < len && !isPlaying; j++) {
                isPlaying = getPlayBuffer(INSTANCE)[j] == getSoundEffects(INSTANCE)[i];
            }
            if (!isPlaying) {
                SoundEffect e = getSoundEffects(INSTANCE)[i];
                // Only MediaPlayer effects are rewound; SoundPool effects are only silenced.
                if (!e.usePool) {
                    if (e.player != null) {
                        e.player.seekTo(0);
                    }
                }
                e.volume = 0;
            }
        }
        // play sounds in the buffer
        for (int i = 0; i < len; i++) {
            final SoundEffect effect = getPlayBuffer(INSTANCE)[i];
            // The volume is zeroed after each slot, so an effect that holds several slots is
            // played only once.
            if (effect.volume > 0) {
                if (effect.usePool) {
                    // Volume is scaled by tenths, so 7 gives 0.7 on both channels.
                    final float safevolume = (float) ((double) effect.volume / 10.0d);
                    if (effect.soundPool != null) {
                        // The returned stream id is kept so that the sound can later be stopped.
                        effect.streamId = effect.soundPool.play(
                                effect.soundId,
                                safevolume,
                                safevolume,
                                0,
                                effect.loop,
                                1.0f);
                    }
                } else {
                    try {
                        final float safevolume = (float) ((double) effect.volume / 10.0d);
                        if (effect.player != null) {
                            effect.player.setVolume(safevolume, safevolume);
                        }
                        if (effect.player != null) {
                            // A loop value of -1 turns on MediaPlayer looping, matching
                            // SoundPool's meaning of -1 as loop forever; any other value plays
                            // once.
                            effect.player.setLooping(effect.loop == -1);
                        }
                        if (effect.player != null) {
                            effect.player.start();
                        }
                    } catch (final Exception error) {
                        // ignore a failing sound
                    }
                }
            }
            // Zeroing every slot's effect here is what makes each volume a request that lasts one
            // tick.
            effect.volume = 0;
        }
    }
}
