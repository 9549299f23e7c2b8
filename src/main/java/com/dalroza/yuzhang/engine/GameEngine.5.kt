package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState
import kotlin.random.Random

class GameEngine {
    private val gangEngine = GangEngine()

    // 管理警告系统

    private fun maybeCreateInmateConflictAlert(state: GameState, beforeHour: Int) {
        // Only acts on the tick where the hour changes, so repeated ticks within hour 11 or 16 do
        // not re-fire.
        if (beforeHour == state.prison.hour) return
        val hour = state.prison.hour
        val conflictHours = listOf(11, 16)
        if (hour !in conflictHours) return
        if (state.prison.lastInmateConflictDay == state.prison.totalDays) return
        if (state.currentInmateCount < 4) return

        // If nobody is stressed, the day is not marked, so the 16:00 check can still raise a
        // conflict that day.
        val stressed = state.inmates.filter { it.behavior < 50f || it.morale < 40f }
        val target = stressed.randomOrNull() ?: return
        // Marking the day before pushing keeps this to at most one conflict alert per day.
        state.prison.lastInmateConflictDay = state.prison.totalDays
        pushAlert(
            WardenAlert(
                id = "conflict-${state.prison.totalDays}-${target.id}",
                type = "囚犯冲突",
                message = "放风区/走廊发生口角，${target.name} 与另一名囚犯对峙。警卫已介入，但处理方式会影响囚犯满意度和事故记录。",
                timestamp = formatClock(state.prison.hour, state.prison.minute),
                severity = AlertSeverity.WARNING,
                actions = listOf("分开禁闭", "调解谈话", "加重处罚")
            )
        )
    }

    private fun maybeCreateGangActivityAlert(state: GameState, beforeHour: Int) {
        // Same hour-change guard as the conflict alert, checked at 9, 14 and 20.
        if (beforeHour == state.prison.hour) return
        val hour = state.prison.hour
        if (hour !in listOf(9, 14, 20)) return
        if (state.gangs.isEmpty()) return
        // Each qualifying hour has roughly an 18% chance to continue.
        if (Random.nextFloat() > 0.18f) return

        // Only the most powerful gang can raise this alert.
        val gang = state.gangs.maxByOrNull { it.power } ?: return
        val members = gangEngine.getGangMembers(state, gang.id)
        if (members.isEmpty()) return
        // Power above 75 is critical and 51 to 75 is important. Anything lower is a warning.
        val severity = when {
            gang.power > 75 -> AlertSeverity.CRITICAL
            gang.power > 50 -> AlertSeverity.IMPORTANT
            else -> AlertSeverity.WARNING
        }
        // Falls back to a random member when the leader is not among the members.
        val leader = members.firstOrNull { it.id == gang.leaderId } ?: members.random()
        val templates = listOf(
            "${gang.name}帮在${gang.territory.split(" / ").firstOrNull() ?: "某处"}聚集，${leader.name} 似乎在分发物品。",
            "线报显示 ${gang.name}帮 正在向无帮派囚犯施压，要求加入或缴纳‘保护费’。",
            "${gang.name}帮与另一伙囚犯在放风场对峙，随时可能升级为肢体冲突。",
            "搜查发现 ${gang.name}帮 藏匿了一批违禁品，疑似从外部渠道流入。"
        )
        // The id layout here is parsed back by handleGangActivityChoice, so the gang id must stay
        // in the third dash-separated slot.
        pushAlert(
            WardenAlert(
                id = "gang-${state.prison.totalDays}-${gang.id}-${state.prison.hour}",
                type = "帮派活动",
                message = templates.random(),
                timestamp = formatClock(state.prison.hour, state.prison.minute),
                severity = severity,
                actions = listOf("突击搜查", "约谈头目", "加强监控", "暂时观望")
            )
        )
    }

    private fun handleGangActivityChoice(state: GameState, alert: WardenAlert, choiceIndex: Int) {
        // Alert ids built in maybeCreateGangActivityAlert read "gang-<day>-<gangId>-<hour>", so
        // index 2 is the gang id. If that part is missing or not a number, the choice does
        // nothing.
        val gangId = alert.id.split("-").getOrNull(2)?.toIntOrNull() ?: return
        val gang = state.gangs.firstOrNull { it.id == gangId } ?: return
        when (choiceIndex) {
            0 -> {
                val members = gangEngine.getGangMembers(state, gang.id)
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 10).coerceAtLeast(0)
                members.forEach {
                    it.morale -= 8f
                    it.gangLoyalty -= 6f
                }
                state.prison.money -= 200
                addLog("对 ${gang.name}帮 实施突击搜查，查获违禁品，成员士气受挫。")
            }
            1 -> {
                val leader = gangEngine.getGangMembers(state, gang.id).firstOrNull { it.id == gang.leaderId }
                // When the leader is not found, both fields are left unchanged, but gang morale
                // below still drops.
                leader?.gangLoyalty = (leader?.gangLoyalty ?: 0f) - 10f
                leader?.behavior = (leader?.behavior ?: 0f) + 5f
                gang.morale -= 8f
                addLog("约谈 ${gang.name}帮 头目，帮派凝聚力下降。")
            }
            2 -> {
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 5).coerceAtMost(100)
                gang.resources = (gang.resources - 8).coerceAtLeast(0)
                addLog("加强 ${gang.territory.split(" / ").firstOrNull() ?: "目标区域"} 监控，帮派资源流转受限。")
            }
            else -> {
                gang.power = (gang.power + 3).coerceAtMost(100)
                gangEngine.getGangMembers(state, gang.id).forEach { it.gangLoyalty += 2f }
                addLog("暂时观望 ${gang.name}帮 动向，帮派势力略有上升。")
            }
        }
    }

    private fun handleFacilityAlertChoice(state: GameState, alert: WardenAlert, choiceIndex: Int) {
        // The facility id is whatever follows the last dash. If it does not parse or match,
        // facility is null and option 0 takes the budget-short branch.
        val facilityId = alert.id.substringAfterLast("-").toIntOrNull()
        val facility = state.facilities.firstOrNull { it.id == facilityId }
        when (choiceIndex) {
            0 -> {
                // Unknown facilities are priced as level 1. For example, level 3 costs 350 + 3 *
                // 120 = 710.
                val cost = 350L + ((facility?.level ?: 1) * 120L)
                if (state.prison.money >= cost && facility != null) {
                    state.prison.money -= cost
                    state.prison.totalMoneySpent += cost
                    facility.condition = (facility.condition + 20f).coerceAtMost(100f)
                    facility.operational = true
                    addLog("维修组已进场：${facility.type} 耐久恢复，花费 $${cost}。")
                } else {
                    addLog("维修预算不足：设施故障仍需后续处理。")
                }
            }
            1 -> {
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 1).coerceAtMost(999)
                state.inmates.forEach { it.morale = (it.morale - 1f).coerceAtLeast(0f) }
                addLog("故障区域临时封控：安保稳定，但全监满意度小幅下降。")
            }
            else -> {
                facility?.let { it.condition = (it.condition - 4f).coerceAtLeast(0f) }
                addLog("设施故障暂缓：耐久继续下降，后续饭点或夜巡可能放大风险。")
            }
        }
    }

    private fun handleNightIncidentChoice(state: GameState, choiceIndex: Int) {
        when (choiceIndex) {
            0 -> {
                if (state.prison.money >= 500) {
                    state.prison.money -= 500
                    state.prison.totalMoneySpent += 500
                    state.prison.contrabandLevel = (state.prison.contrabandLevel - 8).coerceAtLeast(0)
                    state.guards.forEach { it.fatigue = (it.fatigue + 4f).coerceAtMost(100f) }
                    state.prison.escapesStopped += 1
                    addLog("封锁搜查完成：发现若干违禁品，潜在越狱计划被挫败，警卫疲劳上升。")
                } else {
                    state.prison.contrabandLevel = (state.prison.contrabandLevel + 3).coerceAtMost(100)
                    addLog("封锁搜查因预算不足草草收场，违禁品压力反而上升。")
                }
            }
            1 -> {
                // Unlike the lockdown search, this option spends even without funds and can push
                // money negative, down to a floor of -99999.
                state.prison.money = (state.prison.money - 200).coerceAtLeast(-99999)
                state.prison.totalMoneySpent += 200
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 3).coerceAtMost(999)
                state.guards.forEach { it.fatigue = (it.fatigue + 2f).coerceAtMost(100f) }
                addLog("夜班警卫增援：夜间覆盖加强，但加班费增加了支出。")
            }
            else -> {
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 5).coerceAtMost(100)
                addLog("夜间异动仅做登记：违禁品和越狱风险继续累积。")
            }
        }
    }

    private fun handleSupplyDeliveryChoice(state: GameState, choiceIndex: Int) {
        when (choiceIndex) {
            0 -> {
                if (state.prison.money >= 1200) {
                    state.prison.money -= 1200
                    state.prison.totalMoneySpent += 1200
                    // The stockpile is capped at 60 in every branch.
                    state.prison.supplyStockpile = (state.prison.supplyStockpile + 18).coerceAtMost(60)
                    addLog("大宗采购完成：库存充足，成本低于分批采购。")
                } else {
                    state.prison.supplyStockpile = (state.prison.supplyStockpile + 5).coerceAtMost(60)
                    addLog("资金不足，只能小额补货：库存略有回升。")
                }
            }
            1 -> {
                // Spends without a balance check and can go negative, floored at -99999.
                state.prison.money = (state.prison.money - 450).coerceAtLeast(-99999)
                state.prison.totalMoneySpent += 450
                state.prison.supplyStockpile = (state.prison.supplyStockpile + 6).coerceAtMost(60)
                addLog("分批采购完成：现金流压力小，但单位成本略高。")
            }
            else -> {
                state.prison.supplyStockpile = (state.prison.supplyStockpile - 2).coerceAtLeast(0)
                state.inmates.forEach { it.morale = (it.morale - 2f).coerceAtLeast(0f) }
                addLog("暂缓采购：库存继续下降，囚犯对餐饮质量不满。")
            }
        }
    }
}
