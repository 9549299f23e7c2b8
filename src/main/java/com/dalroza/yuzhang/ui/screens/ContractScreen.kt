package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dalroza.yuzhang.data.ContractEntity
import com.dalroza.yuzhang.ui.components.ActionButton
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.components.OperationResultDialog
import com.dalroza.yuzhang.ui.components.PixelDialog
import com.dalroza.yuzhang.ui.components.StatBar
import com.dalroza.yuzhang.ui.components.StatusBadge
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.DarkBackground
import com.dalroza.yuzhang.ui.theme.DarkCard
import com.dalroza.yuzhang.ui.theme.DarkSurface
import com.dalroza.yuzhang.ui.theme.Gold
import com.dalroza.yuzhang.ui.theme.PixelBorder
import com.dalroza.yuzhang.ui.theme.PixelConcrete
import com.dalroza.yuzhang.ui.theme.PixelInk
import com.dalroza.yuzhang.ui.theme.PrimaryBlue
import com.dalroza.yuzhang.ui.theme.SuccessGreen
import com.dalroza.yuzhang.ui.theme.TextMuted
import com.dalroza.yuzhang.ui.theme.TextPrimary
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellow
import com.dalroza.yuzhang.ui.theme.WarningYellowDark
import com.dalroza.yuzhang.viewmodel.GameViewModel

/**
 * Contract board.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContractScreen(
    viewModel: GameViewModel,
    navController: NavController,
) {
    val gameState = viewModel.state.collectAsState()
    val state by gameState
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val pendingAcceptContractState = remember { mutableStateOf<ContractEntity?>(null) }
    var pendingAcceptContract by pendingAcceptContractState
    val resultDialogState = remember { mutableStateOf<Pair<String, String>?>(null) }
    var resultDialog by resultDialogState

    resultDialog?.let { (title, message) ->
        OperationResultDialog(
            title = title,
            message = message,
            accentColor = PrimaryBlue,
            onDismiss = { resultDialog = null },
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkSurface),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = DarkBackground,
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            item {
                // Two active contracts is the limit the failure message refers to.
                if (state.activeContractCount >= 2) {
                    Text("活动合同上限为 2 份，先处理已有合同再接新的。", color = DangerRed)
                }
            }
            ContractListContent(gameState, viewModel, resultDialogState, pendingAcceptContractState)(this)
        }
    }

    pendingAcceptContract?.let { contract ->
        ContractAcceptDialog(
            contract = contract,
            viewModel = viewModel,
            onDismiss = { pendingAcceptContract = null },
            onConfirm = {
                val accepted = viewModel.acceptContract(contract.contractId)
                pendingAcceptContract = null
                resultDialog = if (accepted) {
                    "合同已接受" to (
                        "${contract.title}\n期限：${contract.deadlineDays}天。\n${contractRiskHint(contract, viewModel)}\n${contractCompletionForecast(contract, viewModel)}\n按主要瓶颈去设施、警卫、囚犯或财务页处理，推进一天后复核进度。"
                        )
                } else {
                    "合同接受失败" to "同时最多进行2个合同，或合同状态已经变化。"
                }
            },
        )
    }
}

@Composable
private fun ContractAcceptDialog(
    contract: ContractEntity,
    viewModel: GameViewModel,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    PixelDialog(
        title = "确认接受合同",
        onDismiss = onDismiss,
        accentColor = WarningYellow,
        content = {
            Text(contract.title, color = TextPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(contract.description, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(8.dp))
            Text(contractRiskHint(contract, viewModel), color = PrimaryBlue, style = MaterialTheme.typography.bodySmall)
            Text(contractCompletionForecast(contract, viewModel), color = WarningYellow, style = MaterialTheme.typography.bodySmall)
            ContractPreparationChecklist(contract, viewModel)
            Text(
                "失败惩罚：罚金 $${contract.moneyPenalty}，声望 -${contract.reputationPenalty}",
                color = DangerRed,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                "接受后会开始倒计时。先确认主要瓶颈已有处理空间。",
                color = TextMuted,
                style = MaterialTheme.typography.bodySmall,
            )
        },
        actions = {
            MenuDialogButton(
                text = "取消",
                color = PixelConcrete,
                modifier = Modifier.weight(1f),
                onClick = onDismiss,
            )
            MenuDialogButton(
                text = "接受合同",
                color = WarningYellowDark,
                modifier = Modifier.weight(1f),
                onClick = onConfirm,
            )
        },
    )
}

@Composable
private fun ContractPreparationChecklist(contract: ContractEntity, viewModel: GameViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PixelInk)
            .border(2.dp, PrimaryBlue)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("接受前状态", color = PrimaryBlue, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
        contractPreparationItems(contract, viewModel).forEach { item ->
            Text(item, color = TextPrimary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * One line per parsed objective, met or not. The lambda never returns null, so nothing is filtered
 * out.
 */
private fun contractPreparationItems(contract: ContractEntity, viewModel: GameViewModel): List<String> {
    val objectives = parseObjectives(contract.objectives)
    val items = objectives.mapNotNull { (type, target) ->
        val progress = viewModel.getContractObjectiveProgress(type)
        if (progress >= target) {
            "已满足：${objectiveName(type)} $progress/$target"
        } else {
            "待准备：${objectiveName(type)} 还差 ${target - progress}｜${objectivePreparationAdvice(type)}"
        }
    }.toMutableList()
    // The placeholder appears only when the objective string parsed to nothing.
    if (items.isEmpty()) {
        items.add("目标不明确：暂缓接受，先刷新合同列表。")
    }
    // At most five lines are shown, so later objectives are cut from the checklist.
    return items.take(5)
}

/**
 * Unknown types get the generic advice. Several keys share one piece of advice.
 */
private fun objectivePreparationAdvice(type: String): String = when (type) {
    "monthly_income" -> "建车间并分配工作，控制维护和工资"
    "total_released" -> "提高行为、健康和教育，避免禁闭过度"
    "stop_escape" -> "补警卫、监控塔、禁闭室，执行专项清查"
    "reputation" -> "完成低风险合同、媒体开放日或稳定释放"
    "hire_guard" -> "去警卫页招募，注意工资压力"
    "days_no_incident" -> "暂停高风险扩张，先压士气和违禁品"
    "inmate_count" -> "确认床位、食堂和警卫覆盖后再收押"
    "no_incident" -> "暂停高风险扩张，先压士气和违禁品"
    "elite_guard" -> "训练高技能警卫，避免疲劳过高"
    "good_release" -> "提高行为、健康和教育，避免禁闭过度"
    "guard_count" -> "去警卫页招募，注意工资压力"
    "find_contraband" -> "补警卫、监控塔、禁闭室，执行专项清查"
    "profit_streak" -> "建车间并分配工作，控制维护和工资"
    "build_facility", "facility_count" -> "去设施页补基础设施"
    "upgrade_facility" -> "优先升级低维护高收益设施"
    "education_complete" -> "建教室/图书馆，安排教育日程"
    else -> "按当前阶段目标推进"
}

@Composable
fun ContractCard(
    contract: ContractEntity,
    status: ContractCardStatus,
    viewModel: GameViewModel,
    onAccept: (() -> Unit)? = null,
) {
    val isOffered = status == ContractCardStatus.Offered
    val isActive = status == ContractCardStatus.Active
    // Finished contracts, whether completed or failed, are dimmed to 65% alpha.
    val cardBg = when (status) {
        ContractCardStatus.Completed, ContractCardStatus.Failed -> DarkCard.copy(alpha = 0.65f)
        else -> DarkCard
    }
    // This is an exhaustive when over ContractCardStatus with no else branch, so a new status must
    // be given a colour here.
    val borderColor = when (status) {
        ContractCardStatus.Offered -> WarningYellow
        ContractCardStatus.Active -> PixelBorder
        ContractCardStatus.Completed -> TextMuted
        ContractCardStatus.Failed -> DangerRed
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = cardBg,
        border = BorderStroke(3.dp, borderColor),
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = contract.title,
                    color = TextPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                when (status) {
                    ContractCardStatus.Offered -> StatusBadge("待接受", WarningYellow)
                    ContractCardStatus.Active -> StatusBadge("剩余${contract.daysRemaining}天", WarningYellow)
                    ContractCardStatus.Completed -> StatusBadge("已完成", SuccessGreen)
                    ContractCardStatus.Failed -> StatusBadge("已失败", DangerRed)
                }
            }
            Spacer(Modifier.height(6.dp))
            Text(contract.description, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            if (isOffered) {
                Spacer(Modifier.height(6.dp))
                Text("接受后才开始倒计时并承担失败惩罚；同时最多进行2个合同。", color = WarningYellow, style = MaterialTheme.typography.bodySmall)
                Text(contractRiskHint(contract, viewModel), color = PrimaryBlue, style = MaterialTheme.typography.bodySmall)
                Text(contractCompletionForecast(contract, viewModel), color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(10.dp))
            ContractObjectiveList(contract, viewModel)
            Spacer(Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                StatusBadge("奖励 $${contract.moneyReward}", Gold)
                StatusBadge("声望 +${contract.reputationReward}", SuccessGreen)
                // The penalty badge is hidden when there is no money penalty. The reputation
                // penalty is shown only in the accept dialog.
                if (contract.moneyPenalty > 0) {
                    StatusBadge("罚金 $${contract.moneyPenalty}", DangerRed)
                }
            }
            // The accept button needs both an offered status and a handler, so a caller can show
            // an offer as read-only by passing no handler.
            if (isOffered && onAccept != null) {
                Spacer(Modifier.height(10.dp))
                ActionButton(
                    text = "接受合同",
                    color = WarningYellowDark,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onAccept,
                )
            }
            if (isActive) {
                Spacer(Modifier.height(6.dp))
                Text(
                    "进行中合同会在每日结算时检查目标；到期未完成会扣罚。",
                    color = TextMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    contractCompletionForecast(contract, viewModel),
                    color = WarningYellow,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Composable
private fun ContractObjectiveList(contract: ContractEntity, viewModel: GameViewModel) {
    val objectives = parseObjectives(contract.objectives)
    if (objectives.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(7.dp)) {
        objectives.forEach { (type, target) ->
            val progress = viewModel.getContractObjectiveProgress(type)
            // A non-positive target draws an empty bar.
            val ratio = if (target <= 0) 0f else (progress.toFloat() / target).coerceIn(0f, 1f)
            Text(
                text = "${objectiveName(type)}  $progress/$target",
                color = if (progress >= target) SuccessGreen else TextSecondary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall,
            )
            StatBar(
                label = "进度",
                value = ratio * 100f,
                color = if (progress >= target) SuccessGreen else PrimaryBlue,
            )
        }
    }
}

private fun contractCompletionForecast(contract: ContractEntity, viewModel: GameViewModel): String {
    val objectives = parseObjectives(contract.objectives)
    // An empty objective list would make average() return NaN, so it returns early.
    if (objectives.isEmpty()) return "完成预测：无法计算。"
    // In the average, objectives without a positive target count as no progress.
    val ratios = objectives.map { (type, target) ->
        val progress = viewModel.getContractObjectiveProgress(type)
        if (target > 0) (progress.toFloat() / target).coerceIn(0f, 1f) else 0f
    }
    val overall = ratios.average().toFloat()
    // This is the average shortfall, not the smallest single ratio. It is only above 0.35 when
    // overall is below 0.65.
    val weakest = (1f - overall).coerceIn(0f, 1f)
    // An offered contract has not started counting down, so its full deadline is used. The day
    // checks below then always pass for offers, since deadlineDays is at least deadlineDays / 3 or
    // / 2.
    val remaining = if (contract.isActive) contract.daysRemaining else contract.deadlineDays
    // Branch order matters: the first match wins. Day thresholds use integer division. With ratios
    // 0.5 and 1.0, overall is 0.75. With a 9-day deadline and 4 days left, 4 >= 9 / 3 = 3, so the
    // score is 75. With 2 days left it falls through to 30.
    val score = when {
        overall >= 1f -> 100
        overall >= 0.85f -> 90
        overall >= 0.65f && remaining >= contract.deadlineDays / 3 -> 75
        overall >= 0.45f && remaining >= contract.deadlineDays / 2 -> 60
        overall >= 0.25f && remaining >= contract.deadlineDays / 2 -> 42
        // Reached only once the earlier branches fail. It marks the near-deadline case with under
        // 65% average progress.
        remaining <= 3 && weakest > 0.35f -> 18
        else -> 30
    }
    // On equal ratios, minByOrNull keeps the first objective in list order.
    val weak = objectives.minByOrNull { (type, target) -> progressRatio(viewModel, type, target) }
    val weakName = weak?.let { objectiveName(it.first) } ?: "目标"
    return "完成预测：约${score}%｜主要瓶颈：${weakName}｜剩余${remaining}天"
}

private fun contractRiskHint(contract: ContractEntity, viewModel: GameViewModel): String {
    val objectives = parseObjectives(contract.objectives)
    // Same early return as the forecast, which also avoids a NaN average.
    if (objectives.isEmpty()) return "风险评估：目标不明确，建议暂缓接受。"
    // In the average, objectives without a positive target count as no progress.
    val average = objectives.map { (type, target) ->
        val progress = viewModel.getContractObjectiveProgress(type)
        if (target > 0) (progress.toFloat() / target).coerceIn(0f, 1f) else 0f
    }.average().toFloat()
    // Thresholds apply to the averaged ratio: 0.85 and above is low, 0.55 and above is medium,
    // anything else is high.
    val risk = when {
        average >= 0.85f -> "低风险"
        average >= 0.55f -> "中风险"
        else -> "高风险"
    }
    val weak = objectives.minByOrNull { (type, target) -> progressRatio(viewModel, type, target) }
    // The fallback text shows only when no objective was parsed, which the early return above
    // already rules out.
    val advice = weak?.let { objectiveRouteAdvice(it.first) } ?: "先核对目标是否适合现在的经营方向"
    return "风险评估：$risk，$advice。"
}

private fun objectiveRouteAdvice(type: String): String = when (type) {
    "monthly_income" -> "推荐劳动/经济路线，优先建车间并分配工作"
    "total_released" -> "推荐教育/改造路线，优先建教室和图书馆"
    "stop_escape" -> "推荐严格/安保路线，优先补警卫和监控塔"
    "days_no_incident" -> "推荐稳健路线，暂停高风险扩张"
    "no_incident" -> "推荐稳健路线，暂停高风险扩张"
    "elite_guard" -> "推荐严格/安保路线，优先补警卫和监控塔"
    "good_release" -> "推荐教育/改造路线，优先建教室和图书馆"
    "guard_count" -> "推荐严格/安保路线，优先补警卫和监控塔"
    "find_contraband" -> "推荐严格/安保路线，优先补警卫和监控塔"
    "profit_streak" -> "推荐劳动/经济路线，优先建车间并分配工作"
    "build_facility", "facility_count", "upgrade_facility" -> "推荐基础建设路线，先确认资金和维护费"
    "education_complete" -> "推荐教育/改造路线，优先建教室和图书馆"
    else -> "按当前阶段目标推进即可"
}

/**
 * Unknown types show their raw key. Several keys share one display name.
 */
private fun objectiveName(type: String): String = when (type) {
    "monthly_income" -> "本月收入"
    "total_released", "good_release" -> "释放人数"
    "stop_escape" -> "越狱压制"
    "reputation" -> "声望评级"
    "hire_guard" -> "警卫编制"
    "days_no_incident" -> "无事故运营"
    "inmate_count" -> "关押规模"
    "no_incident" -> "无事故运营"
    "profit_streak" -> "盈利运营"
    "build_facility" -> "设施数量"
    "facility_count" -> "设施数量"
    "upgrade_facility" -> "二级设施"
    "education_complete" -> "教育达标"
    "elite_guard" -> "精英警卫"
    "guard_count" -> "警卫编制"
    "find_contraband" -> "违禁品查获"
    else -> type
}

/**
 * Parses "type:target" entries separated by commas, e.g. "hire_guard:3,reputation:50" gives
 * [(hire_guard, 3), (reputation, 50)]. An entry without exactly one colon is dropped, and a target
 * that is not an integer becomes 0. An empty string yields an empty list. Spaces are not trimmed,
 * so " hire_guard" stays a distinct type.
 */
private fun parseObjectives(objectives: String): List<Pair<String, Int>> =
    objectives.split(",").mapNotNull { raw ->
        val parts = raw.split(":")
        if (parts.size != 2) null else parts[0] to (parts[1].toIntOrNull() ?: 0)
    }

/**
 * Used only to pick the bottleneck. A non-positive target counts as fully met (1f) here, so such
 * objectives are never chosen as weakest over one with real shortfall. The averages elsewhere
 * count them as 0f instead.
 */
private fun progressRatio(viewModel: GameViewModel, objectiveType: String, target: Int): Float {
    val progress = viewModel.getContractObjectiveProgress(objectiveType)
    return if (target <= 0) 1f else (progress.toFloat() / target).coerceIn(0f, 1f)
}
