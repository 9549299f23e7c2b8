/*
 * Plays looping background music through one MediaPlayer and short effects through a shared
 * SoundPool, each gated by the flags kept in AudioSettingsStore. Every effect clip is queued for
 * loading when the controller is built, and each public effect method passes its clip id and a
 * fixed volume to play. Music is created lazily by startMusic and torn down by stopMusic. Call
 * release when finished; it stops the music and then frees the pool.
 */
package com.dalroza.yuzhang.ui.components

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import com.dalroza.yuzhang.R

class PrisonAudioController(private val context: Context) {
    private val settings = AudioSettingsStore(context)
    private var musicPlayer: MediaPlayer? = null
    /**
     * At most six effects can sound at once, and every play call here uses the same priority of 1.
     */
    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(6)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    /**
     * load decodes each clip in the background and returns its id at once, so an effect played
     * before its clip has finished loading may make no sound.
     */
    private val clickSound = soundPool.load(context, R.raw.pixel_button_click, 1)
    private val clangSound = soundPool.load(context, R.raw.cell_door_clang, 1)
    private val alertSound = soundPool.load(context, R.raw.warden_alert, 1)
    private val rewardSound = soundPool.load(context, R.raw.cash_reward, 1)
    private val menuSound = soundPool.load(context, R.raw.menu_select, 1)
    private val buildSound = soundPool.load(context, R.raw.build_facility, 1)
    private val whistleSound = soundPool.load(context, R.raw.guard_whistle, 1)
    private val saveSound = soundPool.load(context, R.raw.save_confirm, 1)
    private val errorSound = soundPool.load(context, R.raw.error_buzz, 1)
    private val riotSound = soundPool.load(context, R.raw.riot_alarm, 1)
    private val pageSound = soundPool.load(context, R.raw.page_open, 1)
    private val contrabandSound = soundPool.load(context, R.raw.contraband_search, 1)
    private val mediaSound = soundPool.load(context, R.raw.media_briefing, 1)
    private val rehabSound = soundPool.load(context, R.raw.rehabilitation_class, 1)

    var soundEnabled: Boolean
        get() = settings.soundEnabled
        set(value) { settings.soundEnabled = value }

    /**
     * Changing this flag starts or stops the music right away. The sound flag needs no such step
     * because play checks it on every call.
     */
    var musicEnabled: Boolean
        get() = settings.musicEnabled
        set(value) {
            settings.musicEnabled = value
            if (value) startMusic() else stopMusic()
        }

    fun startMusic() {
        // Returns early when music is off or a player already exists, so repeated calls never
        // start a second loop.
        if (!musicEnabled || musicPlayer != null) return
        try {
            // MediaPlayer.create returns null on failure, which leaves musicPlayer null so a later
            // call can try again. The loop plays at 0.32 of full volume on both channels.
            musicPlayer = MediaPlayer.create(context, R.raw.warden_shift)?.apply {
                isLooping = true
                setVolume(0.32f, 0.32f)
                start()
            }
        } catch (_: Exception) {
            musicPlayer = null
        }
    }

    /**
     * Works even when no music is playing. The finally block always clears the reference, so the
     * next startMusic builds a fresh player.
     */
    fun stopMusic() {
        try {
            musicPlayer?.stop()
            musicPlayer?.release()
        } catch (_: Exception) {
        } finally {
            musicPlayer = null
        }
    }

    fun click() = play(clickSound, 0.35f)
    fun clang() = play(clangSound, 0.45f)
    fun alert() = play(alertSound, 0.40f)
    fun reward() = play(rewardSound, 0.40f)
    fun menu() = play(menuSound, 0.42f)
    fun build() = play(buildSound, 0.48f)
    fun whistle() = play(whistleSound, 0.46f)
    fun save() = play(saveSound, 0.42f)
    fun error() = play(errorSound, 0.38f)
    fun riot() = play(riotSound, 0.40f)
    fun page() = play(pageSound, 0.35f)
    fun contraband() = play(contrabandSound, 0.42f)
    fun media() = play(mediaSound, 0.42f)
    fun rehab() = play(rehabSound, 0.42f)

    private fun play(soundId: Int, volume: Float) {
        // Skips the call when effects are muted or the id is 0. The play arguments are left
        // volume, right volume, priority 1, no loop (0) and normal rate (1f).
        if (!soundEnabled || soundId == 0) return
        try {
            soundPool.play(soundId, volume, volume, 1, 0, 1f)
        } catch (_: Exception) {
        }
    }

    /**
     * Stops the music before releasing the pool. Any exception thrown by the release is swallowed.
     */
    fun release() {
        stopMusic()
        try {
            soundPool.release()
        } catch (_: Exception) {
        }
    }
}
