/*
 * Runs the contract side of the prison game. processDay counts down each accepted contract and
 * checks its objectives against live game-state metrics. A contract whose targets are met pays its
 * reward, and one that runs out of days charges its penalty. Every fifteenth day the pool of
 * offers is topped up. A contract is offered when none of isActive, isCompleted or isFailed is
 * set, accepted when isActive is set, and finished when either end flag is set and isActive is
 * cleared. Objectives are stored as a comma-joined "type:target" string, built in refreshContracts
 * and parsed in checkObjectives.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.ContractTemplates
import com.dalroza.yuzhang.data.ContractEntity
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GuardEntity
import com.dalroza.yuzhang.data.InmateEntity

class ContractEngine {

    /**
     * 每日更新所有承包目标进度，检查是否完成或过期
     */
    fun processDay(state: GameState) {
        state.contracts.filter { it.isActive && !it.isCompleted && !it.isFailed }.forEach { contract ->
            // 减少剩余天数
            contract.daysRemaining--

            // 检查进度
            val objectives = contract.objectives.split(",")
            checkObjectives(state, contract, objectives)

            // 检查是否超时
            if (contract.daysRemaining <= 0 && !contract.isCompleted) {
                failContract(state, contract)
            }
        }

        // 每15天刷新可接承包
        if (state.prison.totalDays % 15 == 0) {
            // The refresh runs on days 15, 30, 45 and so on, and also when totalDays is 0.
            refreshContracts(state)
        }
    }

    /**
     * Every well-formed objective must reach its target. Entries without exactly one colon are
     * skipped. A non-numeric target becomes 0, which any non-negative progress meets. For example,
     * "reputation:50,guard_count:5" with reputation 60 and 4 guards does not complete, since 4 <
     * 5.
     */
    private fun checkObjectives(state: GameState, contract: ContractEntity, objectives: List<String>) {
        var completed = true
        objectives.forEach { obj ->
            val parts = obj.split(":")
            if (parts.size == 2) {
                val type = parts[0]
                val target = parts[1].toIntOrNull() ?: 0
                val current = getObjectiveProgress(state, type)
                if (current < target) {
                    completed = false
                }
            }
        }
        // split always returns at least one element, so this guard passes for every string. An
        // empty objectives string parses to one skipped entry and completes the contract.
        if (completed && objectives.isNotEmpty()) {
            completeContract(state, contract)
        }
    }

    /**
     * 结算所有进行中承包的目标
     */
    fun settleCompletedContracts(state: GameState) {
        // Checks completion only, with no countdown and no failure, so contracts can pay out
        // between daily ticks.
        state.contracts.filter { it.isActive && !it.isCompleted && !it.isFailed }.forEach { contract ->
            checkObjectives(state, contract, contract.objectives.split(","))
        }
    }

    /**
     * 获取目标当前进度
     */
    fun getObjectiveProgress(state: GameState, type: String): Int {
        // Progress is read from running totals, not counted from the acceptance date. Several keys
        // share one metric, such as facility_count and build_facility. Unknown types give 0, so
        // they never meet a positive target. monthly_income is capped at Int.MAX_VALUE before
        // conversion, and contraband level 30 counts as 70.
        return when (type) {
            "monthly_income" -> state.prison.currentMonthIncome.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            "contraband_control" -> (100 - state.prison.contrabandLevel).coerceIn(0, 100)
            "total_released" -> state.prison.totalPrisonersReleased
            "reputation" -> state.prison.reputation
            "no_incident" -> state.prison.daysWithoutIncident
            "facility_count" -> state.facilities.size
            "inmate_count" -> state.currentInmateCount
            "guard_count" -> state.currentGuardCount
            "education_mid" -> state.inmates.count { it.education >= 60 }
            "education_complete" -> state.inmates.count { it.education >= 80 }
            "profit_streak" -> state.prison.profitableDaysStreak
            "build_facility" -> state.facilities.size
            "hire_guard" -> state.currentGuardCount
            "days_no_incident" -> state.prison.daysWithoutIncident
            "good_release" -> state.prison.totalPrisonersReleased
            "find_contraband" -> state.prison.totalContrabandFound
            "operating_pressure_low" -> (100 - state.operatingPressure).coerceIn(0, 100)
            "work_inmates" -> state.inmates.count { it.isWorking }
            "work_orders" -> state.prison.totalWorkOrders
            "elite_guard" -> state.guards.count { it.skill >= 80 }
            "upgrade_facility" -> state.facilities.count { it.level >= 2 }
            "public_trust" -> state.prison.publicTrust
            "inspection_passed" -> state.prison.inspectionsPassed
            "security_route" -> state.prison.securityRouteScore
            "labor_route" -> state.prison.laborRouteScore
            "reform_route" -> state.prison.reformRouteScore
            "lenient_route" -> state.prison.lenientRouteScore
            "high_risk_transfer" -> state.prison.highRiskTransfersAccepted
            "stop_escape" -> state.prison.escapesStopped
            "reform_graduates" -> state.prison.totalReformGraduates
            "institution_score" -> state.operationalDepthScore
            else -> 0
        }
    }

    /**
     * 完成承包，发放奖励
     */
    private fun completeContract(state: GameState, contract: ContractEntity) {
        contract.isCompleted = true
        contract.isActive = false
        state.prison.money += contract.moneyReward
        state.prison.totalMoneyEarned += contract.moneyReward
        // Adding the reward to this month's income also raises the monthly_income progress of
        // other accepted contracts.
        state.prison.currentMonthIncome += contract.moneyReward
        state.prison.reputation = (state.prison.reputation + contract.reputationReward).coerceAtMost(100)
    }

    /**
     * 承包过期失败，扣除惩罚
     */
    private fun failContract(state: GameState, contract: ContractEntity) {
        contract.isFailed = true
        contract.isActive = false
        // Money has no floor here, so a penalty can make it negative. Reputation stops at 0.
        state.prison.money -= contract.moneyPenalty
        state.prison.totalMoneySpent += contract.moneyPenalty
        state.prison.reputation = (state.prison.reputation - contract.reputationPenalty).coerceAtLeast(0)
    }

    /**
     * 每15天刷新一批可接承包
     */
    fun refreshContracts(state: GameState) {
        val available = ContractTemplates.getAvailable(state.prison.level)
        // Counts offers still waiting. The pool is topped up to three.
        val existingUncompleted = state.contracts.count { !it.isActive && !it.isCompleted && !it.isFailed }
        if (existingUncompleted < 3) {
            // Templates whose id already appears in the list, in any state, are skipped without a
            // replacement. With one offer waiting, two templates are drawn, and if one is a
            // duplicate only one offer is added.
            available.shuffled().take(3 - existingUncompleted).forEach { template ->
                // 避免重复添加同一承包
                if (state.contracts.none { it.contractId == template.id }) {
                    state.contracts.add(
                        ContractEntity(
                            contractId = template.id, title = template.title,
                            description = template.description,
                            objectives = template.objectives.joinToString(",") { "${it.type}:${it.target}" },
                            moneyReward = template.moneyReward,
                            reputationReward = template.reputationReward,
                            moneyPenalty = template.moneyPenalty,
                            reputationPenalty = template.reputationPenalty,
                            deadlineDays = template.deadlineDays,
                            daysRemaining = template.deadlineDays
                        )
                    )
                }
            }
        }
    }

    /**
     * 玩家接取承包
     */
    fun acceptContract(state: GameState, contractId: String): Boolean {
        // 最多同时进行2项承包
        val activeCount = state.contracts.count { it.isActive && !it.isCompleted && !it.isFailed }
        // Returns false when two contracts are already accepted, or when no offered contract has
        // this id.
        if (activeCount >= 2) return false

        val contract = state.contracts.find { it.contractId == contractId && !it.isActive && !it.isCompleted && !it.isFailed }
        if (contract != null) {
            contract.isActive = true
            // The full deadline starts from acceptance, and the game date is recorded as the
            // start.
            contract.daysRemaining = contract.deadlineDays
            contract.startDay = state.prison.day
            contract.startMonth = state.prison.month
            contract.startYear = state.prison.year
            return true
        }
        return false
    }
}
