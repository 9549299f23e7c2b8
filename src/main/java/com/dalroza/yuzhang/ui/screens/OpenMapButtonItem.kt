/*
 * Draws a full-width button that opens the facility map and also serves the in-game tutorial. A
 * click plays the click sound, then branches on the target of the current tutorial step. At
 * "map_entry" it shows feedback and calls advanceTutorialIf with that target without leaving the
 * screen. Otherwise it shows feedback, calls advanceTutorialIf with "open_map", and navigates to
 * the map route.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.ActionButton
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.ui.theme.primaryBlueDark
import com.dalroza.yuzhang.viewmodel.GameViewModel

import kotlinx.coroutines.CoroutineScope

internal class OpenMapButtonItem(
    private val tutorialSteps: List<InGameTutorialStep>,
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val tutorialStep: State<Int>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: GameViewModel,
    private val selectedHomeTab: MutableIntState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        ActionButton(
            text = "打开全屏设施地图",
            onClick = {
                sounds.click()
                // During the "map_entry" tutorial step the button only explains the entry and does not navigate.
                if (tutorialSteps.getOrNull(tutorialStepOf(tutorialStep))?.target == "map_entry") {
                    showFeedback(scope, snackbarHostState, "地图入口已说明，去记录页看值班日志。")
                    advanceTutorialIf(tutorialSteps, viewModel, tutorialStep, scope, snackbarHostState, selectedHomeTab, "map_entry")
                } else {
                    showFeedback(scope, snackbarHostState, "进入地图页：点选设施可维修或升级")
                    advanceTutorialIf(tutorialSteps, viewModel, tutorialStep, scope, snackbarHostState, selectedHomeTab, "open_map")
                    // Navigation comes last, after the feedback and tutorial calls have been
                    // issued.
                    navController.navigate(Screen.PrisonMap.route)
                }
            },
            color = primaryBlueDark,
            modifier = Modifier
                .fillMaxWidth()
                .tutorialHighlight(
                    tutorialSteps.getOrNull(tutorialStepOf(tutorialStep))?.target == "map_entry" ||
                        tutorialSteps.getOrNull(tutorialStepOf(tutorialStep))?.target == "open_map"
                ),
        )
    }
}
