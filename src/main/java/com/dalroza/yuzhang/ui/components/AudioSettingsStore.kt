/*
 * Stores two audio on/off flags in a private SharedPreferences file. Every get reads the flag
 * fresh, and every set writes it in the background with apply.
 */
package com.dalroza.yuzhang.ui.components

import android.content.Context
import android.content.SharedPreferences

class AudioSettingsStore(private val context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("audio_settings", Context.MODE_PRIVATE)

    /**
     * Both flags default to true until a value is saved, so sound and music start on for a fresh
     * install.
     */
    var soundEnabled: Boolean
        get() = prefs.getBoolean(KEY_SOUND, true)
        set(value) { prefs.edit().putBoolean(KEY_SOUND, value).apply() }

    var musicEnabled: Boolean
        get() = prefs.getBoolean(KEY_MUSIC, true)
        set(value) { prefs.edit().putBoolean(KEY_MUSIC, value).apply() }

    companion object {
        private const val KEY_SOUND = "sound_enabled"
        private const val KEY_MUSIC = "music_enabled"
    }
}
