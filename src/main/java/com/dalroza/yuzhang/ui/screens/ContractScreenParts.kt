package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.dalroza.yuzhang.data.ContractEntity
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.Gold
import com.dalroza.yuzhang.ui.theme.PrimaryBlue
import com.dalroza.yuzhang.ui.theme.SuccessGreen
import com.dalroza.yuzhang.ui.theme.TextPrimary
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

/** 合同卡片所处的列表 */
enum class ContractCardStatus { Offered, Active, Completed, Failed }

internal fun setPendingAcceptContract(state: MutableState<ContractEntity?>, contract: ContractEntity) {
    state.value = contract
}

internal fun setResultDialog(state: MutableState<Pair<String, String>?>, value: Pair<String, String>) {
    state.value = value
}

@Composable
internal fun ContractBackIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = TextPrimary)
}

@Composable
private fun ContractSectionTitle(text: String, color: androidx.compose.ui.graphics.Color) {
    Text(text, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
}

@Composable
internal fun ContractScreenHeader() = ContractSectionTitle("合同中心", Gold)

@Composable
internal fun AvailableContractsHeader() = ContractSectionTitle("可接合同", WarningYellow)

@Composable
internal fun ActiveContractsHeader() = ContractSectionTitle("进行中", PrimaryBlue)

@Composable
internal fun CompletedContractsHeader() = ContractSectionTitle("已完成", SuccessGreen)

@Composable
internal fun FailedContractsHeader() = ContractSectionTitle("已失败", DangerRed)

@Composable
internal fun NoContractsHint() {
    Text("暂无合同，点“刷新合同”获取新的政府合约。", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
}

@Composable
internal fun ContractListFooter() {
    Text("合同每天结算一次进度；逾期未完成会扣罚金和声望。", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
}

@Composable
internal fun LazyItemScope.ContractSections(
    available: List<ContractEntity>,
    active: List<ContractEntity>,
    completed: List<ContractEntity>,
    failed: List<ContractEntity>,
    viewModel: GameViewModel,
    resultDialog: MutableState<Pair<String, String>?>
) {
    ContractsHeaderItem(available, active, completed, failed, viewModel, resultDialog)(this)
}

@Composable
internal fun ActiveContractCard(contract: ContractEntity, viewModel: GameViewModel) =
    ContractCard(contract, ContractCardStatus.Active, viewModel)

@Composable
internal fun CompletedContractCard(contract: ContractEntity, viewModel: GameViewModel) =
    ContractCard(contract, ContractCardStatus.Completed, viewModel)

@Composable
internal fun FailedContractCard(contract: ContractEntity, viewModel: GameViewModel) =
    ContractCard(contract, ContractCardStatus.Failed, viewModel)
