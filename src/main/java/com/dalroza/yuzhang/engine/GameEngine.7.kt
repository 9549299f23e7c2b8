package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState
import kotlin.random.Random

class GameEngine {
    private val researchEngine = ResearchEngine()

    private fun processWeeklyReview(state: GameState) {
        // Runs only on days 7, 14, 21 and so on, and never on day 0, because 0 % 7 is also 0.
        if (state.prison.totalDays == 0 || state.prison.totalDays % 7 != 0) return
        // Each subscore is clamped separately, so one strong area can't hide another. Cashflow
        // adds at most 30.
        val securityScore = (state.securityLevel * 8 + state.prison.daysWithoutIncident * 2 - state.prison.contrabandLevel / 2).coerceIn(0, 100)
        val operationsScore = (state.operationalDepthScore / 2 + state.prison.publicTrust / 2 - state.operatingPressure / 2).coerceIn(0, 100)
        val cashflowScore = when {
            state.netDailyProfit >= 600 -> 30
            state.netDailyProfit >= 0 -> 20
            state.prison.money >= 25000 -> 10
            else -> 0
        }
        val score = (securityScore + operationsScore + cashflowScore).coerceIn(0, 100)
        when {
            score >= 80 -> {
                // For example, level 3 gives 1800 + 1260 = 3060.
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
                val penalty = 500L + state.prison.level * 160L
                // Money has no floor here, so the penalty can push the balance below zero.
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
                        time = formatClock(state.prison.hour, state.prison.minute),
                        severity = AlertSeverity.IMPORTANT,
                        choices = listOf("查看待处理文件")
                    )
                )
            }
        }
    }

    private fun applyResearchDailyEffects(state: GameState) {
        val effects = researchEngine.getUnlockedEffects(state)
        if (effects.securityBonus > 0) {
            state.prison.securityDrillScore = (state.prison.securityDrillScore + effects.securityBonus).coerceAtMost(999)
            // Integer halving means a bonus of 1 removes no contraband.
            state.prison.contrabandLevel = (state.prison.contrabandLevel - effects.securityBonus / 2).coerceIn(0, 100)
        }
        // The inmate loop is skipped entirely when no bonus applies.
        if (effects.moraleBonus != 0f || effects.healthBonus != 0f || effects.educationBonus != 0f) {
            state.inmates.forEach { inmate ->
                inmate.morale = (inmate.morale + effects.moraleBonus * 0.08f).coerceIn(0f, 100f)
                inmate.health = (inmate.health + effects.healthBonus * 0.08f).coerceIn(0f, 100f)
                inmate.education = (inmate.education + effects.educationBonus * 0.06f).coerceIn(0f, 100f)
            }
        }
    }

    private fun processStrategicOperations(state: GameState) {
        // Only operational facilities count toward the bonuses and stock drain below.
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

        // Without a workshop, warehouse or kitchen, no orders are produced. Otherwise the count is
        // capped at 120 per day.
        val workOrders = if (logisticsScore > 0) {
            (workReady * logisticsScore + state.prison.level).coerceAtMost(120)
        } else 0
        if (workOrders > 0) {
            // For example, 10 working inmates with workshop, warehouse and kitchen (score 4) at
            // level 2 give 42 orders, paying 42 × 12 = 504.
            val workIncome = workOrders * (8L + state.prison.level * 2L)
            state.prison.money += workIncome
            state.prison.totalMoneyEarned += workIncome
            state.prison.currentMonthIncome += workIncome
            state.prison.productionReputation = (state.prison.productionReputation + workOrders / 8).coerceAtMost(999)
            state.prison.totalWorkOrders += workOrders
        }

        if (reformScore > 0 && state.inmates.isNotEmpty()) {
            val reformPoints = (learningReady + stableReady / 2 + reformScore * 2).coerceAtMost(80)
            state.prison.reformCredits = (state.prison.reformCredits + reformPoints).coerceAtMost(999)
            if (reformPoints >= 12) {
                state.prison.publicTrust = (state.prison.publicTrust + 1).coerceAtMost(100)
            }
            // At most one graduation per day
            if (state.prison.reformCredits >= 100) {
                // Only 100 credits are spent per graduation, so any surplus carries over. A
                // backlog up to the 999 cap drains one graduate per day.
                state.prison.reformCredits -= 100
                state.prison.totalReformGraduates++
                val graduationReward = 1400L + state.prison.level * 280L
                state.prison.money += graduationReward
                state.prison.reputation = (state.prison.reputation + 2).coerceAtMost(100)
                addLog("改造结业：完成1名改造成果，专项拨款+$$graduationReward，声望+2。")
            }
        }

        val contrabandPressure = (
            state.currentInmateCount / 4 +
                state.prison.level * 2 +
                state.prison.mediaHeat / 8 -
                securityScore * 2
            ).coerceIn(-8, 18)
        state.prison.contrabandLevel = (state.prison.contrabandLevel + contrabandPressure / 2).coerceIn(0, 100)
        if (state.prison.contrabandLevel > 0 && securityScore >= 4) {
            // For example, securityScore 4 gives 34%. The 75% cap is first hit at securityScore
            // 15.
            val interceptChance = (18 + securityScore * 4).coerceAtMost(75)
            if (Random.nextInt(100) < interceptChance) {
                // At least one batch is seized, never more than the current level. Each batch
                // removes 3 points.
                val seized = (1 + securityScore / 3).coerceAtMost(state.prison.contrabandLevel.coerceAtLeast(1))
                state.prison.contrabandLevel = (state.prison.contrabandLevel - seized * 3).coerceAtLeast(0)
                state.prison.totalContrabandFound += seized
                state.prison.securityDrillScore = (state.prison.securityDrillScore + seized * 2).coerceAtMost(999)
                if (seized >= 3) addLog("违禁品搜查：查获 $seized 批违禁物，风险下降。")
            }
        }

        val stockIncome = (if (hasWarehouse) 5 else 1) + (if (hasKitchen) 2 else 0) + state.prison.level
        // Drain is at least 1, so an empty prison still uses stock.
        val stockDrain = (state.currentInmateCount / 6 + facilities.size / 5).coerceAtLeast(1)
        state.prison.supplyStockpile = (state.prison.supplyStockpile + stockIncome - stockDrain).coerceIn(0, 100)
        if (state.prison.supplyStockpile <= 8) {
            // This charge repeats every day the stockpile stays at 8 or below.
            state.prison.money -= 180L
            state.prison.totalMoneySpent += 180L
            state.prison.publicTrust = (state.prison.publicTrust - 1).coerceAtLeast(0)
        }

        // Branch order matters: a fresh escape (no incident-free days yet) outweighs good morale
        // and profit.
        val trustDelta = when {
            state.prison.totalPrisonersEscaped > 0 && state.prison.daysWithoutIncident == 0 -> -3
            state.averageMorale >= 65f && state.netDailyProfit >= 0 && state.prison.contrabandLevel < 30 -> 2
            state.averageMorale < 35f || state.prison.contrabandLevel > 70 -> -2
            else -> 0
        }
        state.prison.publicTrust = (state.prison.publicTrust + trustDelta).coerceIn(0, 100)
        // Media heat falls by 2 on neutral or good days and rises by 6 whenever trust dropped.
        state.prison.mediaHeat = (state.prison.mediaHeat + if (trustDelta >= 0) -2 else 6).coerceIn(0, 100)

        // There is one milestone per 45 depth points. Several ranks can be granted at once, and
        // the counter is only ever raised.
        val expectedMilestones = state.operationalDepthScore / 45
        if (expectedMilestones > state.prison.prestigeMilestones) {
            val ranks = expectedMilestones - state.prison.prestigeMilestones
            state.prison.prestigeMilestones = expectedMilestones
            state.prison.wardenPrestige += ranks
            state.prison.money += ranks * 1600L
            state.prison.reputation = (state.prison.reputation + ranks).coerceAtMost(100)
            addLog("典狱长评级提升：声望+$ranks，专项拨款+$${ranks * 1600L}。")
        }

        // Unlike the weekly review, this check also passes on day 0.
        if (hasOffice && state.prison.publicTrust >= 70 && state.prison.totalDays % 12 == 0) {
            state.prison.money += 1200L + state.prison.level * 300L
            state.prison.mediaHeat = (state.prison.mediaHeat - 8).coerceAtLeast(0)
            addLog("媒体开放日顺利：公众信任转化为额外拨款。")
        }
    }

}
