/*
 * Draws LongTermOperationsPanel as one lazy-list item; every composition of invoke passes it what
 * homeScreenState returns for the held State<GameState>.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.yuzhang.data.GameState

internal class LongTermOperationsItem(
    private val state: State<GameState>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        LongTermOperationsPanel(homeScreenState(state))
    }
}
