/*
 * Checks every achievement definition against the current game state, keeps a progress entry for
 * each one in state.achievements, and pays out money and reputation when a target is met.
 * checkAchievements walks the definitions and gets each metric from calculateProgress. It then
 * creates a new entry or updates a locked one. It changes the passed GameState in place, and
 * unlocked entries are skipped, so calling it again never grants a reward twice.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.AchievementDef
import com.dalroza.yuzhang.config.Achievements
import com.dalroza.yuzhang.data.AchievementEntity
import com.dalroza.yuzhang.data.GameState

class AchievementEngine {

    /**
     * Returns only the definitions unlocked during this call, in the order Achievements.getAll()
     * yields them; an empty list means nothing new was unlocked.
     */
    fun checkAchievements(state: GameState): List<AchievementDef> {
        val unlocked = mutableListOf<AchievementDef>()

        for (def in Achievements.getAll()) {
            val existing = state.achievements.find { it.achievementId == def.id }
            if (existing == null) {
                val progress = calculateProgress(state, def)
                if (progress >= def.targetValue) {
                    val ach = AchievementEntity(
                        achievementId = def.id,
                        isUnlocked = true,
                        progress = progress.toFloat(),
                        unlockedDay = state.prison.day,
                        unlockedMonth = state.prison.month,
                        unlockedYear = state.prison.year
                    )
                    state.achievements.add(ach)
                    state.prison.money += def.rewardMoney
                    // Reputation is capped at 100 but not floored here; for example, 95 plus a
                    // reward of 10 stores 100.
                    state.prison.reputation = (state.prison.reputation + def.rewardReputation).coerceAtMost(100)
                    unlocked.add(def)
                } else {
                    // A locked entry is stored the first time a definition is seen, so later calls
                    // take the update branch instead of adding another entry.
                    state.achievements.add(AchievementEntity(achievementId = def.id, progress = progress.toFloat()))
                }
            } else if (!existing.isUnlocked) {
                val progress = calculateProgress(state, def)
                existing.progress = progress.toFloat()
                if (progress >= def.targetValue) {
                    existing.isUnlocked = true
                    existing.unlockedDay = state.prison.day
                    existing.unlockedMonth = state.prison.month
                    existing.unlockedYear = state.prison.year
                    state.prison.money += def.rewardMoney
                    state.prison.reputation = (state.prison.reputation + def.rewardReputation).coerceAtMost(100)
                    unlocked.add(def)
                }
            }
        }
        return unlocked
    }

    private fun calculateProgress(state: GameState, def: AchievementDef): Int {
        // Maps each achievement id to the single integer metric it is measured by; ids with no
        // case score 0 and unlock only if their target is 0 or less. ops_1 inverts pressure, so an
        // operatingPressure of 30 gives 70. fin_8 is a 0/1 flag that is 1 only while money is
        // positive and total spent exceeds total earned.
        return when (def.id) {
            // Management
            "mgmt_1", "mgmt_2", "mgmt_3" -> state.prison.level
            "mgmt_4", "mgmt_5" -> state.currentInmateCount
            "mgmt_6", "mgmt_7" -> state.prison.daysWithoutIncident
            "mgmt_8", "mgmt_9" -> state.prison.totalDays
            "mgmt_10" -> state.prison.totalRiots

            // Social
            "soc_1", "soc_2" -> state.prison.reputation
            "soc_3" -> state.prison.totalPrisonersReleased
            "soc_4" -> state.inmates.count { it.education > 80f }
            "soc_6" -> state.prison.reputation
            "soc_9" -> state.prison.publicTrust
            "soc_10" -> state.prison.totalReformGraduates

            // Finance
            "fin_1", "fin_2", "fin_3" -> state.prison.totalMoneyEarned.toInt()
            "fin_4" -> state.dailyIncome.toInt()
            "fin_5" -> if (state.netDailyProfit <= 0) 0 else state.prison.daysWithoutIncident
            "fin_6", "fin_7" -> state.contracts.count { it.isCompleted }
            "fin_8" -> if (state.prison.money <= 0 || state.prison.totalMoneySpent <= state.prison.totalMoneyEarned) 0 else 1
            "fin_9" -> state.prison.totalWorkOrders

            // Special
            "spc_1" -> state.prison.level

            // Security
            "sec_1", "sec_2" -> state.securityLevel
            "sec_3" -> state.prison.daysWithoutIncident
            "sec_4", "sec_8" -> state.prison.totalContrabandFound
            "sec_5" -> state.prison.perfectInspections
            "sec_7" -> state.prison.daysWithoutIncident

            // Research
            "res_1", "res_2" -> state.research.count { it.isUnlocked }
            "res_5" -> state.research.count { it.isUnlocked }

            // Operations
            "ops_1" -> 100 - state.operatingPressure
            "ops_2", "ops_3" -> state.operationalDepthScore

            else -> 0
        }
    }

    fun getUnlockedCount(state: GameState): Int = state.achievements.count { it.isUnlocked }

    fun getProgress(state: GameState, achievementId: String): Float {
        val ach = state.achievements.find { it.achievementId == achievementId }
        // An id with no stored entry reports 0f, the same as no progress yet.
        return ach?.progress?.toFloat() ?: 0f
    }
}
