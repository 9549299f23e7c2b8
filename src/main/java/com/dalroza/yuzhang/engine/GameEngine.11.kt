/*
 * Holds the game's subsystem engines and publishes its observable state. Each piece of state lives
 * in a private MutableStateFlow and is exposed as a read-only StateFlow, so outside code can
 * collect values but only this class can change them.
 */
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

/**
 * The context defaults to null, so an engine can be built without an Android Context.
 */
class GameEngine(private val context: Context? = null) {

    /**
     * Under SupervisorJob, a failing child coroutine does not cancel this scope or its sibling
     * coroutines. Work launched here runs on the main dispatcher.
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

    /**
     * The state is seeded once, at construction, from createInitialState().
     */
    private val _state = MutableStateFlow(createInitialState())
    val state: StateFlow<GameState> = _state

    private val _gameLog = MutableStateFlow<List<String>>(emptyList())
    val gameLog: StateFlow<List<String>> = _gameLog

    /**
     * first() throws NoSuchElementException on an empty list, so constructing the engine requires
     * at least one event template.
     */
    private val _currentEvent = MutableStateFlow(EventTemplates.events.first())
    val currentEvent: StateFlow<EventTemplate> = _currentEvent

    private val _dailyReport = MutableStateFlow<DailyReport?>(null)
    val dailyReport: StateFlow<DailyReport?> = _dailyReport

    /**
     * This is a plain var rather than a flow, so collectors are never notified when it changes.
     */
    private var pendingAdBonus: Long = 0L
    private var gameLoopJob: Job? = null
    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning

    // ── 危机与目标状态 ──

    private val _activeCrises = MutableStateFlow<List<Crisis>>(emptyList())
    val activeCrises: StateFlow<List<Crisis>> = _activeCrises

    private val _activeGoals = MutableStateFlow<List<GameGoal>>(emptyList())
    val activeGoals: StateFlow<List<GameGoal>> = _activeGoals

    /**
     * Every new engine starts at CrisisLevel.STABLE.
     */
    private val _crisisLevel = MutableStateFlow(CrisisLevel.STABLE)
    val crisisLevel: StateFlow<CrisisLevel> = _crisisLevel

    // Alert currently shown to the player
    private val _currentAlert = MutableStateFlow<WardenAlert?>(null)
    val currentAlert: StateFlow<WardenAlert?> = _currentAlert

    // Chain whose resolution was requested; cleared when the chain is resolved or the request is dismissed.
    private val _chainResolutionRequested = MutableStateFlow<EventChainEntity?>(null)
    val chainResolutionRequested: StateFlow<EventChainEntity?> = _chainResolutionRequested

}
