package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.BalanceExperiment
import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType
import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.data.GameState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.random.Random

class GameEngine(
    private val inmateEngine: InmateEngine,
    private val guardEngine: GuardEngine,
    private val contractEngine: ContractEngine
) {
    private val _state = MutableStateFlow<GameState?>(null)

    private fun generateScheduledInspection(state: GameState): EventTemplate? {
        // The inspection fires only once totalDays reaches nextInspectionDay. Until then no event
        // is produced.
        if (state.prison.totalDays < state.prison.nextInspectionDay) return null

        // The next inspection is scheduled before any check is scored, so the same day cannot
        // raise a second inspection. For example, level 2 on day 40 sets the next inspection to
        // day 70 (40 + 24 + 6).
        state.prison.nextInspectionDay = state.prison.totalDays + 24 + state.prison.level * 3
        val capacityReady = state.currentInmateCount <= state.legalInmateCapacity
        // The required security is half the level plus 2, capped at 8. Level 4 needs 4, and level
        // 10 needs 7.
        val securityReady = state.securityLevel >= (state.prison.level / 2 + 2).coerceAtMost(8)
        val medicalReady = state.facilities.any { it.type == "INFIRMARY" && it.isOperational }
        val financeReady = state.netDailyProfit >= 0 || state.prison.money >= 20_000
        val pressureReady = state.operatingPressure <= 55
        val trustReady = state.prison.publicTrust >= 50
        val contrabandControlled = state.prison.contrabandLevel <= 50
        val checks = listOf(
            capacityReady,
            securityReady,
            medicalReady,
            financeReady,
            pressureReady,
            trustReady,
            contrabandControlled
        )
        // readyCount is between 0 and 7. The delay choice's morale change (readyCount - 8) is
        // therefore always negative, and the full-submission choice gives between 1 and 15.
        val readyCount = checks.count { it }
        return EventTemplate(
            type = EventType.INSPECTION,
            title = "周期监管审查",
            description = "监管部门开始周期审查：容量、安保、医疗、财务、运营压力、公众信任和违禁品控制都会影响结果。当前达标 $readyCount/7。",
            choices = listOf(
                EventChoice(
                    text = "提交完整材料",
                    cost = 1200,
                    moraleChange = readyCount * 2 + 1,
                    resultText = "审查通过，监管评分提升"
                ),
                EventChoice(
                    text = "重点补短板",
                    cost = 600,
                    moraleChange = readyCount / 2,
                    corruptionChange = readyCount * 0.08f + 0.4f,
                    resultText = "短板说明被接受",
                    notoriousWardenText = "审查记录留下瑕疵"
                ),
                EventChoice(
                    text = "拖延审查",
                    moraleChange = readyCount - 8,
                    resultText = "审查被暂时拖延"
                )
            )
        )
    }

    private fun checkIncidents(state: GameState) {
        if (state.inmates.isEmpty()) {
            return
        }

        val policyEffects = state.activePolicyEffects
        val pressureRisk = state.operatingPressure * 0.00035f
        val contrabandRisk = state.prison.contrabandLevel * 0.00025f
        val fightB = state.averageMorale * -0.0003f + 0.02f + policyEffects.fightRiskMod * 0.0005f + pressureRisk + contrabandRisk
        // The chance per call never drops below 0.5%. For example, morale 50, a zero policy
        // modifier, pressure 40 and contraband 20 give -0.015 + 0.02 + 0.014 + 0.005 = 0.024,
        // which is a 2.4% chance.
        if (kotlin.random.Random.nextFloat() < fightB.coerceAtLeast(0.005f)) {
            state.prison.totalFights++
            recordIncident(state, EventType.PRISONER_FIGHT, "囚犯斗殴", "日常巡查中爆发斗殴")
            state.prison.daysWithoutIncident = 0
            addLog("巡查发现囚犯斗殴，已记录事故。")
        }

        val coverageEase = guardEngine.getSecurityCoverage(state)
        val escapeB = 0.008f + (100f - state.averageMorale) * 0.0004f + (coverageEase * -0.006f) + policyEffects.escapeRiskMod * 0.0005f + pressureRisk * 0.7f + contrabandRisk * 0.5f
        // The chance is floored at 0.2%, so better coverage cannot remove escapes entirely.
        if (kotlin.random.Random.nextFloat() < escapeB.coerceAtLeast(0.002f)) {
            // Only inmates with both low behavior and low morale can escape. If none qualify, a
            // successful roll has no effect.
            val candidate = state.inmates
                .filter { it.behavior < 40f && it.morale < 30f }
                .randomOrNull()
            if (candidate != null) {
                state.inmates = state.inmates.filter { it.id != candidate.id }.toMutableList()
                // Cell usage must be recounted after the removal, or the cells keep counting the
                // escaped inmate.
                syncCellUsage(state)
                state.prison.totalPrisonersEscaped++
                recordIncident(state, EventType.PRISONER_ESCAPE, "囚犯越狱", "${candidate.name} 趁安保薄弱逃离监区")
                state.prison.reputation = (state.prison.reputation - 5).coerceAtLeast(0)
                state.prison.daysWithoutIncident = 0
                addLog("囚犯越狱：${candidate.name}")
            }
        }
    }

    /**
     * Operational cells are filled from the lowest level upward, and cells that are not
     * operational get 0. For example, 10 inmates with cells of capacity 6 (level 1) and 8 (level
     * 2) give usages of 6 and 4. Inmates beyond the total capacity are left unassigned.
     */
    private fun syncCellUsage(state: GameState) {
        var remaining = state.inmates.size
        val cells = state.facilities
            .filter { it.type == "CELL" }
            .sortedBy { it.level }
        for (cell in cells) {
            val usage = if (cell.isOperational) minOf(cell.capacity, remaining).coerceAtLeast(0) else 0
            cell.currentUsage = usage
            remaining -= usage
        }
    }

    private fun processMonthEnd(state: GameState) {
        state.prison.totalPrisonersServed += state.inmates.size
        state.prison.totalInspections += 1

        // Free space is measured before this month's releases. Arrivals can therefore only use
        // space that is already empty.
        val remainingCapacity = (state.totalFacilityCapacity - state.currentInmateCount).coerceAtLeast(0)
        val transferTarget = when {
            remainingCapacity <= 0 -> 0
            state.prison.level <= 1 -> (2..4).random()
            state.prison.level <= 3 -> (4..7).random()
            state.prison.level <= 6 -> (6..11).random()
            else -> (8..15).random()
        }.coerceAtMost(remainingCapacity)
        // addInmate may return null, and then the arrival is not logged.
        repeat(transferTarget) {
            val inmateType = rollTransportInmateType(state)
            val inmate = inmateEngine.addInmate(state, inmateType)
            if (inmate != null) {
                addLog("转运抵达：${inmate.name}（${inmateType.displayName}）")
            }
        }

        // A sentence counts as 365 days per year. The matches are copied to a list first because
        // releaseInmate changes state.inmates during the loop.
        val toRelease = state.inmates.filter { it.daysServed >= it.sentenceYears * 365 }
        toRelease.forEach { prisoner ->
            inmateEngine.releaseInmate(state, prisoner.id)
            addLog("刑满释放：${prisoner.name}")
        }

        state.prison.currentMonthIncome = 0
    }

    private fun rollTransportInmateType(state: GameState): InmateType {
        // The roll is 0 to 99, so the thresholds are cumulative percentages. At level 1 or below
        // this gives 55% MINOR, 35% MODERATE and 10% SERIOUS.
        val roll = Random.nextInt(100)
        return when {
            state.prison.level <= 1 -> when {
                roll < 55 -> InmateType.MINOR
                roll < 90 -> InmateType.MODERATE
                else -> InmateType.SERIOUS
            }
            state.prison.level <= 3 -> when {
                roll < 35 -> InmateType.MINOR
                roll < 75 -> InmateType.MODERATE
                roll < 95 -> InmateType.SERIOUS
                else -> InmateType.VIOLENT
            }
            state.prison.level <= 6 -> when {
                roll < 20 -> InmateType.MINOR
                roll < 55 -> InmateType.MODERATE
                roll < 82 -> InmateType.SERIOUS
                roll < 97 -> InmateType.VIOLENT
                else -> InmateType.ELITE
            }
            else -> when {
                roll < 10 -> InmateType.MINOR
                roll < 40 -> InmateType.MODERATE
                roll < 70 -> InmateType.SERIOUS
                roll < 92 -> InmateType.VIOLENT
                else -> InmateType.ELITE
            }
        }
    }

    private fun processPrisonProgression(state: GameState) {
        // Level 10 is the ceiling, and upgradePrison enforces the same limit.
        if (state.prison.level >= 10) return

        val requiredInmates = 8 + state.prison.level * 7
        val requiredCapacity = 16 + state.prison.level * 7
        val requiredFacilities = 3 + state.prison.level * 2
        // At level 3 the requirements are 29 inmates or 37 capacity, 9 facilities, reputation 53
        // and security 2.
        val requiredReputation = (38 + state.prison.level * 5).coerceAtMost(88)
        val requiredSecurity = (1 + state.prison.level / 2).coerceAtMost(8)
        val financeReady = state.netDailyProfit >= 0 || state.prison.money >= 25_000 + state.prison.level * 8_000L
        val scaleReady = state.currentInmateCount >= requiredInmates || state.totalFacilityCapacity >= requiredCapacity
        val facilitiesReady = state.facilities.size >= requiredFacilities
        val reputationReady = state.prison.reputation >= requiredReputation
        val securityReady = state.securityLevel >= requiredSecurity || state.prison.daysWithoutIncident >= state.prison.level * 3 + 10
        val trustReady = state.prison.publicTrust >= (45 + state.prison.level * 4).coerceAtMost(82)
        val contrabandReady = state.prison.contrabandLevel <= (55 - state.prison.level * 2).coerceAtLeast(22)
        val pressureReady = state.operatingPressure <= (72 - state.prison.level * 3).coerceAtLeast(38)
        val depthReady = state.operationalDepthScore >= 35 + state.prison.level * 14
        val ready = financeReady &&
            scaleReady &&
            facilitiesReady &&
            reputationReady &&
            securityReady &&
            trustReady &&
            contrabandReady &&
            pressureReady &&
            depthReady

        // The alert is raised only when the state changes from not ready to ready. Clearing
        // canUpgrade while not ready lets the alert fire again later.
        if (ready && !state.prison.canUpgrade) {
            state.prison.canUpgrade = true
            val cost = upgradeCost(state)
            val nextGrade = managementGradeNameAfterLevel(state.prison.level)
            pushAlert(
                WardenAlert(
                    id = "upgrade-ready-${state.prison.totalDays}-${state.prison.level}",
                    title = "可申请监管评级提升",
                    message = "${state.prison.name} 已满足 $nextGrade 的评级条件。支付 $$cost 行政费用即可正式晋升，解锁更高风险转运、合同层级和设施上限。",
                    timeLabel = formatClock(state.prison.hour, state.prison.minute),
                    severity = AlertSeverity.IMPORTANT,
                    actions = listOf("支付 $$cost 申请晋升", "暂缓，继续观察")
                )
            )
        } else if (!ready) {
            state.prison.canUpgrade = false
        }
    }

    /** 玩家确认后执行监区晋升。 */
    fun upgradePrison(): Boolean {
        val state = _state.value ?: return false
        if (!state.prison.canUpgrade || state.prison.level >= 10) return false
        val cost = upgradeCost(state)
        if (state.prison.money < cost) {
            pushAlert(
                WardenAlert(
                    id = "upgrade-fail-${state.prison.totalDays}",
                    title = "资金不足",
                    message = "申请晋升需要 $$cost，当前资金不足。",
                    timeLabel = formatClock(state.prison.hour, state.prison.minute),
                    severity = AlertSeverity.WARNING,
                    actions = listOf("知道了")
                )
            )
            return false
        }

        // The cost uses the old level, but the capacity bonus and the money grant use the new
        // level. Going from level 2 to 3 costs 11,000, adds 21 inmate slots and grants 13,500
        // times the multiplier.
        state.prison.money -= cost
        state.prison.level += 1
        state.prison.maxInmates += 12 + state.prison.level * 3
        state.prison.maxGuards += 2
        val tuning = BalanceExperiment.tuning(state.prison.balanceGroup)
        state.prison.money += ((6_000L + state.prison.level * 2_500L) * tuning.progressionMoneyMultiplier).toLong()
        state.prison.reputation = (state.prison.reputation + 3).coerceAtMost(100)
        state.prison.canUpgrade = false
        // Contracts are refreshed after the level changes so that the new tier applies.
        contractEngine.refreshContracts(state)
        val grade = managementGradeName(state)
        val unlockText = managementUnlocks(state.prison.level)
        addLog("监管评级提升：$grade｜$unlockText")
        pushAlert(
            WardenAlert(
                id = "grade-${state.prison.totalDays}-${state.prison.level}",
                title = "监管评级提升",
                message = "监管处确认：${state.prison.name} 晋升为 $grade。$unlockText 下一阶段会提高转运规模、监管压力和经营要求。",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.IMPORTANT,
                actions = listOf("查看办公室")
            )
        )
        publishState()
        return true
    }

    private fun upgradeCost(state: GameState): Long = 5_000 + state.prison.level * 3_000L

    /**
     * The grade depends on operationalDepthScore, not on level. The thresholds run from highest to
     * lowest, so the first match wins.
     */
    private fun managementGradeName(state: GameState): String = when {
        state.operationalDepthScore >= 240 -> "SSS 级终极监狱"
        state.operationalDepthScore >= 200 -> "SS 级国家样板"
        state.operationalDepthScore >= 160 -> "S 级高戒备中心"
        state.operationalDepthScore >= 120 -> "A 级模范监狱"
        state.operationalDepthScore >= 90 -> "B 级地区监狱"
        state.operationalDepthScore >= 60 -> "C 级标准监狱"
        state.operationalDepthScore >= 35 -> "D 级稳定监区"
        state.operationalDepthScore >= 20 -> "E 级基础监区"
        else -> "F 级临时收押点"
    }
}
