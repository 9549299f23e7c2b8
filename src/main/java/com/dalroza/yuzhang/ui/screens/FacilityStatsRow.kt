/*
 * Draws one row of three equal-width summary cards: total capacity, operational facilities and
 * faulty facilities.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.ui.theme.dangerRed
import com.dalroza.yuzhang.ui.theme.primaryBlue
import com.dalroza.yuzhang.ui.theme.successGreen

internal class FacilityStatsRow(private val state: State<GameState>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Each card takes weight(1f) from this Row's scope, so the three share the width left
        // after the 8 dp gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            StatSummaryCard(
                title = "总容量",
                value = state.value.totalFacilityCapacity.toString(),
                color = primaryBlue,
                modifier = Modifier.weight(1f)
            )
            // The operational and faulty counts use opposite predicates over the same list, so
            // they always add up to facilities.size. For example, 5 facilities with 2 not
            // operational show 3 and 2.
            StatSummaryCard(
                title = "运营中",
                value = state.value.facilities.count { it.isOperational }.toString(),
                color = successGreen,
                modifier = Modifier.weight(1f)
            )
            StatSummaryCard(
                title = "故障",
                value = state.value.facilities.count { !it.isOperational }.toString(),
                color = dangerRed,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
