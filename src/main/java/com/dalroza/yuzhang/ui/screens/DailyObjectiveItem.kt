/*
 * Fills the daily objective panel with stage objectives, next-action suggestions, route progress
 * and story forecasts, each fetched from the view model on every composition.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dalroza.yuzhang.viewmodel.GameViewModel

class DailyObjectiveItem(
    private val viewModel: GameViewModel
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        DailyObjectivePanel(
            viewModel.getCurrentStageObjectives(),
            viewModel.getNextActionSuggestions(),
            viewModel.getCurrentRouteProgress(),
            viewModel.getStoryForecasts()
        )
    }
}
