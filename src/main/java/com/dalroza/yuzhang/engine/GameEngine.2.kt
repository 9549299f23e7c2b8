package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.data.GameState
import kotlinx.coroutines.flow.MutableStateFlow

class GameEngine {

    private val prisonCalendar = PrisonCalendar()

    // --- 游戏状态 ---
    private val _state = MutableStateFlow(GameState())
    private val _currentEvent = MutableStateFlow<EventTemplate?>(null)
    private val _isRunning = MutableStateFlow(false)
    private val _activeCrises = MutableStateFlow<List<Crisis>>(emptyList())
    private val _crisisLevel = MutableStateFlow(CrisisLevel.LOW)
    private val _currentAlert = MutableStateFlow<WardenAlert?>(null)
    private val _chainResolutionRequested = MutableStateFlow<EventChainEntity?>(null)

    private fun finalizeExpiredOperation(state: GameState) {
        if (state.prison.activeOperationType.isBlank()) return
        val nowMinutes = state.prison.hour * 60 + state.prison.minute
        // An end time of 0 means no timer, so the range starts at 1. The operation finishes once
        // the clock reaches its end minute: ends at 600 (10:00), now 10:10 = 610, so it finishes.
        val timedFinish = state.prison.activeOperationEndsAt in 1..nowMinutes
        // At exactly 06:00, any operation with a timer ends even if its end minute has not been
        // reached.
        val dayReset = state.prison.hour == 6 && state.prison.minute == 0 && state.prison.activeOperationEndsAt > 0
        if (!timedFinish && !dayReset) return

        val areaName = operationAreaName(state.prison.activeOperationArea)
        val actionName = when (state.prison.activeOperationType) {
            "lockdown" -> "封锁"
            "contraband_sweep" -> "清查"
            else -> "专项行动"
        }
        // Keep the area before clearing the fields, because guards are sent back by matching it.
        val finishedArea = state.prison.activeOperationArea
        state.prison.activeOperationType = ""
        state.prison.activeOperationArea = ""
        state.prison.activeOperationEndsAt = 0
        for (guard in state.guards) {
            if (guard.assignedArea == finishedArea) guard.assignedArea = "main_hall"
        }
        addLog("$areaName$actionName已结束，警卫返回常规巡逻。")
    }

    // --- 时间推进 ---
    fun tickTime(minutes: Int = 10): Boolean {
        return try {
            val state = _state.value
            // Returns false with no change when not running, game over or paused.
            if (!_isRunning.value || state.prison.gameOver || state.prison.isPaused) return false

            val beforeHour = state.prison.hour
            val beforeDay = state.prison.totalDays
            // The step is at least 1 minute, so the clock always moves. 23:55 plus 10 gives 1445
            // minutes, which wraps to 00:05 and marks a day change.
            val totalMinutes = state.prison.hour * 60 + state.prison.minute + minutes.coerceAtLeast(1)
            val dayChanged = totalMinutes >= 24 * 60

            state.prison.hour = (totalMinutes / 60) % 24
            state.prison.minute = totalMinutes % 60
            // Runs before the alert checks, so they see the operation already cleared.
            finalizeExpiredOperation(state)

            handleCalendarEvents(state, prisonCalendar.checkMilestones(state))
            maybeCreateScheduleAlert(state, beforeHour)
            maybeCreateTransferAlert(state)
            maybeCreateVisitorAlert(state, beforeHour)
            maybeCreateInspectionWarningAlert(state, beforeHour)
            maybeCreatePerimeterAlert(state, beforeHour)
            maybeCreateFacilityAlert(state, beforeHour)
            maybeCreateNightIncidentAlert(state, beforeHour)
            maybeCreateSupplyDeliveryAlert(state, beforeHour)
            maybeCreateMedicalEmergencyAlert(state, beforeHour)
            maybeCreateInmateConflictAlert(state, beforeHour)
            maybeCreateGangActivityAlert(state, beforeHour)

            if (dayChanged) {
                advanceDay()
                // Read the state again from the flow after advanceDay, so the 04:00 reset lands on
                // whatever it holds now.
                val newState = _state.value
                newState.prison.hour = 4
                newState.prison.minute = 0
                newState.prison.lastScheduleReportKey = ""
                // Finalize again at 04:00. The 06:00 reset cannot match here, so only operations
                // ending at or before minute 240 close.
                finalizeExpiredOperation(newState)
                publishState()
                // The midnight report is pushed only if advanceDay actually moved the day count.
                if (newState.prison.totalDays != beforeDay) {
                    pushAlert(
                        WardenAlert.daily(
                            "午夜值班报告",
                            "上一日记录已归档。新一天从 04:00 开始，顶部时钟会按当前倍速自动推进。"
                        )
                    )
                }
                // True only when the day rolled over.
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
        _state.value.prison.isPaused = paused
        publishState()
    }

    fun setGameSpeed(speed: Int) {
        val state = _state.value
        // Speed is clamped to 1..3, and choosing a speed always unpauses.
        state.prison.gameSpeed = speed.coerceIn(1, 3)
        state.prison.isPaused = false
        publishState()
    }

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

    fun grantFacilityRepairAid(amount: Long) {
        val state = _state.value
        state.prison.money += amount
        state.prison.totalMoneyEarned += amount

        // Worst facility first: non-operational ones rank 100 points below the rest
        val target = state.facilities
            .minByOrNull { it.condition - if (it.isOperational) 0f else 100f }
        if (target != null) {
            target.condition = (target.condition + 18f).coerceAtMost(100f)
            // The facility counts as operational only at 20% or more. Example: 5 plus 18 gives 23,
            // so it works again.
            target.isOperational = target.condition >= 20f
            addLog("广告维修补助：资金 +$$amount，最差设施耐久恢复到 ${target.condition.toInt()}%。")
        } else {
            addLog("广告维修补助：资金 +$$amount。")
        }
        publishState()
    }

    fun calmCrisisViaAd() {
        // Only the crisis flows are cleared. The game state itself is republished unchanged.
        _activeCrises.value = emptyList()
        _crisisLevel.value = CrisisLevel.LOW
        publishState()
    }

    // --- 事件系统 ---

    fun hasScheduledEvent(): Boolean {
        return _currentEvent.value != null || _currentAlert.value != null ||
            _chainResolutionRequested.value != null || _activeCrises.value.isNotEmpty()
    }

    fun dismissAlert() {
        _currentAlert.value = null
        val state = _state.value
        // Unpauses and publishes only when paused and not game over. Other pending items are not
        // checked.
        if (state.prison.isPaused && !state.prison.gameOver) {
            state.prison.isPaused = false
            publishState()
        }
    }

    private fun pushAlert(alert: WardenAlert) {
        _currentAlert.value = alert
        addLog("${alert.timeLabel} ${alert.title}：${alert.message}")
        // Pauses for multi-choice, important or critical alerts. The state is not published here;
        // callers publish it.
        if (alert.choices.size > 1 || alert.severity == AlertSeverity.IMPORTANT || alert.severity == AlertSeverity.CRITICAL) {
            _state.value.prison.isPaused = true
        }
    }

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

    private fun processMonthlyIntakePlanning(state: GameState) {
        val availableSpace = state.availableCellSpace.coerceAtLeast(0)
        // The level tier is capped by free beds. Level 4 with 5 beds plans 5, not 8.
        val plannedIntake = when {
            availableSpace <= 0 -> 0
            state.prison.level <= 1 -> 3
            state.prison.level <= 3 -> 5
            state.prison.level <= 6 -> 8
            else -> 12
        }.coerceAtMost(availableSpace)

        // One guard per 4 inmates, never fewer than 2. Example: 10 held plus 5 planned gives 15/4
        // = 3.
        val recommendedGuards = ((state.currentInmateCount + plannedIntake) / 4).coerceAtLeast(2)
        val guardReady = state.currentGuardCount >= recommendedGuards

        if (plannedIntake <= 0) {
            state.prison.publicTrust = (state.prison.publicTrust - 1).coerceAtLeast(0)
            state.prison.mediaHeat = (state.prison.mediaHeat + 3).coerceAtMost(100)
            addLog("月度收押计划：无可用床位，本月转运压力转为监管关注。")
        } else if (guardReady) {
            state.prison.publicTrust = (state.prison.publicTrust + 1).coerceAtMost(100)
            state.prison.supplyStockpile = (state.prison.supplyStockpile + 2).coerceAtMost(100)
            // Clamp the next transfer to between today and 3 days ahead. The lower bound is
            // applied last, so it wins.
            state.prison.nextTransferDay = state.prison.nextTransferDay
                .coerceAtMost(state.prison.totalDays + 3)
                .coerceAtLeast(state.prison.totalDays)
            addLog("月度收押计划：预留 $plannedIntake 个名额，警卫覆盖达标，补给库存+2。")
        } else {
            state.prison.contrabandLevel = (state.prison.contrabandLevel + 2).coerceAtMost(100)
            state.prison.mediaHeat = (state.prison.mediaHeat + 2).coerceAtMost(100)
            state.prison.nextTransferDay = state.prison.nextTransferDay
                .coerceAtMost(state.prison.totalDays + 5)
                .coerceAtLeast(state.prison.totalDays)
            addLog("月度收押计划：可接收 $plannedIntake 人，但警卫缺口 ${recommendedGuards - state.currentGuardCount} 人，违禁品与媒体压力上升。")
        }
    }

    private fun processReformAssessment(state: GameState) {
        if (state.inmates.isEmpty()) {
            addLog("月中改造评估：当前无在押囚犯，评估跳过。")
            return
        }
        val hasClassroom = state.facilities.any { it.type == "CLASSROOM" && it.isOperational }
        val hasLibrary = state.facilities.any { it.type == "LIBRARY" && it.isOperational }
        val hasChapel = state.facilities.any { it.type == "CHAPEL" && it.isOperational }
        val programBonus = (if (hasClassroom) 12 else 0) + (if (hasLibrary) 8 else 0) + (if (hasChapel) 5 else 0)
        // Example: morale 60, behavior 50, a working classroom and pressure 40 give 55 + 12 - 10 =
        // 57. That is the middle tier, worth 8 + 57/8 = 15 credits.
        val rawScore = ((state.averageMorale + state.averageBehavior) / 2f + programBonus - state.operatingPressure * 0.25f)
            .toInt()
            .coerceIn(0, 100)

        when {
            rawScore >= 70 -> {
                // Example: score 80 gives 18 + 20 = 38, plus 2 for each inmate with education ≥ 60
                // or reform progress ≥ 55.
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
                val createdCredits = 8 + rawScore / 8
                state.prison.reformCredits = (state.prison.reformCredits + createdCredits).coerceAtMost(999)
                state.inmates.forEach {
                    it.reformProgress = (it.reformProgress + 1f).coerceAtMost(100f)
                }
                addLog("月中改造评估：评分 $rawScore，改造积分+$createdCredits，维持观察。")
            }
            else -> {
                state.prison.publicTrust = (state.prison.publicTrust - 2).coerceAtLeast(0)
                state.prison.mediaHeat = (state.prison.mediaHeat + 6).coerceAtMost(100)
                state.inmates.forEach {
                    it.morale = (it.morale - 2f).coerceAtLeast(0f)
                }
                addLog("月中改造评估：评分 $rawScore，改造质量不达标，公众信任-2，媒体热度上升。")
            }
        }
    }

}
