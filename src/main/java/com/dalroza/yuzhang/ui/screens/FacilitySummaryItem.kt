package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.yuzhang.data.GameState

/**
 * Lazy-list item that turns the current game state into the figures shown by PixelPrisonOverview.
 */
internal class FacilitySummaryItem(
    private val stateDelegate: State<GameState>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val facilities = homeScreenState(stateDelegate).facilities
        // Only facilities whose type is exactly "CELL" are counted. The match is case-sensitive,
        // and an empty list gives 0.
        val cellCount = facilities.count { facility -> facility.type == "CELL" }
        val currentGuardCount = homeScreenState(stateDelegate).currentGuardCount
        val currentInmateCount = homeScreenState(stateDelegate).currentInmateCount
        // A facility counts as damaged if it is not operational or its condition is below 50. For
        // example, a condition of 49.9 counts and 50 does not.
        val damagedCount = homeScreenState(stateDelegate).facilities.count { facility -> !facility.isOperational || facility.condition < 50f }
        PixelPrisonOverview(
            cellCount = cellCount,
            guardCount = currentGuardCount,
            inmateCount = currentInmateCount,
            damagedFacilityCount = damagedCount,
            timeSegment = currentTimeSegment(stateDelegate),
            contraband = homeScreenState(stateDelegate).prison.contrabandLevel,
            trust = homeScreenState(stateDelegate).prison.publicTrust,
            mediaHeat = homeScreenState(stateDelegate).prison.mediaHeat
        )
    }
}
