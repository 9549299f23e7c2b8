/*
 * Shows the production panel as a lazy list item, passing the game state, the view model's
 * production summary and four callbacks.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.yuzhang.config.GameConfig
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.viewmodel.GameViewModel

class ProductionItem(
    private val viewModel: GameViewModel,
    private val gameState: State<GameState>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // Accepting an order and buying raw materials forward the panel's argument; refresh takes
        // none, and the ad action always grants GameConfig.AD_PRODUCTION_MATERIALS.
        ProductionPanel(
            gameState.value,
            viewModel.getProductionSummary(),
            { viewModel.acceptProductionOrder(it) },
            { viewModel.buyRawMaterials(it) },
            { viewModel.refreshProductionOrdersNow() },
            { viewModel.grantAdMaterials(GameConfig.AD_PRODUCTION_MATERIALS) }
        )
    }
}
