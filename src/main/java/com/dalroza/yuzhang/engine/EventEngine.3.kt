package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.BalanceExperiment
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType
import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.config.GameBalance
import com.dalroza.yuzhang.data.GameState
import kotlin.random.Random

class EventEngine {

    /**
     * Cooldowns are keyed by event type name, so templates sharing a type share one cooldown. They
     * live only in this engine instance, not in GameState.
     */
    private val eventCooldowns = mutableMapOf<String, Int>()

    private val eventTemplates = mutableListOf<EventTemplate>()

    /**
     * 尝试生成一个随机事件
     * 返回 null 表示本日无事件
     */
    fun generateEvent(state: GameState): EventTemplate? {
        // Story events bypass the chance roll, template filtering and the cooldown map below.
        stateDrivenStoryEvent(state)?.let { return it }

        // 基于监狱状态的事件概率修正
        val eventChance = when {
            // Only the first matching branch counts, so low morale gives 0.08 even if behavior,
            // security and profit are also bad.
            state.averageMorale < 35 -> 0.08f
            state.averageBehavior < 40 -> 0.06f
            state.securityLevel < 3 && state.currentInmateCount >= 10 -> 0.05f
            state.netDailyProfit < 0 -> 0.03f
            else -> 0.00f
        }

        // Pressure 50 adds 0.06 before the final clamp.
        val pressureBoost = state.operatingPressure * 0.0012f
        val policyBoost = (
            state.prison.laborRouteScore * 0.002f +
            state.prison.lenientRouteScore * 0.003f +
            state.prison.highRiskTransfersAccepted * 0.004f -
            state.prison.securityRouteScore * 0.0015f -
            state.prison.reformRouteScore * 0.001f
            ).coerceIn(-0.03f, 0.08f)
        val balanceTuning = BalanceExperiment.tuning(state.prison.balanceGroup)
        // The clamp means there is still a 10% roll with no problems and no policy boost, and
        // never more than 48%. With both multipliers at 1, morale 30, no policy boost and pressure
        // 50, the chance is 0.07 + 0.08 + 0.06 = 0.21.
        val finalChance = (0.07f * GameBalance.getEventChanceMultiplier(state.prison.level) * balanceTuning.eventChanceMultiplier + eventChance + policyBoost + pressureBoost)
            .coerceIn(0.10f, 0.48f)

        // 随机判断是否触发事件
        if (Random.nextFloat() > finalChance) return null

        // 筛选满足条件的事件
        val eligibleEvents = eventTemplates.filter { event ->
            // 检查冷却
            val cooldownDay = eventCooldowns[event.type.name] ?: 0
            // An event with no entry defaults to day 0 and is never blocked. It is eligible again
            // on the exact day stored.
            if (state.prison.totalDays < cooldownDay) return@filter false

            // 检查条件
            val conditions = event.conditions
            // Both bounds are inclusive.
            if (state.prison.reputation < conditions.minReputation || state.prison.reputation > conditions.maxReputation) return@filter false
            if (state.currentInmateCount < conditions.minInmates || state.currentInmateCount > conditions.maxInmates) return@filter false
            if (state.currentGuardCount < conditions.minGuards) return@filter false
            if (state.prison.level < conditions.minLevel) return@filter false

            // 检查所需设施
            conditions.requiredFacility?.let { required ->
                if (state.facilities.none { it.type == required && it.isOperational }) return@filter false
            }

            true
        }

        // This guarantees a non-empty weighted pool, since random() throws on an empty list.
        if (eligibleEvents.isEmpty()) return null

        val selected = chooseRouteWeightedEvent(state, eligibleEvents)

        // 设置冷却
        eventCooldowns[selected.type.name] = state.prison.totalDays + selected.conditions.cooldownDays

        return selected
    }

    // Each event appears in the pool as often as its weight, so heavier events are picked more often.
    private fun chooseRouteWeightedEvent(state: GameState, eligibleEvents: List<EventTemplate>): EventTemplate {
        val weightedPool = eligibleEvents.flatMap { event ->
            val weight = routeEventWeight(state, event).coerceAtLeast(1)
            List(weight) { event }
        }
        return weightedPool.random(Random)
    }

    /**
     * Bonuses stack across policies. STAFF_COMPLAINT under both WORK_OPPORTUNITY and
     * STRICT_LOCKDOWN weighs 1 + 3 + 2 = 6. CONTRACT_OFFER under WORK_OPPORTUNITY with a daily
     * loss also weighs 6.
     */
    private fun routeEventWeight(state: GameState, event: EventTemplate): Int {
        var weight = 1
        if (state.activePolicies.contains("WORK_OPPORTUNITY")) {
            if (event.type == EventType.CONTRACT_OFFER ||
                event.type == EventType.STAFF_COMPLAINT ||
                event.type == EventType.MARKET_CRASH
            ) {
                weight += 3
            }
            if (event.type == EventType.GOVERNMENT_FUND ||
                event.type == EventType.DONATION
            ) {
                weight += 1
            }
        }
        if ((state.activePolicies.contains("EDUCATION_PROGRAM") || state.activePolicies.contains("REHABILITATION"))) {
            if (event.type == EventType.STUDY_GROUP ||
                event.type == EventType.GOOD_BEHAVIOR ||
                event.type == EventType.MEDIA_ATTENTION
            ) {
                weight += 3
            }
            if (event.type == EventType.INMATE_REQUEST ||
                event.type == EventType.VISITOR_ARRIVAL
            ) {
                weight += 1
            }
        }
        if (state.activePolicies.contains("STRICT_LOCKDOWN")) {
            if (event.type == EventType.CONTRABAND_FOUND ||
                event.type == EventType.SECURITY_BREACH ||
                event.type == EventType.INSPECTION
            ) {
                weight += 3
            }
            if (event.type == EventType.POLITICAL_PRESSURE ||
                event.type == EventType.STAFF_COMPLAINT
            ) {
                weight += 2
            }
        }
        if (state.activePolicies.contains("LENIENT_POLICY")) {
            if (event.type == EventType.HOLIDAY ||
                event.type == EventType.SPORTS_TOURNAMENT ||
                event.type == EventType.VISITOR_ARRIVAL
            ) {
                weight += 3
            }
            if (event.type == EventType.ESCAPE_PLAN ||
                event.type == EventType.PRISONER_ESCAPE
            ) {
                weight += 2
            }
        }
        if (state.prison.contrabandLevel >= 60 && event.type == EventType.CONTRABAND_FOUND) {
            weight += 2
        }
        if (state.netDailyProfit < 0 && (event.type == EventType.CONTRACT_OFFER || event.type == EventType.BUDGET_CUT)) {
            weight += 2
        }
        return weight
    }

    // Personal stories come first; otherwise the first story whose condition holds is returned.
    private fun stateDrivenStoryEvent(state: GameState): EventTemplate? {
        inmatePersonalStoryEvent(state)?.let { return it }
        guardPersonalStoryEvent(state)?.let { return it }
        // List order is priority. Every condition here is evaluated before the first non-null
        // entry is taken.
        val candidates = listOf(
            story("STORY_INTAKE_BASE", state.currentInmateCount >= 8) { intakeBaseStory() },
            story(
                "STORY_BASIC_CHAIN",
                hasOperational(state, FacilityType.CANTEEN) && hasOperational(state, FacilityType.YARD) && hasOperational(state, FacilityType.INFIRMARY)
            ) { basicChainStory() },
            story("STORY_INDUSTRY_CHAIN", hasOperational(state, FacilityType.WORKSHOP) && state.inmates.count { it.isWorking } >= 8) { industryChainStory() },
            story("STORY_REFORM_CHAIN", hasOperational(state, FacilityType.CLASSROOM) && hasOperational(state, FacilityType.LIBRARY)) { reformChainStory() },
            story("STORY_SECURITY_CHAIN", state.securityLevel >= 6 && state.currentInmateCount >= 20) { securityChainStory() },
            story("STORY_CONTRACT_REPUTATION", state.contracts.count { it.isCompleted } >= 5) { contractReputationStory() },
            story("STORY_HIGH_RISK_TRANSFER", state.prison.level >= 4 && state.securityLevel >= 5 && state.availableCellSpace >= 5) { highRiskTransferStory() },
            story("ROUTE_STRICT_REVIEW", state.activePolicies.contains("STRICT_LOCKDOWN") && state.currentInmateCount >= 12) { strictReviewStory() },
            story("ROUTE_REFORM_REVIEW", (state.activePolicies.contains("REHABILITATION") || state.activePolicies.contains("EDUCATION_PROGRAM")) && state.currentInmateCount >= 10) { reformReviewStory() },
            story("ROUTE_LABOR_PRESSURE", (state.activePolicies.contains("WORK_OPPORTUNITY") || state.activePolicies.contains("WORK_SKILL_TRAINING")) && state.inmates.count { it.isWorking } >= 8) { laborPressureStory() },
            story("ROUTE_LENIENT_RISK", state.activePolicies.contains("LENIENT_POLICY") && state.currentInmateCount >= 12) { lenientRiskStory() },
            story("MILESTONE_PRESSURE_CONTROL", state.operatingPressure >= 70 && state.prison.level >= 2) { pressureControlStory() },
            story("MILESTONE_CONTRABAND_WAR", state.prison.contrabandLevel >= 70 && state.currentGuardCount >= 4) { contrabandWarStory() },
            story("MILESTONE_PUBLIC_TRUST", state.prison.publicTrust >= 85 && state.prison.level >= 3) { publicTrustStory() },
            story("MILESTONE_INDUSTRIAL_CAMPUS", state.prison.totalWorkOrders >= 300 && hasOperational(state, FacilityType.WAREHOUSE)) { industrialCampusStory() },
            story("MILESTONE_REFORM_GRADUATES", state.prison.totalReformGraduates >= 5) { reformGraduatesStory() },
            story("MILESTONE_MODEL_PRISON", state.operationalDepthScore >= 180 && state.prison.level >= 5) { modelPrisonStory() }
        ).filterNotNull()
        return candidates.firstOrNull()
    }

}
