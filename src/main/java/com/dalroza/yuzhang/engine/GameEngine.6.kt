/*
 * Holds the prison game's state and the values the UI watches (pending event, daily report,
 * crises, goals, crisis level, warden alert) in MutableStateFlows, and exposes each through a
 * read-only StateFlow. Player actions come in through resolveEvent and resolveWardenAlert. These
 * change the current GameState object in place, clear the pending event or alert, refresh what
 * depends on it, and call publishState. initNewGame builds a fresh state that keeps the highest
 * record, refs and player evolution, then clears the caches of several injected engines. Warden
 * alerts use a single slot, so only one can be shown at a time.
 */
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
        // If no alert is showing, the call does nothing.
        val alert = _currentAlert.value ?: return

        when (alert.eventType) {
            WardenAlertType.MEDICAL_EMERGENCY -> handleMedicalEmergencyChoice(state, optionIndex)
            WardenAlertType.INMATE_CONFLICT -> handleInmateConflictChoice(state, optionIndex)
            else -> {
                // 其他警报走通用处理
                handleGenericAlertChoice(state, alert, optionIndex)
            }
        }

        // The same object that was changed in place is assigned back. StateFlow skips values equal
        // to the current one, so this assignment alone may not emit, and publishState follows.
        _state.value = state
        // Emptying the slot lets triggerWardenAlert accept the next alert.
        _currentAlert.value = null
        publishState()
    }

    // 狱长警报生成相关
    private var lastHealthCheckMonth = 0              // 上次猝死检查月份
    private var lastRandomCrisisMonth = 0             // 上次整点随机危机检查月份

    init {
        // Runs against the default GameState created above, before any game is started or loaded.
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
        
        // These three values are read before the state is replaced, so they carry over into the
        // generated game. The two lists are rebuilt from each element's copy().
        val savedRecord = _state.value.highestPrisonRecord
        val savedRefs = _state.value.highestPrisonRefs.map { it.copy() }.toMutableList()
        val savedEvolution = _state.value.playerEvolution.map { it.copy() }.toMutableList()
        
        gameLog.clear()
        _state.value = LocationEngine.generateInitialGameState(
            highestRecord = savedRecord,
            highestRefs = savedRefs,
            playerEvolution = savedEvolution
        )
        // This repeats the init step, this time against the newly generated state.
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
        // Once the game is over, starting again rebuilds everything. Otherwise the current state
        // is unpaused and its goal progress is restored.
        if (_state.value.prison.gameOver) {
            initNewGame()
        } else {
            _isRunning.value = true
            _state.value.let { state ->
                state.prison.isPaused = false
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
        // Does nothing when no event is pending.
        val event = _currentEvent.value ?: return
        val state = _state.value
        val activeCrises = _activeCrises.value

        val storyForChoice = StoryEventLibrary.resolveChoice(
            templateTitle = event.title,
            choiceIndex = choiceIndex,
            conversationEncounter = event.conversationEncounter,
            state = state
        )
        // A story outcome takes the place of the event engine. On this path crises, crisis level
        // and achievements are not refreshed.
        if (storyForChoice != null) {
            state.prison.newsTicker.add(0, storyForChoice.headline)
            // The newest headline goes to the front and the list is cut to 8. For example, 8
            // headlines plus one new one make 9, and the oldest is dropped.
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

        // Achievements are checked only after the choice's effects are in the state.
        achievementEngine.checkAchievements(state)
        
        publishState()
    }

    // ==================== 狱长警报处理逻辑 ====================

    /**
     * 生成狱长警报——在引擎各处调用此方法向UI推送警报
     * 如果已有警报在显示，则不覆盖（同一时间只显示一个）
     */
    private fun triggerWardenAlert(alert: WardenAlert) {
        // A second alert that arrives while one is showing is dropped, not queued.
        if (_currentAlert.value == null) {
            _currentAlert.value = alert
        }
    }
    
}
