/*
 * Draws one row of three summary cards for the guard screen: guards on duty, guards resting, and
 * the security level with a colour chosen from its value. Every value is read through
 * homeScreenState from the shared GameState held by this instance. The lazy item scope passed in
 * is not used by the row itself.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.ui.theme.dangerRed
import com.dalroza.yuzhang.ui.theme.guardOffDuty
import com.dalroza.yuzhang.ui.theme.guardOnDuty
import com.dalroza.yuzhang.ui.theme.successGreen
import com.dalroza.yuzhang.ui.theme.warningYellow

internal class GuardStatsRow(
    private val state: State<GameState>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // Each card gets weight 1f, so the three share the width equally with 8dp gaps between
        // them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The on-duty and resting counts split the same guard list by isOnDuty, so together
            // they equal the list size.
            val onDuty = homeScreenState(state).guards.count { it.isOnDuty }
            StatSummaryCard(
                title = "在岗",
                value = "$onDuty",
                color = guardOnDuty,
                modifier = Modifier.weight(1f),
            )
            val resting = homeScreenState(state).guards.count { !it.isOnDuty }
            StatSummaryCard(
                title = "休息",
                value = "$resting",
                color = guardOffDuty,
                modifier = Modifier.weight(1f),
            )
            // Colour thresholds run from the top down: level 6 is green because it passes the
            // check above 5, level 4 fails that check but passes the check above 2 and is yellow,
            // and level 2 fails both and is red.
            StatSummaryCard(
                title = "安保",
                value = "Lv.${homeScreenState(state).securityLevel}",
                color = if (homeScreenState(state).securityLevel > 5) {
                    successGreen
                } else if (homeScreenState(state).securityLevel > 2) {
                    warningYellow
                } else {
                    dangerRed
                },
                modifier = Modifier.weight(1f),
            )
        }
    }
}
