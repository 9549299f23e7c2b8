package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventType
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.ProductType
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow

// Warden operations: a contraband sweep, an emergency count, a lockdown and a media briefing,
// plus the helpers that turn area and product codes into display names.
class GameEngine {

    // ── 初始化 ─────────────────────────────────────────────────────────────────

    private val _state = MutableStateFlow(GameState())

    private val _gameLog = MutableStateFlow<List<String>>(emptyList())

    // ── 公共操作 ───────────────────────────────────────────────────────────────

    fun runContrabandSweep(area: String): Boolean {
        val s = _state.value
        // The sweep is available again once totalDays reaches the stored day. A successful sweep
        // sets that day four days ahead.
        if (s.prison.totalDays < s.prison.nextContrabandSweepDay) {
            addLog("专项清查冷却中：第 ${s.prison.nextContrabandSweepDay} 天后可再次执行")
            // Publishing on refusal lets observers see the new log line even though the state is
            // otherwise unchanged.
            publishState()
            return false
        }
        val areaName = operationAreaName(area)
        // Zero guards are billed as one. For example, 3 guards and 40 inmates cost 650 + 240 +
        // 1000 = 1890.
        val cost = 650L + s.currentGuardCount.coerceAtLeast(1) * 80L + s.currentInmateCount * 25L
        if (s.prison.money < cost) {
            addLog("${areaName}清查失败：行动预算不足")
            publishState()
            return false
        }

        val areaRisk = when (area) { "blind" -> 8; "yard" -> 4; "canteen" -> 5; "workshop" -> 6; else -> 3 }
        // Integer division, so one guard adds nothing and two add 1.
        val effectiveControl = s.securityLevel + s.currentGuardCount / 2 +
            s.facilities.count { it.isOperational && (it.type == "CAMERA_TOWER" || it.type == "SOLITARY") } * 2
        val foundRaw = effectiveControl + areaRisk + Random.nextInt(0, 5)
        // Finds are capped by current contraband pressure, floored at 1. For example, control 10,
        // blind-spot risk 8 and a roll of 2 give 20; with contraband at 12, found is 12 and
        // pressure then drops by 48, clamped to 0.
        val found = foundRaw.coerceAtMost(s.prison.contrabandLevel.coerceAtLeast(1))
        // Used only when nothing is found; each inmate then loses moraleCost × 0.3 + 1. For
        // example, risk 8, 40 inmates and 3 guards give 8 + 5 − 3 = 10, a loss of 4.
        val moraleCost = (areaRisk + s.currentInmateCount / 8 - s.currentGuardCount).coerceAtLeast(0)

        s.prison.money -= cost
        s.prison.totalMoneySpent += cost
        s.prison.activeOperationType = "contraband_sweep"
        s.prison.activeOperationArea = area
        // End time is in minutes since midnight plus 90 and is not wrapped, so 23:00 gives 1470.
        s.prison.activeOperationEndsAt = s.prison.hour * 60 + s.prison.minute + 90
        s.prison.nextContrabandSweepDay = s.prison.totalDays + 4
        // Only the first two guards in list order are reassigned, or fewer if fewer exist.
        s.guards.take(2).forEach { guard ->
            guard.assignedArea = area
            guard.fatigue = (guard.fatigue + 4f).coerceAtMost(100f)
        }
        if (found > 0) {
            s.prison.contrabandLevel = (s.prison.contrabandLevel - found * 4).coerceAtLeast(0)
            s.prison.totalContrabandFound += found
            s.prison.securityDrillScore = (s.prison.securityDrillScore + found * 3).coerceAtMost(999)
            s.prison.reputation = (s.prison.reputation + if (found >= 5) 2 else 1).coerceAtMost(100)
            recordIncident(s, EventType.CONTRABAND_FOUND, "$areaName违禁品清查", "警卫队在$areaName查获 $found 批违禁品")
            s.prison.lastOperationResult = "${areaName}清查查获 $found 批违禁品，违禁品压力降至 ${s.prison.contrabandLevel}。"
        } else {
            s.prison.contrabandLevel = (s.prison.contrabandLevel + 2).coerceAtMost(100)
            s.inmates.forEach { inmate -> inmate.morale = (inmate.morale - (moraleCost * 0.3f + 1f)).coerceAtLeast(0f) }
            s.prison.lastOperationResult = "${areaName}清查扑空，囚犯满意度下降，违禁品网络更谨慎。"
        }

        addLog(s.prison.lastOperationResult)
        pushAlert(
            WardenAlert(
                id = "operation-sweep-${s.prison.totalDays}-$area",
                title = "区域清查结果",
                message = s.prison.lastOperationResult,
                time = formatClock(s.prison.hour, s.prison.minute),
                severity = if (found > 0) AlertSeverity.WARNING else AlertSeverity.INFO,
                suggestions = listOf("记录归档")
            )
        )
        publishState()
        return true
    }

    private fun operationAreaName(area: String): String = when (area) {
        "yard" -> "放风场"
        "cells" -> "牢房区"
        "workshop" -> "车间"
        "canteen" -> "食堂"
        "guard" -> "警卫室"
        "kitchen" -> "厨房"
        "classroom" -> "教室"
        "warehouse" -> "仓库"
        "infirmary" -> "医务室"
        "solitary" -> "禁闭室"
        "blind" -> "监控死角"
        else -> "指定区域"
    }

    /**
     * Codes that are not ProductType constants fall back to the raw code rather than throwing.
     */
    private fun productionName(type: String): String = runCatching { ProductType.valueOf(type).displayName }.getOrDefault(type)

    fun runEmergencyCount(): Boolean {
        val s = _state.value
        val cost = 220L + s.currentInmateCount * 12L
        if (s.prison.money < cost) {
            addLog("紧急点名失败：行动预算不足")
            publishState()
            return false
        }

        s.prison.money -= cost
        s.prison.totalMoneySpent += cost
        s.prison.securityDrillScore = (s.prison.securityDrillScore + 3).coerceAtMost(999)
        s.inmates.forEach { inmate ->
            inmate.morale = (inmate.morale - 1.5f).coerceAtLeast(0f)
        }
        // Counted after the 1.5 morale drop, so the count itself can push inmates below the 35
        // threshold.
        val abnormal = s.inmates.count { it.morale < 35f || it.behavior < 35f || it.isSick }
        s.prison.lastOperationResult = if (abnormal > 0) {
            "紧急点名发现 $abnormal 名异常对象，警卫队已记录重点观察名单。"
        } else {
            "紧急点名完成，人数无异常，但囚犯满意度小幅下降。"
        }
        addLog(s.prison.lastOperationResult)
        pushAlert(
            WardenAlert(
                id = "operation-count-${s.prison.totalDays}-${s.prison.hour}",
                title = "紧急点名结果",
                message = s.prison.lastOperationResult,
                time = formatClock(s.prison.hour, s.prison.minute),
                severity = if (abnormal > 0) AlertSeverity.WARNING else AlertSeverity.INFO,
                suggestions = listOf("记录归档")
            )
        )
        publishState()
        return true
    }

    fun lockDownArea(area: String): Boolean {
        val s = _state.value
        val areaName = operationAreaName(area)
        val cost = 480L + s.currentGuardCount.coerceAtLeast(1) * 60L
        if (s.prison.money < cost) {
            addLog("${areaName}封锁失败：行动预算不足")
            publishState()
            return false
        }

        s.prison.money -= cost
        s.prison.totalMoneySpent += cost
        s.prison.activeOperationType = "lockdown"
        s.prison.activeOperationArea = area
        s.prison.activeOperationEndsAt = s.prison.hour * 60 + s.prison.minute + 120
        s.prison.securityDrillScore = (s.prison.securityDrillScore + 2).coerceAtMost(999)
        s.prison.contrabandLevel = (s.prison.contrabandLevel - 2).coerceAtLeast(0)
        s.guards.take(2).forEach { guard ->
            guard.assignedArea = area
            guard.fatigue = (guard.fatigue + 5f).coerceAtMost(100f)
        }
        s.inmates.forEach { inmate ->
            inmate.morale = (inmate.morale - 2f).coerceAtLeast(0f)
        }
        s.prison.lastOperationResult = "${areaName}已临时封锁，警卫开始控制出入口。安保压力下降，但全监满意度受到影响。"
        addLog(s.prison.lastOperationResult)
        pushAlert(
            WardenAlert(
                id = "operation-lockdown-${s.prison.totalDays}-$area",
                title = "区域封锁执行",
                message = s.prison.lastOperationResult,
                time = formatClock(s.prison.hour, s.prison.minute),
                severity = AlertSeverity.WARNING,
                suggestions = listOf("记录归档")
            )
        )
        publishState()
        return true
    }

    fun hostMediaBriefing(): Boolean {
        val s = _state.value
        // Same cooldown rule as the sweep, with a ten-day gap set after a briefing runs.
        if (s.prison.totalDays < s.prison.nextMediaBriefingDay) {
            addLog("媒体开放日筹备中：第 ${s.prison.nextMediaBriefingDay} 天后可再次举办")
            publishState()
            return false
        }
        val cost = 700L + s.prison.mediaHeat * 20L
        if (s.prison.money < cost) {
            addLog("媒体开放失败：资金不足")
            publishState()
            return false
        }

        val favorable = s.netDailyProfit >= 0 && s.averageMorale >= 45f && s.prison.contrabandLevel < 60
        s.prison.money -= cost
        s.prison.totalMoneySpent += cost
        if (favorable) {
            s.prison.publicTrust = (s.prison.publicTrust + 8).coerceAtMost(100)
            s.prison.reputation = (s.prison.reputation + 3).coerceAtMost(100)
            s.prison.mediaHeat = (s.prison.mediaHeat - 18).coerceAtLeast(0)
            addLog("媒体开放日成功：公众信任+8，声望+3。")
        } else {
            s.prison.publicTrust = (s.prison.publicTrust + 2).coerceAtMost(100)
            s.prison.mediaHeat = (s.prison.mediaHeat - 6).coerceAtLeast(0)
            addLog("媒体开放日勉强完成：暴露了一些运营短板，公众信任小幅上升。")
        }
        s.prison.nextMediaBriefingDay = s.prison.totalDays + 10
        // The alert reuses the log line just written by either branch, so this read must stay
        // after those addLog calls. The fallback text shows only when the log is empty.
        val lastLog = _gameLog.value.lastOrNull() ?: "媒体开放日完成。"
        pushAlert(
            WardenAlert(
                id = "operation-media-${s.prison.totalDays}-${s.prison.hour}",
                title = "媒体开放日结果",
                message = lastLog,
                time = formatClock(s.prison.hour, s.prison.minute),
                severity = if (favorable) AlertSeverity.INFO else AlertSeverity.WARNING,
                suggestions = listOf("记录归档")
            )
        )
        publishState()
        return true
    }

}
