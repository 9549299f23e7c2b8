package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.data.EventRecordEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.InmateEntity
import kotlin.random.Random

// Resolves event choices and the personal story arcs of inmates and guards,
// and keeps the cooldown record for one-time stories.
class EventEngine {

    /**
     * Story keys map to Int.MAX_VALUE, and nothing here removes or lowers them, so a story key
     * never comes off cooldown for the life of this engine.
     */
    private val eventCooldowns = mutableMapOf<String, Int>()

    // Builds the story template only once per key; afterwards the key stays on cooldown.
    private fun story(key: String, condition: Boolean, factory: () -> EventTemplate): EventTemplate? {
        // The key is recorded before the factory runs, so each key yields at most one template per
        // engine, and a false condition leaves the key free for a later check.
        if (condition && !eventCooldowns.containsKey(key)) {
            eventCooldowns[key] = Int.MAX_VALUE
            return factory()
        }
        return null
    }

    /**
     * Facilities store their type as the enum name, so the comparison is by name rather than by
     * enum value.
     */
    private fun hasOperational(state: GameState, type: FacilityType): Boolean =
        state.facilities.any { it.type == type.name && it.isOperational }

    fun handleChoice(
        state: GameState,
        template: EventTemplate,
        choiceIndex: Int
    ): EventResult {
        // An out-of-range index is rejected before any money, reputation or story state is
        // touched.
        if (choiceIndex !in template.choices.indices) {
            return EventResult(false, "无效选择")
        }

        val choice = template.choices[choiceIndex]

        // The cost is checked against current funds before anything is deducted, so a rejected
        // choice changes nothing.
        if (state.prison.money < choice.moneyCost) {
            return EventResult(false, "资金不足")
        }

        // Cost and reputation apply whether the roll succeeds or fails; only the result text and
        // the story effects depend on it.
        val success = Random.nextFloat() < choice.probability
        state.prison.money = state.prison.money - choice.moneyCost
        state.prison.reputation = (state.prison.reputation + choice.reputationChange).coerceIn(0, 100)

        // 应用基础效果
        applyChoiceEffects(state, template, choice, success)

        // 应用个人小故事独立支线
        val personalStoryResult = applyPersonalStoryChoice(state, template, choiceIndex, success)

        // An empty failure text falls back to the success text, so a choice always has some result
        // text.
        val baseResult = if (success) choice.resultSuccess else choice.resultFailure.ifEmpty { choice.resultSuccess }
        val extendedResult = if (personalStoryResult.isNotBlank()) "$baseResult｜$personalStoryResult" else baseResult

        // The record stores the cost as a negative money change and the raw reputation change, not
        // the clamped amount actually applied.
        state.eventRecords.add(
            EventRecordEntity(
                eventType = template.type.name,
                title = template.title,
                description = template.description,
                choiceText = choice.text,
                moneyChange = -choice.moneyCost,
                reputationChange = choice.reputationChange,
                day = state.prison.day,
                month = state.prison.month,
                year = state.prison.year
            )
        )

        // The first field means the choice was accepted, not that the roll succeeded; a failed
        // roll still returns true.
        return EventResult(
            true,
            extendedResult,
            getRouteDelta(template, choice),
            getHighRiskTransferCount(template, choice, success)
        )
    }

    private fun applyPersonalStoryChoice(
        state: GameState,
        template: EventTemplate,
        choiceIndex: Int,
        success: Boolean
    ): String {
        // A blank subject type or a negative stage marks the event as having no personal story.
        if (template.storySubjectType.isBlank() || template.storyStage < 0) return ""
        return when (template.storySubjectType) {
            "inmate" -> applyInmateStoryChoice(state, template, choiceIndex, success)
            "guard" -> applyGuardStoryChoice(state, template, choiceIndex, success)
            else -> ""
        }
    }

    private fun appendStoryTrail(current: String, stage: Int, choiceIndex: Int, success: Boolean): String {
        // Stage and choice are shown 1-based, so stage 0, choice 1, success gives "1-2S".
        val tag = "${stage + 1}-${choiceIndex + 1}${if (success) "S" else "F"}"
        val items = current.split(">").filter { it.isNotBlank() }
        // Only the six newest tags are kept, e.g. "a>b>c>d>e>f" plus "g" becomes "b>c>d>e>f>g".
        return (items + tag).takeLast(6).joinToString(">")
    }

    private fun applyInmateStoryChoice(
        state: GameState,
        template: EventTemplate,
        choiceIndex: Int,
        success: Boolean
    ): String {
        val inmate = state.inmates.find { it.id == template.storySubjectId } ?: return ""
        // A template whose stage no longer matches the inmate is stale, so no effects are applied
        // and the trail stays unchanged.
        if (inmate.storyStage != template.storyStage) return "故事已发生变化"
        val stage = template.storyStage
        inmate.storyChoiceTrail = appendStoryTrail(inmate.storyChoiceTrail, stage, choiceIndex, success)
        // A success applies 75% of each change and a failure 35%, so a +10 morale choice gives
        // +7.5 or +3.5, clamped to 0..100.
        val ratio = if (success) 0.75f else 0.35f
        val choice = template.choices[choiceIndex]
        inmate.morale = (inmate.morale + choice.inmateMoraleChange * ratio).coerceIn(0f, 100f)
        inmate.behavior = (inmate.behavior + choice.behaviorChange * ratio).coerceIn(0f, 100f)
        inmate.health = (inmate.health + choice.healthChange * ratio).coerceIn(0f, 100f)

        // Stages 0 and 1 advance to the next chapter; stage 2 or higher ends the story at stage 3.
        if (stage < 2) {
            inmate.storyStage = stage + 1
            updateInmateMidStoryState(state, inmate, choiceIndex, success)
            return "${inmate.name}的个人故事进入第${inmate.storyStage + 1}章"
        }

        inmate.storyStage = 3
        val outcome = resolveInmateOutcome(inmate.storyArc, inmate.storyFlag, choiceIndex, success)
        inmate.storyOutcome = outcome
        applyInmateFinalOutcome(state, inmate, outcome, choiceIndex, success)
        return "${inmate.name}阶段结果：$outcome"
    }

    private fun updateInmateMidStoryState(state: GameState, inmate: InmateEntity, choiceIndex: Int, success: Boolean) {
        when (inmate.storyFlag) {
            "redeemable" -> if (choiceIndex <= 1 && success) {
                inmate.riskTag = "改造苗子"
                inmate.goodBehaviorDays += 5
                state.prison.reformCredits = (state.prison.reformCredits + 5).coerceAtMost(999)
            }
            "secret" -> inmate.riskTag = if (choiceIndex == 0 && success) "线索提供者" else "秘密观察"
            "danger" -> {
                if (choiceIndex != 2 && success) {
                    inmate.riskTag = "重点观察"
                    state.prison.securityDrillScore = (state.prison.securityDrillScore + 3).coerceAtMost(999)
                } else {
                    inmate.riskTag = "高危观察"
                    inmate.behavior = (inmate.behavior - 4f).coerceIn(0f, 100f)
                    state.prison.contrabandLevel = (state.prison.contrabandLevel + 3).coerceIn(0, 100)
                }
            }
            else -> if (choiceIndex <= 1 && success) inmate.riskTag = "稳定观察"
        }
    }

    private fun resolveInmateOutcome(arc: String, flag: String, choiceIndex: Int, success: Boolean): String {
        // On failure the outcome depends only on the flag; the arc and the choice are ignored.
        if (!success) {
            return when (flag) {
                "redeemable" -> "救赎受阻"
                "secret" -> "真相未明"
                "danger" -> "失控余波"
                else -> "悬而未决"
            }
        }
        return when (arc) {
            "FIRST_MISTAKE", "SECOND_CHANCE", "WORKSHOP_REDEMPTION" -> when (choiceIndex) {
                0 -> "就业重启"
                1 -> "家人接回"
                else -> "流程释放"
            }
            "FAMILY_PROMISE", "OLD_REGRET" -> when (choiceIndex) {
                0 -> "修复家书"
                1 -> "安静和解"
                else -> "档案封存"
            }
            "MEDIATOR", "CELL_BLOCK_SPEAKER" -> when (choiceIndex) {
                0 -> "圆桌调解人"
                1 -> "试点代表"
                else -> "声音熄灭"
            }
            "FALSE_PROPHET" -> when (choiceIndex) {
                0 -> "承认操纵"
                1 -> "警示样本"
                else -> "虚假回潮"
            }
            "PURE_PREDATOR", "GANG_KNIFE", "BROKEN_BOXER" -> when (choiceIndex) {
                0 -> "制度压制"
                1 -> "转高戒备"
                else -> "秘密交易"
            }
            "ACCOUNTANT_SECRET", "LETTER_FORGER", "MASTER_MANIPULATOR" -> when (choiceIndex) {
                0 -> "智识改造"
                1 -> "灰色顾问"
                else -> "重新封闭"
            }
            "PARANOID_WITNESS", "HIDDEN_TRUTH", "NIGHT_TERROR" -> when (choiceIndex) {
                0 -> "司法证词"
                1 -> "受保护证人"
                else -> "真相封存"
            }
            else -> when (choiceIndex) {
                0 -> "良好表现"
                1 -> "家属电话"
                else -> "继续观察"
            }
        }
    }

    private fun applyInmateFinalOutcome(
        state: GameState,
        inmate: InmateEntity,
        outcome: String,
        choiceIndex: Int,
        success: Boolean
    ) {
        fun redeemable() {
            inmate.storyFlag = "redeemable"
            inmate.riskTag = "改造样板"
            inmate.behavior = (inmate.behavior + 12f).coerceIn(0f, 100f)
            inmate.morale = (inmate.morale + 8f).coerceIn(0f, 100f)
            inmate.goodBehaviorDays += 15
            state.prison.reformCredits = (state.prison.reformCredits + 18).coerceAtMost(999)
            state.prison.publicTrust = (state.prison.publicTrust + 3).coerceIn(0, 100)
        }
        fun contained() {
            inmate.storyFlag = "contained"
            inmate.riskTag = outcome
            inmate.behavior = (inmate.behavior + 6f).coerceIn(0f, 100f)
            inmate.morale = (inmate.morale - 5f).coerceIn(0f, 100f)
            state.prison.securityDrillScore = (state.prison.securityDrillScore + 10).coerceAtMost(999)
            state.prison.contrabandLevel = (state.prison.contrabandLevel - 8).coerceIn(0, 100)
        }
        fun shadow() {
            inmate.riskTag = "故事阴影"
            inmate.morale = (inmate.morale - 6f).coerceIn(0f, 100f)
            inmate.behavior = (inmate.behavior - 4f).coerceIn(0f, 100f)
            // A later choice adds more heat, so choice 2 adds 5.
            state.prison.mediaHeat = (state.prison.mediaHeat + 3 + choiceIndex).coerceIn(0, 100)
        }
        // These labels must match the strings from resolveInmateOutcome exactly; an unlisted
        // outcome such as "流程释放" or "继续观察" only sets the risk tag.
        when (outcome) {
            "圆桌调解人", "试点代表", "家人接回", "就业重启" -> redeemable()
            "司法证词", "受保护证人", "修复家书", "安静和解" -> redeemable()
            "良好表现", "家属电话", "智识改造" -> redeemable()
            "制度压制", "转高戒备" -> contained()
            "灰色顾问" -> {
                inmate.storyFlag = "secret"
                inmate.riskTag = "灰色顾问"
                inmate.behavior = (inmate.behavior + 5f).coerceIn(0f, 100f)
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 8).coerceIn(0, 100)
                state.prison.publicTrust = (state.prison.publicTrust - 1).coerceIn(0, 100)
            }
            "秘密交易" -> {
                inmate.storyFlag = "corrupted"
                inmate.riskTag = "灰色交易"
                inmate.behavior = (inmate.behavior - 10f).coerceIn(0f, 100f)
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 15).coerceIn(0, 100)
                state.prison.publicTrust = (state.prison.publicTrust - 8).coerceIn(0, 100)
            }
            "失控余波", "悬而未决", "救赎受阻", "真相未明", "重新封闭", "虚假回潮", "声音熄灭" -> shadow()
            else -> inmate.riskTag = outcome
        }
        // This checks the flag after the outcome has been applied, so an inmate whose flag was
        // already "redeemable" and left unchanged also counts.
        if (success && inmate.storyFlag == "redeemable" && choiceIndex <= 1) {
            state.prison.totalReformGraduates = state.prison.totalReformGraduates + 1
        }
    }

    private fun applyGuardStoryChoice(
        state: GameState,
        template: EventTemplate,
        choiceIndex: Int,
        success: Boolean
    ): String {
        // For guards only morale is scaled by the success ratio; there are no behaviour or health
        // changes.
        val guard = state.guards.find { it.id == template.storySubjectId } ?: return ""
        if (guard.storyStage != template.storyStage) return "故事已发生变化"
        val stage = template.storyStage
        guard.storyChoiceTrail = appendStoryTrail(guard.storyChoiceTrail, stage, choiceIndex, success)
        val ratio = if (success) 0.75f else 0.35f
        val choice = template.choices[choiceIndex]
        guard.morale = (guard.morale + choice.guardMoraleChange * ratio).coerceIn(0f, 100f)
        if (stage < 2) {
            guard.storyStage = stage + 1
            updateGuardMidStoryState(state, guard, choiceIndex, success)
            return "${guard.name}的个人故事进入第${guard.storyStage + 1}章"
        }
        guard.storyStage = 3
        val outcome = resolveGuardOutcome(guard.storyArc, guard.storyFlag, choiceIndex, success)
        guard.storyOutcome = outcome
        applyGuardFinalOutcome(state, guard, outcome, choiceIndex, success)
        return "${guard.name}阶段结果：$outcome"
    }
}
