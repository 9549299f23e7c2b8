/*
 * Drives the build-facility tutorial button as a zero-argument function object that can be passed
 * anywhere a click handler is expected. Invoking it plays a click, passes the tutorial state and
 * the key "build_facility" to advanceTutorialIf, queues a hint through showFeedback, and opens the
 * facilities route.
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

internal class BuildFacilityTutorialAction(
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val tutorialSteps: List<InGameTutorialStep>,
    private val viewModel: GameViewModel,
    private val tutorialStepState: State<Int>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val selectedHomeTabState: MutableIntState,
): () -> kotlin.Unit {
    override fun invoke() {
        sounds.click()
        advanceTutorialIf(
            tutorialSteps, viewModel, tutorialStepState, scope, snackbarHostState, selectedHomeTabState, "build_facility"
        )
        showFeedback(
            scope,
            snackbarHostState,
            "进入设施页：优先补牢房、食堂、放风场或医务室。建造后会改变容量、士气、健康、事故率和维护费。",
        )
        // Navigation comes last, so the tutorial and snackbar calls are already issued on this
        // screen's scope and host state.
        navController.navigate(Screen.Facilities.route)
    }
}
