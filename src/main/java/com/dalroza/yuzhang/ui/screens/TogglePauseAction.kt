/*
 * No-argument callback that flips the game's pause flag through the view model, plays a click and
 * shows a snackbar about the time state.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

internal class TogglePauseAction(
    private val sounds: PrisonAudioController,
    private val viewModel: GameViewModel,
    private val state: State<GameState>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        sounds.click()
        viewModel.setPaused(!state.value.prison.isPaused)
        // The text is chosen from isPaused as read after setPaused: a true reading gives the
        // resume message and a false reading gives the paused one.
        showFeedback(
            scope = scope,
            snackbarHostState = snackbarHostState,
            message = if (state.value.prison.isPaused) "时间继续推进。" else "时间已暂停。",
        )
    }
}
