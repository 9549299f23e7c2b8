package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.data.GameState
import kotlinx.coroutines.flow.MutableStateFlow

class GameEngine {
    private val inmateEngine: InmateEngine

    private val _state: MutableStateFlow<GameState>

    private val _gameLog: MutableStateFlow<List<String>>

    private val _currentAlert = MutableStateFlow<WardenAlert?>(null)

    private val _chainResolutionRequested = MutableStateFlow<EventChainEntity?>(null)

    fun handleAlertChoice(choiceIndex: Int) {
        val alert = _currentAlert.value ?: return
        // Result popups have to be checked first: choosing "返回" only closes them, so they never
        // log anything or spawn another result.
        if (alert.id.startsWith("result-")) {
            dismissAlert()
            return
        }
        val state = _state.value
        // Log size before the handler runs, so the result popup shows only lines added by this
        // choice. If the handler adds none, the choice text is used instead.
        val beforeLogSize = _gameLog.value.size
        if (alert.id.startsWith("transfer-")) {
            handleTransferChoice(state, choiceIndex)
        } else if (alert.id.startsWith("visitor-")) {
            handleVisitorChoice(state, choiceIndex)
        } else if (alert.id.startsWith("inspection-warning-")) {
            handleInspectionWarningChoice(state, choiceIndex)
        } else if (alert.id.startsWith("perimeter-")) {
            handlePerimeterChoice(state, choiceIndex)
        } else if (alert.id.startsWith("facility-")) {
            handleFacilityAlertChoice(state, alert, choiceIndex)
        } else if (alert.id.startsWith("night-incident-")) {
            handleNightIncidentChoice(state, choiceIndex)
        } else if (alert.id.startsWith("supply-")) {
            handleSupplyDeliveryChoice(state, choiceIndex)
        } else if (alert.id.startsWith("medical-")) {
            handleMedicalEmergencyChoice(state, choiceIndex)
        } else if (alert.id.startsWith("conflict-")) {
            handleInmateConflictChoice(state, choiceIndex)
        } else if (alert.id.startsWith("gang-")) {
            handleGangActivityChoice(state, alert, choiceIndex)
        } else if (alert.id.startsWith("chain-alert-")) {
            // 只有第一个选项才进入事件链处置流程
            if (choiceIndex == 0) {
                // The chain id is whatever follows the prefix. A chain that is missing or no
                // longer active only gets a log line.
                val cId = alert.id.removePrefix("chain-alert-")
                val chain = state.eventChains.find { it.id == cId && it.isActive }
                if (chain != null) {
                    _chainResolutionRequested.value = chain
                } else {
                    addLog("事件连锁已结束，无需进一步处理。")
                }
            }
            // 其他选项直接关闭弹窗
            dismissAlert()
            // Chain and upgrade branches return early, so they show no result popup and do not
            // pause the game.
            return
        } else if (alert.id.startsWith("upgrade-ready-")) {
            // 第一个选项执行加固，其他选项只关闭弹窗
            if (choiceIndex == 0) {
                upgradePrison()
            } else {
                dismissAlert()
            }
            return
        } else if (alert.id.startsWith("upgrade-fail-")) {
            // 加固失败弹窗：直接关闭
            dismissAlert()
            return
        } else if (alert.title.contains("点名") && choiceIndex == 0) {
            state.prison.securityDrillScore = (state.prison.securityDrillScore + 2).coerceAtMost(999)
            addLog("警卫队完成点名复核，巡逻记录已更新。")
        } else if (alert.title.contains("食堂") && choiceIndex == 0) {
            state.prison.supplyStockpile = (state.prison.supplyStockpile - 1).coerceAtLeast(0)
            state.inmates.forEach { it.foodNeed = (it.foodNeed + 4f).coerceAtMost(100f) }
            addLog("已要求食堂加开一轮供餐窗口。")
        } else {
            addLog("已记录处理意见：${alert.choices.getOrNull(choiceIndex) ?: "收到"}")
        }
        // 结果弹窗显示本次处理新增的最后一条日志
        val generatedLog = _gameLog.value.drop(beforeLogSize).lastOrNull()
            ?: "已处理：${alert.choices.getOrNull(choiceIndex) ?: "收到"}"
        _currentAlert.value = WardenAlert(
            "result-${alert.id}-${System.currentTimeMillis()}",
            "处理结果",
            generatedLog,
            formatClock(state.prison.hour, state.prison.minute),
            AlertSeverity.INFO,
            listOf("返回")
        )
        // The game stays paused while the result popup is open.
        state.prison.paused = true
        publishState()
    }

    private fun handleTransferChoice(state: GameState, choiceIndex: Int) {
        val count = when (choiceIndex) {
            0 -> 3
            1 -> 1
            else -> 0
        }
        var accepted = 0
        // Index 2 exists only for choice 0, so that transfer takes two MINOR inmates and one
        // MODERATE. Inmates that addInmate rejects are not counted.
        repeat(count) { index ->
            val type = if (index == 2) InmateType.MODERATE else InmateType.MINOR
            if (inmateEngine.addInmate(state, type) != null) accepted++
        }
        // The next transfer is scheduled six days out even when nobody was accepted or the
        // transfer was declined.
        state.prison.nextTransferDay = state.prison.totalDays + 6
        if (accepted > 0) {
            // For example, 2 accepted inmates give 2 * 1200 = 2400, added to both money and
            // totalMoneyEarned.
            val reward = accepted * 1200L
            state.prison.money += reward
            state.prison.totalMoneyEarned += reward
            addLog("转运完成：接收 ${accepted} 名囚犯，专项拨款+$$reward。")
        } else {
            state.prison.reputation = (state.prison.reputation - 1).coerceAtLeast(0)
            addLog("今日转运暂缓，上级记录了一次容量压力。")
        }
    }

    private fun handleVisitorChoice(state: GameState, choiceIndex: Int) {
        // 探亲弹窗 id 的最后一段是囚犯 id
        val selectedVisitorInmateId = _currentAlert.value?.id?.substringAfterLast("-")?.toIntOrNull()
        // If the id's last segment is not a number or matches no inmate, target is null. The
        // morale lines then do nothing, but prison-wide effects still apply.
        val target = state.inmates.firstOrNull { selectedVisitorInmateId != null && it.id == selectedVisitorInmateId }
        when (choiceIndex) {
            0 -> {
                target?.morale = ((target?.morale ?: 0f) + 8f).coerceAtMost(100f)
                target?.socialNeed = ((target?.socialNeed ?: 0f) + 10f).coerceAtMost(100f)
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 2).coerceAtMost(100)
                addLog("探亲获批：${target?.name ?: "相关囚犯"} 情绪稳定，但搜身岗记录了一次额外压力。")
            }
            1 -> {
                target?.morale = ((target?.morale ?: 0f) + 3f).coerceAtMost(100f)
                addLog("探亲改为书信：情绪小幅稳定，未占用接待室。")
            }
            else -> {
                target?.morale = ((target?.morale ?: 0f) - 5f).coerceAtLeast(0f)
                state.prison.publicTrust = (state.prison.publicTrust - 1).coerceAtLeast(0)
                addLog("探亲被拒：家属投诉风险上升，相关囚犯满意度下降。")
            }
        }
    }

    private fun handleInspectionWarningChoice(state: GameState, choiceIndex: Int) {
        when (choiceIndex) {
            0 -> {
                state.prison.wardenPrestige += 1
                state.prison.publicTrust = (state.prison.publicTrust + 1).coerceAtMost(100)
                addLog("抽查材料已整理：监管沟通评分略有提升。")
            }
            1 -> {
                val repairCost = 600L
                // Money is floored at -99999, while totalMoneySpent always grows by the full 600.
                state.prison.money = (state.prison.money - repairCost).coerceAtLeast(-99999L)
                state.prison.totalMoneySpent += repairCost
                // With no facilities nothing is repaired, but the cost is still charged.
                state.facilities.minByOrNull { it.condition }?.let { it.condition = (it.condition + 12f).coerceAtMost(100f) }
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 4).coerceAtLeast(0)
                addLog("抽查前补短板：花费 $$repairCost，最低耐久设施和违禁品压力已处理。")
            }
            else -> addLog("抽查预警已归档：维持现有运营状态。")
        }
    }

    private fun handlePerimeterChoice(state: GameState, choiceIndex: Int) {
        when (choiceIndex) {
            0 -> {
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 4).coerceAtMost(999)
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 5).coerceAtLeast(0)
                state.guards.forEach { it.fatigue = (it.fatigue + 2f).coerceAtMost(100f) }
                addLog("外围盘查完成：违禁品压力下降，警卫疲劳小幅上升。")
            }
            1 -> {
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 2).coerceAtMost(999)
                addLog("已调取外围监控：巡逻路线记录更完整。")
            }
            else -> {
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 3).coerceAtMost(100)
                addLog("外围异常暂未处理：违禁品和接应风险小幅上升。")
            }
        }
    }

    private fun maybeCreateNightIncidentAlert(state: GameState, beforeHour: Int) {
        // This runs only on the tick where the hour has just changed to 23.
        if (beforeHour == state.prison.hour || state.prison.hour != 23) return
        // The day is recorded before the alert is pushed, so at most one night incident occurs per
        // day.
        if (state.prison.lastNightIncidentDay == state.prison.totalDays) return
        // This needs contraband of at least 50 or average morale of at most 40.
        if (state.prison.contrabandLevel < 50 && state.averageMorale > 40f) return
        state.prison.lastNightIncidentDay = state.prison.totalDays
        // The first matching branch wins. For example, contraband 55 with morale 38 skips the
        // first two messages and is decided by securityLevel.
        val message = when {
            state.prison.contrabandLevel >= 60 -> "夜巡队在车间角落发现藏匿的金属片和绳索，疑似越狱准备。"
            state.averageMorale < 35f -> "熄灯后牢房区传来持续敲击声，多名囚犯拒绝就寝。"
            state.securityLevel < 3 -> "大门岗报告夜间巡视存在空档，外围监控出现短暂盲区。"
            else -> "夜班警卫发现走廊有人影快速移动，但目标已消失在死角。"
        }
        pushAlert(
            WardenAlert(
                "night-incident-${state.prison.totalDays}",
                "夜间异动",
                message,
                formatClock(state.prison.hour, state.prison.minute),
                AlertSeverity.IMPORTANT,
                listOf("封锁区域搜查", "加派夜班", "登记后维持常规")
            )
        )
    }

    private fun maybeCreateSupplyDeliveryAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 9) return
        if (state.prison.lastSupplyDeliveryDay == state.prison.totalDays) return
        // This fires only when the stockpile is 15 or less, at the hour-9 transition, once per
        // day.
        if (state.prison.supplyStockpile > 15) return
        state.prison.lastSupplyDeliveryDay = state.prison.totalDays
        pushAlert(
            WardenAlert(
                "supply-${state.prison.totalDays}",
                "供应商议价",
                "食材与清洁物资库存只剩 ${state.prison.supplyStockpile} 天。供应商表示若一次性大宗采购可打折，但会占用现金流；分批采购则更灵活。",
                formatClock(state.prison.hour, state.prison.minute),
                AlertSeverity.WARNING,
                listOf("大宗采购（省15%）", "分批采购", "暂缓采购")
            )
        )
    }

    private fun maybeCreateMedicalEmergencyAlert(state: GameState, beforeHour: Int) {
        if (beforeHour == state.prison.hour || state.prison.hour != 14) return
        if (state.prison.lastMedicalEmergencyDay == state.prison.totalDays) return
        // This picks the lowest-health inmate among those who are sick or below 45 health. If
        // there is none, the day is not marked.
        val target = state.inmates.filter { it.isSick || it.health < 45f }.minByOrNull { it.health } ?: return
        // The alert id carries the inmate id, so the choice handler can find the patient.
        state.prison.lastMedicalEmergencyDay = state.prison.totalDays
        pushAlert(
            WardenAlert(
                "medical-${state.prison.totalDays}-${target.id}",
                "医疗紧急",
                "医务室报告：${target.name} 健康状况恶化（健康 ${target.health.toInt()}），可能需要外诊或隔离治疗。若处理不及时，疾病可能扩散并影响公众信任。",
                formatClock(state.prison.hour, state.prison.minute),
                AlertSeverity.IMPORTANT,
                listOf("安排外诊", "隔离治疗", "内部观察")
            )
        )
    }
}
