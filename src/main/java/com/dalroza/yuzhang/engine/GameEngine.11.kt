package com.dalroza.yuzhang.engine

import android.content.Context
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.data.EventChainStage
import com.dalroza.yuzhang.data.GameState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GameEngine(private val context: Context? = null) {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val prisonerEngine = PrisonerEngine()
    private val guardEngine = GuardEngine()
    private val disciplineEngine = DisciplineEngine()
    private val economyEngine = EconomyEngine()
    private val rehabilitationEngine = RehabilitationEngine()
    private val facilityEngine = FacilityEngine()
    private val eventEngine = EventEngine()
    private val operationEngine = OperationEngine()
    private val reportEngine = ReportEngine()
    private val eventChainEngine = EventChainEngine()

    private val _state = MutableStateFlow(createInitialState())
    val state: StateFlow<GameState> = _state

    private val _gameLog = MutableStateFlow<List<String>>(emptyList())
    val gameLog: StateFlow<List<String>> = _gameLog

    /**
     * first() throws if EventTemplates.events is empty.
     */
    private val _currentEvent = MutableStateFlow(EventTemplates.events.first())
    val currentEvent: StateFlow<EventTemplate> = _currentEvent

    private val _dailyReport = MutableStateFlow<DailyReport?>(null)
    val dailyReport: StateFlow<DailyReport?> = _dailyReport

    private var pendingAdBonus: Long = 0L
    private var gameLoopJob: Job? = null
    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning

    // ── 危机与目标状态 ──

    private val _activeCrises = MutableStateFlow<List<Crisis>>(emptyList())
    val activeCrises: StateFlow<List<Crisis>> = _activeCrises

    private val _activeGoals = MutableStateFlow<List<GameGoal>>(emptyList())
    val activeGoals: StateFlow<List<GameGoal>> = _activeGoals

    private val _crisisLevel = MutableStateFlow(CrisisLevel.STABLE)
    val crisisLevel: StateFlow<CrisisLevel> = _crisisLevel

    // Alert currently shown to the player
    private val _currentAlert = MutableStateFlow<WardenAlert?>(null)
    val currentAlert: StateFlow<WardenAlert?> = _currentAlert

    // Chain whose resolution was requested; cleared when the chain is resolved or the request is dismissed.
    private val _chainResolutionRequested = MutableStateFlow<EventChainEntity?>(null)
    val chainResolutionRequested: StateFlow<EventChainEntity?> = _chainResolutionRequested

    fun runRehabilitationClass(): Boolean {
        val r = _state.value
        // The cooldown is checked before anything else, so a class on cooldown never reaches the
        // facility or money checks. Refusals still publish state so the log line appears.
        if (r.prison.totalDays < r.prison.nextRehabClassDay) {
            addLog("改造课程筹备中：第 ${r.prison.nextRehabClassDay} 天后可再次开课")
            publishState()
            return false
        }
        val hasClassroom = r.facilities.any { it.type == "CLASSROOM" && it.isOperational }
        val hasLibrary = r.facilities.any { it.type == "LIBRARY" && it.isOperational }
        // The cost grows with headcount. For example, 10 inmates cost 520 + 10 × 18 = 700.
        val cost = 520L + r.currentInmateCount * 18L
        if (!hasClassroom || r.prison.money < cost) {
            addLog(if (!hasClassroom) "改造课程失败：需要先建造教室" else "改造课程失败：资金不足")
            publishState()
            return false
        }

        r.prison.money -= cost
        r.prison.totalMoneySpent += cost
        // The least-educated inmates are taught first. Class size is level × 2 + 6, capped at the
        // inmate count, so level 1 takes up to 8. With no inmates the class is empty but still
        // costs money and starts the cooldown.
        val students = r.inmates.sortedBy { it.education }.take((r.prison.level * 2 + 6).coerceAtMost(r.inmates.size))
        students.forEach { inmate ->
            inmate.education = (inmate.education + if (hasLibrary) 9f else 6f).coerceAtMost(100f)
            inmate.behavior = (inmate.behavior + 2.5f).coerceAtMost(100f)
            inmate.morale = (inmate.morale + 1.5f).coerceAtMost(100f)
        }
        // Each student adds 4 credits, and the total is capped at 999.
        r.prison.reformCredits = (r.prison.reformCredits + students.size * 4).coerceAtMost(999)
        r.prison.reformRouteScore += if (students.size >= 6) 1 else 0
        if (students.size >= 6) r.prison.publicTrust = (r.prison.publicTrust + 2).coerceAtMost(100)
        // At most one graduate is produced per class, even if credits are 200 or more. The rest
        // carries over. At level 2 the bonus is 1800 + 700 = 2500.
        if (r.prison.reformCredits >= 100) {
            r.prison.reformCredits -= 100
            r.prison.totalReformGraduates += 1
            val bonus = 1800L + r.prison.level * 350L
            r.prison.money += bonus
            r.prison.reputation = (r.prison.reputation + 2).coerceAtMost(100)
            addLog("改造结业：课程沉淀出1名结业成果，专项拨款+$$bonus。")
        }
        // The next class becomes available 7 days after this one.
        r.prison.nextRehabClassDay = r.prison.totalDays + 7
        addLog("改造课程完成：${students.size}名囚犯教育与行为提升。")
        // This reads the line addLog just wrote, so the alert repeats the completion message.
        val summary = _gameLog.value.lastOrNull() ?: "改造课程完成。"
        pushAlert(
            WardenAlert(
                id = "operation-rehab-${r.prison.totalDays}-${r.prison.hour}",
                title = "改造课程结果",
                summary = summary,
                deadline = formatClock(r.prison.hour, r.prison.minute),
                severity = AlertSeverity.INFO,
                choices = listOf("记录归档"),
            ),
        )
        publishState()
        return true
    }

    fun getSecurityCoverage(): Float = guardEngine.getSecurityCoverage(_state.value)

    fun getDailyReport(): DailyReport = reportEngine.generateDailyReport(_state.value)

    fun getMonthlyReport(): MonthlyReport = reportEngine.generateMonthlyReport(_state.value)

    fun getActiveEventChains(): List<EventChainEntity> = eventChainEngine.getActiveChains(_state.value)

    fun resolveEventChain(chainId: String, approach: String): Boolean {
        val r = _state.value
        val success = eventChainEngine.resolveChain(r, chainId, approach)
        if (success) {
            addLog("事件连锁已处理：采用${approachDisplayName(chainId, approach)}")
            // The request is cleared and state published only on success. A failed attempt leaves
            // the request open.
            _chainResolutionRequested.value = null
            publishState()
        }
        return success
    }

    fun dismissChainResolutionRequest() {
        _chainResolutionRequested.value = null
    }

    private fun pushPendingChainAlert(r: GameState) {
        if (_currentAlert.value != null) return
        // Nothing is pushed while another alert is showing, so alertPending stays set and the
        // chain can be alerted later. An unparseable stage ranks as WARNING. Among equal ranks,
        // maxByOrNull keeps the first chain.
        val pending = r.eventChains
            .filter { it.alertPending && it.isActive }
            .maxByOrNull { stage ->
                when (runCatching { EventChainStage.valueOf(stage.stage) }.getOrDefault(EventChainStage.WARNING)) {
                    EventChainStage.CRISIS -> 3
                    EventChainStage.ESCALATION -> 2
                    EventChainStage.WARNING -> 1
                    else -> 0
                }
            } ?: return
        // The flag is cleared before pushing so the same chain is not alerted again.
        pending.alertPending = false

        // LATENT, RESOLVED, FAILED and unparseable stages all map to WARNING severity.
        val severity = when (runCatching { EventChainStage.valueOf(pending.stage) }.getOrDefault(EventChainStage.WARNING)) {
            EventChainStage.CRISIS -> AlertSeverity.CRITICAL
            EventChainStage.ESCALATION -> AlertSeverity.IMPORTANT
            else -> AlertSeverity.WARNING
        }

        pushAlert(
            WardenAlert(
                id = "chain-alert-${pending.id}",
                title = pending.title,
                summary = pending.description,
                deadline = formatClock(r.prison.hour, r.prison.minute),
                severity = severity,
                choices = listOf("查看处理方案", "暂作记录"),
            ),
        )
    }

    private fun stageDisplayName(stage: EventChainStage): String = when (stage) {
        EventChainStage.CRISIS -> "危机阶段"
        EventChainStage.ESCALATION -> "升级阶段"
        EventChainStage.WARNING -> "预警阶段"
        EventChainStage.LATENT -> "潜伏期"
        EventChainStage.RESOLVED -> "已解决"
        EventChainStage.FAILED -> "已失控"
    }

    private fun approachDisplayName(chainId: String, approach: String): String {
        // Falls back to the raw approach id when the chain or approach is not found.
        val chain = _state.value.eventChains.find { it.id == chainId } ?: return approach
        return eventChainEngine.getApproaches(chain).find { it.first == approach }?.second ?: approach
    }

/**
 * Level 1 and below, including zero or negative, map to the F grade.
 */
private fun managementGradeNameAfterLevel(level: Int): String = when {
    level >= 9 -> "SSS 级终极监狱"
    level >= 8 -> "SS 级国家样板"
    level >= 7 -> "S 级高戒备中心"
    level >= 6 -> "A 级模范监狱"
    level >= 5 -> "B 级地区监狱"
    level >= 4 -> "C 级标准监狱"
    level >= 3 -> "D 级稳定监区"
    level >= 2 -> "E 级基础监区"
    else -> "F 级临时收押点"
}

/**
 * Level 2 and below, including zero or negative, share the first tier.
 */
private fun managementUnlocks(level: Int): String = when {
    level <= 2 -> "解锁更稳定的低风险转运、基础合同和警卫编制。"
    level <= 4 -> "解锁车间、教育改造、探亲和媒体相关经营压力。"
    level <= 6 -> "解锁高风险转运、更严格抽查和高戒备设施需求。"
    level <= 8 -> "解锁区域级合同、更高公众信任目标和复杂外围事件。"
    else -> "解锁终审目标、国家样板评价和长期零事故挑战。"
}

fun grantStarterBonus(amount: Long) {
    // Repeated grants add together rather than replace one another.
    pendingAdBonus += amount
}

private data class ScheduleMoment(
    val hour: Int,
    val title: String,
    val severity: AlertSeverity,
    val choices: List<String>,
    val message: (GameState) -> String,
)
}
