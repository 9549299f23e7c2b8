/*
 * GoalSystem turns a GameState snapshot into a short, ordered list of player goals, each pairing a
 * target with a current value read from the state at call time. getActiveGoals concatenates
 * license, facility-chain, route and institution goals, then appends problem goals for morale,
 * profit, security and repairs. It keeps the first goal per id and at most six goals, so assembly
 * order is priority order. checkGoalCompletion compares one goal's two numbers.
 * getPhaseDescription maps prison level to a stage text. Nothing is stored between calls, so every
 * call recomputes from the given state.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.data.GameState

class GoalSystem {

    /**
     * Get current active goals based on game state.
     * These remind the player what to build/recruit next.
     */
    fun getActiveGoals(state: GameState): List<GameGoal> {
        // Insertion order decides what survives the cut below. For example, at level 1 with 5
        // inmates the six kept are the three license goals, chain_basic, route_contract and
        // route_labor.
        val goals = mutableListOf<GameGoal>()
        goals += getLicenseGoals(state)
        goals += getFacilityChainGoals(state)
        goals += getRouteGoals(state)
        goals += getInstitutionGoals(state)

        // Low morale → need to fix conditions
        if (state.inmates.any { it.morale < 30f } || (state.averageMorale < 45f && state.currentInmateCount > 0)) {
            goals.add(GameGoal(
                id = "fix_morale",
                title = "稳定囚犯士气",
                description = "士气过低会引发斗殴、绝食和群体事件，优先补食堂、放风、娱乐和医疗。",
                target = 55,
                current = state.averageMorale.toInt()
            ))
        }

        // Negative profit → need to balance
        if (state.netDailyProfit < 0) {
            goals.add(GameGoal(
                id = "fix_profit",
                title = "修复现金流",
                description = "通过劳动车间、合同、分配工作和控制维护费恢复正收益。",
                target = 1, // Just need to not be negative
                current = if (state.netDailyProfit > 0) 1 else 0
            ))
        }

        // No security infrastructure
        if (state.securityLevel < 3 && state.currentInmateCount >= 12) {
            goals.add(GameGoal(
                id = "fix_security",
                title = "补上安保短板",
                description = "囚犯规模扩大后需要更多警卫、监控塔和禁闭室支撑。",
                target = 3,
                current = state.securityLevel
            ))
        }

        // Facility needing repair
        if (state.facilities.any { !it.isOperational || it.condition < 35f }) {
            goals.add(GameGoal(
                id = "fix_facility",
                title = "修复老化设施",
                description = "故障设施会让容量、需求和安保同时掉线。",
                target = state.facilities.size,
                current = state.facilities.count { it.isOperational && it.condition >= 35f }
            ))
        }

        // distinctBy keeps the first goal for each id, then take(6) trims to the six earliest.
        return goals.distinctBy { it.id }.take(6)
    }

    private fun getLicenseGoals(state: GameState): List<GameGoal> {
        val level = state.prison.level
        // Each threshold steps up with prison level. At level 4 this gives capacity 100, security
        // 5 and reputation 78.
        val nextCapacity = when {
            level <= 1 -> 20
            level <= 2 -> 40
            level <= 3 -> 60
            level <= 5 -> 100
            level <= 7 -> 150
            else -> 220
        }
        val nextSecurity = when {
            level <= 2 -> 3
            level <= 4 -> 5
            level <= 6 -> 7
            else -> 9
        }
        val nextReputation = when {
            level <= 1 -> 58
            level <= 3 -> 68
            level <= 5 -> 78
            level <= 7 -> 88
            else -> 95
        }
        // The ids embed the target, so each tier yields a distinct id. Capacity is compared with
        // total facility capacity, not inmate count.
        return listOf(
            GameGoal(
                id = "license_capacity_$nextCapacity",
                title = "下一许可证：容量达标",
                description = "扩建或修复运营牢房，给下一轮收押和合同留空间。",
                target = nextCapacity,
                current = state.totalFacilityCapacity
            ),
            GameGoal(
                id = "license_security_$nextSecurity",
                title = "下一许可证：安保达标",
                description = "警卫、监控塔和禁闭室决定高风险阶段能否稳定运营。",
                target = nextSecurity,
                current = state.securityLevel
            ),
            GameGoal(
                id = "license_rep_$nextReputation",
                title = "下一许可证：声望达标",
                description = "完成合同、稳定释放和处理事件会逐步提高监管评分。",
                target = nextReputation,
                current = state.prison.reputation
            )
        )
    }

    /**
     * Each chain is scored by how many of its three types have at least one operational facility.
     * Later chains unlock by inmate count or prison level.
     */
    private fun getFacilityChainGoals(state: GameState): List<GameGoal> {
        val goals = mutableListOf<GameGoal>()
        val basicChain = listOf(FacilityType.CANTEEN, FacilityType.YARD, FacilityType.INFIRMARY)
        val industryChain = listOf(FacilityType.WORKSHOP, FacilityType.WAREHOUSE, FacilityType.KITCHEN)
        val reformChain = listOf(FacilityType.CLASSROOM, FacilityType.LIBRARY, FacilityType.CHAPEL)
        val securityChain = listOf(FacilityType.CAMERA_TOWER, FacilityType.SOLITARY, FacilityType.GUARD_QUARTERS)

        goals.add(GameGoal(
            id = "chain_basic",
            title = "基础生存链",
            description = "食堂、放风场、医务室齐全后，士气和健康风险才会稳定。",
            target = basicChain.size,
            current = countFacilities(state, basicChain)
        ))
        if (state.currentInmateCount >= 10 || state.prison.level >= 2) {
            goals.add(GameGoal(
                id = "chain_industry",
                title = "劳动产业链",
                description = "劳动车间、仓库、厨房会把规模压力转化为现金流。",
                target = industryChain.size,
                current = countFacilities(state, industryChain)
            ))
        }
        // Reform also unlocks before level 2 if any contract lists "education_complete" among its
        // objectives.
        if (state.prison.level >= 2 || state.contracts.any { "education_complete" in it.objectives }) {
            goals.add(GameGoal(
                id = "chain_reform",
                title = "改造教育链",
                description = "教室、图书馆、教堂提高行为和释放收益，支撑声望路线。",
                target = reformChain.size,
                current = countFacilities(state, reformChain)
            ))
        }
        if (state.currentInmateCount >= 20 || state.prison.level >= 3) {
            goals.add(GameGoal(
                id = "chain_security",
                title = "高戒备安保链",
                description = "监控塔、禁闭室、警卫宿舍让大规模监区不失控。",
                target = securityChain.size,
                current = countFacilities(state, securityChain)
            ))
        }
        return goals
    }

    private fun getRouteGoals(state: GameState): List<GameGoal> {
        // These counts use fixed cutoffs: education 60 or more for inmates and skill 80 or more
        // for guards.
        val completedContracts = state.contracts.count { it.isCompleted }
        val workingInmates = state.inmates.count { it.isWorking }
        val educatedInmates = state.inmates.count { it.education >= 60f }
        val skilledGuards = state.guards.count { it.skill >= 80f }
        // Targets scale with level or population but have floors. At level 3 with 30 inmates:
        // contract max(8,4)=8, labor max(15,6)=15, reform max(10,5)=10, elite guard 3/2+2=3.
        val goals = mutableListOf(
            GameGoal(
                id = "route_contract",
                title = "合同信誉",
                description = "持续完成合同会带来资金、声望和阶段性成就。",
                target = (state.prison.level * 2 + 2).coerceAtLeast(4),
                current = completedContracts
            ),
            GameGoal(
                id = "route_labor",
                title = "劳动经营线",
                description = "让足够囚犯工作，形成长期现金流而不是只靠拨款。",
                target = (state.currentInmateCount / 2).coerceAtLeast(6),
                current = workingInmates
            ),
            GameGoal(
                id = "route_reform",
                title = "改造释放线",
                description = "教育提升后，良好释放能带来更高声望和更稳的中后期。",
                target = (state.currentInmateCount / 3).coerceAtLeast(5),
                current = educatedInmates
            ),
            GameGoal(
                id = "route_elite_guard",
                title = "精英安保线",
                description = "训练高技能警卫，支撑高风险囚犯和大规模扩张。",
                target = (state.prison.level / 2 + 2).coerceAtLeast(3),
                current = skilledGuards
            )
        )
        // The policies are checked in this order and only the first match adds a goal.
        // WORK_OPPORTUNITY therefore takes precedence over the others. Its target is 360 at level
        // 2 and is capped at 900 from level 10 on.
        if (state.activePolicies.contains("WORK_OPPORTUNITY")) {
            goals.add(GameGoal(
                id = "route_policy_labor_orders",
                title = "劳动路线长期目标",
                description = "劳动路线要证明囚犯规模可以稳定转化为产业订单。",
                target = (220 + state.prison.level * 70).coerceAtMost(900),
                current = state.prison.totalWorkOrders
            ))
        } else if (state.activePolicies.contains("EDUCATION_PROGRAM") || state.activePolicies.contains("REHABILITATION")) {
            // Progress counts recorded graduates plus every current inmate whose storyOutcome is
            // non-blank.
            goals.add(GameGoal(
                id = "route_policy_reform_outcomes",
                title = "改造路线长期目标",
                description = "改造路线要沉淀结业成果和人物档案阶段。",
                target = (3 + state.prison.level / 2).coerceAtMost(14),
                current = state.prison.totalReformGraduates + state.inmates.count { it.storyOutcome.isNotBlank() }
            ))
        } else if (state.activePolicies.contains("STRICT_LOCKDOWN")) {
            goals.add(GameGoal(
                id = "route_policy_security_streak",
                title = "严格路线长期目标",
                description = "严格路线要证明高压管控能换来长期无事故。",
                target = (8 + state.prison.level * 2).coerceAtMost(35),
                current = state.prison.daysWithoutIncident
            ))
        } else if (state.activePolicies.contains("LENIENT_POLICY")) {
            // Current blends three values on a roughly 0–100 scale, with security weighted by 6.
            // For example, morale 60, trust 60 and security 5 give (60+60+30)/3 = 50.
            goals.add(GameGoal(
                id = "route_policy_lenient_trust",
                title = "宽松路线长期目标",
                description = "宽松路线要在高士气的同时维持公众信任和安保边界。",
                target = 80,
                current = ((state.averageMorale + state.prison.publicTrust + state.securityLevel * 6) / 3f).toInt()
            ))
        }
        return goals
    }

    /**
     * Trust and contraband goals are always built. Work-order and graduate goals wait for level 2
     * or a matching facility.
     */
    private fun getInstitutionGoals(state: GameState): List<GameGoal> {
        val goals = mutableListOf<GameGoal>()
        goals.add(GameGoal(
            id = "institution_trust",
            title = "公众信任工程",
            description = "通过稳定运营、媒体开放日、低违禁品压力和良好改造成果，把监区从临时接管做成区域样板。",
            target = (60 + state.prison.level * 4).coerceAtMost(95),
            current = state.prison.publicTrust
        ))
        // Contraband is inverted and clamped to 0..100, so progress rises toward 100 as contraband
        // falls.
        goals.add(GameGoal(
            id = "institution_contraband",
            title = "清除违禁品网络",
            description = "违禁品越低，斗殴、越狱和监管扣分越少。专项清查、监控塔和禁闭室能压低这条线。",
            target = 100,
            current = (100 - state.prison.contrabandLevel).coerceIn(0, 100)
        ))
        // Facility type is stored as a string here, matched against the enum name as
        // countFacilities does. Unlike there, a non-operational workshop also counts.
        if (state.prison.level >= 2 || state.facilities.any { it.type == "WORKSHOP" }) {
            goals.add(GameGoal(
                id = "institution_work_orders",
                title = "产业订单信誉",
                description = "让囚犯稳定劳动，配合车间、仓库、厨房形成长期现金流，而不是只靠政府拨款。",
                target = (80 + state.prison.level * 45).coerceAtMost(520),
                current = state.prison.totalWorkOrders
            ))
        }
        // Same unlock rule as work orders, keyed on a CLASSROOM facility of any condition.
        if (state.prison.level >= 2 || state.facilities.any { it.type == "CLASSROOM" }) {
            goals.add(GameGoal(
                id = "institution_reform_graduates",
                title = "改造结业成果",
                description = "教育课程、图书馆和教堂会沉淀改造学分；结业会提高声望和长期稳定度。",
                target = (2 + state.prison.level / 2).coerceAtMost(12),
                current = state.prison.totalReformGraduates
            ))
        }
        // Compared with operationalDepthScore. The target is 125 at level 3 and reaches the 240
        // cap from level 9 (65+180=245).
        goals.add(GameGoal(
            id = "institution_grade",
            title = "典狱长机构评级",
            description = "设施、人群、安保、公众信任和声望共同决定机构等级，评级提升会带来专项拨款。",
            target = (65 + state.prison.level * 20).coerceAtMost(240),
            current = state.operationalDepthScore
        ))
        return goals
    }

    /**
     * Counts types, not buildings. Two operational canteens still score 1, and a type with only
     * broken facilities scores 0.
     */
    private fun countFacilities(state: GameState, types: List<FacilityType>): Int {
        return types.count { type ->
            state.facilities.any { it.type == type.name && it.isOperational }
        }
    }

    /**
     * Check if a goal is completed
     */
    fun checkGoalCompletion(state: GameState, goal: GameGoal): Boolean {
        // Reached when current meets or exceeds target. For fix_profit that means current of 1
        // against target 1.
        return goal.current >= goal.target
    }

    /**
     * Get dynamic instruction for current phase
     */
    fun getPhaseDescription(state: GameState): String {
        // Phase breakpoints at levels 1, 3, 5 and 7 match the reputation tiers in getLicenseGoals,
        // so a new phase text appears when those thresholds step up.
        return when {
            state.prison.level <= 1 -> "接管期：容量、基础需求和第一批警卫决定能否活下来"
            state.prison.level <= 3 -> "扩张期：把车间、合同和第二张许可证跑起来"
            state.prison.level <= 5 -> "制度期：教育改造、医疗稳定和高戒备安保开始卡住扩张节奏"
            state.prison.level <= 7 -> "区域期：高容量、高声望、高安保需要同时达标"
            else -> "长期运营期：追求超大型监区、核心承包商和长期零事故"
        }
    }
}
