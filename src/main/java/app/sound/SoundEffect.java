package app.sound;

import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * Defines a sound effect.
 */
public final class SoundEffect {

    /**
     * volume of current effect. zero = not playing
     */
    public int volume;

    /**
     * should we use SoundPool to replay a preloaded sound
     */
    public boolean usePool;

    /**
     * is the player looping (or SoundPool loop)
     */
    public int loop;

    /**
     * the SoundPool sound id to play
     */
    public int soundId;

    /**
     * the stream id that the last SoundPool play returned, which stop takes
     */
    public int streamId;

    /**
     * the sound pool used for playback
     */
    public SoundPool soundPool;

    /**
     * Used when usePool is false; rewound to the start when the sound drops out of the mix.
     */
    public MediaPlayer player;

    /**
     * identifying name
     */
    public final String name;

    /**
     * Simple constructor
     *
     * @param name the name of a sound
     */
    public SoundEffect(final String name) {
        this.name = name;
        // New effects default to SoundPool playback, with soundId -1 until a sound id is
        // assigned.
        this.usePool = true;
        this.soundId = -1;
    }
}
