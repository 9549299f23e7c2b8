/*
 * Builds the settings screen, which has sound and music switches, save and load buttons, and game
 * info, statistics and font sections. The view model supplies the game state and the save feedback
 * message. The audio settings store seeds the two switch states, and each toggle writes both flags
 * back to the store. A save result comes back through the feedback flow: an effect plays a cue,
 * shows a snackbar and then clears the message. A load result comes back through a callback that
 * shows its own snackbar.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dalroza.yuzhang.ui.components.rememberAudioSettingsStore
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.ui.theme.LocalGameFont
import com.dalroza.yuzhang.ui.theme.darkBackground
import com.dalroza.yuzhang.ui.theme.gold
import com.dalroza.yuzhang.ui.theme.pixelBorder
import com.dalroza.yuzhang.ui.theme.pixelInk
import com.dalroza.yuzhang.ui.theme.textPrimary
import com.dalroza.yuzhang.ui.theme.textSecondary
import com.dalroza.yuzhang.viewmodel.GameViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(viewModel: GameViewModel, navController: NavController, sounds: PrisonAudioController) {
    // Kept as a State object rather than a delegated value, so the info and stats items read it
    // themselves and show the new values after a load.
    val gameState = viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val audioSettings = rememberAudioSettingsStore()
    val snackbarHostState = remember { SnackbarHostState() }
    val saveFeedback by viewModel.saveFeedback.collectAsState()
    // The store value is read only on first composition; later changes to the store are not picked
    // up by these switches.
    var soundEnabled by remember { mutableStateOf(audioSettings.soundEnabled) }
    var musicEnabled by remember { mutableStateOf(audioSettings.musicEnabled) }
    val fontState = LocalGameFont.current

    // Plays a cue for the save/load result, shows it, then clears it
    LaunchedEffect(saveFeedback) {
        saveFeedback?.let {
            // Only the exact text "存档成功" gets the save cue; every other message, success or not,
            // plays the error cue.
            if (it == "存档成功") sounds.save() else sounds.error()
            snackbarHostState.showSnackbar(it)
            // Runs after showSnackbar returns, which is when the snackbar is dismissed. Resetting
            // to null lets the same message arriving again change the effect key and start the
            // effect again.
            viewModel.clearSaveFeedback()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("设置") },
                navigationIcon = {
                    TextButton(onClick = { navController.popBackStack() }) {
                        Text("返回", color = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = pixelInk)
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = darkBackground
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                // Both flags are written together, with the other flag taken from local state, so
                // the store holds exactly what the two switches show.
                SettingsSwitchRow("音效开关", "交互提示音与反馈音", soundEnabled) {
                    soundEnabled = it
                    audioSettings.soundEnabled = it
                    audioSettings.musicEnabled = musicEnabled
                }
            }
            item {
                SettingsSwitchRow("背景音开关", "地牢环境底噪", musicEnabled) {
                    musicEnabled = it
                    // Only the music switch pushes the change into the live audio controller; the
                    // sound switch updates local state and the store.
                    sounds.musicEnabled = it
                    audioSettings.musicEnabled = it
                    audioSettings.soundEnabled = soundEnabled
                }
            }
            item {
                Button(
                    onClick = {
                        viewModel.saveGame()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = gold, contentColor = Color.Black)
                ) {
                    Text("存档", color = Color.Black)
                }
            }
            item {
                Button(
                    onClick = { viewModel.loadGame { ok -> scope.launch { snackbarHostState.showSnackbar(if (ok) "读档成功" else "读档失败：没有可用存档") } } },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = pixelInk)
                ) {
                    Text("读档")
                }
            }
            // Game info and statistics read the collected state, so they refresh after a load.
            item { GameInfoItem(gameState) }
            item { GameStatsItem(gameState) }
            // FontSettingsItem(fontState) gives a function that is called here with the item's
            // LazyItemScope as its argument.
            item { FontSettingsItem(fontState)(this) }
        }
    }
}

/**
 * Stateless row: the caller owns the checked value and must update it in onCheckedChange, or the
 * switch will not move.
 */
@Composable
private fun SettingsSwitchRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(pixelInk)
            .border(2.dp, pixelBorder)
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all the width the switch does not use, which keeps the
        // switch at the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            Text(subtitle, color = textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Puts the label on the left and the value on the right; top alignment keeps their first lines
 * level when one side wraps.
 */
@Composable
private fun ReportRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
        Text(label, color = textSecondary, style = MaterialTheme.typography.bodyMedium)
        Text(value, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
    }
}
