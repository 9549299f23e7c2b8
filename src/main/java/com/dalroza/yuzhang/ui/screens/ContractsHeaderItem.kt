/*
 * Builds the top card of the contracts list. It turns the four contract lists into count badges
 * and offers two buttons that ask GameViewModel to refresh or check contracts, each then writing a
 * title-and-message pair into the shared result dialog state. It ends with a rewarded-ad button
 * that grants money. The lists are read only for their sizes, so callers must pass them already
 * split by status, and the class keeps no state beyond its constructor arguments.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.adsdk.ui.RewardedAdButton
import com.dalroza.yuzhang.config.GameConfig
import com.dalroza.yuzhang.data.ContractEntity
import com.dalroza.yuzhang.ui.components.ActionButton
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.components.StatusBadge
import com.dalroza.yuzhang.ui.theme.dangerRed
import com.dalroza.yuzhang.ui.theme.gold
import com.dalroza.yuzhang.ui.theme.primaryBlue
import com.dalroza.yuzhang.ui.theme.primaryBlueDark
import com.dalroza.yuzhang.ui.theme.successGreen
import com.dalroza.yuzhang.ui.theme.successGreenDark
import com.dalroza.yuzhang.ui.theme.warningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

/**
 * Holds the data for one header render; resultDialog is shared with the screen, and each button
 * click overwrites whatever pair it held.
 */
class ContractsHeaderItem(
    private val offeredContracts: List<ContractEntity>,
    private val activeContracts: List<ContractEntity>,
    private val completedContracts: List<ContractEntity>,
    private val failedContracts: List<ContractEntity>,
    private val viewModel: GameViewModel,
    private val resultDialog: MutableState<Pair<String, String>?>
) {
    /**
     * As an operator invoke, an instance can be called like a composable function from a lazy list
     * item block, with the LazyItemScope passed in explicitly.
     */
    @Composable
    operator fun invoke(receiver: LazyItemScope) {
        GameCard(
            title = "政府合约中心",
            subtitle = "合约不是任务壳，而是逼你扩建、控风险、培养人员的经营压力来源。"
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                StatusBadge(
                    text = "待接 ${offeredContracts.size}",
                    color = warningYellow
                )

                // The 2 is fixed text here rather than a computed limit, so one active contract
                // reads 进行中 1/2.
                StatusBadge(
                    text = "进行中 ${activeContracts.size}/2",
                    color = primaryBlue
                )

                StatusBadge(
                    text = "已完成 ${completedContracts.size}",
                    color = successGreen
                )

                StatusBadge(
                    text = "失败 ${failedContracts.size}",
                    color = dangerRed
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Both buttons get weight 1f inside this Row, so they split the width left after the
            // 8.dp gap equally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The view model call runs before the dialog is set, and the message text is
                // fixed, so the same message appears after every click.
                ActionButton(
                    text = "刷新合同",
                    color = primaryBlueDark,
                    modifier = Modifier.weight(1f),
                    onClick = {
                        viewModel.refreshContractsNow()

                        setResultDialog(
                            resultDialog,
                            "合同中心" to "合同列表已刷新。新合同会按当前监狱规模、声望、设施和风险发放。"
                        )
                    }
                )

                // Same pattern as refresh: checkContractsNow runs first, then the fixed title and
                // message replace the current dialog pair.
                ActionButton(
                    text = "复核进度",
                    color = successGreenDark,
                    modifier = Modifier.weight(1f),
                    onClick = {
                        viewModel.checkContractsNow()

                        setResultDialog(
                            resultDialog,
                            "合同复核" to "合同进度已复核。达标合同会结算奖励，失败合同会记录惩罚。"
                        )
                    }
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // AD_CONTRACT_SUPPORT_GRANT (8000) must match the "+$8000" in the description. Change
            // both together.
            RewardedAdButton(
                text = "看广告领履约保证金",
                subtitle = "+$8000，用于补设施/警卫避免违约",
                containerColor = gold,
                contentColor = Color(0xFF1A120C),
                onReward = {
                    viewModel.grantAdMoney(GameConfig.AD_CONTRACT_SUPPORT_GRANT)
                }
            )
        }
    }
}
