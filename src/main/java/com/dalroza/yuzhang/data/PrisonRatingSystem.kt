/*
 * Decides when the prison moves up a grade, pays the reward for it, records newly met victory
 * conditions and reports how close the prison is to each grade. All three public methods read from
 * GameState. checkAndUpdateRating and checkVictoryConditions also write to it, setting
 * prisonRating, money and reputation or appending to victoryConditions.
 */
package com.dalroza.yuzhang.data

import kotlin.math.min

class PrisonRatingSystem {

    // 评级系统
    fun checkAndUpdateRating(state: GameState): PrisonRating? {
        val currentRating = state.prisonRating
        val nextRating = getNextRating(currentRating)

        // Only the grade directly above is tested, so a prison at D that already meets B's
        // thresholds gets C on this call and B only on a later one.
        if (nextRating != null && meetsRequirements(state, nextRating)) {
            state.prisonRating = nextRating
            applyRatingRewards(state, nextRating)
            return nextRating
        }
        return null
    }

    private fun getNextRating(current: PrisonRating): PrisonRating? {
        return when (current) {
            PrisonRating.D -> PrisonRating.C
            PrisonRating.C -> PrisonRating.B
            PrisonRating.B -> PrisonRating.A
            PrisonRating.A -> PrisonRating.S
            PrisonRating.S -> null
        }
    }

    private fun meetsRequirements(state: GameState, rating: PrisonRating): Boolean {
        val req = rating.requirements
        val prison = state.prison

        // Every threshold is a minimum, and the checks stop at the first one not met.
        if (prison.reputation < req.reputation) return false
        if (prison.publicTrust < req.publicTrust) return false
        if (prison.reformSuccessRate < req.reformSuccessRate) return false
        if (prison.daysWithoutIncident < req.securityRecord) return false

        // 计算平均设施质量
        val avgFacilityQuality = if (state.facilities.isNotEmpty()) {
            state.facilities.map { it.condition }.average().toFloat()
        } else 0f
        if (avgFacilityQuality < req.facilityQuality) return false

        // 计算平均囚犯满意度
        val avgInmateSatisfaction = if (state.inmates.isNotEmpty()) {
            state.inmates.map { it.morale }.average().toFloat()
        } else 0f
        if (avgInmateSatisfaction < req.inmateSatisfaction) return false

        if (prison.totalDays < req.minDays) return false
        if (state.inmates.size < req.minInmates) return false

        return true
    }

    private fun applyRatingRewards(state: GameState, rating: PrisonRating) {
        val rewards = rating.rewards
        state.prison.money += rewards.moneyBonus
        // Reputation is capped at 100 while money is not; for example, 95 plus S's bonus of 50
        // becomes 100.
        state.prison.reputation = min(
            state.prison.reputation + rewards.reputationBonus,
            100
        )
    }

    // 胜利条件检查
    fun checkVictoryConditions(state: GameState): List<VictoryCondition> {
        val achieved = mutableListOf<VictoryCondition>()

        // Names already in state.victoryConditions are skipped, so each condition is returned only
        // on the call where it first becomes true.
        for (condition in VictoryCondition.values()) {
            if (condition.checkFunction(state)) {
                if (!state.victoryConditions.contains(condition.name)) {
                    achieved.add(condition)
                    state.victoryConditions.add(condition.name)
                }
            }
        }

        return achieved
    }

    // 获取评级进度
    fun getRatingProgress(state: GameState): Map<PrisonRating, Float> {
        val progress = mutableMapOf<PrisonRating, Float>()

        for (rating in PrisonRating.values()) {
            // Skipped because every D threshold is zero and would be a divisor below.
            if (rating == PrisonRating.D) continue // D级是起始级

            val req = rating.requirements
            val prison = state.prison

            // The stored value is the mean of eight ratios; for example, six thresholds met and
            // two at half gives 7/8 = 0.875.
            var totalProgress = 0f
            var totalRequirements = 0

            // 声望进度
            totalProgress += (prison.reputation.toFloat() / req.reputation).coerceIn(0f, 1f)
            totalRequirements++

            // 公众信任进度
            totalProgress += (prison.publicTrust.toFloat() / req.publicTrust).coerceIn(0f, 1f)
            totalRequirements++

            // 改造成功率进度
            totalProgress += (prison.reformSuccessRate / req.reformSuccessRate).coerceIn(0f, 1f)
            totalRequirements++

            // 安全记录进度
            totalProgress += (prison.daysWithoutIncident.toFloat() / req.securityRecord).coerceIn(0f, 1f)
            totalRequirements++

            // 设施质量进度
            val avgQuality = if (state.facilities.isNotEmpty()) {
                state.facilities.map { it.condition }.average().toFloat()
            } else 0f
            totalProgress += (avgQuality / req.facilityQuality).coerceIn(0f, 1f)
            totalRequirements++

            // 囚犯满意度进度
            val avgMorale = if (state.inmates.isNotEmpty()) {
                state.inmates.map { it.morale }.average().toFloat()
            } else 0f
            totalProgress += (avgMorale / req.inmateSatisfaction).coerceIn(0f, 1f)
            totalRequirements++

            // 天数进度
            totalProgress += (prison.totalDays.toFloat() / req.minDays).coerceIn(0f, 1f)
            totalRequirements++

            // 囚犯数量进度
            totalProgress += (state.inmates.size.toFloat() / req.minInmates).coerceIn(0f, 1f)
            totalRequirements++

            progress[rating] = totalProgress / totalRequirements
        }

        return progress
    }
}
