/*
 * Callback for the command panel's map button: it plays a click, shows a hint, reports the
 * open_map action to the in-game tutorial and then navigates to the prison map. It calls navigate
 * itself instead of goTo because it also carries the tutorial step list, view model, current step
 * and selected home tab for advanceTutorialIf.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

internal class OpenMapAction(
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val tutorialSteps: List<InGameTutorialStep>,
    private val viewModel: GameViewModel,
    private val tutorialStep: State<Int>,
    private val selectedHomeTab: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        sounds.click()
        showFeedback(
            scope = scope,
            snackbarHostState = snackbarHostState,
            message = "进入地图页：点选设施可维修或升级",
        )
        // The action key open_map matches the tutorial target that WardenCommandPanelItem checks
        // when it marks this button as the tutorial target.
        advanceTutorialIf(
            tutorialSteps = tutorialSteps,
            viewModel = viewModel,
            tutorialStep = tutorialStep,
            scope = scope,
            snackbarHostState = snackbarHostState,
            selectedHomeTab = selectedHomeTab,
            action = "open_map",
        )
        navController.navigate(Screen.PrisonMap.route)
    }
}
