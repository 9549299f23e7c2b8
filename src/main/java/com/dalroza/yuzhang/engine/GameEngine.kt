package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.BalanceExperiment
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.data.EventRecordEntity
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.PrisonEntity
import com.dalroza.yuzhang.data.PrisonRatingSystem
import com.dalroza.yuzhang.data.ScheduleEntity
import com.dalroza.yuzhang.manager.SaveManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GameEngine(private val saveManager: SaveManager) {

    private val inmateEngine = InmateEngine()
    private val guardEngine = GuardEngine()
    private val facilityEngine = FacilityEngine()
    private val economyEngine = EconomyEngine()
    private val eventEngine = EventEngine()
    private val researchEngine = ResearchEngine()
    private val contractEngine = ContractEngine()
    private val achievementEngine = AchievementEngine()
    private val reportEngine = ReportEngine()
    private val relationshipEngine = RelationshipEngine()
    private val gangEngine = GangEngine()
    private val productionEngine = ProductionEngine()
    private val scheduleEngine = ScheduleEngine()
    private val eventChainEngine = EventChainEngine()
    private val goalSystem = GoalSystem()
    private val crisisEngine = CrisisEngine()
    private val prisonCalendar = PrisonCalendar()
    private val prisonRatingSystem = PrisonRatingSystem()

    private val _state = MutableStateFlow(GameState())
    val state: StateFlow<GameState> = _state.asStateFlow()

    private val _gameLog = MutableStateFlow<List<String>>(emptyList())
    val gameLog: StateFlow<List<String>> = _gameLog.asStateFlow()
    private val _currentEvent = MutableStateFlow<EventTemplate?>(null)
    val currentEvent: StateFlow<EventTemplate?> = _currentEvent.asStateFlow()
    private val _dailyReport = MutableStateFlow<DailyReport?>(null)
    val dailyReport: StateFlow<DailyReport?> = _dailyReport.asStateFlow()
    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning.asStateFlow()
    private val _activeCrises = MutableStateFlow<List<Crisis>>(emptyList())
    val activeCrises: StateFlow<List<Crisis>> = _activeCrises.asStateFlow()
    private val _activeGoals = MutableStateFlow<List<GameGoal>>(emptyList())
    val activeGoals: StateFlow<List<GameGoal>> = _activeGoals.asStateFlow()
    private val _crisisLevel = MutableStateFlow(CrisisLevel.LOW)
    val crisisLevel: StateFlow<CrisisLevel> = _crisisLevel.asStateFlow()
    private val _currentAlert = MutableStateFlow<WardenAlert?>(null)
    val currentAlert: StateFlow<WardenAlert?> = _currentAlert.asStateFlow()
    private val _chainResolutionRequested = MutableStateFlow<EventChainEntity?>(null)
    val chainResolutionRequested: StateFlow<EventChainEntity?> = _chainResolutionRequested.asStateFlow()

    private var pendingAdBonus: Long = 0

    private fun addLog(message: String) {
        // The log keeps at most 200 entries, dropping the oldest first.
        _gameLog.value = _gameLog.value + message
        if (_gameLog.value.size > 200) _gameLog.value = _gameLog.value.takeLast(200)
    }

    /**
     * Copies every collection and bumps revision so the emitted GameState never equals the current
     * one. StateFlow drops a value equal to the one it holds, so a copy with only mutated lists
     * would not reach collectors.
     */
    private fun publishState() {
        val s = _state.value
        _state.value = s.copy(
            prison = s.prison.copy(),
            inmates = s.inmates.toMutableList(),
            guards = s.guards.toMutableList(),
            facilities = s.facilities.toMutableList(),
            schedule = s.schedule.toMutableList(),
            research = s.research.toMutableList(),
            achievements = s.achievements.toMutableList(),
            contracts = s.contracts.toMutableList(),
            productionOrders = s.productionOrders.toMutableList(),
            eventChains = s.eventChains.toMutableList(),
            eventRecords = s.eventRecords.toMutableList(),
            gangs = s.gangs.toMutableList(),
            activePolicies = s.activePolicies.toMutableSet(),
            goalsCompleted = s.goalsCompleted.toMutableSet(),
            revision = s.revision + 1
        )
    }

    private fun resetRuntimeState() {
        _currentEvent.value = null
        _dailyReport.value = null
        _activeCrises.value = emptyList()
        _activeGoals.value = emptyList()
        _crisisLevel.value = CrisisLevel.LOW
        _currentAlert.value = null
    }

    private fun recordIncident(state: GameState, type: EventType, title: String, description: String) {
        state.eventRecords.add(EventRecordEntity(
            eventType = type.name,
            eventTitle = title,
            description = description,
            playerChoice = "系统事故",
            day = state.prison.day,
            month = state.prison.month,
            year = state.prison.year
        ))
    }

    fun newGame(prisonName: String) {
        try {
            resetRuntimeState()
            prisonCalendar.reset()
            val initialState = GameState()
            // Any pending bonus is added to the 50000 base, e.g. a 20000 bonus starts the prison
            // at 70000.
            val startingMoney = pendingAdBonus + 50000L
            val abGroup = BalanceExperiment.assignGroup(prisonName)
            initialState.prison = PrisonEntity(
                name = prisonName,
                money = startingMoney,
                reputation = 50,
                guardStrength = 4,
                hour = 0,
                minute = 0,
                nextInspectionDay = 30,
                nextTransferDay = 8,
                abTestGroup = abGroup,
                legacySave = false
            )
            initialState.facilities.addAll(listOf(
                FacilityEntity(id = 1, type = "CELL", capacity = 10, condition = 100f),
                FacilityEntity(id = 2, type = "CANTEEN", capacity = 0, condition = 100f)
            ))
            // Guards are hired into the fresh state before contracts and orders are generated for
            // it.
            repeat(2) { guardEngine.hireGuard(initialState) }
            initialState.schedule.addAll(listOf(
                ScheduleEntity(hour = 0, activity = "MORNING_COUNT", location = "cells"),
                ScheduleEntity(hour = 1, activity = "BREAKFAST", location = "canteen"),
                ScheduleEntity(hour = 2, activity = "WORK_MORNING", location = "workshop"),
                ScheduleEntity(hour = 3, activity = "LUNCH", location = "canteen"),
                ScheduleEntity(hour = 4, activity = "WORK_AFTERNOON", location = "workshop"),
                ScheduleEntity(hour = 5, activity = "RECREATION", location = "yard"),
                ScheduleEntity(hour = 6, activity = "DINNER", location = "canteen"),
                ScheduleEntity(hour = 7, activity = "LIGHTS_OUT", location = "cells")
            ))
            contractEngine.refreshContracts(initialState)
            productionEngine.refreshOrders(initialState)
            // Revision continues from the current state rather than restarting at zero, so a new
            // game always differs from what collectors last saw.
            _state.value = initialState.copy(
                revision = _state.value.revision + 1
            )
            _isRunning.value = true
            // The bonus is cleared only after the new state is published. If anything above
            // throws, it stays pending for the next attempt.
            val bonus = pendingAdBonus
            if (bonus > 0) {
                addLog("观看广告获得新手启动资金 $${bonus}")
                pendingAdBonus = 0
            }
            addLog("欢迎来到 $prisonName，第一天值班开始。")
        } catch (e: Exception) { e.printStackTrace() }
    }

    suspend fun loadGame(): Boolean {
        try {
            val loaded = saveManager.loadGame()
            if (loaded != null) {
                resetRuntimeState()
                prisonCalendar.reset()
                // Revision follows the current state, not the saved value, so it keeps rising
                // across repeated loads.
                val nextState = loaded.copy(revision = _state.value.revision + 1)
                // Values are clamped before finalizeExpiredOperation and the goal, crisis and
                // report calculations read them.
                sanitizeLoadedState(nextState)
                finalizeExpiredOperation(nextState)
                _state.value = nextState
                _isRunning.value = true
                _activeGoals.value = goalSystem.getActiveGoals(nextState)
                _crisisLevel.value = crisisEngine.getCrisisLevel(nextState)
                _dailyReport.value = reportEngine.generateDailyReport(nextState)
                addLog("已读取存档：${nextState.prison.name}")
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached both when there is no save and when loading throws.
        return false
    }

    suspend fun saveGame(): Boolean {
        try {
            val ok = saveManager.saveGame(_state.value)
            if (ok) addLog("存档已保存") else addLog("存档失败：请稍后重试")
            return ok
        } catch (e: Exception) { e.printStackTrace(); addLog("存档失败：请稍后重试"); return false }
    }

    fun hasSave(): Boolean = saveManager.hasSave()

    fun hasCorruptedSaveBackup(): Boolean = saveManager.hasCorruptedBackup()

    fun clearCorruptedSaveBackup() {
        saveManager.clearCorruptedBackup()
    }

    fun deleteSave() {
        saveManager.deleteSave()
        _isRunning.value = false
        resetRuntimeState()
        prisonCalendar.reset()
        _state.value = GameState()
        // Unlike newGame, this also clears the log.
        _gameLog.value = emptyList()
    }

    // Clamps values read from a save back into their valid ranges.
    private fun sanitizeLoadedState(state: GameState) {
        state.prison.hour = state.prison.hour.coerceIn(0, 23)
        state.prison.minute = state.prison.minute.coerceIn(0, 59)
        state.prison.gameSpeed = state.prison.gameSpeed.coerceIn(1, 3)
        // Money may be negative but never below -100000.
        state.prison.money = state.prison.money.coerceAtLeast(-100_000)
        state.prison.reputation = state.prison.reputation.coerceIn(0, 100)
        state.prison.publicTrust = state.prison.publicTrust.coerceIn(0, 100)
        state.prison.contrabandLevel = state.prison.contrabandLevel.coerceIn(0, 100)
        state.prison.supplyStockpile = state.prison.supplyStockpile.coerceIn(0, 100)
        state.prison.mediaHeat = state.prison.mediaHeat.coerceIn(0, 100)
        state.prison.nextTransferDay = state.prison.nextTransferDay.coerceAtLeast(0)
        // The next inspection can never be scheduled before the current total day count.
        state.prison.nextInspectionDay = state.prison.nextInspectionDay.coerceAtLeast(state.prison.totalDays)

        state.inmates.forEach { inmate ->
            inmate.morale = inmate.morale.coerceIn(0f, 100f)
            inmate.health = inmate.health.coerceIn(0f, 100f)
            inmate.behavior = inmate.behavior.coerceIn(0f, 100f)
            inmate.foodNeed = inmate.foodNeed.coerceIn(0f, 100f)
            inmate.hygieneNeed = inmate.hygieneNeed.coerceIn(0f, 100f)
            inmate.educationNeed = inmate.educationNeed.coerceIn(0f, 100f)
            inmate.workNeed = inmate.workNeed.coerceIn(0f, 100f)
            inmate.entertainmentNeed = inmate.entertainmentNeed.coerceIn(0f, 100f)
            inmate.socialNeed = inmate.socialNeed.coerceIn(0f, 100f)
            // A prisoner with no solitary days left is released, and a negative count becomes 0.
            if (inmate.solitaryDaysLeft <= 0) {
                inmate.inSolitary = false
                inmate.solitaryDaysLeft = 0
            }
        }

        state.guards.forEach { guard ->
            guard.morale = guard.morale.coerceIn(0f, 100f)
            guard.skill = guard.skill.coerceIn(0f, 100f)
            guard.fatigue = guard.fatigue.coerceIn(0f, 100f)
        }

        state.facilities.forEach { facility ->
            facility.condition = facility.condition.coerceIn(0f, 100f)
            // A facility at zero condition is marked not operational. One above zero keeps its
            // saved flag.
            if (facility.condition <= 0f) {
                facility.operational = false
            }
            // Usage is bounded by capacity. A negative capacity is treated as 0, so coerceIn never
            // gets an empty range.
            facility.currentUsage = facility.currentUsage.coerceIn(0, facility.capacity.coerceAtLeast(0))
        }

        // Runs last so it works on the already clamped facilities and inmates.
        syncCellUsage(state)
    }

}
