/*
 * Composes the prison overview for a lazy list item. It reads homeScreenState(gameState) at
 * composition time, derives facility and staff counts from it, and passes them to
 * PixelPrisonOverview together with the time segment, contraband, trust and media heat.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.yuzhang.data.GameState

internal class FacilitySummaryItem(
    private val gameState: State<GameState>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val facilities = homeScreenState(gameState).facilities
        val cellCount = facilities.count { facility -> facility.type == "CELL" }
        val currentGuardCount = homeScreenState(gameState).currentGuardCount
        val currentInmateCount = homeScreenState(gameState).currentInmateCount
        // A facility counts as damaged if it is not operational or its condition is below 50.
        // Condition 49.9 counts, 50.0 does not, and a non-operational facility counts at any
        // condition.
        val damagedCount = homeScreenState(gameState).facilities.count { facility -> !facility.isOperational || facility.condition < 50f }
        PixelPrisonOverview(
            cellCount = cellCount,
            guardCount = currentGuardCount,
            inmateCount = currentInmateCount,
            damagedFacilityCount = damagedCount,
            timeSegment = currentTimeSegment(gameState),
            contraband = homeScreenState(gameState).prison.contrabandLevel,
            trust = homeScreenState(gameState).prison.publicTrust,
            mediaHeat = homeScreenState(gameState).prison.mediaHeat
        )
    }
}
