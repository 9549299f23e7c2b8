package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dalroza.yuzhang.adsdk.ui.RewardedAdButton
import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.config.StaffType
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.engine.AlertSeverity
import com.dalroza.yuzhang.engine.CrisisLevel
import com.dalroza.yuzhang.engine.EventChainEngine
import com.dalroza.yuzhang.engine.GameGoal
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.components.PixelDialog
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.ui.components.rememberPrisonSoundEffects
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.DarkSurfaceVariant
import com.dalroza.yuzhang.ui.theme.Gold
import com.dalroza.yuzhang.ui.theme.PrimaryBlue
import com.dalroza.yuzhang.ui.theme.PrimaryBlueDark
import com.dalroza.yuzhang.ui.theme.SuccessGreen
import com.dalroza.yuzhang.ui.theme.TextPrimary
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 一天里的时段，决定概览图的色调 */
enum class TimeSegment { Morning, Noon, Evening, Night }

/** 首页引导的一步：target 是要高亮的部件或要完成的动作，tab 是它所在的首页标签 */
data class InGameTutorialStep(val target: String, val tab: Int, val title: String, val text: String)

/** 押送车带来的一名候选犯人 */
internal data class IntakeCandidate(val id: Int, val type: InmateType, val trait: String)

internal val homeTutorialSteps = listOf(
    InGameTutorialStep("overview", 0, "看资源条", "顶部是时间、声望、在押/容量和警卫。可暂停，或切换速度。"),
    InGameTutorialStep("campaign", 0, "看经营方向", "经营方向卡说明当前阶段和瓶颈。"),
    InGameTutorialStep("commands", 1, "典狱长指令", "名册页的指令面板可直达各个管理页。"),
    InGameTutorialStep("build_facility", 1, "建造设施", "点“建造设施”，先补牢房和食堂。"),
    InGameTutorialStep("contract", 1, "接合同", "点“合同中心”，用短期目标换资金。"),
    InGameTutorialStep("map_entry", 2, "地图入口", "归档页的地图按钮打开全屏设施地图。"),
    InGameTutorialStep("records", 3, "查看记录", "目标页记录决策日志和体验预警。"),
    InGameTutorialStep("open_map", 0, "打开地图", "在指挥面板点“打开地图”，巡查设施。"),
)

private val homeTabs = listOf("总览", "名册", "归档", "目标")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(viewModel: GameViewModel, navController: NavController, onExitToMenu: () -> Unit) {
    val sounds = rememberPrisonSoundEffects()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val eventChainEngine = remember { EventChainEngine() }

    val gameState = viewModel.state.collectAsState()
    val tutorialStepState = viewModel.tutorialStep.collectAsState()
    val crisisLevelState = viewModel.crisisLevel.collectAsState()
    val activeCrisesState = viewModel.activeCrises.collectAsState()
    val activeEventChainsState = viewModel.activeEventChains.collectAsState()
    val activeGoalsState = viewModel.activeGoals.collectAsState()
    val gameLogState = viewModel.gameLog.collectAsState()
    val speedBoostUnlockedUntil by viewModel.speedBoostUnlockedUntil.collectAsState()
    val currentAlert by viewModel.currentAlert.collectAsState()
    val currentEvent by viewModel.currentEvent.collectAsState()
    val chainRequest by viewModel.chainResolutionRequested.collectAsState()
    val showDailyReport by viewModel.showDailyReport.collectAsState()
    val dailyReport by viewModel.dailyReport.collectAsState()
    val goalNotice by viewModel.latestGoalNotice.collectAsState()
    val licenseNotice by viewModel.latestLicenseNotice.collectAsState()
    val showAchievementNotice by viewModel.showAchievementNotice.collectAsState()

    val selectedHomeTab = rememberSaveable { mutableIntStateOf(0) }
    val lockedSpeedRequest = remember { mutableIntStateOf(0) }
    val inmateIntakeCandidates = remember { mutableStateOf(emptyList<IntakeCandidate>()) }
    val guardRecruitCandidates = remember { mutableStateOf(emptyList<GuardCandidate>()) }

    // 加速解锁按墙钟到期，每秒重读一次
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(Unit) {
        while (true) {
            now = System.currentTimeMillis()
            delay(1_000)
        }
    }
    val speedBoostUnlocked = speedBoostUnlockedUntil > now

    // 新警报到达时按严重程度播放提示音
    LaunchedEffect(currentAlert?.id) {
        currentAlert?.let { playAlertSound(it, sounds) }
    }

    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text(gameState.value.prison.name, color = TextPrimary) },
                    actions = {
                        TextButton(onClick = { goTo(sounds, navController, scope, snackbarHostState, Screen.Settings, "进入设置：音效、字体和存档") }) {
                            Text("设置", color = Gold)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = PrimaryBlueDark)
                )
                TabRow(selectedTabIndex = selectedHomeTab.intValue) {
                    homeTabs.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedHomeTab.intValue == index,
                            onClick = { sounds.page(); selectedHomeTab.intValue = index },
                            text = { Text(title) }
                        )
                    }
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = LazyColumnContent(
                homeTutorialSteps, speedBoostUnlocked, gameState, tutorialStepState, sounds, viewModel, scope,
                snackbarHostState, lockedSpeedRequest, selectedHomeTab, navController, crisisLevelState,
                activeCrisesState, activeEventChainsState, eventChainEngine, inmateIntakeCandidates,
                guardRecruitCandidates, activeGoalsState, gameLogState
            )
        )
    }

    // 2x/3x 未解锁时点速度按钮：看广告解锁 20 分钟
    if (lockedSpeedRequest.intValue > 1) {
        val lockedSpeed = lockedSpeedRequest.intValue
        PixelDialog(
            title = "解锁 ${lockedSpeed}x 加速",
            onDismiss = { lockedSpeedRequest.intValue = 0 },
            accentColor = WarningYellow,
            content = {
                Text("1x 为默认经营速度。2x/3x 需要观看一次激励视频解锁。", color = TextPrimary)
                Text("看完后可使用 2x 和 3x 加速 20 分钟；到期自动恢复 1x。", color = TextSecondary)
            },
            actions = {
                MenuDialogButton(text = "取消", color = DarkSurfaceVariant, modifier = Modifier.weight(1f)) { lockedSpeedRequest.intValue = 0 }
                RewardedAdButton(
                    text = "看广告解锁 ${lockedSpeed}x",
                    subtitle = "解锁 20 分钟",
                    containerColor = Gold,
                    modifier = Modifier.weight(1f),
                    onReward = {
                        viewModel.unlockSpeedBoostByAd(lockedSpeed)
                        lockedSpeedRequest.intValue = 0
                    }
                )
            }
        )
    }

    val alert = currentAlert
    val event = currentEvent
    val chain = chainRequest
    val prison = gameState.value.prison
    when {
        // 任期结束：原因写成“标题｜说明”，确认后回主菜单（新的任期 / 继续任期）
        prison.gameOver -> NoticeDialog(prison.gameOverReason.substringBefore("｜"), prison.gameOverReason.substringAfter("｜"), DangerRed, onExitToMenu)
        alert != null -> WardenAlertDialog(alert.title, alert.message, alert.timeLabel, alert.severity, alert.choices, sounds, viewModel)
        event != null -> PixelDialog(
            title = event.title,
            onDismiss = { viewModel.dismissEvent() },
            accentColor = PrimaryBlue,
            content = {
                Text(event.description, color = TextPrimary)
                event.choices.forEachIndexed { index, choice ->
                    MenuDialogButton(text = choice.text, color = PrimaryBlueDark, modifier = Modifier.fillMaxWidth()) {
                        sounds.click()
                        viewModel.handleEventChoice(index)
                    }
                }
            },
            actions = { MenuDialogButton(text = "暂不处理", color = DarkSurfaceVariant, modifier = Modifier.weight(1f)) { viewModel.dismissEvent() } }
        )
        chain != null -> ChainResolutionDialog(chain, eventChainEngine, sounds, viewModel, scope, snackbarHostState)
        showDailyReport && dailyReport != null -> {
            val report = dailyReport!!
            PixelDialog(
                title = "${report.year}年${report.month}月${report.day}日 日报",
                onDismiss = { viewModel.dismissDailyReport() },
                accentColor = Gold,
                content = {
                    Text("资金 ¥${report.money}（${if (report.moneyChange >= 0) "+" else ""}${report.moneyChange}）", color = TextPrimary)
                    Text("在押 ${report.inmateCount} · 警卫 ${report.guardCount} · 声望 ${report.reputation}", color = TextSecondary)
                    Text("评级 ${report.managementGrade} · 运营压力 ${report.operatingPressure}", color = TextSecondary)
                    (report.diagnosis + report.recommendedActions).take(4).forEach { Text("- $it", color = TextSecondary) }
                },
                actions = { MenuDialogButton(text = "知道了", color = Gold, modifier = Modifier.weight(1f)) { viewModel.dismissDailyReport() } }
            )
        }
        goalNotice.isNotEmpty() -> NoticeDialog("目标达成", goalNotice.joinToString("\n"), SuccessGreen) { viewModel.dismissGoalNotice() }
        licenseNotice != null -> NoticeDialog("许可证变化", licenseNotice!!, Gold) { viewModel.dismissLicenseNotice() }
        showAchievementNotice -> NoticeDialog("解锁成就", gameState.value.prison.latestAchievementNotice, Gold) { viewModel.dismissAchievementNotice() }
    }
}

/** 狱警警报：先选处置方案，引擎随后换上“处理结果”警报，再点一次关闭 */
@Composable
private fun WardenAlertDialog(
    title: String,
    message: String,
    timeLabel: String,
    severity: AlertSeverity,
    choices: List<String>,
    sounds: PrisonAudioController,
    viewModel: GameViewModel
) {
    val color = when (severity) {
        AlertSeverity.INFO -> PrimaryBlue
        AlertSeverity.WARNING -> WarningYellow
        AlertSeverity.IMPORTANT -> Gold
        AlertSeverity.CRITICAL -> DangerRed
    }
    PixelDialog(
        title = "[$timeLabel] $title",
        onDismiss = AlertChoiceDismissAction(sounds, viewModel),
        accentColor = color,
        content = {
            WardenAlertSeverityLambda(severity.name, color).invoke()
            Text(message, color = TextPrimary, style = MaterialTheme.typography.bodyMedium)
        },
        actions = {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                choices.forEachIndexed { index, choice ->
                    androidx.compose.material3.Button(
                        onClick = WardenAlertChoiceLambda(AlertChoiceAction(sounds, viewModel), index),
                        modifier = Modifier.fillMaxWidth(),
                        colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = PrimaryBlueDark)
                    ) {
                        with(WardenChoiceLabel(choice)) { Content() }
                    }
                }
            }
        }
    )
}

/** 事件链“开始处置”后：列出处置方式，选中即结案 */
@Composable
private fun ChainResolutionDialog(
    chain: EventChainEntity,
    engine: EventChainEngine,
    sounds: PrisonAudioController,
    viewModel: GameViewModel,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    val resolve = ResolveEventChainAction(sounds, viewModel, chain, scope, snackbarHostState)
    PixelDialog(
        title = chain.title,
        onDismiss = { viewModel.dismissChainResolutionRequest() },
        accentColor = WarningYellow,
        content = {
            Text(chain.description, color = TextPrimary)
            engine.getApproaches(chain).forEach { (key, label) ->
                MenuDialogButton(text = label, color = PrimaryBlueDark, modifier = Modifier.fillMaxWidth()) { resolve(key) }
            }
        },
        actions = { MenuDialogButton(text = "稍后处理", color = DarkSurfaceVariant, modifier = Modifier.weight(1f)) { viewModel.dismissChainResolutionRequest() } }
    )
}

@Composable
private fun NoticeDialog(title: String, message: String, color: Color, onDismiss: () -> Unit) {
    PixelDialog(
        title = title,
        onDismiss = onDismiss,
        accentColor = color,
        content = { Text(message, color = TextPrimary) },
        actions = { MenuDialogButton(text = "好的", color = color, modifier = Modifier.weight(1f), onClick = onDismiss) }
    )
}

// ═══ 首页共用的小函数（各 *Action / *Item 文件调用） ═══

internal fun showFeedback(scope: CoroutineScope, snackbarHostState: SnackbarHostState, message: String) {
    scope.launch {
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(message)
    }
}

internal fun goTo(
    sounds: PrisonAudioController,
    navController: NavController,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    route: Screen,
    message: String
) {
    sounds.click()
    showFeedback(scope, snackbarHostState, message)
    navController.navigate(route.route)
}

/** 当前引导步骤的目标等于 action 时前进一步（最后一步则结束引导），并切到下一步所在的标签 */
internal fun advanceTutorialIf(
    tutorialSteps: List<InGameTutorialStep>,
    viewModel: GameViewModel,
    tutorialStep: State<Int>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    selectedHomeTab: MutableIntState,
    action: String
) {
    val current = tutorialStep.value
    if (tutorialSteps.getOrNull(current)?.target != action) return
    val next = tutorialSteps.getOrNull(current + 1)
    if (next == null) {
        viewModel.finishTutorial()
        showFeedback(scope, snackbarHostState, "新手引导完成。")
    } else {
        viewModel.completeTutorialStep(current, current + 1)
        selectedHomeTab.intValue = next.tab
        showFeedback(scope, snackbarHostState, "引导：${next.title}")
    }
}

internal fun Modifier.tutorialHighlight(highlighted: Boolean): Modifier =
    if (highlighted) this.border(3.dp, Gold) else this

internal fun homeScreenState(state: State<GameState>): GameState = state.value

internal fun crisisLevelOf(state: State<CrisisLevel>): CrisisLevel = state.value

internal fun tutorialStepOf(state: State<Int>): Int = state.value

internal fun selectedHomeTabIndex(state: MutableIntState): Int = state.intValue

internal fun activeEventChains(state: State<List<EventChainEntity>>): List<EventChainEntity> = state.value

internal fun activeGoals(state: State<List<GameGoal>>): List<GameGoal> = state.value

internal fun gameLog(state: State<List<String>>): List<String> = state.value

internal fun currentTimeSegment(state: State<GameState>): TimeSegment = when (state.value.prison.hour) {
    in 5..10 -> TimeSegment.Morning
    in 11..16 -> TimeSegment.Noon
    in 17..20 -> TimeSegment.Evening
    else -> TimeSegment.Night
}

internal fun setInmateIntakeCandidates(state: MutableState<List<IntakeCandidate>>, value: List<IntakeCandidate>) {
    state.value = value
}

internal fun setGuardRecruitCandidates(state: MutableState<List<GuardCandidate>>, value: List<GuardCandidate>) {
    state.value = value
}

private val intakeTraits = listOf("沉默寡言", "脾气暴躁", "有技术底子", "表现积极", "刺头")
private val candidateNames = listOf("陈刚", "王磊", "李强", "赵敏", "刘洋", "孙伟", "周杰", "吴涛", "郑勇", "何平")
private val guardTraits = listOf("退伍老兵", "细心", "体能出众", "经验丰富", "新人")

internal fun makeIntakeCandidates(): List<IntakeCandidate> =
    (1..3).map { IntakeCandidate(it, InmateType.entries.random(), intakeTraits.random()) }

internal fun makeGuardCandidates(): List<GuardCandidate> =
    (1..3).map {
        val type = if (it == 1) StaffType.GUARD else StaffType.entries.random()
        val skill = (30..90).random()
        GuardCandidate(it, candidateNames.random(), type, skill, type.dailySalary + skill, guardTraits.random())
    }
