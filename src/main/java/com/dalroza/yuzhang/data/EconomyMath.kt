/*
 * Computes the prison's income and expenses from game state and records each contribution as a
 * labelled line item. Each side runs the same way: a collect step appends base items to a fresh
 * list and sums them. A modifier step then multiplies that sum and appends the change as a delta
 * item, so the items always add up to the total. preview reuses breakdown and keeps only the
 * totals.
 */
package com.dalroza.yuzhang.data

import com.dalroza.yuzhang.config.BalanceExperiment
import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.config.GameConfig
import com.dalroza.yuzhang.config.ResearchTree

object EconomyMath {
    fun preview(state: GameState): EconomyPreview {
        val breakdown = breakdown(state)
        return EconomyPreview(breakdown.incomeTotal, breakdown.expenseTotal, breakdown.net)
    }

    fun breakdown(state: GameState): EconomyBreakdown {
        val incomeDetails = mutableListOf<Pair<String, Long>>()
        val expenseDetails = mutableListOf<Pair<String, Long>>()

        // Each collect step sums every entry in its list, so it must receive an empty one; this is
        // why income and expenses use separate lists.
        var income = collectIncomeBeforeModifiers(state, incomeDetails)
        income = applyIncomeModifiers(state, income, incomeDetails)

        var expenses = collectExpensesBeforeModifiers(state, expenseDetails)
        expenses = applyExpenseModifiers(state, expenses, expenseDetails)

        // Zero-valued items are dropped only from the detail lists; the totals keep them.
        return EconomyBreakdown(
            incomeTotal = income,
            expenseTotal = expenses,
            incomeDetails = incomeDetails.filterNot { it.second == 0L },
            expenseDetails = expenseDetails.filterNot { it.second == 0L }
        )
    }

    private fun collectIncomeBeforeModifiers(
        state: GameState,
        details: MutableList<Pair<String, Long>>
    ): Long {
        // Reputation scales the fund linearly through GOV_FUND_REP_MULT, and the fraction is
        // truncated.
        details.add("政府拨款" to (GameConfig.DAILY_GOVERNMENT_FUND * (1f + state.prison.reputation * GameConfig.GOV_FUND_REP_MULT)).toLong())

        val workers = state.inmates.filter { it.isWorking }
        // Work types with no entry fall back to WORK_INCOME_BASE. Skill is read as a percentage,
        // so skill 50 raises the base by half of WORK_SKILL_MULT, truncated per worker.
        val workIncome = workers.sumOf { inmate ->
            val baseIncome = GameConfig.WORK_INCOME[inmate.workType] ?: GameConfig.WORK_INCOME_BASE
            (baseIncome * (1f + inmate.workSkill / 100f * GameConfig.WORK_SKILL_MULT)).toLong()
        }
        details.add("劳动收入" to workIncome)

        details.add("等级补贴" to state.prison.level * GameConfig.LEVEL_INCOME_BONUS)
        details.add("公众信任拨款" to state.prison.publicTrust * 3L)
        details.add("典狱长声望" to state.prison.wardenPrestige * 80L)
        details.add("改造成果补贴" to state.prison.totalReformGraduates * 120L)
        details.add("改造路线收益" to state.prison.reformRouteScore * 35L)
        if (state.prison.publicTrust >= 75 && state.prison.totalReformGraduates > 0) {
            // Infix to binds looser than +, so the amount is 500 plus 80 per graduate; for
            // example, 3 graduates give 740.
            details.add("公众信任奖励" to 500L + state.prison.totalReformGraduates * 80L)
        }
        if (state.prison.contrabandLevel < 20 && state.prison.publicTrust >= 65) {
            details.add("低违禁品奖励" to 350L + state.prison.level * 60L)
        }

        return details.sumOf { it.second }
    }

    private fun applyIncomeModifiers(
        state: GameState,
        baseIncome: Long,
        details: MutableList<Pair<String, Long>>
    ): Long {
        var income = baseIncome
        // Only unlocked nodes whose incomeModifier is above 1 count, and their modifiers multiply.
        // For example, 1.1 and 1.2 give 1.32, which turns 1000 into 1320 and adds a +320 item.
        val researchModifier = state.research
            .filter { it.isUnlocked }
            .mapNotNull { ResearchTree.getNode(it.nodeId) }
            .fold(1f) { modifier, node ->
                if (node.effects.incomeModifier > 1f) modifier * node.effects.incomeModifier else modifier
            }

        if (researchModifier != 1f) {
            val modified = (income * researchModifier).toLong()
            details.add("研究收益修正" to modified - income)
            income = modified
        }

        val policy = state.activePolicyEffects
        val balance = BalanceExperiment.tuning(state.prison.balanceGroup)
        // Policy, balance-group and route factors are applied as one product and truncated once,
        // which yields a single delta item.
        val modified = (
            income *
                policy.incomeModifier *
                balance.incomeMultiplier *
                routeIncomeMultiplier(state)
            ).toLong()
        if (modified != income) {
            details.add("政策路线修正" to modified - income)
            income = modified
        }
        return income
    }

    private fun collectExpensesBeforeModifiers(
        state: GameState,
        details: MutableList<Pair<String, Long>>
    ): Long {
        details.add("餐食" to state.inmates.size * GameConfig.FOOD_COST_PER_INMATE)
        details.add("员工薪资" to state.guards.sumOf { it.salary })
        // Type names that do not parse as a FacilityType cost nothing.
        details.add("设施维护" to state.facilities.sumOf { facility ->
            val type = runCatching { FacilityType.valueOf(facility.type) }.getOrNull()
                ?: return@sumOf 0L
            // Each level above 1 adds 20%, so level 3 pays 1.4 times dailyMaintenance.
            val levelMultiplier = 1f + (facility.level - 1) * 0.2f
            (type.dailyMaintenance * levelMultiplier).toLong()
        })
        details.add("基础运营" to 80L)

        val cellCapacity = state.facilities
            .filter { it.type == "CELL" }
            .sumOf { it.capacity }
        // The penalty starts once inmates exceed 80% of total CELL capacity and grows linearly: a
        // ratio of 0.9 gives half of OVERCROWD_PENALTY and 1.0 gives the full amount. With no
        // cells there is no penalty.
        if (cellCapacity > 0 && state.inmates.size > cellCapacity * 0.8) {
            val overcrowdingRatio = state.inmates.size.toFloat() / cellCapacity
            val penalty = (GameConfig.OVERCROWD_PENALTY * ((overcrowdingRatio - 0.8f) * 5f)).toLong()
            details.add("拥挤惩罚" to penalty)
        }

        if (state.prison.reputation < 30) {
            details.add("低声望整改" to (30 - state.prison.reputation) * 10L)
        }
        // Threshold and offset differ, so this charge starts at a step: pressure 45 costs 160.
        // Likewise contraband 55 costs 90 and media heat 60 costs 120.
        if (state.operatingPressure >= 45) {
            details.add("运营压力" to (state.operatingPressure - 35) * 16L)
        }
        if (state.prison.contrabandLevel >= 55) {
            details.add("违禁品处置" to (state.prison.contrabandLevel - 45) * 9L)
        }
        if (state.prison.supplyStockpile <= 15) {
            // A stock of 15 costs 18, rising 18 per unit to 288 at zero.
            details.add("补给短缺" to (16 - state.prison.supplyStockpile).coerceAtLeast(0) * 18L)
        }
        if (state.prison.mediaHeat >= 60) {
            details.add("媒体应对" to (state.prison.mediaHeat - 50) * 12L)
        }
        return details.sumOf { it.second }
    }

    private fun applyExpenseModifiers(
        state: GameState,
        baseExpenses: Long,
        details: MutableList<Pair<String, Long>>
    ): Long {
        val balance = BalanceExperiment.tuning(state.prison.balanceGroup)
        // As with income, there is one product and one delta item, under the same label as on the
        // income side.
        val modified = (
            baseExpenses *
                state.activePolicyEffects.costModifier *
                balance.expenseMultiplier *
                routeExpenseMultiplier(state)
            ).toLong()
        if (modified != baseExpenses) {
            details.add("政策路线修正" to modified - baseExpenses)
        }
        return modified
    }

    private fun routeIncomeMultiplier(state: GameState): Float {
        // Labor adds 1.5% per point, capped at 18% from score 12. Reform adds 0.6% per point,
        // capped at 8%. The factor is therefore at most 1.26.
        val labor = (state.prison.laborRouteScore * 0.015f).coerceAtMost(0.18f)
        val reform = (state.prison.reformRouteScore * 0.006f).coerceAtMost(0.08f)
        return 1f + labor + reform
    }

    private fun routeExpenseMultiplier(state: GameState): Float {
        val security = (state.prison.securityRouteScore * 0.008f).coerceAtMost(0.10f)
        val leniency = (state.prison.lenientRouteScore * 0.006f).coerceAtMost(0.08f)
        // With both caps the factor already lies between 0.92 and 1.10, so the clamp only takes
        // effect when scores are negative.
        return (1f + security - leniency).coerceIn(0.90f, 1.15f)
    }
}
