/*
 * A lazy-list item with a rewarded-ad button. Once the reward is earned, it asks the view model
 * for a facility repair grant of the configured amount.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.dalroza.yuzhang.adsdk.ui.RewardedAdButton
import com.dalroza.yuzhang.config.GameConfig
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.ui.theme.warningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

internal class FacilityRepairAidItem(
    private val state: State<GameState>,
    private val viewModel: GameViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        RewardedAdButton(
            text = "看广告领维修补助",
            subtitle = "+$4500，并修复最差设施耐久",
            containerColor = warningYellow,
            contentColor = Color(0xFF1A120C),
            enabled = state.value.facilities.isNotEmpty(),
            onReward = { viewModel.grantFacilityRepairAid(GameConfig.AD_FACILITY_REPAIR_GRANT) }
        )
    }
}
