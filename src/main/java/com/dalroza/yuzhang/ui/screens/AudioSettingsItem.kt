/*
 * Wraps the audio settings content in a titled, subtitled card inside a lazy list item. Both
 * toggles pass through as MutableState, so the content can read and set them.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dalroza.yuzhang.ui.components.AudioSettingsStore
import com.dalroza.yuzhang.ui.components.GameCard

@Composable
fun LazyItemScope.AudioSettingsItem(
    soundEnabled: MutableState<Boolean>,
    audioSettings: AudioSettingsStore,
    musicEnabled: MutableState<Boolean>,
) {
    GameCard("音频设置", "可随时开关，设置会自动保存") {
        AudioSettingsContent(soundEnabled, audioSettings, musicEnabled)
    }
}
