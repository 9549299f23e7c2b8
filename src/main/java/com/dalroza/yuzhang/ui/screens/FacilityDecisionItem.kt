/*
 * A lazy-list item that draws the decision panel from the current game state, and recomposes when
 * that state changes.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.yuzhang.data.GameState

internal class FacilityDecisionItem(private val state: State<GameState>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FacilityDecisionPanel(state.value)
    }
}
