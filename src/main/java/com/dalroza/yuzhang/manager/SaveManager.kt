/*
 * Persists a whole GameState to one private SharedPreferences file, storing each section as its
 * own JSON string, and rebuilds the state on load. saveGame stamps SAVE_VERSION next to the data.
 * loadGame reads that stamp (1 when absent) and passes it to migratePrison; below 11 it also
 * refills inmate and guard attributes with random values. A load that throws copies every stored
 * key into a corrupted-backup entry and drops the prison key, so hasSave turns false until the
 * next save, which also clears that backup. A second path writes and reads a single JSON file in
 * the app's external files directory, reusing migratePrison.
 */
package com.dalroza.yuzhang.manager

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.dalroza.yuzhang.config.GuardType
import com.dalroza.yuzhang.config.InmatePersonality
import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.data.AchievementEntity
import com.dalroza.yuzhang.data.ContractEntity
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.data.EventRecordEntity
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GangEntity
import com.dalroza.yuzhang.data.GuardEntity
import com.dalroza.yuzhang.data.InmateEntity
import com.dalroza.yuzhang.data.PrisonEntity
import com.dalroza.yuzhang.data.ProductionOrderEntity
import com.dalroza.yuzhang.data.ResearchEntity
import com.dalroza.yuzhang.data.ScheduleEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Holds the Context only to open the preferences file and to locate the external files directory.
 */
class SaveManager(private val context: Context) {
    
    /**
     * saveGame, loadGame and backupCorruptedSave share these preference keys; renaming one orphans
     * data already stored under the old key.
     */
    companion object {
        private const val TAG = "SaveManager"
        private const val PREFS_NAME = "prison_warden_save"
        private const val KEY_PRISON = "prison"
        private const val KEY_INMATES = "inmates"
        private const val KEY_GUARDS = "guards"
        private const val KEY_FACILITIES = "facilities"
        private const val KEY_SCHEDULE = "schedule"
        private const val KEY_RESEARCH = "research"
        private const val KEY_ACHIEVEMENTS = "achievements"
        private const val KEY_CONTRACTS = "contracts"
        private const val KEY_PRODUCTION_ORDERS = "production_orders"
        private const val KEY_EVENT_RECORDS = "event_records"
        private const val KEY_EVENT_CHAINS = "event_chains"
        private const val KEY_GANGS = "gangs"
        private const val KEY_ACTIVE_POLICIES = "active_policies"
        private const val KEY_GOALS_COMPLETED = "goals_completed"
        private const val KEY_SAVE_VERSION = "save_version"
        /**
         * Holds a JSON map of every other key as text after a failed load; it is excluded from its
         * own snapshot and removed by each saveGame.
         */
        private const val KEY_CORRUPTED_BACKUP = "corrupted_backup"
        /**
         * Written by saveGame and the export path; both load paths compare the stored number with
         * the thresholds in migratePrison, and loadGame also compares it with 11, so raising it
         * needs a matching migration branch.
         */
        private const val SAVE_VERSION = 11
    }
    
    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * One Gson instance with default settings serves every read and write, so numbers inside
     * untyped maps come back as Double.
     */
    private val gson = Gson()
    
    /**
     * Returns the result of commit, which writes synchronously on the calling thread; nothing here
     * suspends, so the caller picks the dispatcher. A serialization exception is logged and
     * reported as false with nothing written, because edits stay staged until commit.
     */
    suspend fun saveGame(state: GameState): Boolean {
        return try {
            val editor = prefs.edit()
            
            // The version goes in the same commit as the data, so a save never carries a stale
            // stamp.
            editor.putInt(KEY_SAVE_VERSION, SAVE_VERSION)
            editor.putString(KEY_PRISON, gson.toJson(state.prison))
            editor.putString(KEY_INMATES, gson.toJson(state.inmates))
            editor.putString(KEY_GUARDS, gson.toJson(state.guards))
            editor.putString(KEY_FACILITIES, gson.toJson(state.facilities))
            editor.putString(KEY_SCHEDULE, gson.toJson(state.schedule))
            editor.putString(KEY_RESEARCH, gson.toJson(state.research))
            editor.putString(KEY_ACHIEVEMENTS, gson.toJson(state.achievements))
            editor.putString(KEY_CONTRACTS, gson.toJson(state.contracts))
            editor.putString(KEY_PRODUCTION_ORDERS, gson.toJson(state.productionOrders))
            editor.putString(KEY_EVENT_RECORDS, gson.toJson(state.eventRecords))
            editor.putString(KEY_EVENT_CHAINS, gson.toJson(state.eventChains))
            editor.putString(KEY_GANGS, gson.toJson(state.gangs))
            // Sets are stored as JSON arrays and rebuilt as sets by loadGame.
            editor.putString(KEY_ACTIVE_POLICIES, gson.toJson(state.activePolicies.toList()))
            editor.putString(KEY_GOALS_COMPLETED, gson.toJson(state.goalsCompleted.toList()))
            // Clearing in the same batch means hasCorruptedBackup turns false once this commit
            // succeeds.
            editor.remove(KEY_CORRUPTED_BACKUP)
            editor.commit()
        } catch (e: Exception) {
            Log.e(TAG, "保存游戏失败", e)
            false
        }
    }
    
    /**
     * Returns null without making a backup when no prison entry exists. Every other section
     * defaults to an empty list, so a save missing the gangs key still loads with no gangs.
     */
    fun loadGame(): GameState? {
        val prisonJson = prefs.getString(KEY_PRISON, null) ?: return null
        return try {
            // Saves written before the version key existed read as 1, which makes migratePrison
            // run every branch.
            val saveVersion = prefs.getInt(KEY_SAVE_VERSION, 1)  // 向后兼容旧存档
            // A stored JSON null for the prison gives a null entity and an early null return, also
            // without a backup.
            val prison = gson.fromJson(prisonJson, PrisonEntity::class.java) ?: return null
            val inmates = parseList<InmateEntity>(prefs.getString(KEY_INMATES, "[]") ?: "[]")
            val guards = parseList<GuardEntity>(prefs.getString(KEY_GUARDS, "[]") ?: "[]")
            val facilities = parseList<FacilityEntity>(prefs.getString(KEY_FACILITIES, "[]") ?: "[]")
            val schedule = parseList<ScheduleEntity>(prefs.getString(KEY_SCHEDULE, "[]") ?: "[]")
            val research = parseList<ResearchEntity>(prefs.getString(KEY_RESEARCH, "[]") ?: "[]")
            val achievements = parseList<AchievementEntity>(prefs.getString(KEY_ACHIEVEMENTS, "[]") ?: "[]")
            val contracts = parseList<ContractEntity>(prefs.getString(KEY_CONTRACTS, "[]") ?: "[]")
            val productionOrders = parseList<ProductionOrderEntity>(prefs.getString(KEY_PRODUCTION_ORDERS, "[]") ?: "[]")
            val eventRecords = parseList<EventRecordEntity>(prefs.getString(KEY_EVENT_RECORDS, "[]") ?: "[]")
            val eventChains = parseList<EventChainEntity>(prefs.getString(KEY_EVENT_CHAINS, "[]") ?: "[]")
            val gangs = parseList<GangEntity>(prefs.getString(KEY_GANGS, "[]") ?: "[]")
            val activePolicies = parseList<String>(prefs.getString(KEY_ACTIVE_POLICIES, "[]") ?: "[]")
            val goalsCompleted = parseList<String>(prefs.getString(KEY_GOALS_COMPLETED, "[]") ?: "[]")

            // Migration mutates the parsed prison in place before it is wrapped in GameState.
            migratePrison(prison, saveVersion)
            // Regeneration uses Math.random, so loading the same pre-11 save twice gives different
            // attributes until it is saved again with version 11.
            if (saveVersion < 11) {
                // 版本11迁移：重新生成属性和背景
                inmates.forEach { inmate ->
                    inmate.gangLoyalty = inmate.gangLoyalty.coerceIn(0f, 100f)
                    // valueOf throws on an unknown type or personality name. That exception
                    // reaches the outer catch, so the whole load fails and the data goes to the
                    // corrupted backup.
                    regenerateInmateAttributes(inmate)
                }
                guards.forEach { guard ->
                    regenerateGuardAttributes(guard)
                }
            } else {
                // Current saves skip regeneration but still get gangLoyalty clamped to 0..100; for
                // example, a stored 130 loads as 100.
                inmates.forEach { inmate ->
                    inmate.gangLoyalty = inmate.gangLoyalty.coerceIn(0f, 100f)
                }
            }
            
            // Each parsed list is copied into a new mutable collection, and policies and goals
            // become sets.
            GameState(
                prison = prison,
                inmates = inmates.toMutableList(),
                guards = guards.toMutableList(),
                facilities = facilities.toMutableList(),
                schedule = schedule.toMutableList(),
                research = research.toMutableList(),
                achievements = achievements.toMutableList(),
                contracts = contracts.toMutableList(),
                productionOrders = productionOrders.toMutableList(),
                eventChains = eventChains.toMutableList(),
                eventRecords = eventRecords.toMutableList(),
                gangs = gangs.toMutableList(),
                activePolicies = activePolicies.toMutableSet(),
                goalsCompleted = goalsCompleted.toMutableSet()
            )
        } catch (e: Exception) {
            Log.e(TAG, "读取存档失败，已保留损坏备份", e)
            // The backup runs only for exceptions and removes the prison key, so the next loadGame
            // returns null early instead of failing again.
            backupCorruptedSave()
            null
        }
    }
    
    fun hasSave(): Boolean {
        // Checks only the prison key, the same condition loadGame uses to return null, so data
        // with other keys but no prison counts as no save.
        return prefs.contains(KEY_PRISON)
    }

    fun hasCorruptedBackup(): Boolean = prefs.contains(KEY_CORRUPTED_BACKUP)

    fun clearCorruptedBackup() {
        // apply writes to disk asynchronously, but the in-memory preferences reflect the removal
        // at once.
        prefs.edit().remove(KEY_CORRUPTED_BACKUP).apply()
    }
    
    fun deleteSave() {
        // Clears every key in this preferences file, including the version stamp and any corrupted
        // backup.
        prefs.edit().clear().apply()
    }

    /**
     * The branches are cumulative thresholds, not exact matches. A version-3 save skips the first
     * block and runs every block from version < 4 through version < 10, while version 10 or 11
     * runs none. Each block only clamps or resets fields on the passed entity.
     */
    private fun migratePrison(prison: PrisonEntity, version: Int) {
        if (version < 2) {
            prison.profitableDaysStreak = prison.profitableDaysStreak.coerceAtLeast(0)
            prison.currentMonthIncome = prison.currentMonthIncome.coerceAtLeast(0L)
            prison.escapesStopped = prison.escapesStopped.coerceAtLeast(0)
            prison.laborRouteScore = prison.laborRouteScore.coerceAtLeast(0)
            prison.reformRouteScore = prison.reformRouteScore.coerceAtLeast(0)
            prison.securityRouteScore = prison.securityRouteScore.coerceAtLeast(0)
            prison.lenientRouteScore = prison.lenientRouteScore.coerceAtLeast(0)
            prison.highRiskTransfersAccepted = prison.highRiskTransfersAccepted.coerceAtLeast(0)
            if (prison.balanceGroup.isBlank()) prison.balanceGroup = "A"
            // An unset or negative next inspection day is placed 18 days after the current day;
            // totalDays 40 gives 58.
            if (prison.nextInspectionDay <= 0) prison.nextInspectionDay = prison.totalDays + 18
            prison.inspectionsPassed = prison.inspectionsPassed.coerceAtLeast(0)
        }
        if (version < 4) {
            // Old values are pulled into fixed windows: a publicTrust of 90 becomes 75, and a
            // contrabandLevel of 5 becomes 12.
            prison.publicTrust = prison.publicTrust.coerceIn(35, 75)
            prison.contrabandLevel = prison.contrabandLevel.coerceIn(12, 35)
            prison.supplyStockpile = prison.supplyStockpile.coerceIn(10, 40)
            prison.mediaHeat = prison.mediaHeat.coerceIn(0, 35)
            prison.productionReputation = prison.productionReputation.coerceAtLeast(0)
            prison.reformCredits = prison.reformCredits.coerceAtLeast(0)
            prison.wardenPrestige = prison.wardenPrestige.coerceAtLeast(0)
            prison.securityDrillScore = prison.securityDrillScore.coerceAtLeast(0)
            prison.totalContrabandFound = prison.totalContrabandFound.coerceAtLeast(0)
            prison.totalReformGraduates = prison.totalReformGraduates.coerceAtLeast(0)
            prison.totalWorkOrders = prison.totalWorkOrders.coerceAtLeast(0)
            prison.prestigeMilestones = prison.prestigeMilestones.coerceAtLeast(0)
            prison.nextContrabandSweepDay = prison.nextContrabandSweepDay.coerceAtLeast(0)
            prison.nextMediaBriefingDay = prison.nextMediaBriefingDay.coerceAtLeast(0)
            prison.nextRehabClassDay = prison.nextRehabClassDay.coerceAtLeast(0)
        }
        if (version < 5) {
            // The hour is clamped to 0..23, and a clock at exactly 00:00 moves to 06:00; 00:30
            // stays at hour 0.
            prison.hour = prison.hour.coerceIn(0, 23).let { if (it == 0 && prison.minute == 0) 6 else it }
            prison.minute = prison.minute.coerceIn(0, 59)
            // A negative transfer day is reset to the current day, never below 0.
            if (prison.nextTransferDay < 0) prison.nextTransferDay = prison.totalDays.coerceAtLeast(0)
            prison.lastScheduleReportKey = ""
        }
        if (version < 6) {
            // Only a prison at day 0 with offer day 0 is changed to -1. The alert days below are
            // floored at -1, so -1 is the lowest value these fields keep.
            if (prison.lastTransferOfferDay == 0 && prison.totalDays == 0) prison.lastTransferOfferDay = -1
            prison.lastVisitorAlertDay = prison.lastVisitorAlertDay.coerceAtLeast(-1)
            prison.lastInspectionWarningDay = prison.lastInspectionWarningDay.coerceAtLeast(-1)
            prison.lastPerimeterAlertDay = prison.lastPerimeterAlertDay.coerceAtLeast(-1)
            prison.lastFacilityAlertDay = prison.lastFacilityAlertDay.coerceAtLeast(-1)
        }
        if (version < 7) {
            // Any in-progress operation from an older save is cleared rather than carried over.
            prison.activeOperationType = ""
            prison.activeOperationArea = ""
            prison.activeOperationEndsAt = 0
            prison.lastOperationResult = prison.lastOperationResult.ifBlank { "" }
        }
        if (version < 8) {
            prison.lastNightIncidentDay = prison.lastNightIncidentDay.coerceAtLeast(-1)
            prison.lastSupplyDeliveryDay = prison.lastSupplyDeliveryDay.coerceAtLeast(-1)
            prison.lastMedicalEmergencyDay = prison.lastMedicalEmergencyDay.coerceAtLeast(-1)
            prison.lastInmateConflictDay = prison.lastInmateConflictDay.coerceAtLeast(-1)
        }
        if (version < 9) {
            prison.rawMaterials = prison.rawMaterials.coerceAtLeast(0)
            prison.finishedGoods = prison.finishedGoods.coerceAtLeast(0)
        }
        if (version < 10) {
            // Upgrade availability is reset to false for saves older than version 10.
            prison.canUpgrade = false
        }
    }

    private fun backupCorruptedSave() {
        // Snapshots every key except the backup itself, so repeated failures do not nest old
        // backups. Each value is stored through toString, so the version Int becomes text such as
        // "11" and JSON sections stay as their original strings.
        val backup = prefs.all
            .filterKeys { it != KEY_CORRUPTED_BACKUP }
            .mapValues { (_, value) -> value?.toString().orEmpty() }
        // Removing the prison key in the same edit makes hasSave false. The other raw keys remain
        // until deleteSave runs or the next saveGame overwrites them.
        prefs.edit()
            .putString(KEY_CORRUPTED_BACKUP, gson.toJson(backup))
            .remove(KEY_PRISON)
            .apply()
    }
    
    /**
     * The reified type builds a List<T> token so Gson creates T objects instead of generic maps. A
     * JSON null gives an empty list, while malformed JSON throws to the caller's catch.
     */
    private inline fun <reified T> parseList(json: String): List<T> {
        val type = TypeToken.getParameterized(List::class.java, T::class.java).type
        return gson.fromJson<List<T>>(json, type) ?: emptyList()
    }
    
    /**
     * 为旧存档中的囚犯重新生成属性
     */
    private fun regenerateInmateAttributes(inmate: InmateEntity) {
        // 根据类型和性格重新生成属性
        val type = InmateType.valueOf(inmate.type)
        val personality = InmatePersonality.valueOf(inmate.personality)
        
        // Math.random is in [0, 1), so each branch gives a half-open range; VIOLENT spans 70 up to
        // but not including 90, and types not listed get 25 to 45. coerceIn keeps any result
        // within 0..100.
        inmate.violenceTendency = when (type) {
            InmateType.VIOLENT -> 70f + (Math.random() * 20f).toFloat()
            InmateType.HIGH_RISK -> 50f + (Math.random() * 20f).toFloat()
            InmateType.MODERATE -> 20f + (Math.random() * 20f).toFloat()
            InmateType.LOW_RISK -> 10f + (Math.random() * 15f).toFloat()
            InmateType.POLITICAL -> 5f + (Math.random() * 10f).toFloat()
            InmateType.JUVENILE -> 15f + (Math.random() * 15f).toFloat()
            else -> 25f + (Math.random() * 20f).toFloat()
        }.coerceIn(0f, 100f)
        
        // Personality sets reform maturity the same way: REPENTANT lands in 60..80,
        // VIOLENT_TENDENCY in 5..15, and unlisted personalities in 20..40.
        inmate.reformMaturity = when (personality) {
            InmatePersonality.REPENTANT -> 60f + (Math.random() * 20f).toFloat()
            InmatePersonality.COOPERATIVE -> 40f + (Math.random() * 20f).toFloat()
            InmatePersonality.NORMAL -> 20f + (Math.random() * 20f).toFloat()
            InmatePersonality.DEFIANT -> 5f + (Math.random() * 15f).toFloat()
            InmatePersonality.MANIPULATIVE -> 10f + (Math.random() * 15f).toFloat()
            InmatePersonality.VIOLENT_TENDENCY -> 5f + (Math.random() * 10f).toFloat()
            else -> 20f + (Math.random() * 20f).toFloat()
        }.coerceIn(0f, 100f)
        
        // The remaining four attributes ignore type: social 30..70, mental 40..80, health 60..90
        // and family 20..70, with every upper bound exclusive.
        inmate.socialAbility = 30f + (Math.random() * 40f).toFloat()
        inmate.mentalState = 40f + (Math.random() * 40f).toFloat()
        inmate.physicalHealth = 60f + (Math.random() * 30f).toFloat()
        inmate.familySupport = 20f + (Math.random() * 50f).toFloat()
        
        // 如果背景故事为空，生成简单故事
        if (inmate.backgroundStory.isBlank()) {
            // A non-blank story is kept; only blank ones are replaced.
            inmate.backgroundStory = generateSimpleBackgroundStory(inmate)
        }
    }
    
    /**
     * 为旧存档中的警卫重新生成属性
     */
    private fun regenerateGuardAttributes(guard: GuardEntity) {
        // valueOf throws on an unknown name, which fails the whole load as it does for inmates.
        val guardType = GuardType.valueOf(guard.type)
        
        // The when has no else, so it must cover every GuardType constant, and adding a constant
        // needs a branch here. VETERAN, for example, gets 80..95.
        guard.loyalty = when (guardType) {
            GuardType.VETERAN -> 80f + (Math.random() * 15f).toFloat()
            GuardType.CHARISMATIC -> 65f + (Math.random() * 20f).toFloat()
            GuardType.GUARD -> 60f + (Math.random() * 20f).toFloat()
            GuardType.ROOKIE -> 50f + (Math.random() * 20f).toFloat()
            GuardType.INEXPERIENCED -> 40f + (Math.random() * 20f).toFloat()  // 生手忠诚度较低
        }.coerceIn(0f, 100f)
        
        // skillLevel is copied from the existing skill value instead of randomized.
        guard.skillLevel = guard.skill
        guard.leadership = 30f + (Math.random() * 40f).toFloat()
        guard.stressResistance = 40f + (Math.random() * 40f).toFloat()
        guard.physicalStamina = 50f + (Math.random() * 40f).toFloat()
        
        // 如果职业目标为空，生成简单目标
        if (guard.careerGoal.isBlank()) {
            guard.careerGoal = generateSimpleCareerGoal(guard)
        }
    }
    
    /**
     * 为旧存档中的囚犯生成简单背景故事
     */
    private fun generateSimpleBackgroundStory(inmate: InmateEntity): String {
        val stories = listOf(
            "因冲动而犯下错误，现在很后悔",
            "为了家人不得不走上歪路",
            "被朋友误导，卷入了犯罪",
            "一时糊涂，现在想改过自新",
            "社会环境所迫，无奈犯罪"
        )
        // Scaling random by the list size and truncating picks an index from 0 to 4 with equal
        // chance. The index never reaches 5 because random stays below 1.
        return stories[(Math.random() * stories.size).toInt()]
    }
    
    /**
     * 为旧存档中的警卫生成简单职业目标
     */
    private fun generateSimpleCareerGoal(guard: GuardEntity): String {
        val goals = listOf(
            "希望晋升为高级警卫",
            "想学习更多管理技能",
            "期待稳定的工作和收入",
            "希望得到更多的认可",
            "想成为模范警卫"
        )
        // Same uniform pick as the background story, over five goals.
        return goals[(Math.random() * goals.size).toInt()]
    }
    
    /**
     * 导出存档到外部存储
     */
    fun exportSaveToExternalStorage(state: GameState): Boolean {
        // Writes one JSON object with the same sections as saveGame plus a version field, in the
        // app-specific external files directory; the preferences are not touched.
        return try {
            val externalDir = context.getExternalFilesDir(null)
            if (externalDir == null) {
                Log.e(TAG, "外部存储不可用")
                return false
            }
            
            // The millisecond timestamp gives each export its own file name, so exports made in
            // different milliseconds never overwrite each other.
            val backupFile = java.io.File(externalDir, "prison_warden_backup_${System.currentTimeMillis()}.json")
            val saveData = mapOf(
                "version" to SAVE_VERSION,
                "prison" to state.prison,
                "inmates" to state.inmates,
                "guards" to state.guards,
                "facilities" to state.facilities,
                "schedule" to state.schedule,
                "research" to state.research,
                "achievements" to state.achievements,
                "contracts" to state.contracts,
                "productionOrders" to state.productionOrders,
                "eventRecords" to state.eventRecords,
                "eventChains" to state.eventChains,
                "gangs" to state.gangs,
                "activePolicies" to state.activePolicies.toList(),
                "goalsCompleted" to state.goalsCompleted.toList()
            )
            
            val jsonString = gson.toJson(saveData)
            // writeText replaces any existing content and encodes as UTF-8 by default.
            backupFile.writeText(jsonString)
            
            Log.i(TAG, "存档已备份到外部存储：${backupFile.absolutePath}")
            true
        } catch (e: Exception) {
            Log.e(TAG, "备份到外部存储失败", e)
            false
        }
    }
    
    /**
     * 从外部存储恢复存档
     */
    fun importSaveFromExternalStorage(fileName: String): GameState? {
        // Takes a file name relative to the external files directory, such as one made by the
        // export above. Returns null when the directory or file is missing or parsing fails.
        return try {
            val externalDir = context.getExternalFilesDir(null)
            if (externalDir == null) {
                Log.e(TAG, "外部存储不可用")
                return null
            }
            
            val backupFile = java.io.File(externalDir, fileName)
            if (!backupFile.exists()) {
                Log.e(TAG, "备份文件不存在：$fileName")
                return null
            }
            
            val jsonString = backupFile.readText()
            // Parsing into an untyped Map makes Gson hold numbers as Double and nested objects as
            // maps. A file holding only null makes !! throw, and the catch turns that into null.
            val data = gson.fromJson(jsonString, Map::class.java)!!
            
            // The version is therefore read as Double: 11.0 becomes 11, and a missing or
            // non-numeric value counts as version 1.
            val saveVersion = (data["version"] as? Double)?.toInt() ?: 1
            
            // Each section is turned back into JSON and parsed again with its real type, so Double
            // values in the map become the entity's Int or Long fields.
            val prison = gson.fromJson(gson.toJson(data["prison"]), PrisonEntity::class.java) ?: return null
            val inmates = parseListFromMap<InmateEntity>(data["inmates"])
            val guards = parseListFromMap<GuardEntity>(data["guards"])
            val facilities = parseListFromMap<FacilityEntity>(data["facilities"])
            val schedule = parseListFromMap<ScheduleEntity>(data["schedule"])
            val research = parseListFromMap<ResearchEntity>(data["research"])
            val achievements = parseListFromMap<AchievementEntity>(data["achievements"])
            val contracts = parseListFromMap<ContractEntity>(data["contracts"])
            val productionOrders = parseListFromMap<ProductionOrderEntity>(data["productionOrders"])
            val eventRecords = parseListFromMap<EventRecordEntity>(data["eventRecords"])
            val eventChains = parseListFromMap<EventChainEntity>(data["eventChains"])
            val gangs = parseListFromMap<GangEntity>(data["gangs"])
            val activePolicies = parseListFromMap<String>(data["activePolicies"]).toMutableSet()
            val goalsCompleted = parseListFromMap<String>(data["goalsCompleted"]).toMutableSet()

            // Only migratePrison runs on this path; the version-11 inmate and guard regeneration
            // and the gangLoyalty clamp from loadGame are not applied.
            migratePrison(prison, saveVersion)
            
            // The imported state is only returned; storing it in preferences needs a separate
            // saveGame call.
            GameState(
                prison = prison,
                inmates = inmates.toMutableList(),
                guards = guards.toMutableList(),
                facilities = facilities.toMutableList(),
                schedule = schedule.toMutableList(),
                research = research.toMutableList(),
                achievements = achievements.toMutableList(),
                contracts = contracts.toMutableList(),
                productionOrders = productionOrders.toMutableList(),
                eventChains = eventChains.toMutableList(),
                eventRecords = eventRecords.toMutableList(),
                gangs = gangs.toMutableList(),
                activePolicies = activePolicies,
                goalsCompleted = goalsCompleted
            )
        } catch (e: Exception) {
            Log.e(TAG, "从外部存储恢复失败", e)
            null
        }
    }
    
    /**
     * Round-trips the untyped value through Gson. A missing key gives null, which serializes to
     * "null" and parses back as null, so the result is an empty list.
     */
    private inline fun <reified T> parseListFromMap(json: Any?): List<T> {
        val type = TypeToken.getParameterized(List::class.java, T::class.java).type
        return gson.fromJson<List<T>>(gson.toJson(json), type) ?: emptyList()
    }
}
