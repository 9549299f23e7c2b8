/*
 * Runs a prison-management simulation by keeping one GameState inside a StateFlow and changing
 * that object in place through a set of sub-engines. publishState then emits a shallow copy with a
 * higher revision so observers see the change. Time moves through tickTime, which advances the
 * clock and fires hour-based alerts; when midnight is crossed it calls advanceDay, which settles
 * every subsystem in a fixed order. One WardenAlert is shown at a time. pushAlert pauses the game
 * for weighty or multi-choice alerts, and handleAlertChoice routes the player's answer by the
 * alert id prefix. Player actions mutate the state, write to a log capped at 200 lines and
 * publish; saving and loading go through SaveManager.
 */
package com.dalroza.yuzhang.engine

import android.content.Context
import com.dalroza.yuzhang.config.BalanceExperiment
import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType
import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.config.StaffType
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.data.EventChainStage
import com.dalroza.yuzhang.data.EventRecordEntity
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GuardEntity
import com.dalroza.yuzhang.data.InmateEntity
import com.dalroza.yuzhang.data.PrisonEntity
import com.dalroza.yuzhang.data.PrisonRatingSystem
import com.dalroza.yuzhang.data.ProductType
import com.dalroza.yuzhang.data.ScheduleEntity
import com.dalroza.yuzhang.manager.SaveManager
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 游戏引擎总管
 * 协调所有子系统的运行
 */
class GameEngine(private val saveManager: SaveManager) {

    /**
     * The sub-engines are handed _state.value on each call and mutate it directly; nothing they
     * change reaches observers until publishState runs.
     */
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
    /**
     * Reset on newGame, loadGame and deleteSave, and asked by tickTime for calendar milestones on
     * every tick.
     */
    private val prisonCalendar = PrisonCalendar()
    /**
     * Used by processAnnualRatingUpdate for the rating check and the long-term victory conditions.
     */
    private val prisonRatingSystem = PrisonRatingSystem()

    /**
     * Every method mutates the GameState held here in place. A StateFlow emits only a value
     * unequal to the current one, so publishState swaps in a copy with revision raised by one.
     */
    private val _state = MutableStateFlow(GameState())
    val state: StateFlow<GameState> = _state.asStateFlow()

    /**
     * Newest entry last; addLog keeps only the latest 200 lines.
     */
    private val _gameLog = MutableStateFlow<List<String>>(emptyList())
    val gameLog: StateFlow<List<String>> = _gameLog.asStateFlow()
    /**
     * Set by advanceDay when an inspection or random event arises, and cleared by a successful
     * handleEventChoice or by dismissEvent; an event on a later day replaces an unanswered one.
     */
    private val _currentEvent = MutableStateFlow<EventTemplate?>(null)
    val currentEvent: StateFlow<EventTemplate?> = _currentEvent.asStateFlow()
    private val _dailyReport = MutableStateFlow<DailyReport?>(null)
    val dailyReport: StateFlow<DailyReport?> = _dailyReport.asStateFlow()
    /**
     * Gates tickTime and advanceDay: true after newGame or a successful loadGame, false after
     * deleteSave.
     */
    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning.asStateFlow()
    private val _activeCrises = MutableStateFlow<List<Crisis>>(emptyList())
    val activeCrises: StateFlow<List<Crisis>> = _activeCrises.asStateFlow()
    private val _activeGoals = MutableStateFlow<List<GameGoal>>(emptyList())
    val activeGoals: StateFlow<List<GameGoal>> = _activeGoals.asStateFlow()
    /**
     * Recomputed by advanceDay and loadGame from crisisEngine; calmCrisisViaAd forces it back to
     * LOW until the next recomputation.
     */
    private val _crisisLevel = MutableStateFlow(CrisisLevel.LOW)
    val crisisLevel: StateFlow<CrisisLevel> = _crisisLevel.asStateFlow()
    /**
     * Holds the single alert on screen. pushAlert overwrites whatever is here, which is why the
     * hourly checks in tickTime stop once the game pauses, and why progression and chain alerts
     * wait until this is null.
     */
    private val _currentAlert = MutableStateFlow<WardenAlert?>(null)
    val currentAlert: StateFlow<WardenAlert?> = _currentAlert.asStateFlow()
    /**
     * Filled when the player takes the first choice of a chain alert; cleared by a successful
     * resolveEventChain or by dismissChainResolutionRequest.
     */
    private val _chainResolutionRequested = MutableStateFlow<EventChainEntity?>(null)
    val chainResolutionRequested: StateFlow<EventChainEntity?> = _chainResolutionRequested.asStateFlow()

    /**
     * Starting money banked by grantStarterBonus before a game exists; newGame adds it to the
     * 50000 base and then zeroes it. Example: two grants of 1500 give a start of 53000.
     */
    private var pendingAdBonus: Long = 0

    /**
     * Replaces the list rather than mutating it, so the flow emits; when the 201st line arrives
     * the oldest line is dropped.
     */
    private fun addLog(message: String) {
        _gameLog.value = _gameLog.value + message
        if (_gameLog.value.size > 200) _gameLog.value = _gameLog.value.takeLast(200)
    }

    /**
     * Each collection is copied into a fresh container that holds the same element objects, and
     * the prison entity gets a shallow copy. The higher revision makes the new value unequal to
     * the old one. Callers change state first and call this last; changes made afterwards stay
     * invisible until the next publish.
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

    /**
     * Clears the per-session flows shown to the UI. The game log, the chain-resolution request and
     * the running flag are left as they are, and callers handle those themselves.
     */
    private fun resetRuntimeState() {
        _currentEvent.value = null
        _dailyReport.value = null
        _activeCrises.value = emptyList()
        _activeGoals.value = emptyList()
        _crisisLevel.value = CrisisLevel.LOW
        _currentAlert.value = null
    }

    /**
     * Appends a record dated with the current day, month and year, with a fixed choice text that
     * marks it as a system incident rather than a player decision.
     */
    private fun recordIncident(state: GameState, type: EventType, title: String, description: String) {
        state.eventRecords.add(EventRecordEntity(
            eventType = type.name,
            title = title,
            description = description,
            choiceText = "系统事故",
            day = state.prison.day,
            month = state.prison.month,
            year = state.prison.year
        ))
    }

    /**
     * Builds a fresh game: one 10-bed cell, a canteen, two guards, an eight-slot daily plan, and
     * initial contracts and production orders. Exceptions are printed and swallowed. Because
     * _state is assigned only near the end, a failure before that leaves the previous state
     * published while the runtime flows have already been cleared.
     */
    fun newGame(prisonName: String) {
        try {
            resetRuntimeState()
            prisonCalendar.reset()
            val initialState = GameState()
            val startingMoney = pendingAdBonus + 50000L
            // BalanceExperiment derives the balance group from the prison name; upgradePrison
            // later uses that group to pick its tuning.
            val abGroup = BalanceExperiment.assignGroup(prisonName)
            initialState.prison = PrisonEntity(
                name = prisonName,
                money = startingMoney,
                reputation = 50,
                hour = 0,
                minute = 0,
                nextInspectionDay = 30,
                nextTransferDay = 8,
                balanceGroup = abGroup)
            // The canteen has capacity 0, so all bed space at the start comes from the cell.
            initialState.facilities.addAll(listOf(
                FacilityEntity(id = 1, type = "CELL", capacity = 10, condition = 100f),
                FacilityEntity(id = 2, type = "CANTEEN", capacity = 0, condition = 100f)
            ))
            // Guards are hired into initialState directly, before it is published, so no partial
            // state reaches observers.
            repeat(2) { guardEngine.hireGuard(initialState) }
            // Slots 0 to 7 form an ordered day plan that scheduleEngine receives each day.
            initialState.schedule.addAll(listOf(
                ScheduleEntity(timeSlot = 0, activityType = "MORNING_COUNT", location = "cells"),
                ScheduleEntity(timeSlot = 1, activityType = "BREAKFAST", location = "canteen"),
                ScheduleEntity(timeSlot = 2, activityType = "WORK_MORNING", location = "workshop"),
                ScheduleEntity(timeSlot = 3, activityType = "LUNCH", location = "canteen"),
                ScheduleEntity(timeSlot = 4, activityType = "WORK_AFTERNOON", location = "workshop"),
                ScheduleEntity(timeSlot = 5, activityType = "RECREATION", location = "yard"),
                ScheduleEntity(timeSlot = 6, activityType = "DINNER", location = "canteen"),
                ScheduleEntity(timeSlot = 7, activityType = "LIGHTS_OUT", location = "cells")
            ))
            contractEngine.refreshContracts(initialState)
            productionEngine.refreshOrders(initialState)
            // The revision continues from the current flow value, so the new game is unequal to
            // anything already published, even another fresh GameState.
            _state.value = initialState.copy(
                revision = _state.value.revision + 1
            )
            _isRunning.value = true
            // The bonus is logged and then cleared, so one set of grants is spent on exactly one
            // new game.
            val bonus = pendingAdBonus
            if (bonus > 0) {
                addLog("观看广告获得新手启动资金 $${bonus}")
                pendingAdBonus = 0
            }
            addLog("欢迎来到 $prisonName，第一天值班开始。")
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Returns true only when a save was read and installed; a missing save or any exception
     * returns false and leaves the current game untouched.
     */
    suspend fun loadGame(): Boolean {
        try {
            val loaded = saveManager.loadGame()
            if (loaded != null) {
                resetRuntimeState()
                prisonCalendar.reset()
                // The revision is taken from the live flow, not from the save, so the loaded value
                // always differs from the one currently published.
                val nextState = loaded.copy(revision = _state.value.revision + 1)
                // Clamping runs before finalizeExpiredOperation so that the operation check reads
                // a valid hour and minute.
                sanitizeLoadedState(nextState)
                finalizeExpiredOperation(nextState)
                _state.value = nextState
                _isRunning.value = true
                // Goals, crisis level and the daily report are rebuilt from the loaded state
                // rather than taken from it.
                _activeGoals.value = goalSystem.getActiveGoals(nextState)
                _crisisLevel.value = crisisEngine.getCrisisLevel(nextState)
                _dailyReport.value = reportEngine.generateDailyReport(nextState)
                addLog("已读取存档：${nextState.prison.name}")
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Writes the current state as it stands, whether or not it has been published. A false result
     * and an exception both log the same failure line and return false.
     */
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

    /**
     * Unlike loadGame, this also stops the clock and empties the log, leaving a blank GameState.
     */
    fun deleteSave() {
        saveManager.deleteSave()
        _isRunning.value = false
        resetRuntimeState()
        prisonCalendar.reset()
        _state.value = GameState()
        _gameLog.value = emptyList()
    }

    // Clamps values read from a save back into their valid ranges.
    private fun sanitizeLoadedState(state: GameState) {
        // Hour and minute are clamped so that tickTime and finalizeExpiredOperation compute
        // minutes of the day within 0..1439.
        state.prison.hour = state.prison.hour.coerceIn(0, 23)
        state.prison.minute = state.prison.minute.coerceIn(0, 59)
        state.prison.gameSpeed = state.prison.gameSpeed.coerceIn(1, 3)
        // Money gets only a lower bound. checkGameOver ends the game below -5000 after day 3, so a
        // save under -100000 is raised to that floor rather than rejected.
        state.prison.money = state.prison.money.coerceAtLeast(-100_000)
        state.prison.reputation = state.prison.reputation.coerceIn(0, 100)
        state.prison.publicTrust = state.prison.publicTrust.coerceIn(0, 100)
        state.prison.contrabandLevel = state.prison.contrabandLevel.coerceIn(0, 100)
        state.prison.supplyStockpile = state.prison.supplyStockpile.coerceIn(0, 100)
        state.prison.mediaHeat = state.prison.mediaHeat.coerceIn(0, 100)
        state.prison.nextTransferDay = state.prison.nextTransferDay.coerceAtLeast(0)
        // An inspection day already in the past is moved to today. advanceDay raises totalDays
        // before generateScheduledInspection compares, so the inspection fires at the next day
        // change.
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
            // A zero or negative counter both ends solitary and resets the counter to 0; an inmate
            // with days left keeps both the flag and the count.
            if (inmate.solitaryDaysLeft <= 0) {
                inmate.isInSolitary = false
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
            // This only switches facilities off; a positive condition does not switch a stopped
            // facility back on.
            if (facility.condition <= 0f) {
                facility.isOperational = false
            }
            // Usage is capped by capacity, and a negative capacity counts as 0, so usage ends up
            // in 0..capacity.
            facility.currentUsage = facility.currentUsage.coerceIn(0, facility.capacity.coerceAtLeast(0))
        }

        // Cell usage is then recomputed from the actual inmate count, overriding whatever cell
        // values the clamp left.
        syncCellUsage(state)
    }

    /**
     * Ends an active lockdown or sweep when its end time, in minutes since midnight, has passed,
     * or when the clock reads exactly 06:00. The 06:00 path covers operations whose end falls
     * after midnight. Example: a sweep at 23:00 ends at 1380 + 90 = 1470, which no time of day
     * reaches, so it closes at 06:00. Guards posted to that area return to main_hall.
     */
    private fun finalizeExpiredOperation(state: GameState) {
        if (state.prison.activeOperationType.isBlank()) return
        val nowMinutes = state.prison.hour * 60 + state.prison.minute
        // An end time of 0 means no operation is timed, which is why the range starts at 1.
        val timedFinish = state.prison.activeOperationEndsAt in 1..nowMinutes
        val dayReset = state.prison.hour == 6 && state.prison.minute == 0 && state.prison.activeOperationEndsAt > 0
        if (!timedFinish && !dayReset) return

        val areaName = operationAreaName(state.prison.activeOperationArea)
        val actionName = when (state.prison.activeOperationType) {
            "lockdown" -> "封锁"
            "contraband_sweep" -> "清查"
            else -> "专项行动"
        }
        val finishedArea = state.prison.activeOperationArea
        // Type, area and end time are cleared together. Any guard whose assignedArea equals the
        // finished area is moved, including one posted there by other means.
        state.prison.activeOperationType = ""
        state.prison.activeOperationArea = ""
        state.prison.activeOperationEndsAt = 0
        for (guard in state.guards) {
            if (guard.assignedArea == finishedArea) guard.assignedArea = "main_hall"
        }
        addLog("$areaName${actionName}已结束，警卫返回常规巡逻。")
    }

    // --- 时间推进 ---
    fun tickTime(minutes: Int = 10): Boolean {
        // Advances the clock and returns true only when midnight was crossed. Example: at 23:50 a
        // 10-minute tick gives 1440 total minutes, so hour and minute become 0, advanceDay runs,
        // and the clock is then set to 04:00. A tick longer than a day still advances only one
        // day. Exceptions are printed and yield false.
        return try {
            val state = _state.value
            // Nothing moves while the game is not running, is over or is paused. pushAlert pauses
            // for choice alerts, so the clock stops until the player answers.
            if (!_isRunning.value || state.prison.gameOver || state.prison.isPaused) return false

            // beforeHour lets each hourly check fire only on the tick that enters its hour, not on
            // every tick within it.
            val beforeHour = state.prison.hour
            // Compared after advanceDay to tell whether the day really moved, because advanceDay
            // returns early on game over and swallows its own exceptions.
            val beforeDay = state.prison.totalDays
            // Minutes below 1 are raised to 1, so every tick advances the clock.
            val totalMinutes = state.prison.hour * 60 + state.prison.minute + minutes.coerceAtLeast(1)
            val dayChanged = totalMinutes >= 24 * 60

            state.prison.hour = (totalMinutes / 60) % 24
            state.prison.minute = totalMinutes % 60
            // Runs before the alerts so that an operation that has just ended releases its guards
            // first.
            finalizeExpiredOperation(state)

            handleCalendarEvents(state, prisonCalendar.checkMilestones(state))
            // The schedule alert runs before the pause checks. On an hour such as 12 it takes the
            // slot, and the later checks see the pause it may set.
            maybeCreateScheduleAlert(state, beforeHour)
            // An alert that waits for a choice pauses the game, so the later checks of this tick
            // raise none (and mark no day) rather than overwrite it.
            if (!state.prison.isPaused) maybeCreateTransferAlert(state)
            if (!state.prison.isPaused) maybeCreateVisitorAlert(state, beforeHour)
            if (!state.prison.isPaused) maybeCreateInspectionWarningAlert(state, beforeHour)
            if (!state.prison.isPaused) maybeCreatePerimeterAlert(state, beforeHour)
            if (!state.prison.isPaused) maybeCreateFacilityAlert(state, beforeHour)
            if (!state.prison.isPaused) maybeCreateNightIncidentAlert(state, beforeHour)
            if (!state.prison.isPaused) maybeCreateSupplyDeliveryAlert(state, beforeHour)
            if (!state.prison.isPaused) maybeCreateMedicalEmergencyAlert(state, beforeHour)
            if (!state.prison.isPaused) maybeCreateInmateConflictAlert(state, beforeHour)
            if (!state.prison.isPaused) maybeCreateGangActivityAlert(state, beforeHour)

            // The checks above ran with the post-midnight clock (hour 0); advanceDay then settles
            // the whole day.
            if (dayChanged) {
                advanceDay()
                val newState = _state.value
                // advanceDay does not touch the clock, so the new day is forced to start at 04:00
                // here, and the schedule key is cleared as well.
                newState.prison.hour = 4
                newState.prison.minute = 0
                newState.prison.lastScheduleReportKey = ""
                // Checked again at 04:00, so an operation whose end time is at or before minute
                // 240 closes before the day's first publish.
                finalizeExpiredOperation(newState)
                publishState()
                // The midnight report is pushed only if advanceDay actually moved the day count
                // and no other alert is showing.
                if (newState.prison.totalDays != beforeDay && _currentAlert.value == null) {
                    pushAlert(
                        WardenAlert.daily(
                            "午夜值班报告",
                            "上一日记录已归档。新一天从 04:00 开始，顶部时钟会按当前倍速自动推进。"
                        )
                    )
                }
                true
            } else {
                publishState()
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun setPaused(paused: Boolean) {
        // Writes the flag on the live prison entity and publishes so observers see it.
        _state.value.prison.isPaused = paused
        publishState()
    }

    fun setGameSpeed(speed: Int) {
        val state = _state.value
        // Speed is clamped to 1..3, and choosing a speed also unpauses, even while an alert is
        // waiting.
        state.prison.gameSpeed = speed.coerceIn(1, 3)
        state.prison.isPaused = false
        publishState()
    }

    /**
     * Credits money and lifetime earnings but not currentMonthIncome, so monthly income figures
     * leave ad rewards out.
     */
    fun grantAdMoney(amount: Long) {
        val state = _state.value
        state.prison.money += amount
        state.prison.totalMoneyEarned += amount
        addLog("广告奖励到账：资金 +$$amount")
        publishState()
    }

    fun grantAdMaterials(amount: Int) {
        val state = _state.value
        state.prison.rawMaterials += amount
        addLog("广告奖励到账：原材料 +$amount，可用于车间生产和订单交付。")
        publishState()
    }

    /**
     * Adds the money, then restores 18 points to the worst facility if there is one.
     */
    fun grantFacilityRepairAid(amount: Long) {
        val state = _state.value
        state.prison.money += amount
        state.prison.totalMoneyEarned += amount

        // Worst facility first: non-operational ones rank 100 points below the rest
        val target = state.facilities
            .minByOrNull { it.condition - if (it.isOperational) 0f else 100f }
        if (target != null) {
            // Condition gains 18, capped at 100, and isOperational is then set purely from the
            // 20-point threshold. Example: a stopped facility at 5 becomes 23 and runs again; one
            // at 0 becomes 18 and stays stopped.
            target.condition = (target.condition + 18f).coerceAtMost(100f)
            target.isOperational = target.condition >= 20f
            addLog("广告维修补助：资金 +$$amount，最差设施耐久恢复到 ${target.condition.toInt()}%。")
        } else {
            addLog("广告维修补助：资金 +$$amount。")
        }
        publishState()
    }

    /**
     * Clears the crises and the crisis level in the flows only. No GameState field changes, and
     * the next advanceDay recomputes the level from crisisEngine.
     */
    fun calmCrisisViaAd() {
        _activeCrises.value = emptyList()
        _crisisLevel.value = CrisisLevel.LOW
        publishState()
    }

    // --- 事件系统 ---

    fun hasScheduledEvent(): Boolean {
        // True while any popup still needs the player: an event, an alert, a chain-resolution
        // request or an active crisis.
        return _currentEvent.value != null || _currentAlert.value != null ||
            _chainResolutionRequested.value != null || _activeCrises.value.isNotEmpty()
    }

    /**
     * Unpauses unless the game is over. It publishes only when it unpauses, since the alert itself
     * lives outside GameState.
     */
    fun dismissAlert() {
        _currentAlert.value = null
        val state = _state.value
        if (state.prison.isPaused && !state.prison.gameOver) {
            state.prison.isPaused = false
            publishState()
        }
    }

    /**
     * Replaces any alert currently shown and logs it. It pauses for alerts with more than one
     * choice or with IMPORTANT or CRITICAL severity: a WARNING with three choices pauses, an INFO
     * with one choice does not. It does not publish, so callers must.
     */
    private fun pushAlert(alert: WardenAlert) {
        _currentAlert.value = alert
        addLog("${alert.timeLabel} ${alert.title}：${alert.message}")
        if (alert.choices.size > 1 || alert.severity == AlertSeverity.IMPORTANT || alert.severity == AlertSeverity.CRITICAL) {
            _state.value.prison.isPaused = true
        }
    }

    /**
     * Only five calendar event kinds have handlers here; all others are ignored.
     */
    private fun handleCalendarEvents(state: GameState, events: List<CalendarEvent>) {
        events.forEach { calendarEvent ->
            when (calendarEvent) {
                is CalendarEvent.NewIntakeMonth -> processMonthlyIntakePlanning(state)
                is CalendarEvent.ReformAssessment -> processReformAssessment(state)
                is CalendarEvent.QuarterlyRelease -> processQuarterlyReleaseReview(state)
                is CalendarEvent.AnnualRatingUpdate -> processAnnualRatingUpdate(state)
                is CalendarEvent.ContractRefresh -> processContractRefreshNode(state)
                else -> Unit
            }
        }
    }

    /**
     * Plans the month's intake from the prison level, capped by free cell space, and checks guard
     * coverage at one guard per four inmates, with a minimum of two. Example: 10 inmates at level
     * 2 with space for 4 give an intake of min(5, 4) = 4 and need (10 + 4) / 4 = 3 guards.
     */
    private fun processMonthlyIntakePlanning(state: GameState) {
        val availableSpace = state.availableCellSpace.coerceAtLeast(0)
        val plannedIntake = when {
            availableSpace <= 0 -> 0
            state.prison.level <= 1 -> 3
            state.prison.level <= 3 -> 5
            state.prison.level <= 6 -> 8
            else -> 12
        }.coerceAtMost(availableSpace)

        val recommendedGuards = ((state.currentInmateCount + plannedIntake) / 4).coerceAtLeast(2)
        val guardReady = state.currentGuardCount >= recommendedGuards

        // With no space, the month counts as a refused intake: trust falls by 1 and media heat
        // rises by 3.
        if (plannedIntake <= 0) {
            state.prison.publicTrust = (state.prison.publicTrust - 1).coerceAtLeast(0)
            state.prison.mediaHeat = (state.prison.mediaHeat + 3).coerceAtMost(100)
            addLog("月度收押计划：无可用床位，本月转运压力转为监管关注。")
        } else if (guardReady) {
            state.prison.publicTrust = (state.prison.publicTrust + 1).coerceAtMost(100)
            state.prison.supplyStockpile = (state.prison.supplyStockpile + 2).coerceAtMost(100)
            // Pulls the next transfer into the range [today, today + 3]. Example: on day 40, a
            // transfer due on day 50 moves to 43, one due on 41 stays, and one overdue at 35
            // becomes 40 so it is offered today.
            state.prison.nextTransferDay = state.prison.nextTransferDay
                .coerceAtMost(state.prison.totalDays + 3)
                .coerceAtLeast(state.prison.totalDays)
            addLog("月度收押计划：预留 $plannedIntake 个名额，警卫覆盖达标，补给库存+2。")
        } else {
            state.prison.contrabandLevel = (state.prison.contrabandLevel + 2).coerceAtMost(100)
            state.prison.mediaHeat = (state.prison.mediaHeat + 2).coerceAtMost(100)
            // With too few guards the window is wider, today to today + 5, and contraband and
            // media heat each rise by 2.
            state.prison.nextTransferDay = state.prison.nextTransferDay
                .coerceAtMost(state.prison.totalDays + 5)
                .coerceAtLeast(state.prison.totalDays)
            addLog("月度收押计划：可接收 $plannedIntake 人，但警卫缺口 ${recommendedGuards - state.currentGuardCount} 人，违禁品与媒体压力上升。")
        }
    }

    /**
     * Scores the month's reform work from the average of morale and behaviour, plus 12 for a
     * running classroom, 8 for a library and 5 for a chapel, minus a quarter of operating
     * pressure, clamped to 0..100. Example: morale 60 and behaviour 70 average 65; classroom and
     * library add 20; pressure 40 takes 10; the score is 75.
     */
    private fun processReformAssessment(state: GameState) {
        if (state.inmates.isEmpty()) {
            addLog("月中改造评估：当前无在押囚犯，评估跳过。")
            return
        }
        val hasClassroom = state.facilities.any { it.type == "CLASSROOM" && it.isOperational }
        val hasLibrary = state.facilities.any { it.type == "LIBRARY" && it.isOperational }
        val hasChapel = state.facilities.any { it.type == "CHAPEL" && it.isOperational }
        val programBonus = (if (hasClassroom) 12 else 0) + (if (hasLibrary) 8 else 0) + (if (hasChapel) 5 else 0)
        val rawScore = ((state.averageMorale + state.averageBehavior) / 2f + programBonus - state.operatingPressure * 0.25f)
            .toInt()
            .coerceIn(0, 100)

        when {
            rawScore >= 70 -> {
                // Example for a score of 75 with three inmates at education 60 or reform progress
                // 55 and above: 18 + 75 / 4 + 3 × 2 = 18 + 18 + 6 = 42 credits, with the running
                // total capped at 999.
                val createdCredits = 18 + rawScore / 4 + state.inmates.count { it.education >= 60f || it.reformProgress >= 55f } * 2
                state.prison.reformCredits = (state.prison.reformCredits + createdCredits).coerceAtMost(999)
                state.prison.reformRouteScore = state.prison.reformRouteScore + 1
                state.prison.publicTrust = (state.prison.publicTrust + 2).coerceAtMost(100)
                state.inmates.forEach {
                    it.education = (it.education + 2.5f).coerceAtMost(100f)
                    it.behavior = (it.behavior + 1.5f).coerceAtMost(100f)
                    it.reformProgress = (it.reformProgress + 3f).coerceAtMost(100f)
                }
                addLog("月中改造评估：评分 $rawScore，改造积分+$createdCredits，公众信任+2。")
            }
            rawScore >= 45 -> {
                // Middle band, 45 to 69: a score of 56 yields 8 + 7 = 15 credits, and every inmate
                // gains one point of reform progress.
                val createdCredits = 8 + rawScore / 8
                state.prison.reformCredits = (state.prison.reformCredits + createdCredits).coerceAtMost(999)
                state.inmates.forEach {
                    it.reformProgress = (it.reformProgress + 1f).coerceAtMost(100f)
                }
                addLog("月中改造评估：评分 $rawScore，改造积分+$createdCredits，维持观察。")
            }
            else -> {
                // Below 45 the prison loses trust, gains media heat, and every inmate loses 2
                // morale.
                state.prison.publicTrust = (state.prison.publicTrust - 2).coerceAtLeast(0)
                state.prison.mediaHeat = (state.prison.mediaHeat + 6).coerceAtMost(100)
                state.inmates.forEach {
                    it.morale = (it.morale - 2f).coerceAtLeast(0f)
                }
                addLog("月中改造评估：评分 $rawScore，改造质量不达标，公众信任-2，媒体热度上升。")
            }
        }
    }

    // ===== 季度释放评审 =====

    /**
     * 季度节点：筛选达标的囚犯并释放
     * 达标标准（同时满足）：
     *   - 在押天数 >= 30
     *   - 行为 >= 72，士气 >= 45
     *   - 教育 >= 45、改造进度 >= 60 或良好行为天数 >= 20，满足其一
     * 释放人数为在押人数 / 8，限定在 1..4 之间
     */
    private fun processQuarterlyReleaseReview(state: GameState) {
        if (state.inmates.isEmpty()) {
            addLog("季度释放评审：当前无在押囚犯。")
            return
        }

        // Every requirement is checked on each inmate. Candidates are then ranked by reform
        // progress, with behaviour breaking ties, and cut to currentInmateCount / 8 held in 1..4.
        // Example: 20 inmates allow 2 releases, 32 or more allow 4, and any number below 16 still
        // allows 1.
        val eligibleInmates = state.inmates.filter { inmate ->
            val daysOk = inmate.daysServed >= 30
            val reformOk = inmate.behavior >= 72f
            val moraleOk = inmate.morale >= 45f
            val evidenceOk = inmate.education >= 45f || inmate.reformProgress >= 60f || inmate.goodBehaviorDays >= 20
            daysOk && reformOk && moraleOk && evidenceOk
        }.sortedWith(compareByDescending<InmateEntity> { it.reformProgress }.thenByDescending { it.behavior })
            .take((state.currentInmateCount / 8).coerceIn(1, 4))

        if (eligibleInmates.isEmpty()) {
            state.prison.mediaHeat = (state.prison.mediaHeat + 2).coerceAtMost(100)
            addLog("季度释放评审：暂无达标释放对象，继续提升教育、行为和士气。")
            return
        }

        // Names are gathered before the release calls run.
        val releasedNames = eligibleInmates.map { it.name }
        eligibleInmates.forEach { inmateEngine.releaseInmate(state, it.id) }

        // Each released inmate pays level × 120 + 650. Example: two releases at level 3 give 2 ×
        // 1010 = 2020, added to money, lifetime earnings and monthly income.
        val grant = eligibleInmates.size * (state.prison.level * 120L + 650L)
        state.prison.money += grant
        state.prison.totalMoneyEarned += grant
        state.prison.currentMonthIncome += grant
        state.prison.publicTrust = (state.prison.publicTrust + eligibleInmates.size).coerceAtMost(100)
        state.prison.totalReformGraduates += eligibleInmates.size

        addLog("季度释放评审：${releasedNames.joinToString("、")} 达标释放，安置补贴+$$grant，公众信任+${eligibleInmates.size}。")
    }

    // ===== 年度评级更新 =====

    /**
     * 年度节点：重新计算监狱评级
     * 晋升时计入评级奖励；未晋升时按综合分（0..260）发放运营拨款或扣除整改成本
     */
    private fun processAnnualRatingUpdate(state: GameState) {
        // The old rating is read first so that a change made by checkAndUpdateRating can be
        // detected.
        val oldRating = state.prisonRating
        val newRating = prisonRatingSystem.checkAndUpdateRating(state)

        // A null result or an unchanged rating takes the score path below.
        if (newRating != null && newRating != oldRating) {
            // 升级！发放额外奖励
            state.prison.totalMoneyEarned += newRating.rewards.moneyBonus
            state.prison.currentMonthIncome += newRating.rewards.moneyBonus
            state.prison.wardenPrestige += 2
            addLog("年度评级：晋升为 ${newRating.displayName}，拨款+$${newRating.rewards.moneyBonus}，声望+${newRating.rewards.reputationBonus}。")
        } else {
            // Example: depth 120 + trust 60 + security 5 × 8 − pressure 30 − contraband 20 / 2
            // gives 180, clamped to 0..260. At 150 or more, a level 4 prison receives 5000 + 3600
            // = 8600.
            val annualScore = (state.operationalDepthScore +
                state.prison.publicTrust +
                state.securityLevel * 8 -
                state.operatingPressure -
                state.prison.contrabandLevel / 2).coerceIn(0, 260)
            if (annualScore >= 150) {
                val annualBonus = 5_000L + state.prison.level * 900L
                state.prison.money += annualBonus
                state.prison.totalMoneyEarned += annualBonus
                state.prison.currentMonthIncome += annualBonus
                state.prison.wardenPrestige += 1
                state.prison.publicTrust = (state.prison.publicTrust + 3).coerceAtMost(100)
                addLog("年度评级：综合分 $annualScore，未升档但获得年度运营拨款+$$annualBonus。")
            } else if (annualScore < 70) {
                // Under 70, a penalty of 1800 + level × 320 is taken with no floor on money; at
                // level 2 that is 2440.
                val penalty = 1800L + state.prison.level * 320L
                state.prison.money -= penalty
                state.prison.totalMoneySpent += penalty
                state.prison.reputation = (state.prison.reputation - 3).coerceAtLeast(0)
                state.prison.mediaHeat = (state.prison.mediaHeat + 8).coerceAtMost(100)
                addLog("年度评级：综合分 $annualScore，整改成本-$$penalty，声望-3。")
            } else {
                addLog("年度评级：综合分 $annualScore，维持 ${state.prisonRating.displayName}。")
            }
        }

        // Each condition returned adds one prestige point and a log line on every annual run.
        prisonRatingSystem.checkVictoryConditions(state).forEach { condition ->
            state.prison.wardenPrestige += 1
            addLog("长期目标达成：${condition.displayName}｜${condition.description}")
        }
    }

    // ===== 合同刷新节点 =====

    /**
     * 合同中心刷新：比较刷新前后可接合同的数量，有新增时记录日志。
     */
    private fun processContractRefreshNode(state: GameState) {
        // Open offers are those neither active, completed nor failed; only a rise in that count is
        // logged.
        val beforeCount = state.contracts.count { !it.isActive && !it.isCompleted && !it.isFailed }
        contractEngine.refreshContracts(state)
        val afterCount = state.contracts.count { !it.isActive && !it.isCompleted && !it.isFailed }
        if (afterCount > beforeCount) {
            addLog("合同中心刷新：新增 ${afterCount - beforeCount} 个可接任务，作为本周现金流目标。")
        }
    }

    /**
     * Raises the fixed daily schedule popup at hours 7, 8, 12, 18, 20 and 22. The key combines
     * total days, hour and title, so a moment is reported at most once per day even if the hour is
     * entered twice.
     */
    private fun maybeCreateScheduleAlert(state: GameState, beforeHour: Int) {
        val moment = scheduleMoment(state.prison.hour) ?: return
        if (beforeHour == state.prison.hour) return
        val alertId = "${state.prison.totalDays}-${moment.hour}-${moment.title}"
        if (state.prison.lastScheduleReportKey == alertId) return
        state.prison.lastScheduleReportKey = alertId
        pushAlert(
            WardenAlert(
                id = alertId,
                title = moment.title,
                message = moment.message(state),
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = moment.severity,
                choices = moment.choices
            )
        )
    }

    /**
     * Offered on the first tick between 08:00 and 17:59 once the transfer day is reached, at most
     * once per day. This check does not wait for the hour to change, so it can fire mid-hour; the
     * answer, handled in handleTransferChoice, schedules the next offer six days later.
     */
    private fun maybeCreateTransferAlert(state: GameState) {
        if (state.prison.totalDays < state.prison.nextTransferDay) return
        if (state.prison.lastTransferOfferDay == state.prison.totalDays) return
        if (state.prison.hour !in 8..17) return
        state.prison.lastTransferOfferDay = state.prison.totalDays
        pushAlert(
            WardenAlert(
                id = "transfer-${state.prison.totalDays}",
                title = "转运名单送达",
                message = "押送车将在下午抵达。上级请求接收 3 名新囚犯，其中可能包含一名中风险对象。是否批准今日收押？",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.IMPORTANT,
                choices = listOf("批准收押", "分批接收", "暂缓接收")
            )
        )
    }

    /**
     * Fires on entering 13:00, once per day, when there are at least three inmates. The target has
     * the largest socialNeed + (100 − morale). Example: need 70 with morale 40 scores 130 and
     * beats need 90 with morale 80, which scores 110.
     */
    private fun maybeCreateVisitorAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 13) return
        if (state.prison.lastVisitorAlertDay == state.prison.totalDays) return
        if (state.currentInmateCount < 3) return
        // The day is marked before the target is chosen, so a null target still uses up today's
        // chance.
        state.prison.lastVisitorAlertDay = state.prison.totalDays
        val target = state.inmates.maxByOrNull { it.socialNeed + (100f - it.morale) } ?: return
        pushAlert(
            WardenAlert(
                id = "visitor-${state.prison.totalDays}-${target.id}",
                title = "探亲申请",
                message = "家属接待室收到申请：${target.name} 的亲属希望在今日放风时段探视。批准可稳定情绪，但接待室和搜身岗需要警卫配合。",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.WARNING,
                choices = listOf("批准探视", "改为书信", "拒绝申请")
            )
        )
    }

    /**
     * Fires on entering 10:00 when the inspection is zero to three days away, once per day.
     */
    private fun maybeCreateInspectionWarningAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 10) return
        if (state.prison.lastInspectionWarningDay == state.prison.totalDays) return
        val days = state.prison.nextInspectionDay - state.prison.totalDays
        if (days !in 0..3) return
        state.prison.lastInspectionWarningDay = state.prison.totalDays
        pushAlert(
            WardenAlert(
                id = "inspection-warning-${state.prison.totalDays}",
                title = "监管抽查预警",
                message = "监管处来电：抽查可能在 ${days.coerceAtLeast(0)} 天内抵达。容量、卫生、食堂、警卫覆盖、违禁品和事故记录都会被核对。",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.IMPORTANT,
                choices = listOf("整理材料", "重点补短板", "维持现状")
            )
        )
    }

    /**
     * Fires on entering 15:00, once per day.
     */
    private fun maybeCreatePerimeterAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 15) return
        if (state.prison.lastPerimeterAlertDay == state.prison.totalDays) return
        // Skipped only when all three conditions are calm: fewer than 8 inmates, contraband under
        // 45 and security at least 3. Any one failing raises the alert.
        if (state.currentInmateCount < 8 && state.prison.contrabandLevel < 45 && state.securityLevel >= 3) return
        state.prison.lastPerimeterAlertDay = state.prison.totalDays
        // The reported location depends on security level alone.
        val gate = if (state.securityLevel < 3) "大门和外围走廊" else "食堂后门"
        pushAlert(
            WardenAlert(
                id = "perimeter-${state.prison.totalDays}",
                title = "外围异常",
                message = "门岗报告：${gate}附近出现可疑停留人员。可能只是家属等待，也可能与违禁品或越狱接应有关。",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.WARNING,
                choices = listOf("派警卫盘查", "调监控观察", "暂不处理")
            )
        )
    }

    private fun maybeCreateFacilityAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 16) return
        if (state.prison.lastFacilityAlertDay == state.prison.totalDays) return
        // Picks the worst facility among those under 45 condition or stopped. Its id goes into the
        // alert id so that handleFacilityAlertChoice can find it.
        val facility = state.facilities
            .filter { it.condition < 45f || !it.isOperational }
            .minByOrNull { it.condition }
            ?: return
        state.prison.lastFacilityAlertDay = state.prison.totalDays
        // A type string that is not a FacilityType name is shown as it is.
        val facilityName = runCatching { FacilityType.valueOf(facility.type).displayName }.getOrDefault(facility.type)
        pushAlert(
            WardenAlert(
                id = "facility-${state.prison.totalDays}-${facility.id}",
                title = "设施故障报告",
                message = "维修组报告：$facilityName 状态异常，耐久 ${facility.condition.toInt()}%。如果拖到饭点、点名或夜巡时段，可能放大拥堵和安保风险。",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.WARNING,
                choices = listOf("安排维修", "临时封控", "暂缓")
            )
        )
    }

    /**
     * Routes the player's answer by alert id prefix, then replaces the alert with a one-button
     * result alert built from the last log line the handler wrote. Result alerts only close. Chain
     * and upgrade alerts return early and show no result alert.
     */
    fun handleAlertChoice(choiceIndex: Int) {
        val alert = _currentAlert.value ?: return
        if (alert.id.startsWith("result-")) {
            dismissAlert()
            return
        }
        val state = _state.value
        // The log size before the handler runs lets the result alert pick out only the lines this
        // choice produced.
        val beforeLogSize = _gameLog.value.size
        if (alert.id.startsWith("transfer-")) {
            handleTransferChoice(state, choiceIndex)
        } else if (alert.id.startsWith("visitor-")) {
            handleVisitorChoice(state, choiceIndex)
        } else if (alert.id.startsWith("inspection-warning-")) {
            handleInspectionWarningChoice(state, choiceIndex)
        } else if (alert.id.startsWith("perimeter-")) {
            handlePerimeterChoice(state, choiceIndex)
        } else if (alert.id.startsWith("facility-")) {
            handleFacilityAlertChoice(state, alert, choiceIndex)
        } else if (alert.id.startsWith("night-incident-")) {
            handleNightIncidentChoice(state, choiceIndex)
        } else if (alert.id.startsWith("supply-")) {
            handleSupplyDeliveryChoice(state, choiceIndex)
        } else if (alert.id.startsWith("medical-")) {
            handleMedicalEmergencyChoice(state, choiceIndex)
        } else if (alert.id.startsWith("conflict-")) {
            handleInmateConflictChoice(state, choiceIndex)
        } else if (alert.id.startsWith("gang-")) {
            handleGangActivityChoice(state, alert, choiceIndex)
        } else if (alert.id.startsWith("chain-alert-")) {
            // 只有第一个选项才进入事件链处置流程
            if (choiceIndex == 0) {
                // Chain alert ids are "chain-alert-" followed by the chain id, so removing the
                // prefix gives the id; the chain must still be active.
                val cId = alert.id.removePrefix("chain-alert-")
                val chain = state.eventChains.find { it.id == cId && it.isActive }
                if (chain != null) {
                    _chainResolutionRequested.value = chain
                } else {
                    addLog("事件连锁已结束，无需进一步处理。")
                }
            }
            // 其他选项直接关闭弹窗
            dismissAlert()
            return
        } else if (alert.id.startsWith("upgrade-ready-")) {
            // 第一个选项执行加固，其他选项只关闭弹窗
            if (choiceIndex == 0) {
                // upgradePrison pushes its own success or shortage alert over this one.
                upgradePrison()
            } else {
                dismissAlert()
            }
            return
        } else if (alert.id.startsWith("upgrade-fail-")) {
            // 加固失败弹窗：直接关闭
            dismissAlert()
            return
        } else if (alert.title.contains("点名") && choiceIndex == 0) {
            state.prison.securityDrillScore = (state.prison.securityDrillScore + 2).coerceAtMost(999)
            addLog("警卫队完成点名复核，巡逻记录已更新。")
        } else if (alert.title.contains("食堂") && choiceIndex == 0) {
            state.prison.supplyStockpile = (state.prison.supplyStockpile - 1).coerceAtLeast(0)
            state.inmates.forEach { it.foodNeed = (it.foodNeed + 4f).coerceAtMost(100f) }
            addLog("已要求食堂加开一轮供餐窗口。")
        } else {
            addLog("已记录处理意见：${alert.choices.getOrNull(choiceIndex) ?: "收到"}")
        }
        // 结果弹窗显示本次处理新增的最后一条日志
        val generatedLog = _gameLog.value.drop(beforeLogSize).lastOrNull()
            ?: "已处理：${alert.choices.getOrNull(choiceIndex) ?: "收到"}"
        // Set directly rather than through pushAlert, so the result is not logged a second time.
        // Its INFO severity and single choice would not pause under pushAlert's rule, so the pause
        // is set by hand below.
        _currentAlert.value = WardenAlert(
            "result-${alert.id}-${System.currentTimeMillis()}",
            "处理结果",
            generatedLog,
            formatClock(state.prison.hour, state.prison.minute),
            AlertSeverity.INFO,
            listOf("返回")
        )
        // Keeps the clock stopped until the player closes the result; dismissAlert then resumes
        // it.
        state.prison.isPaused = true
        publishState()
    }

    /**
     * Approving brings three inmates, the third of them MODERATE; partial acceptance brings one;
     * deferring brings none. Only successful adds count, and the next offer is six days on in
     * every case. Example: if the cells fit only two of three, 2 × 1200 = 2400 is paid.
     */
    private fun handleTransferChoice(state: GameState, choiceIndex: Int) {
        val count = when (choiceIndex) {
            0 -> 3
            1 -> 1
            else -> 0
        }
        var accepted = 0
        repeat(count) { index ->
            val type = if (index == 2) InmateType.MODERATE else InmateType.MINOR
            if (inmateEngine.addInmate(state, type) != null) accepted++
        }
        state.prison.nextTransferDay = state.prison.totalDays + 6
        if (accepted > 0) {
            val reward = accepted * 1200L
            state.prison.money += reward
            state.prison.totalMoneyEarned += reward
            addLog("转运完成：接收 ${accepted} 名囚犯，专项拨款+$$reward。")
        } else {
            // Any choice that admits nobody, including approval into a full prison, costs one
            // reputation.
            state.prison.reputation = (state.prison.reputation - 1).coerceAtLeast(0)
            addLog("今日转运暂缓，上级记录了一次容量压力。")
        }
    }

    private fun handleVisitorChoice(state: GameState, choiceIndex: Int) {
        // 探亲弹窗 id 的最后一段是囚犯 id
        val selectedVisitorInmateId = _currentAlert.value?.id?.substringAfterLast("-")?.toIntOrNull()
        // A missing id or a missing inmate leaves target null, and the ?. writes below then skip
        // it.
        val target = state.inmates.firstOrNull { selectedVisitorInmateId != null && it.id == selectedVisitorInmateId }
        when (choiceIndex) {
            0 -> {
                // With a null target the right-hand side is still computed but nothing is stored.
                target?.morale = ((target?.morale ?: 0f) + 8f).coerceAtMost(100f)
                target?.socialNeed = ((target?.socialNeed ?: 0f) + 10f).coerceAtMost(100f)
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 2).coerceAtMost(100)
                addLog("探亲获批：${target?.name ?: "相关囚犯"} 情绪稳定，但搜身岗记录了一次额外压力。")
            }
            1 -> {
                target?.morale = ((target?.morale ?: 0f) + 3f).coerceAtMost(100f)
                addLog("探亲改为书信：情绪小幅稳定，未占用接待室。")
            }
            else -> {
                target?.morale = ((target?.morale ?: 0f) - 5f).coerceAtLeast(0f)
                state.prison.publicTrust = (state.prison.publicTrust - 1).coerceAtLeast(0)
                addLog("探亲被拒：家属投诉风险上升，相关囚犯满意度下降。")
            }
        }
    }

    private fun handleInspectionWarningChoice(state: GameState, choiceIndex: Int) {
        when (choiceIndex) {
            0 -> {
                state.prison.wardenPrestige += 1
                state.prison.publicTrust = (state.prison.publicTrust + 1).coerceAtMost(100)
                addLog("抽查材料已整理：监管沟通评分略有提升。")
            }
            1 -> {
                val repairCost = 600L
                // The 600 cost is paid even with little money, floored at −99999, and adds 12
                // condition to the lowest facility.
                state.prison.money = (state.prison.money - repairCost).coerceAtLeast(-99999L)
                state.prison.totalMoneySpent += repairCost
                state.facilities.minByOrNull { it.condition }?.let { it.condition = (it.condition + 12f).coerceAtMost(100f) }
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 4).coerceAtLeast(0)
                addLog("抽查前补短板：花费 $$repairCost，最低耐久设施和违禁品压力已处理。")
            }
            else -> addLog("抽查预警已归档：维持现有运营状态。")
        }
    }

    private fun handlePerimeterChoice(state: GameState, choiceIndex: Int) {
        // Questioning lowers contraband by 5 and costs every guard 2 fatigue; watching the cameras
        // only adds drill score; ignoring adds 3 contraband.
        when (choiceIndex) {
            0 -> {
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 4).coerceAtMost(999)
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 5).coerceAtLeast(0)
                state.guards.forEach { it.fatigue = (it.fatigue + 2f).coerceAtMost(100f) }
                addLog("外围盘查完成：违禁品压力下降，警卫疲劳小幅上升。")
            }
            1 -> {
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 2).coerceAtMost(999)
                addLog("已调取外围监控：巡逻路线记录更完整。")
            }
            else -> {
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 3).coerceAtMost(100)
                addLog("外围异常暂未处理：违禁品和接应风险小幅上升。")
            }
        }
    }

    /**
     * Fires on entering 23:00, once per day, unless contraband is under 50 and average morale is
     * above 40.
     */
    private fun maybeCreateNightIncidentAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 23) return
        if (state.prison.lastNightIncidentDay == state.prison.totalDays) return
        if (state.prison.contrabandLevel < 50 && state.averageMorale > 40f) return
        state.prison.lastNightIncidentDay = state.prison.totalDays
        // The first matching case chooses the text: contraband of 60 or more wins over low morale,
        // which wins over weak security.
        val message = when {
            state.prison.contrabandLevel >= 60 -> "夜巡队在车间角落发现藏匿的金属片和绳索，疑似越狱准备。"
            state.averageMorale < 35f -> "熄灯后牢房区传来持续敲击声，多名囚犯拒绝就寝。"
            state.securityLevel < 3 -> "大门岗报告夜间巡视存在空档，外围监控出现短暂盲区。"
            else -> "夜班警卫发现走廊有人影快速移动，但目标已消失在死角。"
        }
        pushAlert(
            WardenAlert(
                "night-incident-${state.prison.totalDays}",
                "夜间异动",
                message,
                formatClock(state.prison.hour, state.prison.minute),
                AlertSeverity.IMPORTANT,
                listOf("封锁区域搜查", "加派夜班", "登记后维持常规")
            )
        )
    }

    /**
     * Fires on entering 09:00 when the stockpile is 15 or less, once per day.
     */
    private fun maybeCreateSupplyDeliveryAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 9) return
        if (state.prison.lastSupplyDeliveryDay == state.prison.totalDays) return
        if (state.prison.supplyStockpile > 15) return
        state.prison.lastSupplyDeliveryDay = state.prison.totalDays
        pushAlert(
            WardenAlert(
                "supply-${state.prison.totalDays}",
                "供应商议价",
                "食材与清洁物资库存只剩 ${state.prison.supplyStockpile} 天。供应商表示若一次性大宗采购可打折，但会占用现金流；分批采购则更灵活。",
                formatClock(state.prison.hour, state.prison.minute),
                AlertSeverity.WARNING,
                listOf("大宗采购（省15%）", "分批采购", "暂缓采购")
            )
        )
    }

    private fun maybeCreateMedicalEmergencyAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 14) return
        if (state.prison.lastMedicalEmergencyDay == state.prison.totalDays) return
        // The target is the lowest-health inmate among those who are sick or under 45 health. If
        // there is none, no alert is raised and the day is not marked.
        val target = state.inmates.filter { it.isSick || it.health < 45f }.minByOrNull { it.health } ?: return
        state.prison.lastMedicalEmergencyDay = state.prison.totalDays
        pushAlert(
            WardenAlert(
                "medical-${state.prison.totalDays}-${target.id}",
                "医疗紧急",
                "医务室报告：${target.name} 健康状况恶化（健康 ${target.health.toInt()}），可能需要外诊或隔离治疗。若处理不及时，疾病可能扩散并影响公众信任。",
                formatClock(state.prison.hour, state.prison.minute),
                AlertSeverity.IMPORTANT,
                listOf("安排外诊", "隔离治疗", "内部观察")
            )
        )
    }

    // 管理警告系统

    private fun maybeCreateInmateConflictAlert(state: GameState, beforeHour: Int) {
        // Fires on entering 11:00 or 16:00 when there are at least four inmates. The inmate is
        // picked at random among those with behaviour under 50 or morale under 40.
        if (beforeHour == state.prison.hour) return
        val hour = state.prison.hour
        val conflictHours = listOf(11, 16)
        if (hour !in conflictHours) return
        if (state.prison.lastInmateConflictDay == state.prison.totalDays) return
        if (state.currentInmateCount < 4) return

        val stressed = state.inmates.filter { it.behavior < 50f || it.morale < 40f }
        val target = stressed.randomOrNull() ?: return
        // The day is marked only after a stressed inmate is found, so the 16:00 check can still
        // fire if the 11:00 check found none.
        state.prison.lastInmateConflictDay = state.prison.totalDays
        pushAlert(
            WardenAlert(
                id = "conflict-${state.prison.totalDays}-${target.id}",
                title = "囚犯冲突",
                message = "放风区/走廊发生口角，${target.name} 与另一名囚犯对峙。警卫已介入，但处理方式会影响囚犯满意度和事故记录。",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.WARNING,
                choices = listOf("分开禁闭", "调解谈话", "加重处罚")
            )
        )
    }

    /**
     * On entering 09:00, 14:00 or 20:00 while any gang exists, there is an 18% chance of an alert
     * about the strongest gang. Severity rises with power: over 75 is CRITICAL, over 50 is
     * IMPORTANT.
     */
    private fun maybeCreateGangActivityAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour) return
        val hour = state.prison.hour
        if (hour !in listOf(9, 14, 20)) return
        if (state.gangs.isEmpty()) return
        if (Random.nextFloat() > 0.18f) return

        val gang = state.gangs.maxByOrNull { it.power } ?: return
        val members = gangEngine.getGangMembers(state, gang.id)
        if (members.isEmpty()) return
        val severity = when {
            gang.power > 75 -> AlertSeverity.CRITICAL
            gang.power > 50 -> AlertSeverity.IMPORTANT
            else -> AlertSeverity.WARNING
        }
        // Falls back to a random member when the leader is not among the members.
        val leader = members.firstOrNull { it.id == gang.leaderId } ?: members.random()
        val templates = listOf(
            "${gang.name}帮在${gang.territory.split(" / ").firstOrNull() ?: "某处"}聚集，${leader.name} 似乎在分发物品。",
            "线报显示 ${gang.name}帮 正在向无帮派囚犯施压，要求加入或缴纳‘保护费’。",
            "${gang.name}帮与另一伙囚犯在放风场对峙，随时可能升级为肢体冲突。",
            "搜查发现 ${gang.name}帮 藏匿了一批违禁品，疑似从外部渠道流入。"
        )
        // The id has the form "gang-day-gangId-hour". handleGangActivityChoice reads the third
        // dash-separated part, so "gang-12-3-14" refers to gang 3.
        pushAlert(
            WardenAlert(
                id = "gang-${state.prison.totalDays}-${gang.id}-${state.prison.hour}",
                title = "帮派活动",
                message = templates.random(),
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = severity,
                choices = listOf("突击搜查", "约谈头目", "加强监控", "暂时观望")
            )
        )
    }

    private fun handleGangActivityChoice(state: GameState, alert: WardenAlert, choiceIndex: Int) {
        // A malformed id, or a gang that no longer exists, ends the handler with no change.
        val gangId = alert.id.split("-").getOrNull(2)?.toIntOrNull() ?: return
        val gang = state.gangs.firstOrNull { it.id == gangId } ?: return
        when (choiceIndex) {
            // The raid lowers contraband by 10, cuts each member's morale by 8 and loyalty by 6
            // without clamping, and costs 200 whatever the funds.
            0 -> {
                val members = gangEngine.getGangMembers(state, gang.id)
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 10).coerceAtLeast(0)
                members.forEach {
                    it.morale -= 8f
                    it.gangLoyalty -= 6f
                }
                state.prison.money -= 200
                addLog("对 ${gang.name}帮 实施突击搜查，查获违禁品，成员士气受挫。")
            }
            1 -> {
                val leader = gangEngine.getGangMembers(state, gang.id).firstOrNull { it.id == gang.leaderId }
                leader?.gangLoyalty = (leader?.gangLoyalty ?: 0f) - 10f
                leader?.behavior = (leader?.behavior ?: 0f) + 5f
                gang.morale -= 8f
                addLog("约谈 ${gang.name}帮 头目，帮派凝聚力下降。")
            }
            // Monitoring caps drill score at 100 in this branch and takes 8 resources from the
            // gang, not below 0.
            2 -> {
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 5).coerceAtMost(100)
                gang.resources = (gang.resources - 8).coerceAtLeast(0)
                addLog("加强 ${gang.territory.split(" / ").firstOrNull() ?: "目标区域"} 监控，帮派资源流转受限。")
            }
            else -> {
                // Waiting lets the gang gain 3 power, up to 100, and gives each member 2 loyalty.
                gang.power = (gang.power + 3).coerceAtMost(100)
                gangEngine.getGangMembers(state, gang.id).forEach { it.gangLoyalty += 2f }
                addLog("暂时观望 ${gang.name}帮 动向，帮派势力略有上升。")
            }
        }
    }

    private fun handleFacilityAlertChoice(state: GameState, alert: WardenAlert, choiceIndex: Int) {
        // Facility alert ids end with the facility id.
        val facilityId = alert.id.substringAfterLast("-").toIntOrNull()
        val facility = state.facilities.firstOrNull { it.id == facilityId }
        when (choiceIndex) {
            0 -> {
                // Cost is 350 + level × 120, using level 1 when the facility is gone; a level 2
                // facility costs 590.
                val cost = 350L + ((facility?.level ?: 1) * 120L)
                // The repair needs both the money and the facility. It adds 20 condition and marks
                // the facility running whatever the new condition.
                if (state.prison.money >= cost && facility != null) {
                    state.prison.money -= cost
                    state.prison.totalMoneySpent += cost
                    facility.condition = (facility.condition + 20f).coerceAtMost(100f)
                    facility.isOperational = true
                    addLog("维修组已进场：${facility.type} 耐久恢复，花费 $${cost}。")
                } else {
                    addLog("维修预算不足：设施故障仍需后续处理。")
                }
            }
            1 -> {
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 1).coerceAtMost(999)
                state.inmates.forEach { it.morale = (it.morale - 1f).coerceAtLeast(0f) }
                addLog("故障区域临时封控：安保稳定，但全监满意度小幅下降。")
            }
            else -> {
                facility?.let { it.condition = (it.condition - 4f).coerceAtLeast(0f) }
                addLog("设施故障暂缓：耐久继续下降，后续饭点或夜巡可能放大风险。")
            }
        }
    }

    private fun handleNightIncidentChoice(state: GameState, choiceIndex: Int) {
        when (choiceIndex) {
            0 -> {
                // The search needs 500 up front; without it, contraband rises by 3 instead.
                if (state.prison.money >= 500) {
                    state.prison.money -= 500
                    state.prison.totalMoneySpent += 500
                    state.prison.contrabandLevel = (state.prison.contrabandLevel - 8).coerceAtLeast(0)
                    state.guards.forEach { it.fatigue = (it.fatigue + 4f).coerceAtMost(100f) }
                    state.prison.escapesStopped += 1
                    addLog("封锁搜查完成：发现若干违禁品，潜在越狱计划被挫败，警卫疲劳上升。")
                } else {
                    state.prison.contrabandLevel = (state.prison.contrabandLevel + 3).coerceAtMost(100)
                    addLog("封锁搜查因预算不足草草收场，违禁品压力反而上升。")
                }
            }
            1 -> {
                // Extra night staff cost 200 even when funds are short, with money floored at
                // −99999.
                state.prison.money = (state.prison.money - 200).coerceAtLeast(-99999)
                state.prison.totalMoneySpent += 200
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 3).coerceAtMost(999)
                state.guards.forEach { it.fatigue = (it.fatigue + 2f).coerceAtMost(100f) }
                addLog("夜班警卫增援：夜间覆盖加强，但加班费增加了支出。")
            }
            else -> {
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 5).coerceAtMost(100)
                addLog("夜间异动仅做登记：违禁品和越狱风险继续累积。")
            }
        }
    }

    private fun handleSupplyDeliveryChoice(state: GameState, choiceIndex: Int) {
        when (choiceIndex) {
            0 -> {
                // The bulk buy costs 1200 for 18 days of stock; without the money it adds 5 at no
                // cost. Stock from these choices is capped at 60.
                if (state.prison.money >= 1200) {
                    state.prison.money -= 1200
                    state.prison.totalMoneySpent += 1200
                    state.prison.supplyStockpile = (state.prison.supplyStockpile + 18).coerceAtMost(60)
                    addLog("大宗采购完成：库存充足，成本低于分批采购。")
                } else {
                    state.prison.supplyStockpile = (state.prison.supplyStockpile + 5).coerceAtMost(60)
                    addLog("资金不足，只能小额补货：库存略有回升。")
                }
            }
            1 -> {
                // Buying in batches costs 450 for 6 days of stock and can push money down to
                // −99999.
                state.prison.money = (state.prison.money - 450).coerceAtLeast(-99999)
                state.prison.totalMoneySpent += 450
                state.prison.supplyStockpile = (state.prison.supplyStockpile + 6).coerceAtMost(60)
                addLog("分批采购完成：现金流压力小，但单位成本略高。")
            }
            else -> {
                state.prison.supplyStockpile = (state.prison.supplyStockpile - 2).coerceAtLeast(0)
                state.inmates.forEach { it.morale = (it.morale - 2f).coerceAtLeast(0f) }
                addLog("暂缓采购：库存继续下降，囚犯对餐饮质量不满。")
            }
        }
    }

    /**
     * Runs on every seventh day, skipping day 0. The score sums a security part, an operations
     * part and a cashflow part, clamped to 0..100. Example: security 5 × 8 + 10 clean days × 2 −
     * contraband 20 / 2 = 50; operations depth 100 / 2 + trust 60 / 2 − pressure 40 / 2 = 60;
     * profit 300 gives 20. The total of 130 clamps to 100, the top tier.
     */
    private fun processWeeklyReview(state: GameState) {
        if (state.prison.totalDays == 0 || state.prison.totalDays % 7 != 0) return
        val securityScore = (state.securityLevel * 8 + state.prison.daysWithoutIncident * 2 - state.prison.contrabandLevel / 2).coerceIn(0, 100)
        val operationsScore = (state.operationalDepthScore / 2 + state.prison.publicTrust / 2 - state.operatingPressure / 2).coerceIn(0, 100)
        // Cashflow part: 30 for a daily profit of 600 or more, 20 for any non-negative profit, 10
        // for a loss with at least 25000 cash, otherwise 0.
        val cashflowScore = when {
            state.netDailyProfit >= 600 -> 30
            state.netDailyProfit >= 0 -> 20
            state.prison.money >= 25000 -> 10
            else -> 0
        }
        val score = (securityScore + operationsScore + cashflowScore).coerceIn(0, 100)
        when {
            score >= 80 -> {
                val reward = 1800L + state.prison.level * 420L
                state.prison.money += reward
                state.prison.totalMoneyEarned += reward
                state.prison.currentMonthIncome += reward
                state.prison.reputation = (state.prison.reputation + 2).coerceAtMost(100)
                state.prison.publicTrust = (state.prison.publicTrust + 2).coerceAtMost(100)
                state.prison.wardenPrestige += 1
                addLog("7日监管复盘：评分 $score，运营稳定，获得专项拨款+$$reward、声望+2。")
            }
            score >= 55 -> {
                val reward = 700L + state.prison.level * 180L
                state.prison.money += reward
                state.prison.totalMoneyEarned += reward
                state.prison.currentMonthIncome += reward
                state.prison.publicTrust = (state.prison.publicTrust + 1).coerceAtMost(100)
                addLog("7日监管复盘：评分 $score，监区基本可控，获得小额运营补助+$$reward。")
            }
            else -> {
                // Below 55, the penalty is 500 + level × 160, and an IMPORTANT alert is pushed,
                // which pauses the game.
                val penalty = 500L + state.prison.level * 160L
                state.prison.money -= penalty
                state.prison.totalMoneySpent += penalty
                state.prison.reputation = (state.prison.reputation - 2).coerceAtLeast(0)
                state.prison.mediaHeat = (state.prison.mediaHeat + 8).coerceAtMost(100)
                addLog("7日监管复盘：评分 $score，问题过多，整改成本-$$penalty、声望-2。")
                pushAlert(
                    WardenAlert(
                        id = "weekly-review-${state.prison.totalDays}",
                        title = "7日监管复盘",
                        message = "本周评分 $score。安保、运营压力、现金流、公众信任和违禁品控制未达标，监管处要求优先处理最短板项目。",
                        timeLabel = formatClock(state.prison.hour, state.prison.minute),
                        severity = AlertSeverity.IMPORTANT,
                        choices = listOf("查看待处理文件")
                    )
                )
            }
        }
    }

    /**
     * Applies research effects each day. The security bonus adds to drill score and takes half of
     * itself, by integer division, off contraband. Inmate bonuses apply at 8% of their value for
     * morale and health and 6% for education.
     */
    private fun applyResearchDailyEffects(state: GameState) {
        val effects = researchEngine.getUnlockedEffects(state)
        if (effects.securityBonus > 0) {
            state.prison.securityDrillScore = (state.prison.securityDrillScore + effects.securityBonus).coerceAtMost(999)
            state.prison.contrabandLevel = (state.prison.contrabandLevel - effects.securityBonus / 2).coerceIn(0, 100)
        }
        if (effects.moraleBonus != 0f || effects.healthBonus != 0f || effects.educationBonus != 0f) {
            state.inmates.forEach { inmate ->
                inmate.morale = (inmate.morale + effects.moraleBonus * 0.08f).coerceIn(0f, 100f)
                inmate.health = (inmate.health + effects.healthBonus * 0.08f).coerceIn(0f, 100f)
                inmate.education = (inmate.education + effects.educationBonus * 0.06f).coerceIn(0f, 100f)
            }
        }
    }

    /**
     * Settles the daily results of the facility mix and staffing: work income, reform credits and
     * graduations, contraband drift and interception, supply stock, public trust and media heat,
     * prestige milestones, and the office media day. Only running facilities count.
     */
    private fun processStrategicOperations(state: GameState) {
        val facilities = state.facilities.filter { it.isOperational }
        val hasWorkshop = facilities.any { it.type == "WORKSHOP" }
        val hasWarehouse = facilities.any { it.type == "WAREHOUSE" }
        val hasKitchen = facilities.any { it.type == "KITCHEN" }
        val hasClassroom = facilities.any { it.type == "CLASSROOM" }
        val hasLibrary = facilities.any { it.type == "LIBRARY" }
        val hasChapel = facilities.any { it.type == "CHAPEL" }
        val hasCameraTower = facilities.any { it.type == "CAMERA_TOWER" }
        val hasSolitary = facilities.any { it.type == "SOLITARY" }
        val hasOffice = facilities.any { it.type == "OFFICE" }
        val workReady = state.inmates.count { it.isWorking }
        val learningReady = state.inmates.count { it.education >= 60f }
        val stableReady = state.inmates.count { it.behavior >= 75f }
        val logisticsScore = (if (hasWorkshop) 2 else 0) + (if (hasWarehouse) 1 else 0) + (if (hasKitchen) 1 else 0)
        val reformScore = (if (hasClassroom) 2 else 0) + (if (hasLibrary) 1 else 0) + (if (hasChapel) 1 else 0)
        val securityScore = state.securityLevel + (if (hasCameraTower) 2 else 0) + (if (hasSolitary) 1 else 0)

        // Example: 6 working inmates, a workshop plus a kitchen (score 3) and level 2 give 6 × 3 +
        // 2 = 20 orders, capped at 120. Income is 20 × (8 + 4) = 240, and production reputation
        // rises by 20 / 8 = 2.
        val workOrders = if (logisticsScore > 0) {
            (workReady * logisticsScore + state.prison.level).coerceAtMost(120)
        } else 0
        if (workOrders > 0) {
            val workIncome = workOrders * (8L + state.prison.level * 2L)
            state.prison.money += workIncome
            state.prison.totalMoneyEarned += workIncome
            state.prison.currentMonthIncome += workIncome
            state.prison.productionReputation = (state.prison.productionReputation + workOrders / 8).coerceAtMost(999)
            state.prison.totalWorkOrders += workOrders
        }

        if (reformScore > 0 && state.inmates.isNotEmpty()) {
            // Points are the learners plus half the stable inmates plus twice the reform score,
            // capped at 80; 12 points or more also raise trust by 1.
            val reformPoints = (learningReady + stableReady / 2 + reformScore * 2).coerceAtMost(80)
            state.prison.reformCredits = (state.prison.reformCredits + reformPoints).coerceAtMost(999)
            if (reformPoints >= 12) {
                state.prison.publicTrust = (state.prison.publicTrust + 1).coerceAtMost(100)
            }
            // At most one graduation per day
            if (state.prison.reformCredits >= 100) {
                state.prison.reformCredits -= 100
                state.prison.totalReformGraduates++
                val graduationReward = 1400L + state.prison.level * 280L
                state.prison.money += graduationReward
                state.prison.reputation = (state.prison.reputation + 2).coerceAtMost(100)
                addLog("改造结业：完成1名改造成果，专项拨款+$$graduationReward，声望+2。")
            }
        }

        // Example: 20 inmates / 4 = 5, plus level 2 × 2 = 4, plus media heat 40 / 8 = 5, minus
        // security score 4 × 2 = 8, gives 6, so contraband rises by 3. The clamp to −8..18 bounds
        // each day's change to −4..+9.
        val contrabandPressure = (
            state.currentInmateCount / 4 +
                state.prison.level * 2 +
                state.prison.mediaHeat / 8 -
                securityScore * 2
            ).coerceIn(-8, 18)
        state.prison.contrabandLevel = (state.prison.contrabandLevel + contrabandPressure / 2).coerceIn(0, 100)
        if (state.prison.contrabandLevel > 0 && securityScore >= 4) {
            // The chance is 18 + 4 × security score, at most 75. Example: a score of 6 gives 42%
            // and seizes 1 + 2 = 3 lots, lowering contraband by 9; seizures are capped by the
            // current level.
            val interceptChance = (18 + securityScore * 4).coerceAtMost(75)
            if (Random.nextInt(100) < interceptChance) {
                val seized = (1 + securityScore / 3).coerceAtMost(state.prison.contrabandLevel.coerceAtLeast(1))
                state.prison.contrabandLevel = (state.prison.contrabandLevel - seized * 3).coerceAtLeast(0)
                state.prison.totalContrabandFound += seized
                state.prison.securityDrillScore = (state.prison.securityDrillScore + seized * 2).coerceAtMost(999)
                if (seized >= 3) addLog("违禁品搜查：查获 $seized 批违禁物，风险下降。")
            }
        }

        // Example: warehouse 5 + kitchen 2 + level 2 = 9 in; 30 inmates / 6 + 10 facilities / 5 =
        // 7 out, with at least 1 out; stock rises by 2.
        val stockIncome = (if (hasWarehouse) 5 else 1) + (if (hasKitchen) 2 else 0) + state.prison.level
        val stockDrain = (state.currentInmateCount / 6 + facilities.size / 5).coerceAtLeast(1)
        state.prison.supplyStockpile = (state.prison.supplyStockpile + stockIncome - stockDrain).coerceIn(0, 100)
        // A stock of 8 or less costs 180 per day and 1 trust.
        if (state.prison.supplyStockpile <= 8) {
            state.prison.money -= 180L
            state.prison.totalMoneySpent += 180L
            state.prison.publicTrust = (state.prison.publicTrust - 1).coerceAtLeast(0)
        }

        // Cases are checked in order, so an escape record with no clean days overrides the good
        // case.
        val trustDelta = when {
            state.prison.totalPrisonersEscaped > 0 && state.prison.daysWithoutIncident == 0 -> -3
            state.averageMorale >= 65f && state.netDailyProfit >= 0 && state.prison.contrabandLevel < 30 -> 2
            state.averageMorale < 35f || state.prison.contrabandLevel > 70 -> -2
            else -> 0
        }
        state.prison.publicTrust = (state.prison.publicTrust + trustDelta).coerceIn(0, 100)
        // Media heat falls by 2 when trust did not drop and rises by 6 when it did.
        state.prison.mediaHeat = (state.prison.mediaHeat + if (trustDelta >= 0) -2 else 6).coerceIn(0, 100)

        // One milestone for every 45 depth points. Example: depth 100 gives 2; with 1 already
        // recorded, one rank is awarded, with +1600 money and +1 reputation.
        val expectedMilestones = state.operationalDepthScore / 45
        if (expectedMilestones > state.prison.prestigeMilestones) {
            val ranks = expectedMilestones - state.prison.prestigeMilestones
            state.prison.prestigeMilestones = expectedMilestones
            state.prison.wardenPrestige += ranks
            state.prison.money += ranks * 1600L
            state.prison.reputation = (state.prison.reputation + ranks).coerceAtMost(100)
            addLog("典狱长评级提升：声望+$ranks，专项拨款+$${ranks * 1600L}。")
        }

        // Every twelfth day, with a running office and trust of at least 70, pays 1200 + level ×
        // 300 and lowers media heat by 8.
        if (hasOffice && state.prison.publicTrust >= 70 && state.prison.totalDays % 12 == 0) {
            state.prison.money += 1200L + state.prison.level * 300L
            state.prison.mediaHeat = (state.prison.mediaHeat - 8).coerceAtLeast(0)
            addLog("媒体开放日顺利：公众信任转化为额外拨款。")
        }
    }

    /**
     * Returns null until the inspection day. On that day it schedules the next inspection and
     * builds the event. Example: on day 30 at level 2, the next inspection falls on day 30 + 24 +
     * 6 = 60.
     */
    private fun generateScheduledInspection(state: GameState): EventTemplate? {
        if (state.prison.totalDays < state.prison.nextInspectionDay) return null

        state.prison.nextInspectionDay = state.prison.totalDays + 24 + state.prison.level * 3
        val capacityReady = state.currentInmateCount <= state.legalInmateCapacity
        // The security required is level / 2 + 2, at most 8; level 5 needs 4.
        val securityReady = state.securityLevel >= (state.prison.level / 2 + 2).coerceAtMost(8)
        val medicalReady = state.facilities.any { it.type == "INFIRMARY" && it.isOperational }
        val financeReady = state.netDailyProfit >= 0 || state.prison.money >= 20_000
        val pressureReady = state.operatingPressure <= 55
        val trustReady = state.prison.publicTrust >= 50
        val contrabandControlled = state.prison.contrabandLevel <= 50
        val checks = listOf(
            capacityReady,
            securityReady,
            medicalReady,
            financeReady,
            pressureReady,
            trustReady,
            contrabandControlled
        )
        // The number of passed checks, 0 to 7, sets each choice's guard morale change. Example:
        // with 5 passed, full materials give 11, the shortfall option 2, and delay −3.
        val readyCount = checks.count { it }
        return EventTemplate(
            type = EventType.INSPECTION,
            title = "周期监管审查",
            description = "监管部门开始周期审查：容量、安保、医疗、财务、运营压力、公众信任和违禁品控制都会影响结果。当前达标 $readyCount/7。",
            choices = listOf(
                EventChoice(
                    text = "提交完整材料",
                    moneyCost = 1200,
                    guardMoraleChange = (readyCount * 2 + 1).toFloat(),
                    resultSuccess = "审查通过，监管评分提升"
                ),
                EventChoice(
                    text = "重点补短板",
                    moneyCost = 600,
                    guardMoraleChange = (readyCount / 2).toFloat(),
                    contrabandChange = (readyCount * 0.08f + 0.4f).toInt(),
                    resultSuccess = "短板说明被接受",
                    resultFailure = "审查记录留下瑕疵"
                ),
                EventChoice(
                    text = "拖延审查",
                    guardMoraleChange = (readyCount - 8).toFloat(),
                    resultSuccess = "审查被暂时拖延"
                )
            )
        )
    }

    /**
     * Rolls one fight check and one escape check per day; nothing happens when there are no
     * inmates. Fight chance example: morale 60, pressure 40, contraband 20 and no policy modifier
     * give 0.02 − 0.018 + 0.014 + 0.005 = 0.021; the chance never drops below 0.005.
     */
    private fun checkIncidents(state: GameState) {
        if (state.inmates.isEmpty()) {
            return
        }

        val policyEffects = state.activePolicyEffects
        val pressureRisk = state.operatingPressure * 0.00035f
        val contrabandRisk = state.prison.contrabandLevel * 0.00025f
        val fightB = state.averageMorale * -0.0003f + 0.02f + policyEffects.fightRiskMod * 0.0005f + pressureRisk + contrabandRisk
        if (kotlin.random.Random.nextFloat() < fightB.coerceAtLeast(0.005f)) {
            state.prison.totalFights++
            recordIncident(state, EventType.PRISONER_FIGHT, "囚犯斗殴", "日常巡查中爆发斗殴")
            state.prison.daysWithoutIncident = 0
            addLog("巡查发现囚犯斗殴，已记录事故。")
        }

        val coverageEase = guardEngine.getSecurityCoverage(state)
        // Escape chance is a base of 0.008, plus a term for low morale, minus security coverage ×
        // 0.006, plus policy, pressure and contraband terms, floored at 0.002. A successful roll
        // leads to an escape only if some inmate has behaviour under 40 and morale under 30.
        val escapeB = 0.008f + (100f - state.averageMorale) * 0.0004f + (coverageEase * -0.006f) + policyEffects.escapeRiskMod * 0.0005f + pressureRisk * 0.7f + contrabandRisk * 0.5f
        if (kotlin.random.Random.nextFloat() < escapeB.coerceAtLeast(0.002f)) {
            val candidate = state.inmates
                .filter { it.behavior < 40f && it.morale < 30f }
                .randomOrNull()
            if (candidate != null) {
                // The inmate is removed from the list directly, not through releaseInmate, and
                // cell usage is resynced right after.
                state.inmates = state.inmates.filter { it.id != candidate.id }.toMutableList()
                syncCellUsage(state)
                state.prison.totalPrisonersEscaped++
                recordIncident(state, EventType.PRISONER_ESCAPE, "囚犯越狱", "${candidate.name} 趁安保薄弱逃离监区")
                state.prison.reputation = (state.prison.reputation - 5).coerceAtLeast(0)
                state.prison.daysWithoutIncident = 0
                addLog("囚犯越狱：${candidate.name}")
            }
        }
    }

    /**
     * Spreads the headcount over cells in ascending level order; stopped cells hold 0. Example: 14
     * inmates with a level 1 cell of 10 and a level 2 cell of 8 give usage of 10 and 4. Any
     * headcount beyond running capacity is left unassigned.
     */
    private fun syncCellUsage(state: GameState) {
        var remaining = state.inmates.size
        val cells = state.facilities
            .filter { it.type == "CELL" }
            .sortedBy { it.level }
        for (cell in cells) {
            val usage = if (cell.isOperational) minOf(cell.capacity, remaining).coerceAtLeast(0) else 0
            cell.currentUsage = usage
            remaining -= usage
        }
    }

    /**
     * Runs when the day counter reaches 30. It adds the month's headcount to the served total,
     * counts an inspection, brings a random number of transfers within free capacity, releases
     * finished sentences, and resets monthly income.
     */
    private fun processMonthEnd(state: GameState) {
        state.prison.totalPrisonersServed += state.inmates.size
        state.prison.totalInspections += 1

        val remainingCapacity = (state.totalFacilityCapacity - state.currentInmateCount).coerceAtLeast(0)
        // A random range by level, capped by free space. Example: level 2 draws 4 to 7, so 5 free
        // beds allow at most 5 arrivals.
        val transferTarget = when {
            remainingCapacity <= 0 -> 0
            state.prison.level <= 1 -> (2..4).random()
            state.prison.level <= 3 -> (4..7).random()
            state.prison.level <= 6 -> (6..11).random()
            else -> (8..15).random()
        }.coerceAtMost(remainingCapacity)
        repeat(transferTarget) {
            val inmateType = rollTransportInmateType(state)
            val inmate = inmateEngine.addInmate(state, inmateType)
            if (inmate != null) {
                addLog("转运抵达：${inmate.name}（${inmateType.displayName}）")
            }
        }

        // The release list is built first, so releasing does not change the list being walked. A
        // year counts as 365 days: a 2-year sentence ends at 730 days served.
        val toRelease = state.inmates.filter { it.daysServed >= it.sentenceYears * 365 }
        toRelease.forEach { prisoner ->
            inmateEngine.releaseInmate(state, prisoner.id)
            addLog("刑满释放：${prisoner.name}")
        }

        state.prison.currentMonthIncome = 0
    }

    /**
     * Example: at level 2, a roll of 80 lands in 75..94 and yields SERIOUS. ELITE appears only
     * from level 4 up.
     */
    private fun rollTransportInmateType(state: GameState): InmateType {
        val roll = Random.nextInt(100)
        return when {
            state.prison.level <= 1 -> when {
                roll < 55 -> InmateType.MINOR
                roll < 90 -> InmateType.MODERATE
                else -> InmateType.SERIOUS
            }
            state.prison.level <= 3 -> when {
                roll < 35 -> InmateType.MINOR
                roll < 75 -> InmateType.MODERATE
                roll < 95 -> InmateType.SERIOUS
                else -> InmateType.VIOLENT
            }
            state.prison.level <= 6 -> when {
                roll < 20 -> InmateType.MINOR
                roll < 55 -> InmateType.MODERATE
                roll < 82 -> InmateType.SERIOUS
                roll < 97 -> InmateType.VIOLENT
                else -> InmateType.ELITE
            }
            else -> when {
                roll < 10 -> InmateType.MINOR
                roll < 40 -> InmateType.MODERATE
                roll < 70 -> InmateType.SERIOUS
                roll < 92 -> InmateType.VIOLENT
                else -> InmateType.ELITE
            }
        }
    }

    /**
     * Marks the prison ready for promotion when all nine checks pass; nothing happens at level 10.
     * Thresholds at level 2: 22 inmates or 30 capacity, 7 facilities, reputation 48, security 2 or
     * 16 clean days, trust 53, contraband at most 51, pressure at most 66, and depth at least 63.
     */
    private fun processPrisonProgression(state: GameState) {
        if (state.prison.level >= 10) return

        val requiredInmates = 8 + state.prison.level * 7
        val requiredCapacity = 16 + state.prison.level * 7
        val requiredFacilities = 3 + state.prison.level * 2
        val requiredReputation = (38 + state.prison.level * 5).coerceAtMost(88)
        val requiredSecurity = (1 + state.prison.level / 2).coerceAtMost(8)
        val financeReady = state.netDailyProfit >= 0 || state.prison.money >= 25_000 + state.prison.level * 8_000L
        val scaleReady = state.currentInmateCount >= requiredInmates || state.totalFacilityCapacity >= requiredCapacity
        val facilitiesReady = state.facilities.size >= requiredFacilities
        val reputationReady = state.prison.reputation >= requiredReputation
        val securityReady = state.securityLevel >= requiredSecurity || state.prison.daysWithoutIncident >= state.prison.level * 3 + 10
        val trustReady = state.prison.publicTrust >= (45 + state.prison.level * 4).coerceAtMost(82)
        val contrabandReady = state.prison.contrabandLevel <= (55 - state.prison.level * 2).coerceAtLeast(22)
        val pressureReady = state.operatingPressure <= (72 - state.prison.level * 3).coerceAtLeast(38)
        val depthReady = state.operationalDepthScore >= 35 + state.prison.level * 14
        val ready = financeReady &&
            scaleReady &&
            facilitiesReady &&
            reputationReady &&
            securityReady &&
            trustReady &&
            contrabandReady &&
            pressureReady &&
            depthReady

        // The alert is raised only when the state changes from not ready to ready and no other
        // alert is showing. Clearing canUpgrade while not ready lets the alert fire again later.
        if (ready && !state.prison.canUpgrade && _currentAlert.value == null) {
            state.prison.canUpgrade = true
            // The message uses the grade name mapped from the current level and the cost at the
            // current level; at level 2 the cost is 11000.
            val cost = upgradeCost(state)
            val nextGrade = managementGradeNameAfterLevel(state.prison.level)
            pushAlert(
                WardenAlert(
                    id = "upgrade-ready-${state.prison.totalDays}-${state.prison.level}",
                    title = "可申请监管评级提升",
                    message = "${state.prison.name} 已满足 $nextGrade 的评级条件。支付 $$cost 行政费用即可正式晋升，解锁更高风险转运、合同层级和设施上限。",
                    timeLabel = formatClock(state.prison.hour, state.prison.minute),
                    severity = AlertSeverity.IMPORTANT,
                    choices = listOf("支付 $$cost 申请晋升", "暂缓，继续观察")
                )
            )
        } else if (!ready) {
            state.prison.canUpgrade = false
        }
    }

    /** 玩家确认后执行监区晋升。 */
    fun upgradePrison(): Boolean {
        // Pays for and applies the promotion when canUpgrade is set and the level is under 10.
        // Example: at level 2 the cost is 11000. The new level 3 raises max inmates by 12 + 9 = 21
        // and max guards by 2, then grants (6000 + 7500) × the balance group's multiplier.
        val state = _state.value ?: return false
        if (!state.prison.canUpgrade || state.prison.level >= 10) return false
        val cost = upgradeCost(state)
        // With too little money, the fee is not taken and canUpgrade stays true, so the player can
        // try again.
        if (state.prison.money < cost) {
            pushAlert(
                WardenAlert(
                    id = "upgrade-fail-${state.prison.totalDays}",
                    title = "资金不足",
                    message = "申请晋升需要 $$cost，当前资金不足。",
                    timeLabel = formatClock(state.prison.hour, state.prison.minute),
                    severity = AlertSeverity.WARNING,
                    choices = listOf("知道了")
                )
            )
            return false
        }

        state.prison.money -= cost
        state.prison.level += 1
        state.prison.maxInmates += 12 + state.prison.level * 3
        state.prison.maxGuards += 2
        val tuning = BalanceExperiment.tuning(state.prison.balanceGroup)
        state.prison.money += ((6_000L + state.prison.level * 2_500L) * tuning.progressionMoneyMultiplier).toLong()
        state.prison.reputation = (state.prison.reputation + 3).coerceAtMost(100)
        // Cleared so that processPrisonProgression can raise a fresh ready alert at the next
        // level.
        state.prison.canUpgrade = false
        // Contracts refresh at once so that offers for the new level appear.
        contractEngine.refreshContracts(state)
        val grade = managementGradeName(state)
        val unlockText = managementUnlocks(state.prison.level)
        addLog("监管评级提升：$grade｜$unlockText")
        pushAlert(
            WardenAlert(
                id = "grade-${state.prison.totalDays}-${state.prison.level}",
                title = "监管评级提升",
                message = "监管处确认：${state.prison.name} 晋升为 $grade。$unlockText 下一阶段会提高转运规模、监管压力和经营要求。",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.IMPORTANT,
                choices = listOf("查看办公室")
            )
        )
        publishState()
        return true
    }

    /**
     * 5000 plus 3000 per current level; level 4 pays 17000.
     */
    private fun upgradeCost(state: GameState): Long = 5_000 + state.prison.level * 3_000L

    /**
     * The grade depends on depth score alone, and the first threshold met wins; depth 95 gives the
     * B grade.
     */
    private fun managementGradeName(state: GameState): String = when {
        state.operationalDepthScore >= 240 -> "SSS 级终极监狱"
        state.operationalDepthScore >= 200 -> "SS 级国家样板"
        state.operationalDepthScore >= 160 -> "S 级高戒备中心"
        state.operationalDepthScore >= 120 -> "A 级模范监狱"
        state.operationalDepthScore >= 90 -> "B 级地区监狱"
        state.operationalDepthScore >= 60 -> "C 级标准监狱"
        state.operationalDepthScore >= 35 -> "D 级稳定监区"
        state.operationalDepthScore >= 20 -> "E 级基础监区"
        else -> "F 级临时收押点"
    }

    /**
     * Sets gameOver for each failing condition in turn; when several apply, the last one checked
     * writes the reason. Debt ends the game only after day 3, and pressure only after day 14.
     */
    private fun checkGameOver(state: GameState) {
        if (state.prison.money < -5000L && state.prison.totalDays > 3) {
            state.prison.gameOver = true
            state.prison.gameOverReason = "资金链断裂｜负债超过 \$5000，监管机构已冻结运营许可。"
        }
        if (state.prison.reputation <= 0) {
            state.prison.gameOver = true
            state.prison.gameOverReason = "声望崩塌｜监狱丑闻持续发酵，上级已撤销典狱长职务。"
        }
        if (state.prison.totalPrisonersEscaped >= 8) {
            state.prison.gameOver = true
            state.prison.gameOverReason = "越狱失控｜累计越狱达 8 人，政府已剥夺监狱经营权。"
        }
        if (state.prison.totalRiots >= 5) {
            state.prison.gameOver = true
            state.prison.gameOverReason = "连续暴动｜暴动已超越安全阀值，军队接管了监狱。"
        }
        if (state.operatingPressure >= 100 && state.prison.totalDays > 14) {
            state.prison.gameOver = true
            state.prison.gameOverReason = "运营崩溃｜系统压力爆表，多部门投诉迫使关闭监狱。"
        }
    }

    /**
     * Publishes without changing anything, for callers that changed state outside these methods.
     */
    fun refreshState() {
        publishState()
    }

    fun clearAchievementNotice() {
        _state.value.prison.latestAchievementNotice = ""
        publishState()
    }

    // ========== 囚犯管理 ==========

    fun addInmate(type: InmateType = InmateType.entries.random()): InmateEntity? {
        // The type is random over every InmateType by default. State is published whether or not
        // the add succeeded.
        val added = inmateEngine.addInmate(_state.value, type)
        if (added != null) {
            addLog("新囚犯入监：${added.name}")
        } else {
            addLog("牢房已满，无法继续收押")
        }
        publishState()
        return added
    }
    /**
     * Publishes only on success, and logs nothing on failure.
     */
    fun releaseInmate(id: Int): Boolean {
        val released = inmateEngine.releaseInmate(_state.value, id)
        if (released) addLog("囚犯已释放")
        if (released) publishState()
        return released
    }

    fun putInSolitary(id: Int, days: Int): Boolean {
        val ok = inmateEngine.putInSolitary(_state.value, id, days)
        if (ok) addLog("囚犯已禁闭 ${days} 天")
        if (ok) publishState()
        return ok
    }

    fun assignWork(id: Int, workType: String): Boolean {
        val ok = inmateEngine.assignWork(_state.value, id, workType)
        if (ok) addLog("囚犯已分配岗位：$workType")
        if (ok) publishState()
        return ok
    }

    // ========== 狱警管理 ==========

    fun hireGuard(type: StaffType = StaffType.GUARD): GuardEntity? {
        // Publishes state only when a guard joined; the log flow updates by itself in either case.
        val guard = guardEngine.hireGuard(_state.value, type)
        if (guard != null) {
            addLog("新${type.displayName}入职")
        } else {
            addLog("警卫编制已满")
        }
        if (guard != null) publishState()
        return guard
    }

    /**
     * Hires through guardEngine, then overwrites the name, clamps skill to the type's maximum,
     * keeps salary at or above the type's daily rate, and adds 5 morale for skill of 80 or more.
     */
    fun hireGuardCandidate(type: StaffType, name: String, skill: Int, salary: Long): GuardEntity? {
        val guard = guardEngine.hireGuard(_state.value, type) ?: run {
            addLog("录用失败：资金不足或编制已满")
            return null
        }
        guard.name = name
        guard.skill = skill.toFloat().coerceIn(0f, type.maxSkill)
        guard.salary = salary.coerceAtLeast(type.dailySalary)
        guard.morale = (guard.morale + if (skill >= 80) 5f else 0f).coerceIn(0f, 100f)
        addLog("录用候选人：$name（${type.displayName}，能力$skill，薪资\$${guard.salary}/天）")
        publishState()
        return guard
    }

    fun fireGuard(id: Int): Boolean {
        val ok = guardEngine.fireGuard(_state.value, id)
        if (ok) addLog("警卫已解雇")
        if (ok) publishState()
        return ok
    }

    // ========== 设施管理 ==========

    fun buildFacility(type: FacilityType): FacilityEntity? {
        val facility = facilityEngine.buildFacility(_state.value, type)
        if (facility != null) {
            addLog("已建造：${type.displayName}")
            // A new workshop also refreshes production orders, and the log reports how many were
            // added.
            if (type == FacilityType.WORKSHOP) {
                val refreshed = productionEngine.refreshOrders(_state.value)
                addLog(if (refreshed > 0) "劳动车间投产：市场订单已刷新 $refreshed 个，接单后会按天交付并承担违约成本。" else "劳动车间投产：当前已有可接市场订单。")
            }
            publishState()
        } else {
            addLog("资金不足，无法建造")
        }
        return facility
    }

    fun upgradeFacility(id: Int): Boolean {
        val ok = facilityEngine.upgradeFacility(_state.value, id)
        if (ok) addLog("设施已升级")
        if (ok) publishState()
        return ok
    }

    fun repairFacility(id: Int): Boolean {
        val ok = facilityEngine.maintainFacility(_state.value, id)
        if (ok) addLog("设施已维修") else addLog("维修失败：资金不足或无需维修")
        if (ok) publishState()
        return ok
    }

    // ========== 研究 ==========

    fun startResearch(nodeId: String): Boolean {
        val ok = researchEngine.startResearch(_state.value, nodeId)
        if (ok) addLog("研究项目已启动")
        if (ok) publishState()
        return ok
    }

    // ========== 合同与生产 ==========

    fun refreshContractsNow() {
        contractEngine.refreshContracts(_state.value)
        addLog("合同中心已刷新可接任务")
        publishState()
    }

    fun acceptContract(contractId: String): Boolean {
        val ok = contractEngine.acceptContract(_state.value, contractId)
        addLog(if (ok) "合同已接受：开始计算期限与失败惩罚" else "合同接受失败：同时最多进行2个合同，或合同已不可接受")
        publishState()
        return ok
    }

    fun refreshProductionOrdersNow(): Boolean {
        // replaceOpenOffers = true replaces the batch. Only a positive count counts as success.
        val added = productionEngine.refreshOrders(_state.value, replaceOpenOffers = true)
        addLog(if (added > 0) "市场订单已换一批：新增 $added 个可接订单。订单有期限，违约会扣钱、扣声望并降低劳动满意度。" else "市场订单刷新失败：需要先建造并启用劳动车间。")
        publishState()
        return added > 0
    }

    fun acceptProductionOrder(orderId: String): Boolean {
        val ok = productionEngine.acceptOrder(_state.value, orderId)
        addLog(if (ok) "生产订单已接受：原料、产能、交付期限和违约成本已锁定" else "订单接受失败：同时最多进行2个订单，或订单已不可接受")
        publishState()
        return ok
    }

    fun getProductionSummary(): String {
        return productionEngine.getProductionSummary(_state.value)
    }

    fun buyRawMaterials(amount: Int): Boolean {
        val ok = productionEngine.buyRawMaterials(_state.value, amount)
        addLog(if (ok) "已采购 $amount 单位原材料" else "采购失败：资金不足")
        publishState()
        return ok
    }

    fun checkContractsNow() {
        contractEngine.settleCompletedContracts(_state.value)
        addLog("合同进度已复核，达标合同已结算")
        publishState()
    }

    fun dismissEvent() {
        // Drops the event without applying any choice.
        _currentEvent.value = null
    }

// ========== 事件 ==========

    fun handleEventChoice(choiceIndex: Int) {
        // A failed choice leaves the event open so the player can pick again.
        val event = _currentEvent.value ?: return
        val result = eventEngine.handleChoice(_state.value, event, choiceIndex)
        if (!result.success) {
            addLog(result.message)
            publishState()
            return
        }
        applyEventOutcome(result)
        addLog(result.message)
        _currentEvent.value = null
        publishState()
    }

    private fun applyEventOutcome(result: EventResult) {
        val state = _state.value
        // Route scores grow by the choice's deltas before any inmates are added.
        state.prison.laborRouteScore += result.routeDelta.labor
        state.prison.reformRouteScore += result.routeDelta.reform
        state.prison.securityRouteScore += result.routeDelta.security
        state.prison.lenientRouteScore += result.routeDelta.lenient

        if (result.highRiskInmatesToAdd > 0) {
            var accepted = 0
            // Types alternate by index: every third one, starting at index 0, is ELITE and the
            // rest are VIOLENT, so four additions give ELITE, VIOLENT, VIOLENT, ELITE. Only
            // inmates actually added get a risk tag and are counted.
            repeat(result.highRiskInmatesToAdd) { index ->
                val type = if (index % 3 == 0) InmateType.ELITE else InmateType.VIOLENT
                val added = inmateEngine.addInmate(state, type)
                if (added != null) {
                    added.riskTag = when (type) {
                        InmateType.ELITE -> "重点观察对象"
                        else -> "高风险转入"
                    }
                    accepted += 1
                }
            }
            if (accepted > 0) {
                state.prison.highRiskTransfersAccepted += accepted
                addLog("高风险转入：接收 $accepted 名重点囚犯")
            }
        }
    }

    // ========== 违禁品搜查 ==========

    fun runContrabandSweep(): Boolean = runContrabandSweep("cells")

    // Warden operations: a contraband sweep, an emergency count, a lockdown and a media briefing,
    // plus the helpers that turn area and product codes into display names.
    // ── 公共操作 ───────────────────────────────────────────────────────────────

    fun runContrabandSweep(area: String): Boolean {
        // The sweep lasts 90 minutes, has a 4-day cooldown, and sends the first two guards to the
        // area. Cost is 650 + guards (at least 1) × 80 + inmates × 25; 3 guards and 20 inmates
        // give 1390.
        val s = _state.value
        if (s.prison.totalDays < s.prison.nextContrabandSweepDay) {
            addLog("专项清查冷却中：第 ${s.prison.nextContrabandSweepDay} 天后可再次执行")
            publishState()
            return false
        }
        val areaName = operationAreaName(area)
        val cost = 650L + s.currentGuardCount.coerceAtLeast(1) * 80L + s.currentInmateCount * 25L
        if (s.prison.money < cost) {
            addLog("${areaName}清查失败：行动预算不足")
            publishState()
            return false
        }

        // Areas not listed count as risk 3.
        val areaRisk = when (area) { "blind" -> 8; "yard" -> 4; "canteen" -> 5; "workshop" -> 6; else -> 3 }
        // Control is the security level, plus half the guards, plus 2 for each running camera
        // tower or solitary block.
        val effectiveControl = s.securityLevel + s.currentGuardCount / 2 +
            s.facilities.count { it.isOperational && (it.type == "CAMERA_TOWER" || it.type == "SOLITARY") } * 2
        val foundRaw = effectiveControl + areaRisk + Random.nextInt(0, 5)
        // Finds are capped by current contraband pressure, so none at zero. For example, control 10,
        // blind-spot risk 8 and a roll of 2 give 20; with contraband at 12, found is 12 and
        // pressure then drops by 48, clamped to 0.
        val found = foundRaw.coerceAtMost(s.prison.contrabandLevel)
        // Example: yard risk 4 + 20 inmates / 8 − 3 guards = 3; on a miss, each inmate loses 3 ×
        // 0.3 + 1 = 1.9 morale.
        val moraleCost = (areaRisk + s.currentInmateCount / 8 - s.currentGuardCount).coerceAtLeast(0)

        s.prison.money -= cost
        s.prison.totalMoneySpent += cost
        s.prison.activeOperationType = "contraband_sweep"
        s.prison.activeOperationArea = area
        s.prison.activeOperationEndsAt = s.prison.hour * 60 + s.prison.minute + 90
        // The cooldown is set even when the sweep finds nothing.
        s.prison.nextContrabandSweepDay = s.prison.totalDays + 4
        s.guards.take(2).forEach { guard ->
            guard.assignedArea = area
            guard.fatigue = (guard.fatigue + 4f).coerceAtMost(100f)
        }
        if (found > 0) {
            s.prison.contrabandLevel = (s.prison.contrabandLevel - found * 4).coerceAtLeast(0)
            s.prison.totalContrabandFound += found
            s.prison.securityDrillScore = (s.prison.securityDrillScore + found * 3).coerceAtMost(999)
            // Reputation rises by 2 when 5 or more lots are found, otherwise by 1.
            s.prison.reputation = (s.prison.reputation + if (found >= 5) 2 else 1).coerceAtMost(100)
            recordIncident(s, EventType.CONTRABAND_FOUND, "${areaName}违禁品清查", "警卫队在${areaName}查获 $found 批违禁品")
            s.prison.lastOperationResult = "${areaName}清查查获 $found 批违禁品，违禁品压力降至 ${s.prison.contrabandLevel}。"
        } else {
            s.prison.contrabandLevel = (s.prison.contrabandLevel + 2).coerceAtMost(100)
            s.inmates.forEach { inmate -> inmate.morale = (inmate.morale - (moraleCost * 0.3f + 1f)).coerceAtLeast(0f) }
            s.prison.lastOperationResult = "${areaName}清查扑空，囚犯满意度下降，违禁品网络更谨慎。"
        }

        addLog(s.prison.lastOperationResult)
        pushAlert(
            WardenAlert(
                id = "operation-sweep-${s.prison.totalDays}-$area",
                title = "区域清查结果",
                message = s.prison.lastOperationResult,
                timeLabel = formatClock(s.prison.hour, s.prison.minute),
                severity = if (found > 0) AlertSeverity.WARNING else AlertSeverity.INFO,
                choices = listOf("记录归档")
            )
        )
        publishState()
        return true
    }

    /**
     * Codes not listed show a generic area name.
     */
    private fun operationAreaName(area: String): String = when (area) {
        "yard" -> "放风场"
        "cells" -> "牢房区"
        "workshop" -> "车间"
        "canteen" -> "食堂"
        "guard" -> "警卫室"
        "kitchen" -> "厨房"
        "classroom" -> "教室"
        "warehouse" -> "仓库"
        "infirmary" -> "医务室"
        "solitary" -> "禁闭室"
        "blind" -> "监控死角"
        else -> "指定区域"
    }

    /**
     * Falls back to the raw string when the type is not a ProductType name.
     */
    private fun productionName(type: String): String = runCatching { ProductType.valueOf(type).displayName }.getOrDefault(type)

    fun runEmergencyCount(): Boolean {
        val s = _state.value
        // Cost is 220 + 12 per inmate; 20 inmates cost 460.
        val cost = 220L + s.currentInmateCount * 12L
        if (s.prison.money < cost) {
            addLog("紧急点名失败：行动预算不足")
            publishState()
            return false
        }

        s.prison.money -= cost
        s.prison.totalMoneySpent += cost
        s.prison.securityDrillScore = (s.prison.securityDrillScore + 3).coerceAtMost(999)
        // Morale drops before abnormal inmates are counted, so an inmate at 36 falls to 34.5 and
        // is counted.
        s.inmates.forEach { inmate ->
            inmate.morale = (inmate.morale - 1.5f).coerceAtLeast(0f)
        }
        val abnormal = s.inmates.count { it.morale < 35f || it.behavior < 35f || it.isSick }
        s.prison.lastOperationResult = if (abnormal > 0) {
            "紧急点名发现 $abnormal 名异常对象，警卫队已记录重点观察名单。"
        } else {
            "紧急点名完成，人数无异常，但囚犯满意度小幅下降。"
        }
        addLog(s.prison.lastOperationResult)
        pushAlert(
            WardenAlert(
                id = "operation-count-${s.prison.totalDays}-${s.prison.hour}",
                title = "紧急点名结果",
                message = s.prison.lastOperationResult,
                timeLabel = formatClock(s.prison.hour, s.prison.minute),
                severity = if (abnormal > 0) AlertSeverity.WARNING else AlertSeverity.INFO,
                choices = listOf("记录归档")
            )
        )
        publishState()
        return true
    }

    fun lockDownArea(area: String): Boolean {
        val s = _state.value
        val areaName = operationAreaName(area)
        // Cost is 480 + 60 per guard, with at least one guard counted; 3 guards cost 660. The
        // lockdown lasts 120 minutes and is ended by finalizeExpiredOperation.
        val cost = 480L + s.currentGuardCount.coerceAtLeast(1) * 60L
        if (s.prison.money < cost) {
            addLog("${areaName}封锁失败：行动预算不足")
            publishState()
            return false
        }

        s.prison.money -= cost
        s.prison.totalMoneySpent += cost
        s.prison.activeOperationType = "lockdown"
        s.prison.activeOperationArea = area
        s.prison.activeOperationEndsAt = s.prison.hour * 60 + s.prison.minute + 120
        s.prison.securityDrillScore = (s.prison.securityDrillScore + 2).coerceAtMost(999)
        s.prison.contrabandLevel = (s.prison.contrabandLevel - 2).coerceAtLeast(0)
        s.guards.take(2).forEach { guard ->
            guard.assignedArea = area
            guard.fatigue = (guard.fatigue + 5f).coerceAtMost(100f)
        }
        s.inmates.forEach { inmate ->
            inmate.morale = (inmate.morale - 2f).coerceAtLeast(0f)
        }
        s.prison.lastOperationResult = "${areaName}已临时封锁，警卫开始控制出入口。安保压力下降，但全监满意度受到影响。"
        addLog(s.prison.lastOperationResult)
        pushAlert(
            WardenAlert(
                id = "operation-lockdown-${s.prison.totalDays}-$area",
                title = "区域封锁执行",
                message = s.prison.lastOperationResult,
                timeLabel = formatClock(s.prison.hour, s.prison.minute),
                severity = AlertSeverity.WARNING,
                choices = listOf("记录归档")
            )
        )
        publishState()
        return true
    }

    fun hostMediaBriefing(): Boolean {
        val s = _state.value
        if (s.prison.totalDays < s.prison.nextMediaBriefingDay) {
            addLog("媒体开放日筹备中：第 ${s.prison.nextMediaBriefingDay} 天后可再次举办")
            publishState()
            return false
        }
        // Cost grows with media heat: heat 40 gives 700 + 800 = 1500. The 10-day cooldown starts
        // only once the briefing is held.
        val cost = 700L + s.prison.mediaHeat * 20L
        if (s.prison.money < cost) {
            addLog("媒体开放失败：资金不足")
            publishState()
            return false
        }

        // A favourable result needs non-negative profit, morale of at least 45 and contraband
        // under 60.
        val favorable = s.netDailyProfit >= 0 && s.averageMorale >= 45f && s.prison.contrabandLevel < 60
        s.prison.money -= cost
        s.prison.totalMoneySpent += cost
        if (favorable) {
            s.prison.publicTrust = (s.prison.publicTrust + 8).coerceAtMost(100)
            s.prison.reputation = (s.prison.reputation + 3).coerceAtMost(100)
            s.prison.mediaHeat = (s.prison.mediaHeat - 18).coerceAtLeast(0)
            addLog("媒体开放日成功：公众信任+8，声望+3。")
        } else {
            s.prison.publicTrust = (s.prison.publicTrust + 2).coerceAtMost(100)
            s.prison.mediaHeat = (s.prison.mediaHeat - 6).coerceAtLeast(0)
            addLog("媒体开放日勉强完成：暴露了一些运营短板，公众信任小幅上升。")
        }
        s.prison.nextMediaBriefingDay = s.prison.totalDays + 10
        // The log line just written becomes the alert text.
        val lastLog = _gameLog.value.lastOrNull() ?: "媒体开放日完成。"
        pushAlert(
            WardenAlert(
                id = "operation-media-${s.prison.totalDays}-${s.prison.hour}",
                title = "媒体开放日结果",
                message = lastLog,
                timeLabel = formatClock(s.prison.hour, s.prison.minute),
                severity = if (favorable) AlertSeverity.INFO else AlertSeverity.WARNING,
                choices = listOf("记录归档")
            )
        )
        publishState()
        return true
    }

    /** 狱内连斗链处理：选择压制、调解或加重处罚都会改变囚犯状态与冲突记录。 */
    private fun handleInmateConflictChoice(state: GameState, optionIndex: Int) {
        // Must be read before handleAlertChoice swaps in the result alert; the last part of the id
        // is the inmate id.
        val alert = _currentAlert.value
        val inmateId = alert?.id?.substringAfterLast("-")?.toIntOrNull()
        val inmate = state.inmates.firstOrNull { it.id == inmateId }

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
        // Same id format as the conflict alert: the last part is the inmate id.
        val alert = _currentAlert.value
        val inmateId = alert?.id?.substringAfterLast("-")?.toIntOrNull()
        val inmate = state.inmates.firstOrNull { it.id == inmateId }

        when (optionIndex) {
            0 -> {
                // 0: 安排外诊——花一笔钱换更稳的结果，公众信任也会提升；预算不足时只能基础处理。
                if (state.prison.money >= 800L) {
                    state.prison.money -= 800L
                    state.prison.totalMoneySpent += 800L
                    inmate?.health = ((inmate?.health ?: 0f) + 35f).coerceAtMost(100f)
                    inmate?.isSick = false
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
                inmate?.isSick = false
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
        // Hours other than these six return null and raise no schedule alert; the message is built
        // from the state at the moment the alert fires.
        7 -> ScheduleMoment(7, "早盘点", AlertSeverity.IMPORTANT,
            listOf("复核名单", "按常规执行"), MorningRollCallMessage)
        8 -> ScheduleMoment(8, "早餐供应", AlertSeverity.INFO,
            listOf("加开窗口", "继续观察"), BreakfastMessage)
        12 -> ScheduleMoment(12, "午餐时段", AlertSeverity.WARNING,
            listOf("派警卫盯防", "继续观察"), LunchMessage)
        18 -> ScheduleMoment(18, "晚餐时段", AlertSeverity.INFO,
            listOf("收到"), DinnerMessage)
        20 -> ScheduleMoment(20, "晚点名", AlertSeverity.IMPORTANT,
            listOf("封锁走廊复核", "常规点名"), EveningRollCallMessage)
        22 -> ScheduleMoment(22, "熄灯巡逻", AlertSeverity.WARNING,
            listOf("加强夜巡", "维持常规"), LightsOutMessage)
        else -> null
    }

    /**
     * Zero-pads both parts: 7 and 5 give "07:05".
     */
    private fun formatClock(hour: Int, minute: Int): String = "%02d:%02d".format(hour, minute)

    /**
     * 推进一天：更新日期、依次结算各子引擎、处理事件/危机/目标/成就并发布状态
     */
    fun advanceDay() {
        try {
            val state = _state.value
            // Returns without any change when the game is stopped or over, and tickTime then sees
            // totalDays unchanged.
            if (!_isRunning.value || state.prison.gameOver) return

            state.prison.totalDays += 1
            state.prison.day += 1
            // Months have 30 days and years 12 months; day 31 becomes day 1 of the next month.
            if (state.prison.day > 30) {
                state.prison.day = 1
                state.prison.month += 1
                if (state.prison.month > 12) {
                    state.prison.month = 1
                    state.prison.year += 1
                }
            }

            // Sub-engines run in this fixed order on the same state object, so each one sees the
            // changes made by those before it.
            facilityEngine.processDay(state)
            economyEngine.processDay(state)
            scheduleEngine.processDay(state)
            inmateEngine.processDay(state)
            guardEngine.processDay(state)
            // Each stage change is logged, and then the most urgent pending chain is shown if no
            // alert is up.
            for (transition in eventChainEngine.processDay(state)) {
                addLog("事件连锁：${transition.chain.title} 进入 ${stageDisplayName(transition.newStage)}")
            }
            pushPendingChainAlert(state)
            relationshipEngine.processDay(state)
            gangEngine.processDay(state)

            // The production result reports produced, delivered, completed, failed and refreshed
            // orders; only non-empty parts are logged.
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
            // The shortfall is the quantity ordered minus the quantity delivered, never below 0.
            for ((order, penalty) in production.failed) {
                addLog("市场订单违约：${productionName(order.productType)} 缺口 " +
                    "${(order.quantityRequired - order.quantityDelivered).coerceAtLeast(0)}" +
                    "，罚金-\$$penalty，声望下降，劳动囚犯满意度下降。")
            }
            if (production.refreshed > 0) {
                addLog("市场订单刷新：新增 ${production.refreshed} 个可接订单。")
            }

            researchEngine.processDay(state)
            // Research daily effects apply after research has advanced for today.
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
            if (newCrises.isNotEmpty()) {
                // The crisis list is replaced only when new crises arrive; otherwise the previous
                // list stays.
                _activeCrises.value = newCrises
                for (crisis in newCrises) {
                    addLog("危机警报：${crisis.description}")
                }
            }
            _crisisLevel.value = crisisEngine.getCrisisLevel(state)

            _activeGoals.value = goalSystem.getActiveGoals(state)
            // goalsCompleted keeps the reward for a goal that stays complete from being paid
            // twice.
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

            // Month-end work runs on day 30, after the day's incident checks.
            if (state.prison.day == 30) {
                processMonthEnd(state)
            }
            // Progression reads the day's final numbers, so it runs after incidents and month end.
            processPrisonProgression(state)
            reportEngine.processDay(state)

            val unlocked = achievementEngine.checkAchievements(state)
            if (unlocked.isNotEmpty()) {
                // Only the latest batch of unlocks is stored; clearAchievementNotice empties it.
                state.prison.latestAchievementNotice = unlocked.joinToString("、") { it.name }
            }
            for (achievement in unlocked) {
                addLog("成就解锁：${achievement.name}")
            }

            // Checked near the end of the day, after the day's events have already moved money,
            // reputation and the other counters.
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
        // Money depends on the id prefix: license at level 3 pays 2150, chain with target 5 pays
        // 1800, and unlisted prefixes pay 500. Reputation rises by 2 for license and institution
        // and by 1 for route and chain; prestige rises by 1 for institution and license.
        val id = goal.id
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
        state.prison.reputation = (state.prison.reputation + reputationGain).coerceAtMost(100)
        state.prison.wardenPrestige +=
            if (goal.id.startsWith("institution_") || goal.id.startsWith("license_")) 1 else 0
    }

    /**
     * A class needs a running classroom, the money, and 7 days since the last class. Cost is 520 +
     * 18 per inmate. Students are the inmates with the lowest education, level × 2 + 6 at most; at
     * level 2 that is 10, or all inmates when there are fewer.
     */
    fun runRehabilitationClass(): Boolean {
        val r = _state.value
        if (r.prison.totalDays < r.prison.nextRehabClassDay) {
            addLog("改造课程筹备中：第 ${r.prison.nextRehabClassDay} 天后可再次开课")
            publishState()
            return false
        }
        val hasClassroom = r.facilities.any { it.type == "CLASSROOM" && it.isOperational }
        val hasLibrary = r.facilities.any { it.type == "LIBRARY" && it.isOperational }
        val cost = 520L + r.currentInmateCount * 18L
        if (!hasClassroom || r.prison.money < cost) {
            addLog(if (!hasClassroom) "改造课程失败：需要先建造教室" else "改造课程失败：资金不足")
            publishState()
            return false
        }

        r.prison.money -= cost
        r.prison.totalMoneySpent += cost
        val students = r.inmates.sortedBy { it.education }.take((r.prison.level * 2 + 6).coerceAtMost(r.inmates.size))
        students.forEach { inmate ->
            inmate.education = (inmate.education + if (hasLibrary) 9f else 6f).coerceAtMost(100f)
            inmate.behavior = (inmate.behavior + 2.5f).coerceAtMost(100f)
            inmate.morale = (inmate.morale + 1.5f).coerceAtMost(100f)
        }
        // Each student adds 4 credits; a class of six or more also adds a reform route point and 2
        // trust.
        r.prison.reformCredits = (r.prison.reformCredits + students.size * 4).coerceAtMost(999)
        r.prison.reformRouteScore += if (students.size >= 6) 1 else 0
        if (students.size >= 6) r.prison.publicTrust = (r.prison.publicTrust + 2).coerceAtMost(100)
        // Only one graduation per class, even when credits exceed 200.
        if (r.prison.reformCredits >= 100) {
            r.prison.reformCredits -= 100
            r.prison.totalReformGraduates += 1
            val bonus = 1800L + r.prison.level * 350L
            r.prison.money += bonus
            r.prison.reputation = (r.prison.reputation + 2).coerceAtMost(100)
            addLog("改造结业：课程沉淀出1名结业成果，专项拨款+$$bonus。")
        }
        r.prison.nextRehabClassDay = r.prison.totalDays + 7
        addLog("改造课程完成：${students.size}名囚犯教育与行为提升。")
        val summary = _gameLog.value.lastOrNull() ?: "改造课程完成。"
        pushAlert(
            WardenAlert(
                id = "operation-rehab-${r.prison.totalDays}-${r.prison.hour}",
                title = "改造课程结果",
                message = summary,
                timeLabel = formatClock(r.prison.hour, r.prison.minute),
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
        // The request is cleared and state published only when resolveChain succeeds.
        val success = eventChainEngine.resolveChain(r, chainId, approach)
        if (success) {
            addLog("事件连锁已处理：采用${approachDisplayName(chainId, approach)}")
            _chainResolutionRequested.value = null
            publishState()
        }
        return success
    }

    fun dismissChainResolutionRequest() {
        _chainResolutionRequested.value = null
    }

    /**
     * Waits while any alert is shown, leaving the pending flag set for a later day. Among pending
     * active chains it picks the most severe stage, treating an unknown stage string as WARNING.
     * Only the chosen chain's flag is cleared.
     */
    private fun pushPendingChainAlert(state: GameState) {
        if (_currentAlert.value != null) return
        val pending = state.eventChains
            .filter { it.alertPending && it.isActive }
            .maxByOrNull { chain ->
                when (runCatching { EventChainStage.valueOf(chain.stage) }.getOrDefault(EventChainStage.WARNING)) {
                    EventChainStage.CRISIS -> 3
                    EventChainStage.ESCALATION -> 2
                    EventChainStage.WARNING -> 1
                    else -> 0
                }
            } ?: return
        pending.alertPending = false

        val severity = when (runCatching { EventChainStage.valueOf(pending.stage) }.getOrDefault(EventChainStage.WARNING)) {
            EventChainStage.CRISIS -> AlertSeverity.CRITICAL
            EventChainStage.ESCALATION -> AlertSeverity.IMPORTANT
            else -> AlertSeverity.WARNING
        }

        pushAlert(
            WardenAlert(
                id = "chain-alert-${pending.id}",
                title = pending.title,
                message = pending.description,
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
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
        // Falls back to the raw approach key when the chain or the approach is not found.
        val chain = _state.value.eventChains.find { it.id == chainId } ?: return approach
        return eventChainEngine.getApproaches(chain).find { it.first == approach }?.second ?: approach
    }

/**
 * Maps a level to a grade name; level 4 gives the C grade. The ready alert calls it with the
 * current level.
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
 * Called with the new level after a promotion; level 3 gets the text about workshops and
 * education.
 */
private fun managementUnlocks(level: Int): String = when {
    level <= 2 -> "解锁更稳定的低风险转运、基础合同和警卫编制。"
    level <= 4 -> "解锁车间、教育改造、探亲和媒体相关经营压力。"
    level <= 6 -> "解锁高风险转运、更严格抽查和高戒备设施需求。"
    level <= 8 -> "解锁区域级合同、更高公众信任目标和复杂外围事件。"
    else -> "解锁终审目标、国家样板评价和长期零事故挑战。"
}

/**
 * Adds to the pending bonus, and the next newGame spends all of it.
 */
fun grantStarterBonus(amount: Long) {
    pendingAdBonus += amount
}

/**
 * message is a function so that the text reflects the state at the moment the alert fires.
 */
private data class ScheduleMoment(
    val hour: Int,
    val title: String,
    val severity: AlertSeverity,
    val choices: List<String>,
    val message: (GameState) -> String,
)
}
