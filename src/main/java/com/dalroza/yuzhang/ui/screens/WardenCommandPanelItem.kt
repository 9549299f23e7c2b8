/*
 * Builds the warden command panel as a lazy list item from the current crisis level, game state
 * and tutorial step. It turns the crisis enum into its name, formats the prison clock and takes
 * the time segment from currentTimeSegment. It wires the map button to an OpenMapAction that
 * carries the same tutorial state, so a tap reports open_map to the tutorial.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.engine.CrisisLevel
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

internal class WardenCommandPanelItem(
    private val tutorialSteps: List<InGameTutorialStep>,
    private val crisisLevel: State<CrisisLevel>,
    private val state: State<GameState>,
    private val tutorialStep: State<Int>,
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: GameViewModel,
    private val selectedHomeTab: MutableIntState,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The enum constant's name is passed as text, so renaming a CrisisLevel constant changes
        // the string the panel receives.
        val safetyState = crisisLevel.value.name
        val prison = state.value.prison
        val timeSegment = currentTimeSegment(state)
        // Pads both fields to two digits, so hour 7 and minute 5 give 07:05.
        val clockText = "%02d:%02d".format(prison.hour, prison.minute)
        // A step index outside the list gives null, and the panel's map target flag is true only
        // when the step's target is open_map, the same key OpenMapAction sends to the tutorial.
        val step = tutorialSteps.getOrNull(tutorialStep.value)
        WardenCommandPanel(
            safetyState = safetyState,
            dangerLevel = state.value.securityLevel,
            mood = state.value.averageMorale,
            todayMoney = state.value.netDailyProfit,
            timeSegment = timeSegment,
            clockText = clockText,
            isPaused = prison.isPaused,
            gameSpeed = prison.gameSpeed,
            tutorialOpenMapTarget = step?.target == "open_map",
            onOpenMap = OpenMapAction(
                sounds = sounds,
                navController = navController,
                scope = scope,
                snackbarHostState = snackbarHostState,
                tutorialSteps = tutorialSteps,
                viewModel = viewModel,
                tutorialStep = tutorialStep,
                selectedHomeTab = selectedHomeTab,
            ),
        )
    }
}
