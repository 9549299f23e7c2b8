/*
 * Places the economic panel, backed directly by the game view model, as a full-width lazy-list
 * item.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalroza.yuzhang.ui.components.EconomicPanel
import com.dalroza.yuzhang.viewmodel.GameViewModel

internal class EconomicPanelItem(
    private val viewModel: GameViewModel,
) {

    @Composable
    operator fun invoke(innerScope: LazyItemScope) = with(innerScope) {
        // The view model is passed whole, so the panel's contents come from it rather than from
        // state held here.
        EconomicPanel(viewModel, Modifier.fillMaxWidth())
    }
}
