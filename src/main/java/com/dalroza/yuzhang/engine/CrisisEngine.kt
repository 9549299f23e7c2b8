/*
 * Turns a game state snapshot into a day's list of crises and an overall alert level. processDay
 * first computes averages, cell capacity, the guard shortfall and riot pressure. It then checks
 * six threshold rules and builds a Crisis for each one that fires. It runs every crisis's effect
 * lambda before returning the list, so calling it changes the state. getCrisisLevel reuses the
 * same riot-pressure and guard helpers, but it only reads the state and adds up points into a
 * four-step level.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState

class CrisisEngine {
    fun processDay(state: GameState): List<Crisis> {
        val crises = mutableListOf<Crisis>()
        val hasInmates = state.currentInmateCount > 0
        // With no inmates, averaging an empty list would give NaN, so 100 is used instead; that
        // value passes the food check without raising a crisis.
        val averageFoodNeed = if (hasInmates) state.inmates.map { it.foodNeed }.average().toFloat() else 100f
        val averageHealth = if (hasInmates) state.inmates.map { it.health }.average().toFloat() else 100f
        val sickCount = state.inmates.count { it.isSick || it.health < 35f }
        // Only operational cells of type "CELL" count toward capacity, so a non-operational cell
        // shrinks the space used by the overcrowding check.
        val cellCapacity = state.facilities.filter { it.type == "CELL" && it.isOperational }.sumOf { it.capacity }
        val spaceRemaining = cellCapacity - state.currentInmateCount
        val guardGap = requiredGuards(state) - state.currentGuardCount
        // All inputs are measured before any effect runs, so every severity reflects the state at
        // the start of the day.
        val riotPressure = riotPressure(state)

        if (hasInmates && state.currentInmateCount >= 3 && riotPressure >= 70) {
            // Pressure 85 gives (85-55)/10 = 3; pressure 70 gives 1; even 100 only reaches 4.
            val severity = ((riotPressure - 55) / 10).coerceIn(1, 5)
            crises.add(
                Crisis(
                    type = CrisisType.MORALE_COLLAPSE,
                    severity = severity,
                    description = "在押人员士气、行为和拥挤压力已接近暴动线",
                    effect = {
                        state.prison.daysWithoutIncident = 0
                        state.prison.totalFights++
                        state.inmates.forEach { inmate ->
                            inmate.behavior = (inmate.behavior - 1.5f).coerceAtLeast(0f)
                        }
                    }
                )
            )
        }

        if (hasInmates && state.currentInmateCount >= 2 && averageFoodNeed < 15) {
            // Average food need 1 gives (15-1)/7 = 2; averages just under 15 give 0, which is
            // raised to 1.
            val severity = ((15 - averageFoodNeed) / 7).toInt().coerceIn(1, 5)
            crises.add(
                Crisis(
                    type = CrisisType.FOOD_SHORTAGE,
                    severity = severity,
                    description = "食物满足度低于安全线，饭点冲突和健康损耗上升",
                    effect = {
                        state.inmates.forEach { inmate ->
                            inmate.morale = (inmate.morale - 2f).coerceAtLeast(0f)
                            inmate.health = (inmate.health - 1f).coerceAtLeast(0f)
                        }
                    }
                )
            )
        }

        if (hasInmates && state.currentInmateCount >= 6 && (sickCount >= 2 || averageHealth < 45)) {
            // The sick count and the health shortfall below 45 add up: 3 sick inmates with average
            // health 29 give 3 + 16/8 = 5.
            val severity = (sickCount + (45 - averageHealth).coerceAtLeast(0f) / 8).toInt().coerceIn(1, 5)
            crises.add(
                Crisis(
                    type = CrisisType.EPIDEMIC,
                    severity = severity,
                    description = "健康指标和病患数量触发医疗风险，医务室压力上升",
                    effect = {
                        state.inmates.filter { it.isSick || it.health < 45 }.forEach { inmate ->
                            inmate.health = (inmate.health - 2f).coerceAtLeast(0f)
                        }
                    }
                )
            )
        }

        // The effect captures this day-start guardGap, so contraband rises by twice the gap,
        // capped at 100.
        if (hasInmates && state.currentInmateCount >= 4 && guardGap > 0) {
            crises.add(
                Crisis(
                    type = CrisisType.UNDERSTAFFED,
                    severity = guardGap.coerceIn(1, 5),
                    description = "警卫覆盖不足，点名、巡逻和违禁品处理出现空档",
                    effect = {
                        state.prison.contrabandLevel = (state.prison.contrabandLevel + guardGap * 2).coerceAtMost(100)
                    }
                )
            )
        }

        // Requiring cellCapacity > 0 skips this rule when no operational cells exist; being 4 over
        // capacity gives severity (4+2)/3 = 2.
        if (hasInmates && cellCapacity > 0 && spaceRemaining < 0) {
            crises.add(
                Crisis(
                    type = CrisisType.OVERCROWDING,
                    severity = ((-spaceRemaining + 2) / 3).coerceIn(1, 5),
                    description = "在押人数超过可用牢房容量，卫生、士气和冲突风险恶化",
                    effect = {
                        state.inmates.forEach { inmate ->
                            inmate.hygieneNeed = (inmate.hygieneNeed - 2f).coerceAtLeast(0f)
                            inmate.morale = (inmate.morale - 1f).coerceAtLeast(0f)
                        }
                    }
                )
            )
        }

        // This is the only rule that can fire with no inmates; money 2500 gives severity 2.
        if (state.prison.money < 5000 && state.netDailyProfit < 0) {
            crises.add(
                Crisis(
                    type = CrisisType.FINANCIAL,
                    severity = ((5000 - state.prison.money) / 1000).toInt().coerceIn(1, 5),
                    description = "金库余额和日现金流同时跌破安全线",
                    effect = { state.prison.reputation = (state.prison.reputation - 1).coerceAtLeast(0) }
                )
            )
        }

        // Effects run in the order the crises were added, after all checks, so one crisis's
        // changes cannot trigger another on the same day.
        crises.forEach { it.effect() }
        return crises
    }

    /**
     * For example, riot pressure 72, one sick inmate and two missing guards score 3 + 1 + 2 = 6,
     * which is CRITICAL.
     */
    fun getCrisisLevel(state: GameState): CrisisLevel {
        var score = 0
        if (state.currentInmateCount > 0) {
            val riotPressure = riotPressure(state)
            score = when {
                riotPressure >= 70 -> 3
                riotPressure >= 55 -> 1
                else -> 0
            }

            if (state.inmates.any { it.health < 30 || it.isSick }) score++
            val guardGap = requiredGuards(state) - state.currentGuardCount
            if (guardGap > 0) score += guardGap.coerceAtMost(3)
            if (state.availableCellSpace < 0) score += 2
        }
        // Financial factors count even with an empty prison
        if (state.netDailyProfit < -300) score++
        if (state.prison.money < 10000) score++

        return when {
            score >= 6 -> CrisisLevel.CRITICAL
            score >= 4 -> CrisisLevel.HIGH
            score >= 2 -> CrisisLevel.MEDIUM
            else -> CrisisLevel.LOW
        }
    }

    /**
     * One guard per six inmates, rounded up, plus one per three high-risk inmates: 13 inmates with
     * 4 high-risk need 3 + 1 = 4.
     */
    private fun requiredGuards(state: GameState): Int {
        if (state.currentInmateCount == 0) return 0
        val byPopulation = (state.currentInmateCount + 5) / 6
        // Any non-blank riskTag counts as high risk, whatever the inmate's behavior is.
        val highRiskCount = state.inmates.count { it.behavior < 35f || it.riskTag.isNotBlank() }
        return (byPopulation + highRiskCount / 3).coerceAtLeast(1)
    }

    /**
     * Adds weighted shortfalls and clamps the total to 0..100: average morale 40 and behavior 45
     * alone give 14 + 8 = 22.
     */
    private fun riotPressure(state: GameState): Int {
        if (state.currentInmateCount == 0) return 0
        val moraleRisk = (60f - state.averageMorale).coerceAtLeast(0f) * 0.7f
        val behaviorRisk = (55f - state.averageBehavior).coerceAtLeast(0f) * 0.8f
        // Each inmate over legal capacity adds 6 points, and each missing guard below adds 10.
        val crowdingRisk = (state.currentInmateCount - state.legalInmateCapacity).coerceAtLeast(0) * 6
        val guardRisk = (requiredGuards(state) - state.currentGuardCount).coerceAtLeast(0) * 10
        val contrabandRisk = (state.prison.contrabandLevel - 45).coerceAtLeast(0) * 0.5f

        return (moraleRisk + behaviorRisk + crowdingRisk + guardRisk + contrabandRisk).toInt().coerceIn(0, 100)
    }
}
