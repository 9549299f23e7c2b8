/*
 * ReportEngine turns a GameState snapshot into daily and monthly report objects and keeps no
 * fields of its own. generateDailyReport rebuilds itemised income and expense lines from counts of
 * working inmates, inmates, guards and facilities. Whatever those items cannot account for is
 * shown as a policy correction, so each breakdown ends on the state's own daily totals. Two
 * private helpers read the same state to fill the diagnosis and recommended-action lists.
 * generateMonthlyReport filters event records by the current month and year and copies cumulative
 * counters from the prison.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.isOperational
import com.dalroza.yuzhang.data.isWorking

class ReportEngine {

    fun generateDailyReport(state: GameState): DailyReport {
        val workingInmates = state.inmates.count { it.isWorking() }
        // Each working inmate adds 20. With 7 working inmates and dailyIncome 600, the base is
        // 140, and the policy bonus below is 600 - (400 + 140) = 60.
        val baseWorkIncome = workingInmates * 20L
        // Part of the daily income not explained by the base grant and labour income
        val policyIncomeBonus = state.dailyIncome - (400L + baseWorkIncome)
        val foodCost = state.currentInmateCount * 10L
        val guardWages = state.guards.sumOf { it.salary }
        val facilityMaintenance = state.facilities.sumOf { it.currentMaintenance() }
        // The flat 80 matches the "基础运维" line in the expense breakdown. For example, 12 inmates,
        // wages 300, maintenance 50 and dailyExpenses 600 give 120 + 300 + 50 + 80 = 550 and a
        // policy expense difference of 50.
        val fixedOperatingCosts = foodCost + guardWages + facilityMaintenance + 80L
        // Part of the daily expenses not explained by the itemised costs
        val policyExpenseBonus = state.dailyExpenses - fixedOperatingCosts

        // incidentsToday and eventsToday use the same day, month and year filter, so the count
        // always equals the length of the event list.
        return DailyReport(
            day = state.prison.day,
            month = state.prison.month,
            year = state.prison.year,

            money = state.prison.money,
            moneyChange = state.netDailyProfit,

            reputation = state.prison.reputation,
            inmateCount = state.currentInmateCount,
            guardCount = state.currentGuardCount,
            averageMorale = state.averageMorale,
            averageBehavior = state.averageBehavior,
            securityLevel = state.securityLevel,
            operatingPressure = state.operatingPressure,
            publicTrust = state.prison.publicTrust,
            contrabandLevel = state.prison.contrabandLevel,
            supplyStockpile = state.prison.supplyStockpile,
            totalWorkOrders = state.prison.totalWorkOrders,
            totalReformGraduates = state.prison.totalReformGraduates,
            managementGrade = state.managementGrade,

            incomeBreakdown = buildList {
                // The 400 here must stay equal to the 400L subtracted above; otherwise the gap
                // silently moves into the policy correction line.
                add("政府拨款 +\$400")
                add("劳动收入 +\$${baseWorkIncome}（${workingInmates}人工作）")
                // A "+" is prefixed only for non-negative values, because negative longs already
                // print their own minus sign. A zero difference omits the line entirely.
                if (policyIncomeBonus != 0L) add("政策/路线修正 ${if (policyIncomeBonus >= 0L) "+" else ""}\$${policyIncomeBonus}")
                add("收入合计 +\$${state.dailyIncome}")
            },
            expenseBreakdown = buildList {
                add("食物成本 -\$${foodCost}")
                add("警卫工资 -\$${guardWages}")
                add("设施维护 -\$${facilityMaintenance}")
                add("基础运维 -\$80")
                // The sign shown is that of dailyExpenses minus the itemised total, so a positive
                // value means the state's expenses exceed the listed costs.
                if (policyExpenseBonus != 0L) add("政策/路线修正 ${if (policyExpenseBonus >= 0L) "+" else ""}\$${policyExpenseBonus}")
                add("支出合计 -\$${state.dailyExpenses}")
            },
            diagnosis = buildDailyDiagnosis(state),
            recommendedActions = buildRecommendedActions(state),

            incidentsToday = state.eventRecords.count { it.day == state.prison.day &&
                    it.month == state.prison.month && it.year == state.prison.year },
            eventsToday = state.eventRecords
                .filter { it.day == state.prison.day && it.month == state.prison.month && it.year == state.prison.year }
                .map { "${it.title}: ${it.choiceText}" }
        )
    }

    private fun buildDailyDiagnosis(state: GameState): List<String> {
        val messages = mutableListOf<String>()
        // This is the required guard count: one guard per four inmates using integer division,
        // with a floor of 3. For example, 14 inmates require 3 guards and 20 require 5.
        val guardShortage = (state.currentInmateCount / 4).coerceAtLeast(3)
        // A facility is counted if it is not operational or its condition is below 35, even when
        // it is still running.
        val troubledFacilityCount = state.facilities.count { !it.isOperational() || it.condition < 35f }
        val hasWorkshop = state.facilities.any { it.type == "WORKSHOP" && it.isOperational() }
        val hasClassroom = state.facilities.any { it.type == "CLASSROOM" && it.isOperational() }

        if (state.netDailyProfit < 0) {
            messages.add("现金流为负：收入不足以覆盖食物、工资和维护费，继续扩张前要先找收入来源。")
        }
        if (state.currentGuardCount < guardShortage) {
            messages.add("警卫覆盖不足：当前${state.currentGuardCount}/${guardShortage}，会推高夜间巡查、斗殴和越狱风险。")
        }
        if (state.availableCellSpace <= 1) {
            messages.add("床位接近满载：继续收押前先扩建或维修牢房，否则会进入超员压力。")
        }
        if (state.averageMorale < 45f && state.currentInmateCount > 0) {
            messages.add("囚犯士气偏低：食堂、放风、医疗、娱乐或日程安排可能存在短板。")
        }
        if (state.prison.contrabandLevel >= 55) {
            messages.add("违禁品压力偏高：清查、监控塔和禁闭室会直接降低事故概率。")
        }
        if (state.operatingPressure >= 60) {
            messages.add("运营压力偏高：扩张、设施损耗、警卫缺口和士气问题正在叠加。")
        }
        if (troubledFacilityCount > 0) {
            messages.add("发现${troubledFacilityCount}个故障/老化设施：它们会同时拖累容量、需求和安保。")
        }
        if (state.prison.level >= 2 && !hasWorkshop) {
            messages.add("中期缺少车间：囚犯规模还没有转化为稳定劳动收入。")
        }
        if (state.prison.level >= 2 && !hasClassroom) {
            messages.add("改造设施不足：教室能提高教育、行为和释放收益。")
        }
        if (messages.isEmpty()) {
            messages.add("今日运营平稳：可以扩容、接合同、开研究，准备下一张许可证。")
        }
        // Messages keep their check order and are capped at five, so later checks such as the
        // classroom notice drop out when earlier ones fire. The calm fallback appears only when no
        // check matched.
        return messages.take(5)
    }

    private fun buildRecommendedActions(state: GameState): List<String> {
        val actions = mutableListOf<String>()
        // Uses the same formula as the diagnosis; the two must change together or the reports will
        // disagree.
        val guardShortage = (state.currentInmateCount / 4).coerceAtLeast(3)
        val hasWorkshop = state.facilities.any { it.type == "WORKSHOP" && it.isOperational() }
        val hasCanteen = state.facilities.any { it.type == "CANTEEN" && it.isOperational() }
        val hasYard = state.facilities.any { it.type == "YARD" && it.isOperational() }

        if (state.netDailyProfit < 0 && !hasWorkshop) {
            actions.add("财务处置：缺少车间，劳动收入无法覆盖日常支出。")
        }
        if (state.netDailyProfit < 0) {
            actions.add("合同处置：需要外部拨款或短期合同补现金流。")
        }
        if (state.currentGuardCount < guardShortage) {
            actions.add("安保处置：警卫覆盖 ${state.currentGuardCount}/${guardShortage}，巡逻空档扩大。")
        }
        if (state.availableCellSpace <= 1) {
            actions.add("容量处置：床位接近满载，牢房扩建或维修优先级升高。")
        }
        // Fires when either the canteen or the yard is missing or not operational.
        if (!hasCanteen || !hasYard) {
            actions.add("需求处置：食堂和放风场缺口会压低士气。")
        }
        if (state.prison.contrabandLevel >= 55) {
            actions.add("违禁品处置：清查、监控塔和禁闭室会影响后续事故率。")
        }
        if (state.operatingPressure >= 60) {
            actions.add("运营处置：扩张过快，设施、警卫和士气已经逼近危险线。")
        }
        if (actions.isEmpty()) {
            actions.add("本班平稳：可以扩容、接合同或开研究。")
        }
        // Capped at four in check order, so the capacity, demand and later entries are the first
        // to be dropped.
        return actions.take(4)
    }

    fun generateMonthlyReport(state: GameState): MonthlyReport {
        // Matches only month and year, so every day of the current month is included.
        val monthlyEvents = state.eventRecords.filter {
            it.month == state.prison.month && it.year == state.prison.year
        }
        // The money totals and release count are read directly from the prison's cumulative
        // counters, without the month filter. reputationChange is measured against a fixed 50, and
        // topEvents lists the first five titles in record order.
        return MonthlyReport(
            month = state.prison.month,
            year = state.prison.year,
            totalIncome = state.prison.totalMoneyEarned,
            totalExpenses = state.prison.totalMoneySpent,
            netProfit = state.prison.totalMoneyEarned - state.prison.totalMoneySpent,
            reputationChange = state.prison.reputation - 50,
            inmateCount = state.currentInmateCount,
            guardCount = state.currentGuardCount,
            releasedCount = state.prison.totalPrisonersReleased,
            incidentCount = monthlyEvents.size,
            averageMorale = state.averageMorale,
            averageBehavior = state.averageBehavior,
            securityLevel = state.securityLevel,
            topEvents = monthlyEvents.take(5).map { it.title }
        )
    }

    fun processDay(state: GameState) {
    }
}
