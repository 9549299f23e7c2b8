/*
 * Holds the whole mutable game snapshot, with its entity lists, policy and goal sets and a
 * revision counter, and derives dashboard metrics from them. Every derived property rescans the
 * lists on each read and caches nothing, so results always match the current contents. Scores
 * build on each other: securityLevel feeds operationalDepthScore, which feeds managementGrade,
 * while averageMorale and legalInmateCapacity feed operatingPressure.
 */
package com.dalroza.yuzhang.data

import com.dalroza.yuzhang.config.PolicyType

data class GameState(
    var prison: PrisonEntity = PrisonEntity(),
    var inmates: MutableList<InmateEntity> = mutableListOf(),
    var guards: MutableList<GuardEntity> = mutableListOf(),
    var facilities: MutableList<FacilityEntity> = mutableListOf(),
    var schedule: MutableList<ScheduleEntity> = mutableListOf(),
    var research: MutableList<ResearchEntity> = mutableListOf(),
    var achievements: MutableList<AchievementEntity> = mutableListOf(),
    var contracts: MutableList<ContractEntity> = mutableListOf(),
    var productionOrders: MutableList<ProductionOrderEntity> = mutableListOf(),
    var eventChains: MutableList<EventChainEntity> = mutableListOf(),
    var eventRecords: MutableList<EventRecordEntity> = mutableListOf(),
    var gangs: MutableList<GangEntity> = mutableListOf(),
    var activePolicies: MutableSet<String> = mutableSetOf(),
    var goalsCompleted: MutableSet<String> = mutableSetOf(),
    var revision: Long = 0L,
    var wardenPersonalSystem: WardenPersonalSystem = WardenPersonalSystem(),
    var prisonRating: PrisonRating = PrisonRating.D,
    var victoryConditions: MutableSet<String> = mutableSetOf()
) {
    // 便捷属性
    val currentInmateCount: Int get() = inmates.size
    val currentGuardCount: Int get() = guards.size
    /**
     * A contract counts only while it is active and neither completed nor failed.
     */
    val activeContractCount: Int get() = contracts.count { it.isActive && !it.isCompleted && !it.isFailed }
    /**
     * Goes negative when inmates outnumber the capacity of operational cells.
     */
    val availableCellSpace: Int get() = operatingCellCapacity - inmates.size
    /**
     * Each of these three properties runs its own full EconomyMath.preview, so reading all three
     * computes the preview three times.
     */
    val dailyIncome: Long get() = EconomyMath.preview(this).income
    val dailyExpenses: Long get() = EconomyMath.preview(this).expenses
    val netDailyProfit: Long get() = EconomyMath.preview(this).net
    val operationalDepthScore: Int get() {
        // An empty prison scores 0 no matter what facilities exist.
        if (currentInmateCount == 0) return 0

        val structures = facilities.count { it.isOperational() } * 3
        val labor = inmates.count { it.isWorking() } * 2
        val education = inmates.count { it.education >= 60f } * 2
        val rehabilitation = prison.reformCredits / 8
        val safety = securityLevel * 5 + prison.securityDrillScore / 6
        // Only trust above 50 counts, in integer steps: publicTrust 80 gives 30 / 3 = 10.
        val trust = (prison.publicTrust - 50).coerceAtLeast(0) / 3
        val prestige = prison.wardenPrestige

        return structures + labor + education + rehabilitation + safety + trust + prestige
    }

    /**
     * Each branch test recomputes operationalDepthScore, so one read can compute it up to four
     * times.
     */
    val managementGrade: String get() = when {
        operationalDepthScore >= 220 -> "S 级典狱长集团"
        operationalDepthScore >= 160 -> "A 级区域样板监区"
        operationalDepthScore >= 105 -> "B 级稳定运营监区"
        operationalDepthScore >= 60 -> "C 级成长期监区"
        else -> "D 级接管观察期"
    }

    val operatingPressure: Int get() {
        // Pressure starts only above 75% of legal capacity: capacity 40 with 40 inmates gives (40
        // - 30) / 40 * 45 = 11.25, truncated to 11. With zero legal capacity a flat 25 applies.
        val overCapacity = if (legalInmateCapacity > 0) {
            ((currentInmateCount - legalInmateCapacity * 0.75f) / legalInmateCapacity * 45f)
                .toInt()
                .coerceAtLeast(0)
        } else 25
        // Expects one guard per four inmates, at least 2, and adds 9 per missing guard: 20 inmates
        // with 3 guards gives (5 - 3) * 9 = 18.
        val guardDeficit = ((currentInmateCount / 4).coerceAtLeast(2) - currentGuardCount)
            .coerceAtLeast(0) * 9
        val maintenanceRisk = facilities.count { !it.isOperational() || it.condition < 45f } * 8
        // averageMorale is 0 with no inmates, so an empty prison still adds 55 here.
        val moraleRisk = (55f - averageMorale).toInt().coerceAtLeast(0)
        val contraband = prison.contrabandLevel / 2
        // Each unit of stockpile below 30 adds one point.
        val supplyRisk = (30 - prison.supplyStockpile).coerceAtLeast(0)
        val mediaRisk = prison.mediaHeat / 3
        return (overCapacity + guardDeficit + maintenanceRisk + moraleRisk + contraband + supplyRisk + mediaRisk).coerceIn(0, 100)
    }
    val averageMorale: Float get() = if (inmates.isEmpty()) 0f else inmates.map { it.morale }.average().toFloat()
    val averageBehavior: Float get() = if (inmates.isEmpty()) 0f else inmates.map { it.behavior }.average().toFloat()
    val averageGuardMorale: Float get() = if (guards.isEmpty()) 0f else guards.map { it.morale }.average().toFloat()
    val securityLevel: Int get() {
        // Each guard's skill is truncated to Int before summing, and only on-duty guards count.
        val guardSkill = guards.filter { it.isOnDuty() }.sumOf { it.skill.toInt() }
        val facilitySecurity = facilities.filter { it.isOperational() }.sumOf { it.securityLevel }
        // Divides by twice the inmate count, with at least one inmate assumed: skill 60 plus
        // facility security 20 with 10 inmates gives 80 / 20 = 4, then clamped to 0..10.
        return ((guardSkill + facilitySecurity) / (inmates.size.coerceAtLeast(1) * 2)).coerceIn(0, 10)
    }
    val operatingCellCapacity: Int get() = facilities.filter { it.type == "CELL" && it.isOperational() }.sumOf { it.capacity }
    val totalFacilityCapacity: Int get() = operatingCellCapacity
    val builtCellCapacity: Int get() = facilities.filter { it.type == "CELL" }.sumOf { it.capacity }
    /**
     * Falls back to prison.maxInmates when no cell is operational.
     */
    val legalInmateCapacity: Int get() = if (operatingCellCapacity > 0) minOf(operatingCellCapacity, prison.maxInmates) else prison.maxInmates

    // 获取当前生效的政策效果总和
    val activePolicyEffects: PolicyEffects get() {
        // Bonuses and risk modifiers add up across policies, while income and cost modifiers
        // multiply.
        var moraleBonus = 0f; var behaviorBonus = 0f; var incomeModifier = 1f; var costModifier = 1f
        var escapeRiskMod = 0f; var fightRiskMod = 0f; var reputationBonus = 0
        activePolicies.forEach { policyName ->
            val policy = try { PolicyType.valueOf(policyName) } catch (e: Exception) { null }
            if (policy != null) {
                moraleBonus += policy.moraleBonus; behaviorBonus += policy.behaviorBonus
                incomeModifier *= policy.incomeModifier; costModifier *= policy.costModifier
                escapeRiskMod += policy.escapeRiskMod; fightRiskMod += policy.fightRiskMod
                reputationBonus += policy.reputationBonus
            }
        }
        // Only the two multipliers are clamped: two policies at 0.5 income give 0.25, raised to
        // 0.35.
        return PolicyEffects(moraleBonus, behaviorBonus, incomeModifier.coerceIn(0.35f, 2.25f), costModifier.coerceIn(0.45f, 2.5f), escapeRiskMod, fightRiskMod, reputationBonus)
    }
}
