/*
 * Connects the UI to GameEngine. It passes the engine's state flows through unchanged and adds
 * UI-only flows: selections, notices, tutorial step, save feedback and the speed-boost expiry. A
 * loop in viewModelScope advances game time every 1.6 seconds while the game runs, and saves
 * whenever a day rolls over. User actions are forwarded to the engine, and a save is launched when
 * the engine reports success as true or non-null. Policy and schedule edits change the current
 * GameState object in place and then call engine.refreshState(). The get* helpers read state.value
 * and build short Chinese status lines, cut to four entries.
 */
package com.dalroza.yuzhang.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.config.PolicyType
import com.dalroza.yuzhang.config.ScheduleActivity
import com.dalroza.yuzhang.config.StaffType
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GuardEntity
import com.dalroza.yuzhang.data.InmateEntity
import com.dalroza.yuzhang.data.ScheduleEntity
import com.dalroza.yuzhang.data.isOperational
import com.dalroza.yuzhang.data.isWorking
import com.dalroza.yuzhang.engine.ContractEngine
import com.dalroza.yuzhang.engine.Crisis
import com.dalroza.yuzhang.engine.CrisisLevel
import com.dalroza.yuzhang.engine.DailyReport
import com.dalroza.yuzhang.engine.GameEngine
import com.dalroza.yuzhang.engine.GameGoal
import com.dalroza.yuzhang.engine.GoalSystem
import com.dalroza.yuzhang.engine.MonthlyReport
import com.dalroza.yuzhang.engine.ReportEngine
import com.dalroza.yuzhang.engine.WardenAlert
import com.dalroza.yuzhang.manager.SaveManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GameViewModel(application: Application) : AndroidViewModel(application) {
    private val saveManager = SaveManager(application)
    /**
     * Holds only the speed-boost expiry, in its own preferences file; the tutorial flag lives in
     * "game_prefs".
     */
    private val speedPrefs: SharedPreferences = application.getSharedPreferences("speed_unlock_prefs", Context.MODE_PRIVATE)
    /**
     * Public, so UI code can also reach engine members that are not wrapped here.
     */
    val engine = GameEngine(saveManager)
    private val reportEngine = ReportEngine()
    private val goalInsightSystem = GoalSystem()
    private val contractProgressEngine = ContractEngine()

    /**
     * These are the engine's own StateFlow instances, re-exposed, so the UI and this class observe
     * the same values.
     */
    val state: StateFlow<GameState> = engine.state
    val gameLog: StateFlow<List<String>> = engine.gameLog
    val currentEvent: StateFlow<EventTemplate?> = engine.currentEvent
    val dailyReport: StateFlow<DailyReport?> = engine.dailyReport
    val isRunning: StateFlow<Boolean> = engine.isRunning
    val activeCrises: StateFlow<List<Crisis>> = engine.activeCrises
    val activeGoals: StateFlow<List<GameGoal>> = engine.activeGoals
    val crisisLevel: StateFlow<CrisisLevel> = engine.crisisLevel
    val currentAlert: StateFlow<WardenAlert?> = engine.currentAlert
    val chainResolutionRequested: StateFlow<EventChainEntity?> = engine.chainResolutionRequested

    /**
     * Mirror of state.eventChains, kept current by the collector started in init.
     */
    private val _activeEventChains = MutableStateFlow<List<EventChainEntity>>(emptyList())
    val activeEventChains: StateFlow<List<EventChainEntity>> = _activeEventChains.asStateFlow()

    private val _selectedInmate = MutableStateFlow<InmateEntity?>(null)
    val selectedInmate: StateFlow<InmateEntity?> = _selectedInmate.asStateFlow()

    private val _selectedGuard = MutableStateFlow<GuardEntity?>(null)
    val selectedGuard: StateFlow<GuardEntity?> = _selectedGuard.asStateFlow()

    private val _selectedFacility = MutableStateFlow<FacilityEntity?>(null)
    val selectedFacility: StateFlow<FacilityEntity?> = _selectedFacility.asStateFlow()

    /**
     * Set true on every advanceDay and cleared only by dismissDailyReport.
     */
    private val _showDailyReport = MutableStateFlow(false)
    val showDailyReport: StateFlow<Boolean> = _showDailyReport.asStateFlow()

    private val _showAchievementNotice = MutableStateFlow(false)
    val showAchievementNotice: StateFlow<Boolean> = _showAchievementNotice.asStateFlow()

    /**
     * An empty list means no goal notice is pending; advanceDay replaces the list and does not
     * append to it.
     */
    private val _latestGoalNotice = MutableStateFlow<List<String>>(emptyList())
    val latestGoalNotice: StateFlow<List<String>> = _latestGoalNotice.asStateFlow()

    private val _latestLicenseNotice = MutableStateFlow<String?>(null)
    val latestLicenseNotice: StateFlow<String?> = _latestLicenseNotice.asStateFlow()

    // 存档结果提示
    private val _saveFeedback = MutableStateFlow<String?>(null)
    val saveFeedback: StateFlow<String?> = _saveFeedback.asStateFlow()
    /**
     * Epoch milliseconds until which speeds above 1 are allowed; 0 means no boost. It is read from
     * preferences once, when the view model is built.
     */
    private val _speedBoostUnlockedUntil = MutableStateFlow(speedPrefs.getLong(KEY_SPEED_UNLOCKED_UNTIL, 0L))
    val speedBoostUnlockedUntil: StateFlow<Long> = _speedBoostUnlockedUntil.asStateFlow()
    /**
     * -1 means the tutorial is finished or was seen before; a fresh install starts at step 0.
     */
    private val _tutorialStep = MutableStateFlow(if (hasSeenTutorial()) -1 else 0)
    val tutorialStep: StateFlow<Int> = _tutorialStep.asStateFlow()

    init {
        viewModelScope.launch {
            // Collects for the lifetime of viewModelScope, so the chain list follows every state
            // emission.
            state.collect { gameState ->
                _activeEventChains.value = gameState.eventChains
            }
        }
        // 自动推进游戏时间，每 1.6 秒推进一次
        viewModelScope.launch {
            // The first tick comes 1.6 seconds after creation, not immediately.
            delay(1600)
            // Never exits on its own; the loop stops only when viewModelScope is cancelled, which
            // interrupts delay.
            while (true) {
                val s = state.value
                // While stopped, paused or after game over, the loop keeps waking every 1.6
                // seconds but does nothing.
                if (isRunning.value && !s.prison.isPaused && !s.prison.gameOver) {
                    // An expired boost pushes the speed back to 1 before the tick;
                    // isSpeedBoostUnlocked also wipes the stored expiry as a side effect.
                    if (s.prison.gameSpeed > 1 && !isSpeedBoostUnlocked()) {
                        engine.setGameSpeed(1)
                    }
                    // Reads state again because setGameSpeed may just have changed it. Speed 1
                    // gives 5 game seconds per tick, 2 gives 10 and 3 gives 15; out-of-range
                    // speeds are clamped first.
                    val tickSeconds = state.value.prison.gameSpeed.coerceIn(1, 3) * 5
                    // A true result means a day boundary was crossed. The save runs inside this
                    // coroutine, so the next wait starts only after it returns.
                    val advancedDay = engine.tickTime(tickSeconds)
                    if (advancedDay) {
                        engine.saveGame()
                    }
                }
                delay(1600)
            }
        }
    }

    fun setPaused(paused: Boolean) = engine.setPaused(paused)

    /**
     * Has a side effect: once the expiry has passed, it resets the flow to 0 and removes the
     * preference. For example, until=1000 and now=1500 returns false and clears it; until=0
     * returns false without writing.
     */
    fun isSpeedBoostUnlocked(now: Long = System.currentTimeMillis()): Boolean {
        val until = _speedBoostUnlockedUntil.value
        val unlocked = until > now
        if (!unlocked && until != 0L) {
            _speedBoostUnlockedUntil.value = 0L
            speedPrefs.edit().remove(KEY_SPEED_UNLOCKED_UNTIL).apply()
        }
        return unlocked
    }

    /**
     * Gives 90000 when the expiry is 90 seconds away, and 0 when it has passed or no boost is set.
     */
    fun getSpeedBoostRemainingMs(now: Long = System.currentTimeMillis()): Long {
        return (_speedBoostUnlockedUntil.value - now).coerceAtLeast(0L)
    }

    /**
     * Replaces any remaining boost time rather than extending it: the new expiry is always now
     * plus 1,200,000 ms. The requested speed is clamped to 2..3, so passing 1 sets speed 2.
     * Returns the new expiry timestamp.
     */
    fun unlockSpeedBoostByAd(speed: Int): Long {
        val unlockedUntil = System.currentTimeMillis() + 20 * 60 * 1000L
        _speedBoostUnlockedUntil.value = unlockedUntil
        speedPrefs.edit().putLong(KEY_SPEED_UNLOCKED_UNTIL, unlockedUntil).apply()
        engine.setGameSpeed(speed.coerceIn(2, 3))
        return unlockedUntil
    }

    /**
     * Clamps to 1..3, so 5 becomes 3 and 0 becomes 1. A speed above 1 without an active boost
     * forces speed 1 and returns false.
     */
    fun setGameSpeed(speed: Int): Boolean {
        val safe = speed.coerceIn(1, 3)
        if (safe > 1 && !isSpeedBoostUnlocked()) {
            engine.setGameSpeed(1)
            return false
        }
        engine.setGameSpeed(safe)
        return true
    }

    fun pauseGame() = engine.setPaused(true)

    fun resumeGame() = engine.setPaused(false)

    /**
     * Flips the pause flag as it reads in the current state.
     */
    fun togglePause() {
        engine.setPaused(!state.value.prison.isPaused)
    }

    /**
     * Each grant is followed by a save; grantStarterBonus below does not launch one.
     */
    fun grantAdMoney(amount: Long) {
        engine.grantAdMoney(amount)
        viewModelScope.launch { engine.saveGame() }
    }

    fun grantAdMaterials(amount: Int) {
        engine.grantAdMaterials(amount)
        viewModelScope.launch { engine.saveGame() }
    }

    fun grantFacilityRepairAid(amount: Long) {
        engine.grantFacilityRepairAid(amount)
        viewModelScope.launch { engine.saveGame() }
    }

    fun calmCrisisViaAd() {
        engine.calmCrisisViaAd()
        viewModelScope.launch { engine.saveGame() }
    }

    fun grantStarterBonus(amount: Long) {
        engine.grantStarterBonus(amount)
    }

    /** 跳到下一个有事发生的时间点：当前事件或已排期事件。都没有时连续推进直到达到上限。 */
    fun skipToNextEvent() {
        // Runs up to 100 ticks of 60 game seconds, so at most 6000 game seconds. It stops early
        // once an event is showing or the engine reports a scheduled one. It does not check pause
        // or game over, waits between ticks, or save afterwards.
        viewModelScope.launch {
            var safety = 0
            while (safety < 100) { // safety limit
                engine.tickTime(60)
                if (engine.currentEvent.value != null) break
                if (engine.hasScheduledEvent()) break
                safety++
            }
        }
    }

    // ═══ 狱警警报 ═══
    fun dismissAlert() = engine.dismissAlert()

    /**
     * Choosing an alert option saves; dismissAlert does not.
     */
    fun handleAlertChoice(choiceIndex: Int) {
        engine.handleAlertChoice(choiceIndex)
        viewModelScope.launch { engine.saveGame() }
    }

    fun upgradePrison() {
        engine.upgradePrison()
        viewModelScope.launch { engine.saveGame() }
    }

    /**
     * Sets any step unconditionally, with no check against the current one.
     */
    fun setTutorialStep(step: Int) {
        _tutorialStep.value = step
    }

    /**
     * Ignores completions that arrive out of order: with the current step at 2,
     * completeTutorialStep(1, 2) changes nothing.
     */
    fun completeTutorialStep(expectedStep: Int, nextStep: Int) {
        if (_tutorialStep.value == expectedStep) {
            _tutorialStep.value = nextStep
        }
    }

    /**
     * Persists the seen flag, so the next launch starts at -1 through hasSeenTutorial.
     */
    fun finishTutorial() {
        _tutorialStep.value = -1
        markTutorialSeen()
    }

    /**
     * Returns null when the name is acceptable, otherwise a message to show. Surrounding
     * whitespace and a trailing "监狱" suffix are stripped before the length check, which counts
     * UTF-16 chars, so "  黑铁监狱 " becomes "黑铁" with length 2 and passes. The block-list check
     * matches substrings, ignoring case.
     */
    fun validatePrisonName(rawName: String): String? {
        val name = rawName.trim().removeSuffix("监狱").trim()
        val invalidName = name.length < 1 || name.length > 4
        val bannedNames = listOf("傻逼", "妈的", "操", "艹", "草你", "操你", "垃圾", "废物", "去死", "杀", "毒品", "赌博", "色情", "纳粹", "习近平", "共产党", "国民党")
        return when {
            invalidName -> "名称需输入1到4个字，后缀“监狱”会自动锁定。"
            bannedNames.any { name.contains(it, ignoreCase = true) } -> "名称包含不可用词，请换一个监狱名称。"
            else -> null
        }
    }

    /**
     * Unlike validatePrisonName, this never rejects: it truncates to 4 chars and uses "黑铁" when
     * blank. Both "" and "监狱" come out as "黑铁监狱".
     */
    fun formatPrisonName(rawName: String): String {
        val cleanName = rawName.trim().removeSuffix("监狱").trim().take(4)
        return "${if (cleanName.isBlank()) "黑铁" else cleanName}监狱"
    }

    /**
     * Publishes the fresh state through refreshState before the initial save.
     */
    fun newGame(name: String) {
        engine.newGame(name)
        engine.refreshState()
        viewModelScope.launch { engine.saveGame() }
    }

    /**
     * The callback runs inside the coroutine with the engine's load result; loading does not
     * trigger a save.
     */
    fun loadGame(onResult: (Boolean) -> Unit = {}) {
        viewModelScope.launch { onResult(engine.loadGame()) }
    }

    /**
     * Only this manual save posts feedback text; automatic saves elsewhere in this class leave
     * saveFeedback untouched.
     */
    fun saveGame() {
        viewModelScope.launch {
            val ok = engine.saveGame()
            _saveFeedback.value = if (ok) "存档成功" else "存档失败，请稍后重试"
        }
    }

    fun clearSaveFeedback() {
        _saveFeedback.value = null
    }

    fun hasSave(): Boolean = engine.hasSave()

    fun hasCorruptedSaveBackup(): Boolean = engine.hasCorruptedSaveBackup()

    fun clearCorruptedSaveBackup() = engine.clearCorruptedSaveBackup()

    fun deleteSave() = engine.deleteSave()

    /**
     * Goals and level are recorded before the day advances, so they can be compared afterwards.
     * This relies on state.value reflecting the engine's changes as soon as advanceDay returns.
     */
    fun advanceDay() {
        val previousGoals = state.value.goalsCompleted.toSet()
        val previousLevel = state.value.prison.level
        engine.advanceDay()
        val newLevel = state.value.prison.level
        if (newLevel > previousLevel) {
            // For example, a level change from 3 to 4 gives "Lv.3 → Lv.4｜" followed by the level-4
            // phase text from getPhaseDescriptionForLevel.
            _latestLicenseNotice.value = "Lv.${previousLevel} → Lv.$newLevel｜${getPhaseDescriptionForLevel(newLevel)}"
        }
        // The set difference holds only the goal ids first completed during this advance.
        val completedNow = state.value.goalsCompleted.toSet() - previousGoals
        if (completedNow.isNotEmpty()) {
            val titles = activeGoals.value
                .filter { completedNow.contains(it.id) }
                .map { it.title }
            // Ids with no matching active goal fall back to the raw id with underscores turned
            // into spaces, so "first_week" shows as "first week".
            _latestGoalNotice.value = if (titles.isNotEmpty()) titles else completedNow.map { it.replace('_', ' ') }
        }
        _showDailyReport.value = true
        // The notice text lives in the engine's prison state; dismissAchievementNotice clears both
        // it and this flag.
        if (state.value.prison.latestAchievementNotice.isNotBlank()) {
            _showAchievementNotice.value = true
        }
        viewModelScope.launch { engine.saveGame() }
    }

    fun dismissDailyReport() {
        _showDailyReport.value = false
    }

    fun dismissGoalNotice() {
        _latestGoalNotice.value = emptyList()
    }

    fun dismissLicenseNotice() {
        _latestLicenseNotice.value = null
    }

    fun dismissAchievementNotice() {
        engine.clearAchievementNotice()
        _showAchievementNotice.value = false
    }

    /**
     * The default argument picks a new random InmateType on every call. In this and the wrappers
     * below, also{} returns the engine's result unchanged and saves only on success.
     */
    fun addInmate(type: InmateType = InmateType.entries.random()): InmateEntity? =
        engine.addInmate(type).also { if (it != null) viewModelScope.launch { engine.saveGame() } }

    fun releaseInmate(id: Int): Boolean =
        engine.releaseInmate(id).also { if (it) viewModelScope.launch { engine.saveGame() } }

    fun putInSolitary(id: Int, days: Int): Boolean =
        engine.putInSolitary(id, days).also { if (it) viewModelScope.launch { engine.saveGame() } }

    fun assignWork(id: Int, workType: String): Boolean =
        engine.assignWork(id, workType).also { if (it) viewModelScope.launch { engine.saveGame() } }

    fun hireGuard(type: StaffType = StaffType.GUARD): GuardEntity? =
        engine.hireGuard(type).also { if (it != null) viewModelScope.launch { engine.saveGame() } }

    fun hireGuardCandidate(type: StaffType, name: String, skill: Int, salary: Long): GuardEntity? =
        engine.hireGuardCandidate(type, name, skill, salary).also { if (it != null) viewModelScope.launch { engine.saveGame() } }

    fun fireGuard(id: Int): Boolean =
        engine.fireGuard(id).also { if (it) viewModelScope.launch { engine.saveGame() } }

    fun buildFacility(type: FacilityType): FacilityEntity? =
        engine.buildFacility(type).also { if (it != null) viewModelScope.launch { engine.saveGame() } }

    fun upgradeFacility(id: Int): Boolean =
        engine.upgradeFacility(id).also { if (it) viewModelScope.launch { engine.saveGame() } }

    fun repairFacility(id: Int): Boolean =
        engine.repairFacility(id).also { if (it) viewModelScope.launch { engine.saveGame() } }

    // Research
    fun startResearch(nodeId: String): Boolean =
        engine.startResearch(nodeId).also { if (it) viewModelScope.launch { engine.saveGame() } }

    /**
     * Saves unconditionally, because the engine call returns no success flag here.
     */
    fun refreshContractsNow() {
        engine.refreshContractsNow()
            viewModelScope.launch { engine.saveGame() }
    }

    fun acceptContract(contractId: String): Boolean =
        engine.acceptContract(contractId).also { if (it) viewModelScope.launch { engine.saveGame() } }

    fun checkContractsNow() {
        engine.checkContractsNow()
        viewModelScope.launch { engine.saveGame() }
    }

    // Events
    fun handleEventChoice(choiceIndex: Int) {
        engine.handleEventChoice(choiceIndex)
        viewModelScope.launch { engine.saveGame() }
    }

    /**
     * Dismissing an event does not save, unlike handleEventChoice.
     */
    fun dismissEvent() = engine.dismissEvent()

    // Chain Resolution
    fun resolveEventChain(chainId: String, approach: String): Boolean =
        engine.resolveEventChain(chainId, approach).also { if (it) viewModelScope.launch { engine.saveGame() } }

    /**
     * No save here either, in contrast to resolveEventChain, which saves on success.
     */
    fun dismissChainResolutionRequest() = engine.dismissChainResolutionRequest()

    // Management
    fun runContrabandSweep(area: String = "cells"): Boolean =
        engine.runContrabandSweep(area).also { if (it) viewModelScope.launch { engine.saveGame() } }

    fun hostMediaBriefing(): Boolean =
        engine.hostMediaBriefing().also { if (it) viewModelScope.launch { engine.saveGame() } }

    fun runRehabilitationClass(): Boolean =
        engine.runRehabilitationClass().also { if (it) viewModelScope.launch { engine.saveGame() } }

    fun runEmergencyCount(): Boolean =
        engine.runEmergencyCount().also { if (it) viewModelScope.launch { engine.saveGame() } }

    /**
     * The area string is passed straight to the engine; a false result means nothing changed and
     * nothing is saved.
     */
    fun lockDownArea(area: String): Boolean =
        engine.lockDownArea(area).also { if (it) viewModelScope.launch { engine.saveGame() } }

    // Selection
    fun selectInmate(inmate: InmateEntity?) { _selectedInmate.value = inmate }
    /**
     * Selections hold whatever object the UI passed in. Nothing in this class updates them when
     * state changes.
     */
    fun selectGuard(guard: GuardEntity?) { _selectedGuard.value = guard }
    fun selectFacility(facility: FacilityEntity?) { _selectedFacility.value = facility }

    /** 切换政策开关。同一路线组的政策互斥，只保留一条主路线。 */
    fun togglePolicy(policy: PolicyType): Boolean {
        // Returns false only when the prison level is below the policy's required level; in every
        // other case it toggles the policy and returns true.
        val current = state.value
        if (current.prison.level < policy.requiredLevel) return false
        val active = current.activePolicies.toMutableSet()
        // An already active policy is simply switched off, whatever its group.
        if (active.contains(policy.name)) {
            active.remove(policy.name)
        } else {
            // Only policies in group "route" are exclusive: if A and B both have routeGroup
            // "route" and A is on, turning B on removes A. Policies in other groups stack freely.
            if (policy.routeGroup == "route") {
                active.removeAll(PolicyType.entries.filter { it.routeGroup == policy.routeGroup }.map { it.name }.toSet())
            }
            active.add(policy.name)
        }
        // Writes straight into the current state object; the UI sees the change only after
        // refreshState.
        current.activePolicies = active
        engine.refreshState()
        viewModelScope.launch { engine.saveGame() }
        return true
    }

    /** 更新时间表：相同槽位替换 */
    fun updateSchedule(timeSlot: Int, activityType: String, description: String) {
        // Any entry for the same slot is dropped and the new one is appended at the end, so the
        // list is not kept sorted by slot.
        val current = state.value
        val existing = current.schedule.filter { it.timeSlot != timeSlot }.toMutableList()
        // valueOf throws for a name that is not a ScheduleActivity entry; such entries fall back
        // to location "cells" instead of failing.
        val loc = try {
            ScheduleActivity.valueOf(activityType).location
        } catch (e: Exception) {
            "cells"
        }
        val entry = ScheduleEntity(timeSlot = timeSlot, activityType = activityType,
            location = loc,
            description = description)
        existing.add(entry)
        current.schedule = existing
        engine.refreshState()
        viewModelScope.launch { engine.saveGame() }
    }

    /** 排班界面：把一个时段改成所选活动，返回给结果弹窗的说明。 */
    fun assignScheduleActivity(slot: Int, activity: ScheduleActivity): Result<String> {
        // The Result is always a success here, because updateSchedule reports no failure.
        updateSchedule(slot, activity.name, activity.displayName)
        return Result.success("第 $slot 时段已安排：${activity.displayName}")
    }

    /**
     * Also read during construction to choose the initial tutorial step.
     */
    fun hasSeenTutorial(): Boolean =
        getApplication<Application>().getSharedPreferences("game_prefs", Context.MODE_PRIVATE)
            .getBoolean("seen_tutorial", false)

    fun markTutorialSeen() {
        getApplication<Application>().getSharedPreferences("game_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("seen_tutorial", true).apply()
    }

    /** 获取当前安防覆盖率 */
    fun getSecurityCoverage(): Float = engine.getSecurityCoverage()

    /**
     * Delegates to GoalSystem using the current state snapshot.
     */
    fun getCampaignPhaseDescription(): String = goalInsightSystem.getPhaseDescription(state.value)

    /**
     * Tiers by level: 1 or below, 2–3, 4–5 and 6 and up. Each tier lists a headline and three
     * targets built from live state values.
     */
    fun getCurrentStageObjectives(): List<String> {
        val s = state.value
        val objectives = mutableListOf<String>()
        when {
            s.prison.level <= 1 -> {
                objectives.add("接管期目标：稳定7天，先把容量、食堂、警卫和现金流跑起来")
                objectives.add("容量达到20：当前${s.totalFacilityCapacity}/20，容量不足就建/修牢房")
                objectives.add("警卫至少3名：当前${s.currentGuardCount}/3，警卫不足会推高越狱和事故风险")
                objectives.add("平均士气保持50以上：当前${s.averageMorale.toInt()}，优先补食堂、放风和医疗")
            }
            s.prison.level <= 3 -> {
                objectives.add("扩张期目标：形成劳动收入或改造声望中的一条主路线")
                // The contract target is level*2+2, with a floor of 4: level 2 needs 6 and level 3
                // needs 8.
                objectives.add("完成至少${(s.prison.level * 2 + 2).coerceAtLeast(4)}个合同：当前${s.contracts.count { it.isCompleted }}")
                objectives.add("建设车间/仓库/厨房，把囚犯规模转化为现金流")
                objectives.add("建设教室/图书馆，提高释放质量和声望")
            }
            s.prison.level <= 5 -> {
                objectives.add("制度期目标：压住运营压力、违禁品和公众信任")
                // Level 4 gives pressure below 60, contraband below 47 and trust of 61. Level 5
                // gives 57, 45 and 65. The floors and caps of 38, 22 and 82 are never reached
                // within this tier.
                objectives.add("运营压力低于${(72 - s.prison.level * 3).coerceAtLeast(38)}：当前${s.operatingPressure}")
                objectives.add("违禁品低于${(55 - s.prison.level * 2).coerceAtLeast(22)}：当前${s.prison.contrabandLevel}")
                objectives.add("公众信任达到${(45 + s.prison.level * 4).coerceAtMost(82)}：当前${s.prison.publicTrust}")
            }
            else -> {
                objectives.add("高等级监区目标：拿到S级机构评分和区域资格")
                objectives.add("机构评分达到180以上：当前${s.operationalDepthScore}")
                objectives.add("完成更多人物档案阶段、改造毕业和高规格合同")
                objectives.add("保持低事故、低违禁品、高公众信任，准备终审事件")
            }
        }
        return objectives
    }

    /**
     * Builds one diagnosis, where the first matching condition wins, plus a fixed reminder line.
     * The take(4) therefore never cuts anything.
     */
    fun getNextActionSuggestions(): List<String> {
        val s = state.value
        val suggestions = mutableListOf<String>()
        val freeCells = s.availableCellSpace
        val hasCanteen = s.facilities.any { it.type == "CANTEEN" && it.isOperational() }
        val hasYard = s.facilities.any { it.type == "YARD" && it.isOperational() }
        val hasMedical = s.facilities.any { it.type == "INFIRMARY" && it.isOperational() }
        val hasWorkshop = s.facilities.any { it.type == "WORKSHOP" && it.isOperational() }
        val hasClassroom = s.facilities.any { it.type == "CLASSROOM" && it.isOperational() }
        val activeContracts = s.contracts.count { it.isActive && !it.isCompleted && !it.isFailed }
        val availableContracts = s.contracts.count { !it.isActive && !it.isCompleted && !it.isFailed }

        when {
            s.currentInmateCount == 0 -> suggestions.add("当前无在押囚犯：收入来源不足，先建立第一批收押记录")
            freeCells <= 1 -> suggestions.add("床位接近满载：继续收押会推高拥挤和事故风险")
            // Required guards are max(inmates/4, 3): 20 inmates need 5 guards, and 8 inmates still
            // need 3.
            s.currentGuardCount < (s.currentInmateCount / 4).coerceAtLeast(3) -> suggestions.add("警卫覆盖不足：夜间点名、违禁品和越狱压力上升")
            !hasCanteen || !hasYard -> suggestions.add("基础设施不足：食堂或放风场缺口会压低士气")
            !hasMedical && s.currentInmateCount >= 8 -> suggestions.add("医务室不足：在押人数增加后，疾病会拖累声望")
            s.netDailyProfit < 0 && !hasWorkshop -> suggestions.add("现金流为负：缺少车间时，囚犯规模无法转成劳动收入")
            s.netDailyProfit < 0 -> suggestions.add("现金流为负：合同、工作分配、维护费和工资正在挤压金库")
            s.prison.contrabandLevel >= 55 -> suggestions.add("违禁品压力偏高：清查和监控覆盖会影响后续事件")
            s.operatingPressure >= 60 -> suggestions.add("运营压力偏高：设施、警卫和士气已经逼近危险线")
            s.prison.level >= 2 && !hasClassroom -> suggestions.add("改造设施不足：缺少教室会限制释放质量和人物记录")
            activeContracts == 0 && availableContracts > 0 -> suggestions.add("有待接合同：合同能提供资金、声望和阶段目标")
            activeContracts == 0 -> suggestions.add("暂无可接合同：缺少外部拨款来源")
            else -> suggestions.add("本班平稳：可以扩容、接合同或开研究")
        }

        suggestions.add("时间自动推进；重大警报会暂停并等待办公室批示。")
        return suggestions.take(4)
    }

    /**
     * Lists up to two inmate and two guard story arcs that are not yet finished, soonest first,
     * with an estimate of the days left.
     */
    fun getStoryForecasts(): List<String> {
        val s = state.value
        fun nextEventHint(wait: Int): String {
            return if (wait == 0) "夜间巡查可能触发" else "约${wait}天后触发"
        }
        // An inmate's wait is stage*8+3 minus days since intake, floored at 0. For example, stage
        // 1, intake on day 10 and totalDays 14 give 11-4 = 7 days. Sorting uses the unfloored
        // value, so the most overdue come first.
        val inmateForecasts = s.inmates
            .filter { it.storyArc.isNotBlank() && it.storyStage < 3 }
            .sortedBy { it.storyStage * 8 + 3 - (s.prison.totalDays - it.intakeDay) }
            .take(2)
            .map { inmate ->
                val wait = (inmate.storyStage * 8 + 3 - (s.prison.totalDays - inmate.intakeDay)).coerceAtLeast(0)
                "囚犯 ${inmate.name}：第${inmate.storyStage + 1}/3章，${nextEventHint(wait)}"
            }
        // A guard's wait is stage*10+4 minus days employed: stage 0 after 2 days gives 2.
        val guardForecasts = s.guards
            .filter { it.storyArc.isNotBlank() && it.storyStage < 3 }
            .sortedBy { it.storyStage * 10 + 4 - it.daysEmployed }
            .take(2)
            .map { guard ->
                val wait = (guard.storyStage * 10 + 4 - guard.daysEmployed).coerceAtLeast(0)
                "警卫 ${guard.name}：第${guard.storyStage + 1}/3章，${nextEventHint(wait)}"
            }
        // Counts characters of either kind whose arc has reached an outcome.
        val completeCount = s.inmates.count { it.storyOutcome.isNotBlank() } + s.guards.count { it.storyOutcome.isNotBlank() }
        val forecasts = (inmateForecasts + guardForecasts).toMutableList()
        if (completeCount > 0) forecasts.add("已完成人物档案阶段：${completeCount}个，可在囚犯/警卫详情查看轨迹")
        if (forecasts.isEmpty()) forecasts.add("暂无可追踪人物故事：继续收押或招募后，故事会随每日巡查推进")
        // Up to five lines can be built; with four forecasts present, take(4) drops the
        // completed-count line.
        return forecasts.take(4)
    }

    /**
     * Picks the first route policy in enum order that is active; togglePolicy normally keeps at
     * most one.
     */
    fun getCurrentRouteProgress(): List<String> {
        val s = state.value
        val activeRoute = PolicyType.entries.firstOrNull { it.routeGroup == "route" && s.activePolicies.contains(it.name) }
        return when (activeRoute) {
            // The order target is 220+70*level, capped at 900: level 3 needs 430, and level 10
            // would need 920, so it is held at 900.
            PolicyType.WORK_OPPORTUNITY -> listOf("路线：劳动经营", "长期指标：产业订单 ${s.prison.totalWorkOrders}/${(220 + s.prison.level * 70).coerceAtMost(900)}", "经营记录：车间、仓库和工作分配会提高订单与收入")
            PolicyType.EDUCATION_PROGRAM,
            PolicyType.REHABILITATION -> listOf("路线：教育改造", "长期指标：改造结业+故事阶段 ${(s.prison.totalReformGraduates + s.inmates.count { it.storyOutcome.isNotBlank() })}/${(3 + s.prison.level / 2).coerceAtMost(14)}", "经营记录：教室、图书馆和改造课程会提高释放质量与声望")
            PolicyType.STRICT_LOCKDOWN -> listOf("路线：严格管控", "长期指标：无事故 ${s.prison.daysWithoutIncident}/${(8 + s.prison.level * 2).coerceAtMost(35)}天", "经营记录：警卫、监控塔和禁闭室会压低违禁品与越狱风险")
            // The composite is (morale + trust + security*6)/3: morale 60, trust 50 and security 5
            // give 140/3, shown as 46 out of 80.
            PolicyType.LENIENT_POLICY -> listOf("路线：宽松管理", "长期指标：士气/信任/安保综合 ${( (s.averageMorale + s.prison.publicTrust + s.securityLevel * 6) / 3).toInt()}/80", "经营记录：高士气需要足够安保边界承接")
            else -> listOf("路线：未定", "可选：劳动挣钱，严格保安全，改造/教育换长期声望", "路线会改变长期目标和事件口味")
        }
    }

    /**
     * Unlike getNextActionSuggestions, every check runs and adds its line. Only the first four in
     * code order are returned, so later issues show only when earlier ones are absent.
     */
    fun getOperationBottlenecks(): List<String> {
        val s = state.value
        val issues = mutableListOf<String>()
        val finishedContracts = s.contracts.count { it.isCompleted }
        val activeContracts = s.contracts.count { it.isActive && !it.isCompleted && !it.isFailed }
        val workingInmates = s.inmates.count { it.isWorking() }
        val hasWorkshop = s.facilities.any { it.type == "WORKSHOP" && it.isOperational() }
        val hasReformBuilding = listOf("CLASSROOM", "LIBRARY").all { type ->
            s.facilities.any { it.type == type && it.isOperational() }
        }
        val hasHighTechSecurity = listOf("CAMERA_TOWER", "SOLITARY").all { type ->
            s.facilities.any { it.type == type && it.isOperational() }
        }
        // maxByOrNull keeps the first of tied scores, so on a tie the earlier route in this list
        // is named.
        val activeStrategy = listOf(
            "劳动经营" to s.prison.laborRouteScore,
            "改造声望" to s.prison.reformRouteScore,
            "高戒备安保" to s.prison.securityRouteScore,
            "宽松管理" to s.prison.lenientRouteScore,
        ).maxByOrNull { it.second }
        if (activeStrategy != null && activeStrategy.second >= 2) {
            issues.add("路线偏向：${activeStrategy.first}。之后的收益和麻烦都会往这边靠")
        }

        if (s.netDailyProfit < 0) issues.add("现金流为负：先处理合同、车间、工作分配和维护成本")
        // The 85% threshold: a legal capacity of 20 is flagged from 17 inmates.
        if (s.currentInmateCount >= s.legalInmateCapacity * 0.85f) issues.add("运营容量接近满载：扩建牢房或修复故障牢房后再扩大收押")
        if (s.securityLevel < 3 && s.currentInmateCount >= 12) issues.add("安保覆盖不足：警卫、监控塔和禁闭室会卡住下一张许可证")
        if (s.averageMorale < 45f && s.currentInmateCount > 0) issues.add("士气偏低：食堂、放风、娱乐、医疗缺口会持续放大事件概率")
        if (s.facilities.any { !it.isOperational() || it.condition < 35f }) issues.add("设施老化：故障设施会同时拖累容量、需求和安保")
        if (activeContracts < 2) issues.add("合同偏少：持续完成合同能提供资金和声望")
        if (s.prison.level >= 2 && !hasWorkshop) issues.add("中期缺少劳动产业：建车间后，囚犯规模才能转化为现金流")
        // Working inmates are expected to be at least max(inmates/2, 6): 10 inmates need 6 and 20
        // need 10.
        if (hasWorkshop && workingInmates < (s.currentInmateCount / 2).coerceAtLeast(6)) issues.add("车间未充分利用：分配更多合格囚犯工作，提高日净收入")
        if (s.prison.level >= 3 && !hasReformBuilding) issues.add("改造设施未成型：教室和图书馆会撑住声望、释放和长期稳定")
        if (s.prison.level >= 4 && !hasHighTechSecurity) issues.add("高戒备链未成型：中后期需要监控塔和禁闭室承接高风险囚犯")
        if (s.operatingPressure >= 60) issues.add("运营压力过高：扩张过快会卡住许可证，先处理警卫缺口、设施故障、库存和士气")
        if (s.prison.contrabandLevel >= 55) issues.add("违禁品网络抬头：执行专项清查，补监控塔/禁闭室，否则事故和审查风险会上升")
        if (s.prison.publicTrust < 55 && s.prison.level >= 2) issues.add("公众信任不足：稳定运营后办媒体开放日，或用改造结业提升社会评价")
        if (s.prison.supplyStockpile <= 18) issues.add("供应库存偏低：建仓库/厨房，否则食物需求、额外采购和公众信任会被拖累")
        if (s.prison.level >= 3 && s.activePolicies.isEmpty()) issues.add("路线未定：选政策后，高压、劳动或改造会走出不同收益")
        if (s.prison.level >= 4 && finishedContracts < 6) issues.add("合同信誉不足：完成更多合同才能带来声望和扩张资金")
        if (s.prison.highRiskTransfersAccepted > 0 && s.securityLevel < 7) issues.add("已接收高风险转入：继续补安保、医疗和隔离能力，否则后续风险会升高")
        if (issues.isEmpty()) issues.add("本班平稳：可以扩容、接合同、开研究，准备下一张许可证")
        return issues.take(4)
    }

    fun getProductionSummary(): String = engine.getProductionSummary()

    /**
     * Returns the Job so callers can wait for it or cancel it; the save happens only if the engine
     * reports a change.
     */
    fun refreshProductionOrdersNow(): Job = viewModelScope.launch {
        if (engine.refreshProductionOrdersNow()) engine.saveGame()
    }

    fun acceptProductionOrder(orderId: String): Job = viewModelScope.launch {
        if (engine.acceptProductionOrder(orderId)) engine.saveGame()
    }

    fun buyRawMaterials(amount: Int): Job = viewModelScope.launch {
        if (engine.buyRawMaterials(amount)) engine.saveGame()
    }

    /**
     * Returns an empty string when there are no gangs. Otherwise it gives one summary line, with
     * the first matching case winning.
     */
    fun getGangActivitySummary(): String {
        val s = state.value
        if (s.gangs.isEmpty()) return ""
        val top = s.gangs.maxByOrNull { it.power } ?: return ""
        // Each gang lists its rival ids comma-separated. The total is halved so that a pair
        // recorded on both gangs counts once: gang A listing "2" and gang B listing "1" gives 2/2
        // = 1. Integer division makes a single one-sided entry count 0.
        val rivalCount = s.gangs.sumOf { gang ->
            gang.rivalGangIds.split(",").count { it.isNotBlank() }
        } / 2
        // Inmates with gangId -1 are treated as unaffiliated.
        val members = s.inmates.count { it.gangId != -1 }
        return when {
            rivalCount > 0 -> "帮派态势：${top.name}帮势大，${rivalCount}对敌对关系，${members}人涉帮"
            top.power > 70 -> "帮派态势：${top.name}帮快速坐大，${members}人涉帮"
            s.gangs.size >= 3 -> "帮派态势：多帮并存${members}人涉帮，局势微妙"
            else -> "帮派态势：${top.name}帮相对稳定，${members}人涉帮"
        }
    }

    /**
     * Delegates to ContractEngine with the current state snapshot and objective type.
     */
    fun getContractObjectiveProgress(type: String): Int =
        contractProgressEngine.getObjectiveProgress(state.value, type)

    /** 获取日报表数据（按需计算） */
    fun getDailyReport(): DailyReport = reportEngine.generateDailyReport(state.value)
    /**
     * Built fresh from state.value on each call; it is independent of the engine's dailyReport
     * flow.
     */
    fun getMonthlyReport(): MonthlyReport = reportEngine.generateMonthlyReport(state.value)

    /**
     * Used for the license notice in advanceDay. It uses the same first three level bands as
     * getCurrentStageObjectives, and adds one for 6–7 and one beyond that.
     */
    private fun getPhaseDescriptionForLevel(level: Int): String = when {
        level <= 1 -> "接管期：先稳住容量、需求和第一批警卫。"
        level <= 3 -> "扩张期：把车间、合同和第二张许可证跑起来。"
        level <= 5 -> "制度期：教育改造、医疗稳定和高戒备安保开始卡住扩张节奏。"
        level <= 7 -> "区域期：高容量、高声望、高安保需要同时达标。"
        else -> "长期运营期：追求超大型监区、核心承包商和长期零事故。"
    }

    companion object {
        /**
         * Preference key for the speed-boost expiry timestamp in speedPrefs.
         */
        private const val KEY_SPEED_UNLOCKED_UNTIL = "speed_unlocked_until"
    }
}
