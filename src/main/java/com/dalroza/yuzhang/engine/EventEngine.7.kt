package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GuardEntity

class EventEngine {

    private val eventTemplates = mutableListOf<EventTemplate>()

    private data class RouteDelta(val dimA: Int, val dimB: Int, val dimC: Int, val dimD: Int)

    /**
     * 中期事件的额外后果：根据狱警的故事标记、选择和成败，调整士气、技能、疲劳与违禁品水平。
     */
    private fun updateGuardMidStoryState(state: GameState, guard: GuardEntity, choiceIndex: Int, success: Boolean) {
        when (guard.storyFlag) {
            "risk" -> {
                // choiceIndex <= 1 also admits negative indices. Every other case, success or not,
                // raises complaints and contraband.
                if (choiceIndex <= 1 && success) {
                    // A/B 成功 → 缓解部分风险
                    guard.morale = (guard.morale + 4f).coerceIn(0f, 100f)
                    state.prison.contrabandLevel = (state.prison.contrabandLevel - 4).coerceIn(0, 100)
                } else {
                    // complaints has no upper bound.
                    guard.complaints += 1
                    state.prison.contrabandLevel = (state.prison.contrabandLevel + 5).coerceIn(0, 100)
                }
            }
            "hope" -> {
                if (choiceIndex <= 1 && success) {
                    // A/B 成功 → 稳固希望
                    guard.skill = (guard.skill + 3f).coerceIn(0f, 100f)
                    guard.morale = (guard.morale + 3f).coerceIn(0f, 100f)
                }
            }
            else -> {
                // This branch covers every flag other than "risk" and "hope". Index 3 or higher
                // only adds fatigue on failure.
                if (choiceIndex == 2 || !success) {
                    // C 或失败 → 加速疲倦
                    guard.fatigue = (guard.fatigue + 6f).coerceIn(0f, 100f)
                }
            }
        }
    }

    /**
     * 结局判定：根据角色弧线、故事标记、选择和成败给出结局标签。
     */
    private fun resolveGuardOutcome(arc: String, flag: String, choiceIndex: Int, success: Boolean): String {
        // On failure the label depends only on the flag; arc and choiceIndex are ignored.
        if (!success) {
            // 失败降级
            return when {
                flag == "risk" -> "风险未除"
                flag == "hope" -> "理想受挫"
                else -> "疲惫延续"
            }
        }
        // Any choiceIndex other than 0 or 1, including a negative one, takes the third label.
        return when (arc) {
            "ROOKIE_IDEALIST" -> when (choiceIndex) {
                0 -> "新人带教员"; 1 -> "谈判专长"; else -> "一线坚守"
            }
            "TEACHER_REFORMER" -> when (choiceIndex) {
                0 -> "改造导师"; 1 -> "课程守护者"; else -> "课堂边缘"
            }
            "PRISON_DOCTOR_OATH" -> when (choiceIndex) {
                0 -> "医疗骨干"; 1 -> "心理复原"; else -> "旧伤未愈"
            }
            "CORRUPTION_TEMPTED" -> when (choiceIndex) {
                0 -> "拒腐举报人"; 1 -> "调岗自救"; else -> "腐败滑坡"
            }
            "BURNOUT_VETERAN" -> when (choiceIndex) {
                0 -> "训练官"; 1 -> "荣誉退线"; else -> "透支留岗"
            }
            "FAMILY_DEBT" -> when (choiceIndex) {
                0 -> "拒腐举报人"; 1 -> "调岗自救"; else -> "腐败滑坡"
            }
            "QUIET_HERO" -> when (choiceIndex) {
                0 -> "训练官"; 1 -> "荣誉退线"; else -> "透支留岗"
            }
            "BOOK_DONOR" -> when (choiceIndex) {
                0 -> "改造导师"; 1 -> "课程守护者"; else -> "课堂边缘"
            }
            "EPIDEMIC_TRAUMA" -> when (choiceIndex) {
                0 -> "医疗骨干"; 1 -> "心理复原"; else -> "旧伤未愈"
            }
            "DEBT_WORKER" -> when (choiceIndex) {
                0 -> "拒腐举报人"; 1 -> "调岗自救"; else -> "腐败滑坡"
            }
            "OLD_ENGINEER" -> when (choiceIndex) {
                0 -> "训练官"; 1 -> "荣誉退线"; else -> "透支留岗"
            }
            "POLITICAL_SPY" -> when (choiceIndex) {
                0 -> "透明监督"; 1 -> "内部眼线"; else -> "政治暗线"
            }
            else -> when (choiceIndex) {
                0 -> "团队支柱"; 1 -> "家庭平衡"; else -> "沉默留守"
            }
        }
    }

    /**
     * 根据结局标签对狱警和监狱状态施加最终影响。
     */
    private fun applyGuardFinalOutcome(state: GameState, guard: GuardEntity, outcome: String, choiceIndex: Int, success: Boolean) {
        // Labels must match resolveGuardOutcome's strings exactly. "内部眼线" is in no group and falls
        // to the else branch.
        when (outcome) {
            // ── 受挫命运 ──
            "旧伤未愈", "理想受挫", "疲惫延续", "课堂边缘", "透支留岗" -> {
                guard.fatigue = (guard.fatigue + 15f).coerceIn(0f, 100f)
                guard.morale = (guard.morale - 8f).coerceIn(0f, 100f)
                // For example, choiceIndex 2 adds 5.
                state.prison.mediaHeat = (state.prison.mediaHeat + 3 + choiceIndex).coerceIn(0, 100)
            }
            // ── 风险弧线 ──
            "政治暗线", "腐败滑坡", "风险未除" -> {
                // The flag set here drives the next updateGuardMidStoryState call and the failure
                // label in resolveGuardOutcome.
                guard.storyFlag = "risk"
                guard.complaints += 2
                guard.morale = (guard.morale - 12f).coerceIn(0f, 100f)
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 18).coerceIn(0, 100)
                state.prison.publicTrust = (state.prison.publicTrust - 8).coerceIn(0, 100)
                state.prison.mediaHeat = (state.prison.mediaHeat + 8).coerceIn(0, 100)
            }
            // ── 希望弧线 ──
            "新人带教员", "谈判专长",
            "改造导师", "课程守护者",
            "医疗骨干", "心理复原",
            "团队支柱", "家庭平衡",
            "训练官", "荣誉退线",
            "透明监督" -> {
                guard.storyFlag = "hope"
                guard.skill = (guard.skill + 10f).coerceIn(0f, 100f)
                guard.morale = (guard.morale + 10f).coerceIn(0f, 100f)
                guard.fatigue = (guard.fatigue - 12f).coerceIn(0f, 100f)
                state.prison.publicTrust = (state.prison.publicTrust + 3).coerceIn(0, 100)
                // wardenPrestige is not clamped.
                state.prison.wardenPrestige += 1
            }
            // ── 拒腐命运 ──
            "拒腐举报人", "调岗自救" -> {
                guard.storyFlag = "hope"
                guard.skill = (guard.skill + 5f).coerceIn(0f, 100f)
                guard.morale = (guard.morale + 8f).coerceIn(0f, 100f)
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 16).coerceIn(0, 100)
                state.prison.publicTrust = (state.prison.publicTrust + 4).coerceIn(0, 100)
            }
            else -> {
                guard.morale = (guard.morale + (if (success) 3f else -3f)).coerceIn(0f, 100f)
            }
        }
    }

    /**
     * 将事件标题、选项文本和成功结果文本转换为四维度路线偏移量。
     */
    private fun getRouteDelta(template: EventTemplate, choice: EventChoice): RouteDelta {
        // The '|' separators stop a keyword from matching across the end of one field and the
        // start of the next.
        val text = buildString {
            append(template.title)
            append('|')
            append(choice.text)
            append('|')
            append(choice.resultSuccess)
        }
        // Each dimension is 0 or 1, however many of its keywords appear.
        val dimA = if (text.contains("劳动") || text.contains("订单") || text.contains("排班") || text.contains("产能")) 1 else 0
        val dimB = if (text.contains("改造") || text.contains("教育") || text.contains("课程") || text.contains("采访")) 1 else 0
        val dimC = if (text.contains("安保") || text.contains("巡逻") || text.contains("纪律") || text.contains("高戒备") || text.contains("认证")) 1 else 0
        val dimD = if (text.contains("宽松") || text.contains("自由") || text.contains("维持宽松")) 1 else 0
        return RouteDelta(dimA, dimB, dimC, dimD)
    }

    private fun getHighRiskTransferCount(
        template: EventTemplate,
        choice: EventChoice,
        success: Boolean
    ): Int {
        // Only a successful choice in one of these two exact titles sends anyone. Other titles
        // return 0.
        if (!success || (template.title != "高风险转入申请" && template.title != "高风险犯人转运")) {
            return 0
        }
        return when {
            // This check runs first, so text that also holds "分批" still yields 4.
            choice.text.contains("接受") || choice.text.contains("接收转运") -> 4
            choice.text.contains("分批") || choice.text.contains("配套警力") -> 2
            else -> 0
        }
    }

    /**
     * 应用选择效果到游戏状态
     */
    private fun applyChoiceEffects(
        state: GameState,
        template: EventTemplate,
        choice: EventChoice,
        success: Boolean
    ) {
        // Failed choices apply 45% of each listed change, and toInt() truncates toward zero. A +5
        // becomes 2 (2.25), a -3 becomes -1 (-1.35), and any change of ±2 or less becomes 0.
        val multiplier = if (success) 1.0f else 0.45f

        state.prison.publicTrust = (state.prison.publicTrust + (choice.publicTrustChange * multiplier).toInt()).coerceIn(0, 100)
        state.prison.contrabandLevel = (state.prison.contrabandLevel + (choice.contrabandChange * multiplier).toInt()).coerceIn(0, 100)
        state.prison.supplyStockpile = (state.prison.supplyStockpile + (choice.supplyChange * multiplier).toInt()).coerceIn(0, 100)
        state.prison.mediaHeat = (state.prison.mediaHeat + (choice.mediaHeatChange * multiplier).toInt()).coerceIn(0, 100)
        // reformCredits caps at 999, not 100.
        state.prison.reformCredits = (state.prison.reformCredits + (choice.reformCreditChange * multiplier).toInt()).coerceIn(0, 999)
        // Work orders have a floor of 0 but no upper bound.
        state.prison.totalWorkOrders = (state.prison.totalWorkOrders + (choice.productionOrderChange * multiplier).toInt()).coerceAtLeast(0)

        // Pressure is applied at full strength whether or not the choice succeeds, and integer
        // division truncates toward zero. For -7, supply gains 3 and mediaHeat drops 2. For +7,
        // mediaHeat gains 3 and contraband gains 2.
        if (choice.pressureChange < 0) {
            state.prison.supplyStockpile = (state.prison.supplyStockpile + (-choice.pressureChange / 2)).coerceIn(0, 100)
            state.prison.mediaHeat = (state.prison.mediaHeat + (choice.pressureChange / 3)).coerceIn(0, 100)
        } else if (choice.pressureChange > 0) {
            state.prison.mediaHeat = (state.prison.mediaHeat + choice.pressureChange / 2).coerceIn(0, 100)
            state.prison.contrabandLevel = (state.prison.contrabandLevel + choice.pressureChange / 3).coerceIn(0, 100)
        }

        if (choice.inmateMoraleChange != 0f || choice.behaviorChange != 0f || choice.healthChange != 0f) {
            // The four named categories affect every inmate. Any other category affects only the
            // first half of the list, but at least one inmate: 5 inmates gives 2, and 1 gives 1.
            // An empty list stays empty.
            val affected = when (template.type.category) {
                "inmate" -> state.inmates
                "social" -> state.inmates
                "medical" -> state.inmates
                "security" -> state.inmates
                else -> state.inmates.take((state.inmates.size / 2).coerceAtLeast(1))
            }
            affected.forEach { inmate ->
                inmate.morale = (inmate.morale + choice.inmateMoraleChange * multiplier).coerceIn(0f, 100f)
                inmate.behavior = (inmate.behavior + choice.behaviorChange * multiplier).coerceIn(0f, 100f)
                inmate.health = (inmate.health + choice.healthChange * multiplier).coerceIn(0f, 100f)
                // Incidents are counted per affected inmate, and only when one of the three inmate
                // changes is non-zero.
                if (template.type == EventType.PRISONER_FIGHT || template.type == EventType.RIOT || template.type == EventType.GANG_CONFLICT) {
                    inmate.incidents += 1
                }
            }
        }

        if (choice.guardMoraleChange != 0f) {
            state.guards.forEach { guard ->
                guard.morale = (guard.morale + choice.guardMoraleChange * multiplier).coerceIn(0f, 100f)
                if (template.type.category == "security" || template.type.category == "guard") {
                    // incidentsHandled only grows when guardMoraleChange is non-zero.
                    guard.incidentsHandled += 1
                }
            }
        }

        when (template.type) {
            com.dalroza.yuzhang.config.EventType.RIOT -> {
                state.prison.totalRiots++
            }
            com.dalroza.yuzhang.config.EventType.PRISONER_FIGHT,
            com.dalroza.yuzhang.config.EventType.GANG_CONFLICT -> {
                state.prison.totalFights++
            }
            com.dalroza.yuzhang.config.EventType.PRISONER_ESCAPE -> {
                // A failure always counts as an escape. A success also counts as one if its result
                // text mentions "逃脱".
                if (success && !choice.resultSuccess.contains("逃脱")) {
                    state.prison.escapesStopped++
                } else {
                    state.prison.totalPrisonersEscaped++
                }
            }
            com.dalroza.yuzhang.config.EventType.ESCAPE_PLAN -> {
                if (success) {
                    state.prison.escapesStopped++
                }
            }
            com.dalroza.yuzhang.config.EventType.INSPECTION -> {
                // Only a success with reputationChange of 5 or more counts, and it raises both
                // counters together. Any other inspection leaves both unchanged.
                if (success && choice.reputationChange >= 5) {
                    state.prison.perfectInspections++
                    state.prison.inspectionsPassed++
                }
            }
            else -> {}
        }
    }

    /**
     * 获取事件模板总数
     */
    fun getEventCount(): Int = eventTemplates.size
}
