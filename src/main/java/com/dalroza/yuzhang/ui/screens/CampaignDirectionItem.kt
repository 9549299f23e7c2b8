/*
 * Builds the campaign direction panel for a lazy list from the prison level, view model summaries,
 * facility capacity and a contract count, and highlights it when the current tutorial step targets
 * "campaign".
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.viewmodel.GameViewModel

class CampaignDirectionItem(
    private val viewModel: GameViewModel,
    private val tutorialSteps: List<InGameTutorialStep>,
    private val gameState: State<GameState>,
    private val tutorialStepState: State<Int>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        CampaignDirectionPanel(
            gameState.value.prison.level,
            viewModel.getCampaignPhaseDescription(),
            viewModel.getOperationBottlenecks(),
            gameState.value.totalFacilityCapacity,
            gameState.value.contracts.count {
                // Only contracts that are active, not completed and not failed are counted; an
                // out-of-range tutorial index gives null from getOrNull, so the panel is not
                // highlighted.
                it.isActive && !it.isCompleted && !it.isFailed
            },
            tutorialSteps.getOrNull(tutorialStepState.value)?.target == "campaign"
        )
    }
}
