/*
 * Shows the facility management title with the current facility count. It reads state.value while
 * composing, so the title recomposes whenever the game state changes.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.yuzhang.data.GameState

internal class FacilityCountTitle(private val state: State<GameState>) {
    @Composable
    operator fun invoke() {
        Text("设施管理 (${state.value.facilities.size}处)", style = MaterialTheme.typography.titleLarge)
    }
}
