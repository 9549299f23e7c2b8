/*
 * Shows two independent switch rows, one for sound effects and one for music. Each toggle updates
 * the caller's MutableState, which the switch reads back for its checked value. It also passes the
 * new value to the matching AudioSettingsStore setter.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalroza.yuzhang.ui.components.AudioSettingsStore

private class SoundMusicSettingsContent(
    private val soundEnabled: MutableState<Boolean>,
    private val audioSettings: AudioSettingsStore,
    private val musicEnabled: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Spacer(modifier = Modifier.height(10.dp))
        // The screen state is written before the store. The switch reads only soundEnabled, never
        // the store.
        SettingsSwitchRow(
            title = "音效",
            subtitle = "点击、警报、建造、存档反馈",
            checked = soundEnabled.value,
            onCheckedChange = {
                soundEnabled.value = it
                audioSettings.setSoundEnabled(it)
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Follows the same pattern with musicEnabled and setMusicEnabled. Turning music on or off
        // leaves the sound flag untouched.
        SettingsSwitchRow(
            title = "音乐",
            subtitle = "8bit 监狱经营背景音乐",
            checked = musicEnabled.value,
            onCheckedChange = {
                musicEnabled.value = it
                audioSettings.setMusicEnabled(it)
            }
        )
    }
}
