package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.yuzhang.data.GameState

/**
 * Lazy-list item that renders ManagementLoopPanel from the game state read through gameState.
 */
internal class ManagementLoopItem(
    private val gameState: State<GameState>,
) {

    @Composable
    operator fun invoke(innerScope: LazyItemScope) = with(innerScope) {
        val state = homeScreenState(gameState)
        ManagementLoopPanel(state)
    }
}
