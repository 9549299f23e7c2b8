/*
 * Drives the contract tutorial button as a zero-argument function object. It follows the same
 * steps as the build-facility action, but uses a reward sound, the "contract" tutorial key, its
 * own hint text and the contracts route.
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

internal class ContractTutorialAction(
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
        sounds.reward()
        // advanceTutorialIf receives the step list, the current step state, the home tab state and
        // the literal key "contract"; whatever this button changes in the tutorial is decided
        // there.
        advanceTutorialIf(
            tutorialSteps, viewModel, tutorialStepState, scope, snackbarHostState, selectedHomeTabState, "contract"
        )
        showFeedback(
            scope,
            snackbarHostState,
            "进入合同页：先看合同准备清单。合同会把扩建设施、招募警卫、控事故和现金流串成短期目标。",
        )
        navController.navigate(Screen.Contracts.route)
    }
}
