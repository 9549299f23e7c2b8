/*
 * Draws one lazy-list item that holds the campaign director panel, and highlights it while the
 * current tutorial step targets the commands. The class keeps the state, sound, navigation and
 * snackbar handles it was built with. Each invoke reads the step index and game state from their
 * State holders, then gives the panel callbacks that play sounds, navigate and show feedback.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import kotlinx.coroutines.CoroutineScope

internal class TutorialStepItem(
    private val tutorialSteps: List<InGameTutorialStep>,
    private val tutorialStepState: State<Int>,
    private val gameState: State<GameState>,
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        with(itemScope) {
            // getOrNull returns null for an index out of range, such as index 5 with five steps.
            // The target check then compares null with "commands", which is false, so no highlight
            // is drawn.
            val step = tutorialSteps.getOrNull(tutorialStepState.value)
            // The command panel is highlighted while the current tutorial step targets it
            Box(
                modifier = Modifier.tutorialHighlight(step?.target == "commands"),
                contentAlignment = Alignment.TopStart
            ) {
                // The arguments are positional, so their order must match the panel's parameter
                // list. The four inline lambdas call goTo directly, each with a Schedule, Finance,
                // Policy or Research destination and its own description message.
                CampaignDirectorPanel(
                    gameState.value,
                    GoToReportsAction(sounds, navController, scope, snackbarHostState),
                    OpenInmatesAction(sounds, navController, scope, snackbarHostState),
                    GoToFinanceAction(sounds, navController, scope, snackbarHostState),
                    InmatesNavAction(sounds, navController, scope, snackbarHostState),
                    GangsNavAction(sounds, navController, scope, snackbarHostState),
                    { goTo(sounds, navController, scope, snackbarHostState, Screen.Schedule, "进入日程页：调整吃饭、劳动、放风和休息安排") },
                    { goTo(sounds, navController, scope, snackbarHostState, Screen.Finance, "进入财务页：根据现金流跳转处理收入和成本") },
                    { goTo(sounds, navController, scope, snackbarHostState, Screen.Policy, "进入政策页：选择监狱经营路线") },
                    { goTo(sounds, navController, scope, snackbarHostState, Screen.Research, "进入研究页：启动长期升级项目") },
                    GoToContractsAction(sounds, navController, scope, snackbarHostState)
                )
            }
        }
    }

}
