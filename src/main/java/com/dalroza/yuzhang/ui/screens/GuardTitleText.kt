/*
 * Shows the guard screen title with the current guard count over the prison's maximum guards, for
 * example 3/10, both read from the shared game state.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.yuzhang.data.GameState

internal class GuardTitleText(
    private val state: State<GameState>,
) {
    @Composable
    operator fun invoke() {
        Text(
            "警卫管理 (${homeScreenState(state).currentGuardCount}/${homeScreenState(state).prison.maxGuards})",
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
