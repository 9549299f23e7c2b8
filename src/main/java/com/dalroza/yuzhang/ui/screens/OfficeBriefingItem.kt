/*
 * Renders the office briefing panel as a lazy-list item. It fills the panel from six view model
 * queries plus the current crisis level, and links its gangs button to GoToGangsAction.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.dalroza.yuzhang.engine.CrisisLevel
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The crisis level arrives as a State holder, while the briefing data is fetched from the view
 * model directly.
 */
internal class OfficeBriefingItem(
    private val viewModel: GameViewModel,
    private val crisisLevelState: State<CrisisLevel>,
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) {

    @Composable
    operator fun invoke(innerScope: LazyItemScope) = with(innerScope) {
        // The six getters run on every composition of this item, so each result reflects the view
        // model at that moment. crisisLevelOf receives the State holder rather than its value.
        OfficeBriefingPanel(
            phaseDescription = viewModel.getCampaignPhaseDescription(),
            objectives = viewModel.getCurrentStageObjectives(),
            bottlenecks = viewModel.getOperationBottlenecks(),
            suggestions = viewModel.getNextActionSuggestions(),
            forecasts = viewModel.getStoryForecasts(),
            gangActivity = viewModel.getGangActivitySummary(),
            crisisLevel = crisisLevelOf(crisisLevelState),
            onGoGangs = GoToGangsAction(sounds, navController, scope, snackbarHostState),
        )
    }
}
