/*
 * Keeps a global table of sound effects and loads or frees their playback resources when sound is
 * switched on or off. initialize must run before anything else: it fills the effect array, sizes
 * the play buffer from the "supports.mixing" system property, and stores the asset manager that
 * setEnabled later opens files from. Enabling loads each effect into its own SoundPool or into a
 * prepared MediaPlayer, chosen by its file extension; disabling stops and releases that backend.
 * Until initialize runs, the lateinit arrays make the accessors, setSoundParams and setEnabled
 * throw.
 */
package app.sound

import android.content.res.AssetManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import java.io.IOException
import java.util.Locale
import java.util.Timer

object SoundManager {
    private lateinit var arrayOfSoundEffects: Array<SoundEffect>
    private lateinit var PLAY_BUFFER: Array<SoundEffect?>
    @JvmField
    var enabled = false
    var assets: AssetManager? = null
        private set

    @JvmField
    val timer = Timer()

    @JvmStatic
    fun getPlayBuffer(manager: SoundManager): Array<SoundEffect?> = manager.PLAY_BUFFER

    @JvmStatic
    fun getSoundEffects(manager: SoundManager): Array<SoundEffect> = manager.arrayOfSoundEffects

    @JvmStatic
    fun setSoundParams(index: Int, minLevel: Int, loopCount: Int) {
        // Raises the volume to at least minLevel, so volume 3 with minLevel 5 becomes 5, while
        // volume 7 stays 7.
        arrayOfSoundEffects[index].volume = arrayOfSoundEffects[index].volume.coerceAtLeast(minLevel )
        arrayOfSoundEffects[index].loop = loopCount
    }

    fun initialize(effects: List<SoundEffect>, assets: AssetManager) {
        arrayOfSoundEffects = effects.toTypedArray()
        // query if mixing is supported.
        // read flag from system props
        val mixingProp = System.getProperty("supports.mixing")
        // A missing property counts as no mixing.
        val mixingFlag = if (mixingProp != null) mixingProp.equals("true", ignoreCase = true) else false
        // With mixing, each effect gets its own slot (five effects give five slots); otherwise one
        // slot is shared.
        PLAY_BUFFER = arrayOfNulls(if (mixingFlag) effects.size else 1)

        this.assets = assets
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            // A repeated enable does nothing, so resources are not loaded twice.
            if (!this.enabled) {
                this.enabled = true

                for (effect in arrayOfSoundEffects) {
                    // Effects that already hold a MediaPlayer are skipped; pooled effects rely on
                    // the soundId check below.
                    if (assets != null && effect.player == null) {
                        try {
                            var mime: String? = null
                            // check type
                            val type = effect.name.substring(effect.name.length - 3)
                                .lowercase(Locale.getDefault())

                            when (type) {
                                "mp3" -> mime = "audio/mpeg"
                                "wav" -> mime = "audio/x-wav"
                                "mmf" -> mime = "audio/x-smaf"
                                "mid" -> mime = "audio/midi"
                            }

                            effect.usePool = true
                            // MIDI tracks are played through MediaPlayer instead of the pool.
                            if (mime!!.lowercase(Locale.getDefault()) == "audio/midi" || mime.lowercase(Locale.getDefault()) == "audio/mpegv") {
                                effect.usePool = false
                            }

                            if (effect.usePool) {
                                // use SoundPool
                                if (effect.soundPool == null) {
                                    effect.soundPool = SoundPool(20, AudioManager.STREAM_MUSIC, 0)
                                    // A negative soundId marks "not loaded", which triggers the
                                    // load below.
                                    effect.soundId = -1
                                }

                                // load sfx
                                if (effect.soundId < 0) {
                                    // The descriptor is closed once the pool has taken the sample.
                                    effect.soundId = assets!!.openFd(effect.name).use { effect.soundPool!!.load(it, 1) }
                                }
                            } else {
                                // use MediaPlayer
                                effect.player = MediaPlayer()

                                // load track
                                val afd = assets!!.openFd(effect.name)
                                effect.player!!.setDataSource(
                                    afd.fileDescriptor,
                                    afd.startOffset, afd.length
                                )
                                afd.close()

                                // A failed prepare is only logged and the player is kept; an
                                // IOException goes to the outer catch and skips just this effect.
                                try {
                                    effect.player!!.prepare()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (ignored: IOException) {
                        }
                    }
                }
            }
        } else if (this.enabled) {
            this.enabled = false

            // dealloc sfx
            for (effect in arrayOfSoundEffects) {
                // usePool was set during enabling, so this releases the same backend that was
                // loaded.
                if (effect.usePool) {
                    // SoundPool
                    effect.soundPool!!.stop(effect.streamId)
                    effect.soundPool!!.unload(effect.soundId)
                    // Resetting to -1 makes the next enable load the sample again.
                    effect.soundId = -1
                } else {
                    // MediaPlayer
                    if (effect.player != null) {
                        effect.player!!.stop()
                        effect.player!!.release()
                        effect.player = null
                    }
                }
            }
        }
    }

}
