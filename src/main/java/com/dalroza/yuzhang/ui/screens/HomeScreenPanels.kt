package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dalroza.yuzhang.adsdk.ui.RewardedAdButton
import com.dalroza.yuzhang.data.EconomyMath
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.engine.Crisis
import com.dalroza.yuzhang.engine.CrisisLevel
import com.dalroza.yuzhang.engine.EventChainEngine
import com.dalroza.yuzhang.engine.GameGoal
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.ActionButton
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.components.PixelDialog
import com.dalroza.yuzhang.ui.components.PixelPanel
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.DarkSurfaceVariant
import com.dalroza.yuzhang.ui.theme.Gold
import com.dalroza.yuzhang.ui.theme.PrimaryBlue
import com.dalroza.yuzhang.ui.theme.PrimaryBlueDark
import com.dalroza.yuzhang.ui.theme.SuccessGreen
import com.dalroza.yuzhang.ui.theme.SuccessGreenDark
import com.dalroza.yuzhang.ui.theme.TextPrimary
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellow
import com.dalroza.yuzhang.ui.theme.WarningYellowDark
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// 首页 LazyColumnContent 调用的面板。多数只是把同参数的 *Item 包一层。

@Composable
private fun Lines(lines: List<String>) {
    lines.forEach { Text("- $it", color = TextSecondary, style = MaterialTheme.typography.bodySmall) }
}

@Composable
private fun ButtonRows(buttons: List<Pair<String, () -> Unit>>, color: Color = PrimaryBlueDark) {
    buttons.chunked(3).forEach { row ->
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            row.forEach { (label, onClick) -> MenuDialogButton(text = label, color = color, modifier = Modifier.weight(1f), onClick = onClick) }
        }
    }
}

@Composable
internal fun SectionTitle(text: String) {
    Text(text, color = Gold, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
}

@Composable
internal fun PrisonControlTopBar() {
    SectionTitle("典狱长办公室")
}

@Composable
internal fun PixelNotice(text: String, color: Color) {
    Text(
        text,
        color = color,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.fillMaxWidth().border(2.dp, color).padding(8.dp)
    )
}

@Composable
internal fun LazyItemScope.TutorialHud(
    tutorialSteps: List<InGameTutorialStep>,
    speedBoostUnlocked: Boolean,
    state: State<GameState>,
    tutorialStep: State<Int>,
    sounds: PrisonAudioController,
    viewModel: GameViewModel,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    lockedSpeedRequest: MutableIntState
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        with(ResourceBarItem(tutorialSteps, speedBoostUnlocked, state, tutorialStep, sounds, viewModel, scope, snackbarHostState, lockedSpeedRequest)) { Content() }
        val index = tutorialStep.value
        val step = tutorialSteps.getOrNull(index)
        if (step != null) {
            PixelPanel(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("引导 ${index + 1}/${tutorialSteps.size}：${step.title}", color = Gold, fontWeight = FontWeight.Bold)
                    Text(step.text, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                    ButtonRows(listOf(
                        "下一步" to {
                            sounds.click()
                            if (index + 1 >= tutorialSteps.size) viewModel.finishTutorial() else viewModel.completeTutorialStep(index, index + 1)
                        },
                        "跳过引导" to { sounds.click(); viewModel.finishTutorial() }
                    ))
                }
            }
        }
    }
}

@Composable
internal fun StatusPanel(
    state: State<GameState>,
    sounds: PrisonAudioController,
    navController: NavController,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    val s = state.value
    GameCard(title = "监狱状态", subtitle = "第${s.prison.totalDays}天 · 等级 ${s.prison.level} · 评级 ${s.managementGrade}") {
        Text("资金 ¥${s.prison.money}", color = if (s.prison.money >= 0) SuccessGreen else DangerRed, fontWeight = FontWeight.Bold)
        Text("在押 ${s.currentInmateCount} · 警卫 ${s.currentGuardCount} · 设施 ${s.facilities.size} · 日净收入 ${s.netDailyProfit}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(6.dp))
        ButtonRows(listOf(
            "犯人" to OpenInmatesAction(sounds, navController, scope, snackbarHostState),
            "警卫" to OpenGuardsAction(sounds, navController, scope, snackbarHostState),
            "设施" to OpenFacilitiesAction(sounds, navController, scope, snackbarHostState),
            "地图" to OpenPrisonMapAction(sounds, navController, scope, snackbarHostState),
            "合同" to GoToContractsAction(sounds, navController, scope, snackbarHostState),
            "报告" to GoToReportsAction(sounds, navController, scope, snackbarHostState),
        ))
    }
}

@Composable
internal fun LazyItemScope.ResourcePanel(state: State<GameState>, viewModel: GameViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        FacilitySummaryItem(state)(this@ResourcePanel)
        FacilityRepairAidItem(state, viewModel)(this@ResourcePanel)
    }
}

@Composable
internal fun PixelPrisonOverview(
    cellCount: Int,
    guardCount: Int,
    inmateCount: Int,
    damagedFacilityCount: Int,
    timeSegment: TimeSegment,
    contraband: Int,
    trust: Int,
    mediaHeat: Int
) {
    val tick = remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        while (true) {
            delay(800)
            tick.intValue++
        }
    }
    Canvas(
        modifier = Modifier.fillMaxWidth().height(150.dp),
        onDraw = PixelPrisonOverviewDrawLambda(timeSegment, cellCount, inmateCount, guardCount, contraband, mediaHeat, trust, damagedFacilityCount, tick)
    )
}

@Composable
internal fun QuickActionsPanel(viewModel: GameViewModel) {
    GameCard(title = "快捷操作") {
        ButtonRows(listOf(
            "跳到下个事件" to { viewModel.skipToNextEvent() },
            "推进到明天" to { viewModel.advanceDay() },
            "紧急点名" to { viewModel.runEmergencyCount() },
        ))
    }
}

@Composable
internal fun LazyItemScope.CrisisPanel(
    viewModel: GameViewModel,
    crisisLevel: State<CrisisLevel>,
    sounds: PrisonAudioController,
    navController: NavController,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    OfficeBriefingItem(viewModel, crisisLevel, sounds, navController, scope, snackbarHostState)(this)
}

@Composable
internal fun OfficeBriefingPanel(
    phaseDescription: String,
    objectives: List<String>,
    bottlenecks: List<String>,
    suggestions: List<String>,
    forecasts: List<String>,
    gangActivity: String,
    crisisLevel: CrisisLevel,
    onGoGangs: () -> Unit
) {
    GameCard(title = "办公室简报", subtitle = "危机等级：${crisisLevel.displayName}") {
        Text(phaseDescription, color = TextPrimary, style = MaterialTheme.typography.bodySmall)
        Lines(objectives + bottlenecks + suggestions + forecasts)
        Text(gangActivity, color = WarningYellow, style = MaterialTheme.typography.bodySmall)
        ActionButton(text = "查看帮派", onClick = onGoGangs, color = PrimaryBlueDark, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
internal fun LazyItemScope.TutorialPanel(
    viewModel: GameViewModel,
    tutorialSteps: List<InGameTutorialStep>,
    state: State<GameState>,
    tutorialStep: State<Int>
) {
    CampaignDirectionItem(viewModel, tutorialSteps, state, tutorialStep)(this)
}

@Composable
internal fun CampaignDirectionPanel(
    level: Int,
    phaseDescription: String,
    bottlenecks: List<String>,
    totalCapacity: Int,
    activeContractCount: Int,
    highlighted: Boolean
) {
    Box(modifier = Modifier.tutorialHighlight(highlighted)) {
        GameCard(title = "经营方向", subtitle = "等级 $level · 牢房容量 $totalCapacity · 进行中合同 $activeContractCount") {
            Text(phaseDescription, color = TextPrimary, style = MaterialTheme.typography.bodySmall)
            Lines(bottlenecks)
        }
    }
}

@Composable
internal fun LazyItemScope.RestrictionPanel(viewModel: GameViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        EconomicPanelItem(viewModel)(this@RestrictionPanel)
        DailyObjectiveItem(viewModel)(this@RestrictionPanel)
    }
}

@Composable
internal fun DailyObjectivePanel(objectives: List<String>, suggestions: List<String>, routeProgress: List<String>, forecasts: List<String>) {
    GameCard(title = "今日目标", subtitle = "阶段任务与建议") {
        Lines(objectives)
        Lines(suggestions)
        Lines(routeProgress)
        Lines(forecasts)
    }
}

@Composable
internal fun LazyItemScope.PrisonerInterventionPanel(viewModel: GameViewModel, state: State<GameState>) {
    ProductionItem(viewModel, state)(this)
}

@Composable
internal fun ProductionPanel(
    state: GameState,
    summary: String,
    onAcceptOrder: (String) -> Unit,
    onBuyMaterials: (Int) -> Unit,
    onRefreshOrders: () -> Unit,
    onAdMaterials: () -> Unit
) {
    val showOrders = remember { mutableStateOf(false) }
    val showBuy = remember { mutableStateOf(false) }
    val buyAmount = remember { mutableStateOf("50") }
    GameCard(title = "劳动车间", subtitle = summary) {
        Text("原料 ${state.prison.rawMaterials} · 成品 ${state.prison.finishedGoods}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        state.productionOrders.filter { it.isActive && !it.isCompleted && !it.isFailed }.forEach {
            Text("进行中：${it.productType} ${it.quantityDelivered}/${it.quantityRequired}，剩余${it.daysRemaining}天", color = TextPrimary, style = MaterialTheme.typography.bodySmall)
        }
        ButtonRows(listOf(
            "生产订单" to ProductionPanelShowOrdersLambda(showOrders),
            "购买原料" to ProductionPanelShowBuyLambda(showBuy),
            "刷新订单" to ProductionPanelRefreshLambda(onRefreshOrders),
        ))
        RewardedAdButton(text = "看广告领原料", subtitle = "+120 原料", onReward = onAdMaterials)
    }
    if (showOrders.value) {
        PixelDialog(
            title = "可接生产订单",
            onDismiss = { showOrders.value = false },
            accentColor = WarningYellow,
            content = {
                val offered = state.productionOrders.filter { !it.isActive && !it.isCompleted && !it.isFailed }
                if (offered.isEmpty()) Text("暂无订单，可刷新。", color = TextSecondary)
                offered.forEach { order ->
                    Text("${order.productType} ×${order.quantityRequired}，${order.deadlineDays}天，奖励 ¥${order.moneyReward}", color = TextPrimary, style = MaterialTheme.typography.bodySmall)
                    MenuDialogButton(text = "接单", color = WarningYellowDark, modifier = Modifier.fillMaxWidth(), onClick = ProductionOrderDialogAcceptLambda(onAcceptOrder, order))
                }
            },
            actions = { MenuDialogButton(text = "关闭", color = DarkSurfaceVariant, modifier = Modifier.weight(1f)) { showOrders.value = false } }
        )
    }
    if (showBuy.value) {
        PixelDialog(
            title = "购买原料",
            onDismiss = ProductionPanelDismissLambda(showBuy),
            accentColor = PrimaryBlue,
            content = {
                OutlinedTextField(value = buyAmount.value, onValueChange = ProductionPanelAmountFilterLambda(buyAmount), label = { Text("数量") })
            },
            actions = {
                MenuDialogButton(text = "取消", color = DarkSurfaceVariant, modifier = Modifier.weight(1f), onClick = ProductionPanelDismissLambda(showBuy))
                MenuDialogButton(text = "购买", color = PrimaryBlue, modifier = Modifier.weight(1f), onClick = ProductionPanelBuyLambda(onBuyMaterials, buyAmount, showBuy))
            }
        )
    }
}

@Composable
internal fun LazyItemScope.ActiveCrisesPanel(
    activeCrises: State<List<Crisis>>,
    sounds: PrisonAudioController,
    navController: NavController,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    if (activeCrises.value.isNotEmpty()) CrisisItem(activeCrises, sounds, navController, scope, snackbarHostState)(this)
}

@Composable
internal fun CrisisResponsePanel(
    crises: List<Crisis>,
    onInmates: () -> Unit,
    onFacilities: () -> Unit,
    onGuards: () -> Unit,
    onFinance: () -> Unit,
    onSchedule: () -> Unit
) {
    GameCard(title = "危机应对", subtitle = "${crises.size} 项危机") {
        crises.forEach { Text("${it.type.displayName}（${it.severity}）：${it.description}", color = DangerRed, style = MaterialTheme.typography.bodySmall) }
        ButtonRows(listOf("犯人" to onInmates, "设施" to onFacilities, "警卫" to onGuards, "财务" to onFinance, "日程" to onSchedule), DangerRed)
    }
}

@Composable
internal fun LazyItemScope.EventChainCard(
    chain: EventChainEntity,
    engine: EventChainEngine,
    sounds: PrisonAudioController,
    viewModel: GameViewModel,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    EventChainItems(listOf(chain), engine, sounds, viewModel, scope, snackbarHostState)(this, 0)
}

@Composable
internal fun EventChainPanel(chain: EventChainEntity, engine: EventChainEngine, onAction: (String) -> Unit) {
    GameCard(title = chain.title, subtitle = "阶段 ${chain.stage} · 剩余 ${chain.daysRemaining} 天") {
        Text(chain.description, color = TextPrimary, style = MaterialTheme.typography.bodySmall)
        engine.getApproaches(chain).forEach { (key, label) ->
            MenuDialogButton(text = label, color = WarningYellowDark, modifier = Modifier.fillMaxWidth()) { onAction(key) }
        }
    }
}

@Composable
internal fun LazyItemScope.EventPanel(
    tutorialSteps: List<InGameTutorialStep>,
    crisisLevel: State<CrisisLevel>,
    state: State<GameState>,
    tutorialStep: State<Int>,
    sounds: PrisonAudioController,
    navController: NavController,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    viewModel: GameViewModel,
    selectedHomeTab: MutableIntState
) {
    with(WardenCommandPanelItem(tutorialSteps, crisisLevel, state, tutorialStep, sounds, navController, scope, snackbarHostState, viewModel, selectedHomeTab)) { Content() }
}

@Composable
internal fun WardenCommandPanel(
    safetyState: String,
    dangerLevel: Int,
    mood: Float,
    todayMoney: Long,
    timeSegment: TimeSegment,
    clockText: String,
    isPaused: Boolean,
    gameSpeed: Int,
    tutorialOpenMapTarget: Boolean,
    onOpenMap: () -> Unit
) {
    GameCard(title = "典狱长指挥台", subtitle = "$clockText · ${timeSegment.name} · ${if (isPaused) "已暂停" else "${gameSpeed}x"}") {
        Text("安全态势 $safetyState · 安保等级 $dangerLevel · 平均士气 ${mood.toInt()} · 日净收入 $todayMoney", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        ActionButton(text = "打开地图", onClick = onOpenMap, color = PrimaryBlueDark, modifier = Modifier.fillMaxWidth().tutorialHighlight(tutorialOpenMapTarget))
    }
}

@Composable
internal fun LazyItemScope.TutorialStepCard(
    tutorialSteps: List<InGameTutorialStep>,
    currentTutorialStep: State<Int>,
    state: State<GameState>,
    sounds: PrisonAudioController,
    navController: NavController,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    TutorialStepItem(tutorialSteps, currentTutorialStep, state, sounds, navController, scope, snackbarHostState)(this)
}

@Composable
internal fun CampaignDirectorPanel(
    state: GameState,
    onAuditRecords: () -> Unit,
    onGoLabor: () -> Unit,
    onGoFinance: () -> Unit,
    onGoInmates: () -> Unit,
    onGoGangAction: () -> Unit,
    onGoSchedule: () -> Unit,
    onGoFundingRisk: () -> Unit,
    onGoPolicy: () -> Unit,
    onGoResearch: () -> Unit,
    onRunDirectorBatch: () -> Unit
) {
    GameCard(title = "典狱长指令", subtitle = "运营压力 ${state.operatingPressure} · 评级 ${state.managementGrade}") {
        ButtonRows(listOf(
            "审计记录" to onAuditRecords, "劳动分配" to onGoLabor, "财务" to onGoFinance,
            "犯人" to onGoInmates, "帮派" to onGoGangAction, "日程" to onGoSchedule,
            "资金风险" to onGoFundingRisk, "政策" to onGoPolicy, "研究" to onGoResearch,
            "合同中心" to onRunDirectorBatch,
        ))
    }
}

@Composable
internal fun PrisonProfilePanel() {
    SectionTitle("名册 — 人员与收押")
}

@Composable
internal fun LazyItemScope.InmatePanel(
    state: State<GameState>,
    viewModel: GameViewModel,
    sounds: PrisonAudioController,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    StrategicActionsItem(state, viewModel, sounds, scope, snackbarHostState)(this)
}

@Composable
internal fun StrategicActionsPanel(state: GameState, onAction1: () -> Unit, onAction2: () -> Unit, onAction3: () -> Unit) {
    GameCard(title = "典狱长行动", subtitle = state.prison.lastOperationResult.ifBlank { null }) {
        ButtonRows(listOf("违禁品清查" to onAction1, "媒体开放日" to onAction2, "改造课程" to onAction3), SuccessGreenDark)
    }
}

@Composable
internal fun GuardPanel() {
    SectionTitle("收押与招聘")
}

@Composable
internal fun RosterPanel(
    tutorialSteps: List<InGameTutorialStep>,
    tutorialStep: State<Int>,
    sounds: PrisonAudioController,
    inmateIntakeCandidates: MutableState<List<IntakeCandidate>>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    guardRecruitCandidates: MutableState<List<GuardCandidate>>,
    navController: NavController,
    viewModel: GameViewModel,
    selectedHomeTab: MutableIntState
) {
    val target = tutorialSteps.getOrNull(tutorialStep.value)?.target
    GameCard(title = "名册", subtitle = "收押带来收入，也带来床位和安保压力") {
        ButtonRows(listOf(
            "押送车" to InmateIntakeAction(sounds, inmateIntakeCandidates, scope, snackbarHostState),
            "招聘警卫" to GuardRecruitAction(sounds, guardRecruitCandidates, scope, snackbarHostState),
        ))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            MenuDialogButton(
                text = "建造设施", color = SuccessGreenDark,
                modifier = Modifier.weight(1f).tutorialHighlight(target == "build_facility"),
                onClick = BuildFacilityTutorialAction(sounds, navController, tutorialSteps, viewModel, tutorialStep, scope, snackbarHostState, selectedHomeTab)
            )
            MenuDialogButton(
                text = "合同中心", color = WarningYellowDark,
                modifier = Modifier.weight(1f).tutorialHighlight(target == "contract"),
                onClick = ContractTutorialAction(sounds, navController, tutorialSteps, viewModel, tutorialStep, scope, snackbarHostState, selectedHomeTab)
            )
        }
        inmateIntakeCandidates.value.forEach { candidate ->
            MenuDialogButton(text = "收押：${candidate.type.displayName}（${candidate.trait}）", color = PrimaryBlueDark, modifier = Modifier.fillMaxWidth()) {
                val inmate = viewModel.addInmate(candidate.type)
                if (inmate != null) sounds.clang() else sounds.error()
                inmateIntakeCandidates.value = inmateIntakeCandidates.value - candidate
                showFeedback(scope, snackbarHostState, if (inmate != null) "${inmate.name} 已收押。" else "收押失败：牢房已满。")
            }
        }
        guardRecruitCandidates.value.forEach { c ->
            MenuDialogButton(text = "录用：${c.name} ${c.type.displayName} 能力${c.skill} ¥${c.salary}/天（${c.trait}）", color = PrimaryBlueDark, modifier = Modifier.fillMaxWidth()) {
                val guard = viewModel.hireGuardCandidate(c.type, c.name, c.skill, c.salary)
                if (guard != null) sounds.whistle() else sounds.error()
                guardRecruitCandidates.value = guardRecruitCandidates.value - c
                showFeedback(scope, snackbarHostState, if (guard != null) "${c.name} 已入职。" else "录用失败：资金不足或编制已满。")
            }
        }
    }
}

@Composable
internal fun LazyItemScope.ArchiveSummaryPanel(state: State<GameState>) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        ManagementLoopItem(state)(this@ArchiveSummaryPanel)
        LongTermOperationsItem(state)(this@ArchiveSummaryPanel)
        RouteProgressItem(state)(this@ArchiveSummaryPanel)
        LicenseProgressItem(state)(this@ArchiveSummaryPanel)
    }
}

@Composable
internal fun ManagementLoopPanel(state: GameState) {
    GameCard(title = "经营循环", subtitle = "评级 ${state.managementGrade}") {
        Text("运营压力 ${state.operatingPressure} · 经营深度 ${state.operationalDepthScore} · 安保等级 ${state.securityLevel}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
internal fun LongTermOperationsPanel(state: GameState) {
    val p = state.prison
    GameCard(title = "长期经营") {
        Text("累计收押 ${p.totalPrisonersServed} · 释放 ${p.totalPrisonersReleased} · 改造毕业 ${p.totalReformGraduates}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        Text("工单 ${p.totalWorkOrders} · 检查通过 ${p.inspectionsPassed} · 无事故最长 ${p.longestIncidentFreeStreak} 天", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
internal fun RouteProgressPanel(state: GameState) {
    val p = state.prison
    GameCard(title = "路线进度") {
        Text("劳动 ${p.laborRouteScore} · 改造 ${p.reformRouteScore} · 安保 ${p.securityRouteScore} · 宽松 ${p.lenientRouteScore}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
internal fun LicenseProgressPanel(state: GameState) {
    val p = state.prison
    GameCard(title = "许可证", subtitle = "等级 ${p.level}${if (p.canUpgrade) " · 可升级" else ""}") {
        Text("犯人上限 ${p.maxInmates} · 警卫上限 ${p.maxGuards} · 声望 ${p.reputation}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
internal fun LazyItemScope.ArchiveShortcutPanel(
    tutorialSteps: List<InGameTutorialStep>,
    sounds: PrisonAudioController,
    navController: NavController,
    tutorialStep: State<Int>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    viewModel: GameViewModel,
    selectedHomeTab: MutableIntState
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        OpenMapButtonItem(tutorialSteps, sounds, navController, tutorialStep, scope, snackbarHostState, viewModel, selectedHomeTab)(this@ArchiveShortcutPanel)
        ButtonRows(listOf(
            "人物档案" to { goTo(sounds, navController, scope, snackbarHostState, Screen.Stories, "进入人物档案：查看犯人和警卫的故事线") },
            "成就" to { goTo(sounds, navController, scope, snackbarHostState, Screen.Achievements, "进入成就页：查看已解锁成就和进度") },
            "游戏引导" to { goTo(sounds, navController, scope, snackbarHostState, Screen.Tutorial, "进入引导页：复习经营要点") },
            "政策" to PolicyNavAction(sounds, navController, scope, snackbarHostState),
            "研究" to ResearchNavAction(sounds, navController, scope, snackbarHostState),
            "帮派" to GoToGangsAction(sounds, navController, scope, snackbarHostState),
        ))
    }
}

@Composable
internal fun HealthWarningPanel(state: State<GameState>) {
    val s = state.value
    val sick = s.inmates.count { it.isSick }
    if (sick > 0 || (s.inmates.isNotEmpty() && s.averageMorale < 40f)) {
        PixelNotice("健康预警：病号 $sick 人，平均士气 ${s.averageMorale.toInt()}。", DangerRed)
    }
}

@Composable
internal fun EconomyStatusPanel(state: State<GameState>) {
    val s = state.value
    PixelNotice("日收入 ${s.dailyIncome} · 日支出 ${s.dailyExpenses} · 净额 ${s.netDailyProfit}", if (s.netDailyProfit >= 0) SuccessGreen else DangerRed)
}

@Composable
internal fun EconomyLeakPanel(state: State<GameState>) {
    val breakdown = EconomyMath.breakdown(state.value)
    if (breakdown.net < 0) {
        val leaks = breakdown.expenseDetails.sortedByDescending { it.second }.take(3).joinToString("，") { "${it.first} ${it.second}" }
        PixelNotice("亏损来源：$leaks", WarningYellow)
    }
}

@Composable
internal fun LazyItemScope.GoalPanel(tutorialSteps: List<InGameTutorialStep>, tutorialStep: State<Int>) {
    TutorialHighlightItem(tutorialSteps, tutorialStep)(this)
}

@Composable
internal fun LazyItemScope.GoalCard(goal: GameGoal) {
    GoalItems(listOf(goal))(this, 0)
}

@Composable
internal fun GoalProgress(goal: GameGoal) {
    GoalProgressContent(goal)()
}

@Composable
internal fun LazyItemScope.BalanceWarningCard(warning: String) {
    BalanceWarningItems(listOf(warning))(this, 0)
}

@Composable
internal fun LazyItemScope.LogEntryCard(entry: String) {
    LogEntryItems(listOf(entry))(this, 0)
}

@Composable
internal fun EndingPreviewPanel() {
    PixelNotice("结局取决于路线、声望和事故记录：坚持下去，争取模范监狱终审。", Gold)
}
