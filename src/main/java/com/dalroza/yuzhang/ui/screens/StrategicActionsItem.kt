/*
 * Composes the strategic actions panel for a lazy list item. It passes the current home screen
 * state and three action objects, which share the view model, sound controller, coroutine scope
 * and snackbar host.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel

import kotlinx.coroutines.CoroutineScope

internal class StrategicActionsItem(
    private val gameState: State<GameState>,
    private val viewModel: GameViewModel,
    private val sounds: PrisonAudioController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The contraband sweep, media briefing and rehab actions are created each time this
        // composable runs. They are passed by position, so their order must match the panel's
        // parameters.
        StrategicActionsPanel(
            homeScreenState(gameState),
            ContrabandSweepAction(
                viewModel, sounds, scope, snackbarHostState
            ), MediaBriefingAction(
                viewModel, sounds, scope, snackbarHostState
            ), RehabAction(
                viewModel, sounds, scope, snackbarHostState
            )
        )
    }
}
