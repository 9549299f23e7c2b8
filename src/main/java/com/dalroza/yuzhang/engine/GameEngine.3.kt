package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.InmateEntity
import com.dalroza.yuzhang.data.PrisonRatingSystem

class GameEngine(
    private val inmateEngine: InmateEngine,
    private val contractEngine: ContractEngine,
    private val prisonRatingSystem: PrisonRatingSystem
) {
    // ===== 季度释放评审 =====

    /**
     * 季度节点：筛选达标的囚犯并释放
     * 达标标准（同时满足）：
     *   - 在押天数 >= 30
     *   - 行为 >= 72，士气 >= 45
     *   - 教育 >= 45、改造进度 >= 60 或良好行为天数 >= 20，满足其一
     * 释放人数为在押人数 / 8，限定在 1..4 之间
     */
    private fun processQuarterlyReleaseReview(state: GameState) {
        if (state.inmates.isEmpty()) {
            addLog("季度释放评审：当前无在押囚犯。")
            return
        }

        // Release count is currentInmateCount / 8, clamped to 1..4. For example, 5 inmates give 0,
        // raised to 1; 20 give 2; 40 give 5, capped at 4. Candidates are ranked by reform
        // progress, then behavior, so the best reformed go first.
        val eligibleInmates = state.inmates.filter { inmate ->
            val daysOk = inmate.daysServed >= 30
            val reformOk = inmate.behavior >= 72f
            val moraleOk = inmate.morale >= 45f
            val evidenceOk = inmate.education >= 45f || inmate.reformProgress >= 60f || inmate.goodBehaviorDays >= 20
            daysOk && reformOk && moraleOk && evidenceOk
        }.sortedWith(compareByDescending<InmateEntity> { it.reformProgress }.thenByDescending { it.behavior })
            .take((state.currentInmateCount / 8).coerceIn(1, 4))

        if (eligibleInmates.isEmpty()) {
            state.prison.mediaHeat = (state.prison.mediaHeat + 2).coerceAtMost(100)
            addLog("季度释放评审：暂无达标释放对象，继续提升教育、行为和士气。")
            return
        }

        // Names are collected before any release, so the log lists them whatever releaseInmate
        // changes in state.
        val releasedNames = eligibleInmates.map { it.name }
        eligibleInmates.forEach { inmateEngine.releaseInmate(state, it.id) }

        // Example: two releases at level 3 give 2 × (360 + 650) = 2020.
        val grant = eligibleInmates.size * (state.prison.level * 120L + 650L)
        state.prison.money += grant
        state.prison.totalMoneyEarned += grant
        state.prison.currentMonthIncome += grant
        state.prison.publicTrust = (state.prison.publicTrust + eligibleInmates.size).coerceAtMost(100)
        state.prison.totalReformGraduates += eligibleInmates.size

        addLog("季度释放评审：${releasedNames.joinToString("、")} 达标释放，安置补贴+$$grant，公众信任+${eligibleInmates.size}。")
    }

    // ===== 年度评级更新 =====

    /**
     * 年度节点：重新计算监狱评级
     * 晋升时计入评级奖励；未晋升时按综合分（0..260）发放运营拨款或扣除整改成本
     */
    private fun processAnnualRatingUpdate(state: GameState) {
        val oldRating = state.prisonRating
        val newRating = prisonRatingSystem.checkAndUpdateRating(state)

        // A null result or an unchanged rating falls through to the annual score bands. A
        // promotion skips them.
        if (newRating != null && newRating != oldRating) {
            // 升级！发放额外奖励
            state.prison.totalMoneyEarned += newRating.rewards.moneyBonus
            state.prison.currentMonthIncome += newRating.rewards.moneyBonus
            state.prison.wardenPrestige += 2
            addLog("年度评级：晋升为 ${newRating.displayName}，拨款+$${newRating.rewards.moneyBonus}，声望+${newRating.rewards.reputationBonus}。")
        } else {
            // Example: depth 80 + trust 60 + security 4 × 8 − pressure 20 − contraband 30 / 2 =
            // 137, which falls in the 70..149 band and changes nothing.
            val annualScore = (state.operationalDepthScore +
                state.prison.publicTrust +
                state.securityLevel * 8 -
                state.operatingPressure -
                state.prison.contrabandLevel / 2).coerceIn(0, 260)
            if (annualScore >= 150) {
                val annualBonus = 5_000L + state.prison.level * 900L
                state.prison.money += annualBonus
                state.prison.totalMoneyEarned += annualBonus
                state.prison.currentMonthIncome += annualBonus
                state.prison.wardenPrestige += 1
                state.prison.publicTrust = (state.prison.publicTrust + 3).coerceAtMost(100)
                addLog("年度评级：综合分 $annualScore，未升档但获得年度运营拨款+$$annualBonus。")
            } else if (annualScore < 70) {
                val penalty = 1800L + state.prison.level * 320L
                // Money has no floor here, so the penalty can push it below zero.
                state.prison.money -= penalty
                state.prison.totalMoneySpent += penalty
                state.prison.reputation = (state.prison.reputation - 3).coerceAtLeast(0)
                state.prison.mediaHeat = (state.prison.mediaHeat + 8).coerceAtMost(100)
                addLog("年度评级：综合分 $annualScore，整改成本-$$penalty，声望-3。")
            } else {
                addLog("年度评级：综合分 $annualScore，维持 ${state.prisonRating.displayName}。")
            }
        }

        // This runs after either rating branch. Each condition returned grants 1 prestige.
        prisonRatingSystem.checkVictoryConditions(state).forEach { condition ->
            state.prison.wardenPrestige += 1
            addLog("长期目标达成：${condition.displayName}｜${condition.description}")
        }
    }

    // ===== 合同刷新节点 =====

    /**
     * 合同中心刷新：比较刷新前后可接合同的数量，有新增时记录日志。
     */
    private fun processContractRefreshNode(state: GameState) {
        val beforeCount = state.contracts.count { !it.isActive && !it.isCompleted && !it.isFailed }
        contractEngine.refreshContracts(state)
        // Only the net count of available contracts is compared. A refresh that removes as many as
        // it adds logs nothing.
        val afterCount = state.contracts.count { !it.isActive && !it.isCompleted && !it.isFailed }
        if (afterCount > beforeCount) {
            addLog("合同中心刷新：新增 ${afterCount - beforeCount} 个可接任务，作为本周现金流目标。")
        }
    }

    private fun maybeCreateScheduleAlert(state: GameState, beforeHour: Int) {
        val moment = scheduleMoment(state.prison.hour) ?: return
        // This fires only on the tick where the hour changes, not on every minute within it.
        if (beforeHour == state.prison.hour) return
        // The key joins day, hour and title, so each schedule moment alerts at most once per day.
        val alertId = "${state.prison.totalDays}-${moment.hour}-${moment.title}"
        if (state.prison.lastScheduleReportKey == alertId) return
        state.prison.lastScheduleReportKey = alertId
        pushAlert(
            WardenAlert(
                id = alertId,
                title = moment.title,
                body = moment.message(state),
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = moment.severity,
                choices = moment.choices
            )
        )
    }

    private fun maybeCreateTransferAlert(state: GameState) {
        // This method never advances nextTransferDay. Once it is reached, the offer repeats on
        // each later day during 8..17.
        if (state.prison.totalDays < state.prison.nextTransferDay) return
        if (state.prison.lastTransferOfferDay == state.prison.totalDays) return
        // Unlike the other alerts, this one doesn't wait for an hour change. Any tick in the
        // window can raise it.
        if (state.prison.hour !in 8..17) return
        state.prison.lastTransferOfferDay = state.prison.totalDays
        pushAlert(
            WardenAlert(
                id = "transfer-${state.prison.totalDays}",
                title = "转运名单送达",
                body = "押送车将在下午抵达。上级请求接收 3 名新囚犯，其中可能包含一名中风险对象。是否批准今日收押？",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.IMPORTANT,
                choices = listOf("批准收押", "分批接收", "暂缓接收")
            )
        )
    }

    private fun maybeCreateVisitorAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 13) return
        if (state.prison.lastVisitorAlertDay == state.prison.totalDays) return
        if (state.currentInmateCount < 3) return
        // The day is marked before the target is chosen, so an empty list still uses up today's
        // alert.
        state.prison.lastVisitorAlertDay = state.prison.totalDays
        // The target is the inmate with the highest socialNeed + (100 − morale). For example, need
        // 70 with morale 40 scores 130.
        val target = state.inmates.maxByOrNull { it.socialNeed + (100f - it.morale) } ?: return
        pushAlert(
            WardenAlert(
                id = "visitor-${state.prison.totalDays}-${target.id}",
                title = "探亲申请",
                body = "家属接待室收到申请：${target.name} 的亲属希望在今日放风时段探视。批准可稳定情绪，但接待室和搜身岗需要警卫配合。",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.WARNING,
                choices = listOf("批准探视", "改为书信", "拒绝申请")
            )
        )
    }

    private fun maybeCreateInspectionWarningAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 10) return
        if (state.prison.lastInspectionWarningDay == state.prison.totalDays) return
        val days = state.prison.nextInspectionDay - state.prison.totalDays
        // The warning fires only when the inspection is 0 to 3 days away.
        if (days !in 0..3) return
        state.prison.lastInspectionWarningDay = state.prison.totalDays
        pushAlert(
            WardenAlert(
                id = "inspection-warning-${state.prison.totalDays}",
                title = "监管抽查预警",
                body = "监管处来电：抽查可能在 ${days.coerceAtLeast(0)} 天内抵达。容量、卫生、食堂、警卫覆盖、违禁品和事故记录都会被核对。",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.IMPORTANT,
                choices = listOf("整理材料", "重点补短板", "维持现状")
            )
        )
    }

    private fun maybeCreatePerimeterAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 15) return
        if (state.prison.lastPerimeterAlertDay == state.prison.totalDays) return
        // The alert is skipped only when all three are calm: fewer than 8 inmates, contraband
        // below 45, and security at least 3.
        if (state.currentInmateCount < 8 && state.prison.contrabandLevel < 45 && state.securityLevel >= 3) return
        state.prison.lastPerimeterAlertDay = state.prison.totalDays
        val gate = if (state.securityLevel < 3) "大门和外围走廊" else "食堂后门"
        pushAlert(
            WardenAlert(
                id = "perimeter-${state.prison.totalDays}",
                title = "外围异常",
                body = "门岗报告：${gate}附近出现可疑停留人员。可能只是家属等待，也可能与违禁品或越狱接应有关。",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.WARNING,
                choices = listOf("派警卫盘查", "调监控观察", "暂不处理")
            )
        )
    }

    private fun maybeCreateFacilityAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 16) return
        if (state.prison.lastFacilityAlertDay == state.prison.totalDays) return
        // Of all worn or non-operational facilities, only the one in worst condition is reported.
        val facility = state.facilities
            .filter { it.condition < 45f || !it.isOperational }
            .minByOrNull { it.condition }
            ?: return
        state.prison.lastFacilityAlertDay = state.prison.totalDays
        // An unknown type string falls back to the raw type as its name.
        val facilityName = runCatching { FacilityType.valueOf(facility.type).displayName }.getOrDefault(facility.type)
        pushAlert(
            WardenAlert(
                id = "facility-${state.prison.totalDays}-${facility.id}",
                title = "设施故障报告",
                body = "维修组报告：$facilityName 状态异常，耐久 ${facility.condition.toInt()}%。如果拖到饭点、点名或夜巡时段，可能放大拥堵和安保风险。",
                timeLabel = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.WARNING,
                choices = listOf("安排维修", "临时封控", "暂缓")
            )
        )
    }
}
