package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.data.GameState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GameEngine(
    private val inmateEngine: InmateEngine,
    private val guardEngine: GuardEngine,
    private val facilityEngine: FacilityEngine,
    private val economyEngine: EconomyEngine,
    private val eventEngine: EventEngine,
    private val researchEngine: ResearchEngine,
    private val contractEngine: ContractEngine,
    private val achievementEngine: AchievementEngine,
    private val reportEngine: ReportEngine,
    private val relationshipEngine: RelationshipEngine,
    private val gangEngine: GangEngine,
    private val productionEngine: ProductionEngine,
    private val scheduleEngine: ScheduleEngine,
    // 事件链引擎 + 目标系统 + 微危机引擎
    private val eventChainEngine: EventChainEngine,
    private val goalSystem: GoalSystem,
    private val crisisEngine: CrisisEngine
) {
    // 游戏状态
    private val _state = MutableStateFlow(GameState())
    val state: StateFlow<GameState> = _state.asStateFlow()
    
    // 当前待处理事件
    private val _currentEvent = MutableStateFlow<EventTemplate?>(null)
    val currentEvent: StateFlow<EventTemplate?> = _currentEvent.asStateFlow()
    
    // 每日报告
    private val _dailyReport = MutableStateFlow(DailyReport())
    val dailyReport: StateFlow<DailyReport> = _dailyReport.asStateFlow()
    
    // 游戏运行状态
    private val _isRunning = MutableStateFlow(false)

    // 活跃微危机列表
    private val _activeCrises = MutableStateFlow<List<Crisis>>(emptyList())
    val activeCrisesFlow: StateFlow<List<Crisis>> = _activeCrises.asStateFlow()

    // 当前活跃目标列表
    private val _activeGoals = MutableStateFlow<List<GameGoal>>(emptyList())
    val activeGoals: StateFlow<List<GameGoal>> = _activeGoals.asStateFlow()

    // 微危机等级
    private val _crisisLevel = MutableStateFlow(CrisisLevel.GREEN)
    val crisisLevel: StateFlow<CrisisLevel> = _crisisLevel.asStateFlow()

    // ==================== 狱长警报系统 ====================
    // 当前狱长警报（非null时显示弹窗）
    private val _currentAlert = MutableStateFlow<WardenAlert?>(null)
    /**
     * 当前狱长警报。非null时，UI 应弹出模态对话框。
     */
    val currentAlert: StateFlow<WardenAlert?> = _currentAlert.asStateFlow()

    /** 用户选择警报选项后的处理 */
    fun resolveWardenAlert(alertId: String, optionIndex: Int) {
        val state = _state.value
        val alert = _currentAlert.value ?: return

        when (alert.eventType) {
            WardenAlertType.MEDICAL_EMERGENCY -> handleMedicalEmergencyChoice(state, optionIndex)
            WardenAlertType.INMATE_CONFLICT -> handleInmateConflictChoice(state, optionIndex)
            else -> {
                // 其他警报走通用处理
                handleGenericAlertChoice(state, alert, optionIndex)
            }
        }

        _state.value = state
        // The alert is cleared only after its choice has been applied.
        _currentAlert.value = null
        publishState()
    }

    /** 狱内连斗链处理：选择压制、调解或加重处罚都会改变囚犯状态与冲突记录。 */
    private fun handleInmateConflictChoice(state: GameState, optionIndex: Int) {
        val alert = _currentAlert.value
        // The inmate id is the number after the last "-" in the alert id. If that part is not a
        // number, inmate is null, no inmate stat is written, and only the prison-wide counters and
        // the log change.
        val inmateId = alert?.id?.substringAfterLast("-")?.toIntOrNull()
        val inmate = state.inmates.firstOrNull { it.id == inmateId }

        // Any index other than 0 or 1, including negative or out-of-range ones, takes the harshest
        // branch.
        when (optionIndex) {
            0 -> {
                // 0: 单独禁闭双方——行为评分改善，但满意度下降。
                inmate?.behavior = ((inmate?.behavior ?: 0f) + 5f).coerceAtMost(100f)
                inmate?.morale = ((inmate?.morale ?: 0f) - 8f).coerceAtLeast(0f)
                state.prison.totalFights += 1
                addLog("冲突双方被分开禁闭：行为评分改善，但满意度下降。")
            }
            1 -> {
                // 1: 调解谈话——满意度和行为评分小幅回升。
                inmate?.morale = ((inmate?.morale ?: 0f) + 4f).coerceAtMost(100f)
                inmate?.behavior = ((inmate?.behavior ?: 0f) + 2f).coerceAtMost(100f)
                addLog("调解谈话完成：双方情绪缓和，满意度回升。")
            }
            else -> {
                // 2:加重处罚——狠压，但会把冲突记录变差。
                inmate?.morale = ((inmate?.morale ?: 0f) - 10f).coerceAtLeast(0f)
                inmate?.behavior = ((inmate?.behavior ?: 0f) - 6f).coerceAtLeast(0f)
                state.prison.totalFights += 1
                addLog("加重处罚：冲突记录增加，满意度和行为评分双降。")
            }
        }
    }

    /** 医疗急症是成本型选择：有钱可控，没钱小幅硬撑，忽视则舆论受损。 */
    private fun handleMedicalEmergencyChoice(state: GameState, optionIndex: Int) {
        val alert = _currentAlert.value
        // The inmate is found the same way as for conflicts, so a non-numeric suffix leaves only
        // trust, money and the log affected.
        val inmateId = alert?.id?.substringAfterLast("-")?.toIntOrNull()
        val inmate = state.inmates.firstOrNull { it.id == inmateId }

        // Any index other than 0 or 1 falls to the unpaid observation branch.
        when (optionIndex) {
            0 -> {
                // 0: 安排外诊——花一笔钱换更稳的结果，公众信任也会提升；预算不足时只能基础处理。
                if (state.prison.money >= 800L) {
                    state.prison.money -= 800L
                    state.prison.totalMoneySpent += 800L
                    inmate?.health = ((inmate?.health ?: 0f) + 35f).coerceAtMost(100f)
                    inmate?.sick = false
                    state.prison.publicTrust = (state.prison.publicTrust + 2).coerceAtMost(100)
                    addLog("外诊安排完成：${inmate?.name ?: "囚犯"} 病情稳定，公众信任小幅提升。")
                } else {
                    inmate?.health = ((inmate?.health ?: 0f) + 10f).coerceAtMost(100f)
                    addLog("外诊预算不足：只能做基础处理，病情改善有限。")
                }
            }
            1 -> {
                // 1: 内部医务处隔离治疗——成本低，但囚犯情绪会变差。
                inmate?.health = ((inmate?.health ?: 0f) + 20f).coerceAtMost(100f)
                inmate?.sick = false
                inmate?.morale = ((inmate?.morale ?: 0f) - 3f).coerceAtLeast(0f)
                addLog("隔离治疗完成：病情得到控制，但隔离期间满意度下降。")
            }
            else -> {
                // 2: 仅内部观察——免费，但病情加重并削弱公众信任。
                inmate?.health = ((inmate?.health ?: 0f) - 5f).coerceAtLeast(0f)
                state.prison.publicTrust = (state.prison.publicTrust - 2).coerceAtLeast(0)
                addLog("仅内部观察：病情未得到有效控制，公众信任下降。")
            }
        }
    }

    /** 按整点返回当日作息节点，非作息整点返回 null。 */
    private fun scheduleMoment(hour: Int): ScheduleMoment? = when (hour) {
        // Only these six hours have a schedule moment. Every other hour returns null.
        7 -> ScheduleMoment(7, "早盘点", AlertSeverity.IMPORTANT,
            listOf("复核名单", "按常规执行")) { _ -> }
        8 -> ScheduleMoment(8, "早餐供应", AlertSeverity.INFO,
            listOf("加开窗口", "继续观察")) { _ -> }
        12 -> ScheduleMoment(12, "午餐时段", AlertSeverity.WARNING,
            listOf("派警卫盯防", "继续观察")) { _ -> }
        18 -> ScheduleMoment(18, "晚餐时段", AlertSeverity.INFO,
            listOf("收到")) { _ -> }
        20 -> ScheduleMoment(20, "晚点名", AlertSeverity.IMPORTANT,
            listOf("封锁走廊复核", "常规点名")) { _ -> }
        22 -> ScheduleMoment(22, "熄灯巡逻", AlertSeverity.WARNING,
            listOf("加强夜巡", "维持常规")) { _ -> }
        else -> null
    }

    /**
     * Both fields are zero-padded, so hour 7 and minute 5 give "07:05".
     */
    private fun formatClock(hour: Int, minute: Int): String = "%02d:%02d".format(hour, minute)

    /**
     * 推进一天：更新日期、依次结算各子引擎、处理事件/危机/目标/成就并发布状态
     */
    fun advanceDay() {
        try {
            val state = _state.value
            // This does nothing before the first start, while paused, or after game over.
            if (!_isRunning.value || state.prison.gameOver) return

            state.prison.totalDays += 1
            state.prison.day += 1
            // Every month has 30 days and every year 12 months. Day 30 of month 12 rolls over to
            // day 1 of month 1 of the next year.
            if (state.prison.day > 30) {
                state.prison.day = 1
                state.prison.month += 1
                if (state.prison.month > 12) {
                    state.prison.month = 1
                    state.prison.year += 1
                }
            }

            // Each engine mutates the same state object in place, so later steps see the changes
            // earlier ones made this day.
            facilityEngine.processDay(state)
            economyEngine.processDay(state)
            scheduleEngine.processDay(state)
            inmateEngine.processDay(state)
            guardEngine.processDay(state)
            for (transition in eventChainEngine.processDay(state)) {
                addLog("事件连锁：${transition.chain.title} 进入 ${stageDisplayName(transition.newStage)}")
            }
            pushPendingChainAlert(state)
            relationshipEngine.processDay(state)
            gangEngine.processDay(state)

            val production = productionEngine.processDay(state)
            if (production.produced > 0) {
                addLog("车间生产：消耗原料 ${production.produced}，产出成品 ${production.produced}。")
            }
            if (production.delivered > 0) {
                addLog("市场订单交付：今日交付 ${production.delivered} 件成品。")
            }
            for (order in production.completed) {
                addLog("市场订单完成：${productionName(order.productType)} x${order.quantityRequired}" +
                    "，收入+\$${order.moneyReward}，声望+${order.reputationReward}。")
            }
            for ((order, penalty) in production.failed) {
                addLog("市场订单违约：${productionName(order.productType)} 缺口 " +
                    "${(order.quantityRequired - order.quantityDelivered).coerceAtLeast(0)}" +
                    "，罚金-\$$penalty，声望下降，劳动囚犯满意度下降。")
            }
            if (production.refreshed > 0) {
                addLog("市场订单刷新：新增 ${production.refreshed} 个可接订单。")
            }

            researchEngine.processDay(state)
            applyResearchDailyEffects(state)
            contractEngine.processDay(state)
            processStrategicOperations(state)

            // 定期检查优先，否则随机生成事件
            val event = generateScheduledInspection(state) ?: eventEngine.generateEvent(state)
            if (event != null) {
                _currentEvent.value = event
                addLog("警报事件：${event.title}")
            }

            val newCrises = crisisEngine.processDay(state)
            // An empty result leaves the previous crisis list in place rather than clearing it.
            if (newCrises.isNotEmpty()) {
                _activeCrises.value = newCrises
                for (crisis in newCrises) {
                    addLog("危机警报：${crisis.description}")
                }
            }
            _crisisLevel.value = crisisEngine.getCrisisLevel(state)

            _activeGoals.value = goalSystem.getActiveGoals(state)
            // Checking goalsCompleted keeps a goal that stays complete on later days from paying
            // out again.
            val newlyCompleted = _activeGoals.value.filter {
                it.isComplete && !state.goalsCompleted.contains(it.id)
            }
            for (goal in newlyCompleted) {
                state.goalsCompleted.add(goal.id)
                applyGoalReward(state, goal)
                addLog("目标完成：${goal.title}｜已发放阶段奖励")
            }

            processWeeklyReview(state)

            // 检查前后事故总数不变则计为无事故日
            val incidentsBefore = state.prison.totalFights + state.prison.totalRiots +
                state.prison.totalPrisonersEscaped
            checkIncidents(state)
            if (state.prison.totalFights + state.prison.totalRiots +
                state.prison.totalPrisonersEscaped == incidentsBefore
            ) {
                state.prison.daysWithoutIncident += 1
            } else {
                state.prison.daysWithoutIncident = 0
            }
            if (state.prison.daysWithoutIncident > state.prison.longestIncidentFreeStreak) {
                state.prison.longestIncidentFreeStreak = state.prison.daysWithoutIncident
            }

            // This runs after the rollover, so it fires on day 30 itself, once per 30-day month.
            if (state.prison.day == 30) {
                processMonthEnd(state)
            }
            processPrisonProgression(state)
            reportEngine.processDay(state)

            val unlocked = achievementEngine.checkAchievements(state)
            if (unlocked.isNotEmpty()) {
                // Several unlocks on one day are joined into a single notice that replaces the
                // previous one.
                state.prison.latestAchievementNotice = unlocked.joinToString("、") { it.name }
            }
            for (achievement in unlocked) {
                addLog("成就解锁：${achievement.name}")
            }

            checkGameOver(state)
            _dailyReport.value = reportEngine.generateDailyReport(state)
            addLog("第 ${state.prison.totalDays} 天巡查完成｜资金 \$${state.prison.money}｜声望 ${state.prison.reputation}")
            publishState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 按目标类别（id 前缀）发放资金、声望与狱长威望奖励 */
    private fun applyGoalReward(state: GameState, goal: GameGoal) {
        val id = goal.id
        // The first matching prefix wins. A "license_" goal at level 3 pays 3 × 250 + 1400 = 2150.
        // A "chain_" goal with target 5 pays 5 × 180 + 900 = 1800.
        val money = when {
            id.startsWith("license_") -> state.prison.level * 250L + 1400L
            goal.id.startsWith("chain_") -> goal.target * 180L + 900L
            goal.id.startsWith("route_") -> state.prison.level * 220L + 1100L
            goal.id.startsWith("institution_") -> state.prison.level * 300L + 1600L
            goal.id.startsWith("fix_") -> 650L
            else -> 500L
        }
        val reputationGain = when {
            goal.id.startsWith("license_") || goal.id.startsWith("institution_") -> 2
            goal.id.startsWith("route_") || goal.id.startsWith("chain_") -> 1
            else -> 0
        }
        state.prison.money += money
        state.prison.totalMoneyEarned += money
        state.prison.currentMonthIncome += money
        // Reputation is capped at 100. Prestige rises by 1 only for "institution_" and "license_"
        // goals.
        state.prison.reputation = (state.prison.reputation + reputationGain).coerceAtMost(100)
        state.prison.wardenPrestige +=
            if (goal.id.startsWith("institution_") || goal.id.startsWith("license_")) 1 else 0
    }

    // 狱长警报生成相关
    private var lastHealthCheckMonth = 0              // 上次猝死检查月份
    private var lastRandomCrisisMonth = 0             // 上次整点随机危机检查月份

    init {
        // This runs on the default state created above, before any new game is set up.
        eventEngine.clearEventAccumulation(_state.value)
    }
    
    // 日志系统
    private val gameLog = mutableListOf<String>()
    
    /**
     * 初始化新游戏
     */
    fun initNewGame() {
        inmateEngine.clearCache()
        guardEngine.clearCache()
        
        val savedRecord = _state.value.highestPrisonRecord
        // Carried-over records are copied entry by entry, so the new state does not hold the same
        // entry objects as the old one.
        val savedRefs = _state.value.highestPrisonRefs.map { it.copy() }.toMutableList()
        val savedEvolution = _state.value.playerEvolution.map { it.copy() }.toMutableList()
        
        gameLog.clear()
        _state.value = LocationEngine.generateInitialGameState(
            highestRecord = savedRecord,
            highestRefs = savedRefs,
            playerEvolution = savedEvolution
        )
        eventEngine.clearEventAccumulation(_state.value)
        achievementEngine.clearCache()
        contractEngine.clearCache()
        reportEngine.clearCache()
        relationshipEngine.clearCache()
        
        addLog("═══════════════════════════════════")
        addLog("   监狱管理员角色已激活！")
        addLog("═══════════════════════════════════")
        addLog("第 0 年 1 月第 1 天")
        addLog("狱长Warden早安！请开始您的管理之路。")
        
        _currentEvent.value = null
        _dailyReport.value = DailyReport()
        
        _isRunning.value = true

        // 恢复目标系统进度
        goalSystem.restoreProgress(_state.value.goalsCompleted, _state.value.goalsProgress)
        _activeGoals.value = goalSystem.getActiveGoals(_state.value)
        
        publishState()
    }
    
    fun startGame() {
        // A finished game cannot be resumed. Starting again builds a new game.
        if (_state.value.prison.gameOver) {
            initNewGame()
        } else {
            _isRunning.value = true
            _state.value.let { state ->
                state.prison.isPaused = false
                // Resuming reloads goal progress from the current state.
                goalSystem.restoreProgress(state.goalsCompleted, state.goalsProgress)
            }
        }
        publishState()
    }
    
    fun pauseGame() {
        _isRunning.value = false
        _state.value.prison.isPaused = true
        publishState()
    }
    
    /**
     * 处理玩家选择
     */
    fun resolveEvent(choiceIndex: Int) {
        val event = _currentEvent.value ?: return
        val state = _state.value
        val activeCrises = _activeCrises.value

        val storyForChoice = StoryEventLibrary.resolveChoice(
            templateTitle = event.title,
            choiceIndex = choiceIndex,
            conversationEncounter = event.conversationEncounter,
            state = state
        )
        // A story-library result settles the choice on its own. The event engine, crisis refresh
        // and achievement check are skipped.
        if (storyForChoice != null) {
            state.prison.newsTicker.add(0, storyForChoice.headline)
            // The newest headline goes first, and the ticker keeps at most 8 entries.
            state.prison.newsTicker = state.prison.newsTicker.take(8).toMutableList()
            state.prison.pendingConsequenceLabel = storyForChoice.headline
            addLog(storyForChoice.resultSummary)
            _currentEvent.value = null
            publishState()
            return
        }

        // 传入 activeCrises，让 resolveCrisisChoice 应用危机相关效果
        val resultMessage = eventEngine.resolveChoice(state, event, choiceIndex, activeCrises)

        addLog("事件处理：$resultMessage")
        _currentEvent.value = null

        // 刷新危机列表和等级
        _activeCrises.value = crisisEngine.getActiveCrises()
        _crisisLevel.value = crisisEngine.getCrisisLevel(state)

        achievementEngine.checkAchievements(state)
        
        publishState()
    }

    // ==================== 狱长警报处理逻辑 ====================

    /**
     * 生成狱长警报——在引擎各处调用此方法向UI推送警报
     * 如果已有警报在显示，则不覆盖（同一时间只显示一个）
     */
    private fun triggerWardenAlert(alert: WardenAlert) {
        // Only one alert shows at a time. An alert raised while another is open is dropped, not
        // queued.
        if (_currentAlert.value == null) {
            _currentAlert.value = alert
        }
    }
    
}
