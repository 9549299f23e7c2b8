/*
 * Shows one facility's upgrade price, which the facility type works out from the facility's
 * current level.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.ui.theme.gold

internal class FacilityUpgradeCostText(
    private val type: FacilityType?,
    private val facility: FacilityEntity
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = "升级 $" + (type?.getUpgradeCost(facility.level) ?: 0L),
            style = MaterialTheme.typography.labelLarge,
            color = gold
        )
    }
}
