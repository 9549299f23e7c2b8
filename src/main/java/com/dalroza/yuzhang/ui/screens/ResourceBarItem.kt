/*
 * Renders the top resource bar as an item of a lazy list, reading the prison clock, reputation,
 * speed, pause flag and head counts from the shared game state on each composition. Its three
 * callbacks are fresh action objects built from the same sound, view model, scope and snackbar
 * dependencies. The bar is highlighted while the current tutorial step targets the overview.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.ui.components.ResourceBar
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

internal class ResourceBarItem(
    private val tutorialSteps: List<InGameTutorialStep>,
    private val speedBoostUnlocked: Boolean,
    private val state: State<GameState>,
    private val tutorialStep: State<Int>,
    private val sounds: PrisonAudioController,
    private val viewModel: GameViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val lockedSpeedRequest: MutableIntState,
) {
    /**
     * Declared as an extension on LazyItemScope, so it can only be called from inside an item
     * block of a LazyColumn or LazyRow.
     */
    @Composable
    fun LazyItemScope.Content() {
        val prison = state.value.prison
        // getOrNull yields null when the tutorial index is outside the list, for example index 3
        // of a three-step list, and a null step makes the highlight condition below false.
        val step = tutorialSteps.getOrNull(tutorialStep.value)
        // onLockedSpeed gets only the sound player and lockedSpeedRequest, while the other two
        // callbacks also get the view model, scope and snackbar host.
        ResourceBar(
            year = prison.year,
            month = prison.month,
            day = prison.day,
            hour = prison.hour,
            minute = prison.minute,
            reputation = prison.reputation,
            gameSpeed = prison.gameSpeed,
            isPaused = prison.isPaused,
            currentInmates = state.value.currentInmateCount,
            totalCapacity = state.value.totalFacilityCapacity,
            currentGuards = state.value.currentGuardCount,
            maxGuards = prison.maxGuards,
            speedBoostUnlocked = speedBoostUnlocked,
            onSetSpeed = SetSpeedAction(
                sounds = sounds,
                viewModel = viewModel,
                scope = scope,
                snackbarHostState = snackbarHostState,
            ),
            onLockedSpeed = LockSpeedAction(
                sounds = sounds,
                lockedSpeedRequest = lockedSpeedRequest,
            ),
            onTogglePause = TogglePauseAction(
                sounds = sounds,
                viewModel = viewModel,
                state = state,
                scope = scope,
                snackbarHostState = snackbarHostState,
            ),
            modifier = Modifier.tutorialHighlight(step?.target == "overview"),
        )
    }
}
