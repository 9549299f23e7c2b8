package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GuardEntity

class EventEngine {

    /**
     * Next-ready day per guard, stage and arc, counted in that guard's daysEmployed. It is held
     * only by this engine instance.
     */
    private val eventCooldowns = mutableMapOf<String, Int>()

    /**
     * Returns null when it is too early, no guard qualifies, or the guard picked is still on
     * cooldown. It never falls back to another eligible guard.
     */
    private fun guardPersonalStoryEvent(state: GameState): EventTemplate? {
        // Gives no personal stories before the prison's fifth day, and none without staff.
        if (state.prison.totalDays < 5 || state.guards.isEmpty()) return null

        // Stages 0, 1 and 2 qualify. A stage unlocks at 4 + stage * 10 days employed, so stage 0
        // needs 4 days, stage 1 needs 14 and stage 2 needs 24. The candidate is drawn at random
        // from the guards who pass.
        val candidate = state.guards
            .filter { it.storyArc.isNotBlank() && it.storyStage < 3 }
            .filter { it.daysEmployed >= 4 + it.storyStage * 10 }
            .randomOrNull() ?: return null

        // The key holds the stage and the arc, so moving to the next stage starts with no
        // cooldown. Only a repeat of the same stage is held back.
        val cooldownKey = "GUARD_${candidate.id}_${candidate.storyStage}_${candidate.storyArc}"
        val nextReadyDay = eventCooldowns[cooldownKey] ?: 0
        // The check uses the guard's own days employed, not the prison's total days.
        if (candidate.daysEmployed < nextReadyDay) return null
        // The cooldown starts as soon as the event is built, whatever choice is made later. For
        // example, a guard picked at 14 days can get this stage again at 17.
        eventCooldowns[cooldownKey] = candidate.daysEmployed + 3

        // Falls back to a generic word when no family name is set. Only the stage-0 text of the
        // default arc uses it.
        val family = candidate.familyName.ifBlank { "家人" }
        val stage = candidate.storyStage
        // Any arc not matched below, including an unknown one, gets the family story. Each inner
        // else covers stage 2, because the filter keeps stages below 3.
        val event = when (candidate.storyArc) {
            "ROOKIE_IDEALIST" -> when (stage) {
                0 -> EventTemplate(
                    type = EventType.STAFF_EXCELLENCE,
                    title = "${candidate.name}的第一份报告",
                    description = "新人${candidate.name}写了三页巡逻建议，字迹认真得像入职宣誓。",
                    choices = listOf(
                        EventChoice("采纳巡逻建议", cost = 400, moodDelta = 8f, riskDelta = -4, moodCostAdd = -4, outcomeText = "新人发现自己真的能改变这里"),
                        EventChoice("安排老警卫带教", cost = 300, reputationDelta = 1, moodDelta = 10f, outcomeText = "带教让他少走弯路"),
                        EventChoice("让他先熟悉环境", moodDelta = 2f, outcomeText = "他把报告收回口袋"),
                    ),
                )
                1 -> EventTemplate(
                    type = EventType.GUARD_INJURY,
                    title = "${candidate.name}第一次受伤",
                    description = "一次拉架时，${candidate.name}被划伤手臂。他没有哭，只问自己是不是太天真。",
                    choices = listOf(
                        EventChoice("安排心理复盘", cost = 500, moodDelta = 10f, publicOpinionDelta = 1, outcomeText = "复盘让他保住了初心"),
                        EventChoice("授予勇气表彰", cost = 700, reputationDelta = 2, moodDelta = 14f, outcomeText = "表彰让警卫队沉默鼓掌"),
                        EventChoice("按工伤流程处理", moodDelta = 3f, outcomeText = "流程完成，但没人多说一句"),
                    ),
                )
                else -> EventTemplate(
                    type = EventType.STAFF_EXCELLENCE,
                    title = "${candidate.name}的成熟",
                    description = "那个写三页报告的新人，现在能在冲突爆发前让双方放下拳头。",
                    choices = listOf(
                        EventChoice("任命为带教员", cost = 900, reputationDelta = 3, moodDelta = 12f, moodCostAdd = -6, outcomeText = "他开始带新人"),
                        EventChoice("推荐谈判专长", cost = 600, moodDelta = 8f, outcomeText = "他走向谈判专家路线"),
                        EventChoice("继续一线巡逻", moodDelta = 4f, outcomeText = "他选择留在最熟悉的走廊"),
                    ),
                )
            }
            "BURNOUT_VETERAN", "QUIET_HERO" -> when (stage) {
                // These two arcs share the same three stages of text.
                0 -> EventTemplate(
                    type = EventType.STAFF_COMPLAINT,
                    title = "${candidate.name}的沉默巡逻",
                    description = "老警卫${candidate.name}最近总是一个人巡最远的走廊，年轻人说他像一盏快没油的灯。",
                    choices = listOf(
                        EventChoice("调整排班", cost = 500, moodDelta = 10f, moodCostAdd = -4, outcomeText = "他终于睡了一个完整觉"),
                        EventChoice("安排新人协同", cost = 300, moodDelta = 6f, outcomeText = "走廊不再只有一个脚步声"),
                        EventChoice("维持排班", moodDelta = -8f, moodCostAdd = 4, outcomeText = "他什么也没说，只是继续巡逻"),
                    ),
                )
                1 -> EventTemplate(
                    type = EventType.SECURITY_BREACH,
                    title = "${candidate.name}发现的旧划痕",
                    description = "${candidate.name}在墙角发现几道很浅的划痕，说这不像新犯人能留下的。",
                    choices = listOf(
                        EventChoice("相信他的经验", cost = 700, reputationDelta = 2, riskDelta = -12, moodCostAdd = -5, outcomeText = "旧经验抓住了新风险"),
                        EventChoice("安排专项排查", cost = 1200, riskDelta = -18, outcomeText = "排查发现一条老暗线"),
                        EventChoice("认为他多虑", moodCostAdd = 6, outcomeText = "划痕被暂时忽略"),
                    ),
                )
                else -> EventTemplate(
                    type = EventType.STAFF_EXCELLENCE,
                    title = "${candidate.name}的最后一班岗",
                    description = "${candidate.name}申请把自己调到培训岗。他说：‘我不能永远巡逻，但我能教他们怎么活着回来。’",
                    choices = listOf(
                        EventChoice("设立培训岗", cost = 1200, reputationDelta = 4, moodDelta = 12f, moodCostAdd = -8, outcomeText = "老警卫成了训练官"),
                        EventChoice("举办告别仪式", cost = 600, publicOpinionDelta = 3, moodDelta = 10f, outcomeText = "警帽被郑重放进展柜"),
                        EventChoice("继续留在一线", moodDelta = -4f, outcomeText = "他点点头，继续上岗"),
                    ),
                )
            }
            "CORRUPTION_TEMPTED", "FAMILY_DEBT" -> when (stage) {
                // These two arcs share the same three stages of text.
                0 -> EventTemplate(
                    type = EventType.GUARD_CORRUPTION,
                    title = "${candidate.name}的债务电话",
                    description = "夜班后，${candidate.name}躲在楼梯间接电话。你只听见一句：‘我会想办法还。’",
                    choices = listOf(
                        EventChoice("私下谈话", cost = 200, moodDelta = 4f, riskDelta = -4, outcomeText = "他承认家里出了事"),
                        EventChoice("提供紧急援助", cost = 1800, publicOpinionDelta = 2, moodDelta = 12f, riskDelta = -8, outcomeText = "援助让他远离灰色交易"),
                        EventChoice("严密监控", moodDelta = -6f, riskDelta = -6, outcomeText = "风险下降，但信任也下降"),
                    ),
                )
                1 -> EventTemplate(
                    type = EventType.CONTRABAND_FOUND,
                    title = "${candidate.name}的储物柜",
                    description = "储物柜例检时，${candidate.name}的柜门迟迟没有打开。空气安静得不正常。",
                    choices = listOf(
                        EventChoice("当场检查", reputationDelta = 3, moodDelta = -4f, riskDelta = -12, outcomeText = "柜子里有线索，也有解释"),
                        EventChoice("给一次坦白机会", cost = 300, moodDelta = 8f, riskDelta = -18, corruptionDelta = 0.6f, outcomeText = "他交出了灰色联系人", failureText = "他选择继续隐瞒"),
                        EventChoice("压下检查", cost = -2500, publicOpinionDelta = -6, riskDelta = 15, outcomeText = "你保住了表面平静，也放大了腐败"),
                    ),
                )
                else -> EventTemplate(
                    type = EventType.STAFF_COMPLAINT,
                    title = "${candidate.name}的选择",
                    description = "${candidate.name}把一张转账记录放在你桌上：‘我不想再欠他们了。’",
                    choices = listOf(
                        EventChoice("保护举报人", cost = 1600, reputationDelta = 5, riskDelta = -20, publicOpinionDelta = 4, outcomeText = "腐败线被切断"),
                        EventChoice("内部调岗", cost = 600, moodDelta = 6f, riskDelta = -8, outcomeText = "他离开了最危险的位置"),
                        EventChoice("要求他自己解决", moodDelta = -10f, riskDelta = 10, outcomeText = "他再也没主动来找你"),
                    ),
                )
            }
            else -> when (stage) {
                0 -> EventTemplate(
                    type = EventType.STAFF_EXCELLENCE,
                    title = "${candidate.name}的家庭照片",
                    description = "${candidate.name}的柜门里贴着和${family}的合照，照片边缘已经磨白。",
                    choices = listOf(
                        EventChoice("关心近况", moodDelta = 6f, outcomeText = "他第一次聊起家里的事"),
                        EventChoice("安排轮休", cost = 400, moodDelta = 10f, moodCostAdd = -3, outcomeText = "轮休让他恢复不少"),
                        EventChoice("不干涉私事", outcomeText = "照片继续贴在柜门里"),
                    ),
                )
                1 -> EventTemplate(
                    type = EventType.STAFF_COMPLAINT,
                    title = "${candidate.name}的请假条",
                    description = "${candidate.name}递来一张请假条，理由只写了两个字：家事。",
                    choices = listOf(
                        EventChoice("批准并调整排班", cost = 500, moodDelta = 10f, moodCostAdd = -2, outcomeText = "他记住了这份体面"),
                        EventChoice("要求换班补齐", moodDelta = -3f, moodCostAdd = 2, outcomeText = "班表被硬挤出来"),
                        EventChoice("拒绝", moodDelta = -12f, moodCostAdd = 5, outcomeText = "请假条被折回口袋"),
                    ),
                )
                else -> EventTemplate(
                    type = EventType.STAFF_EXCELLENCE,
                    title = "${candidate.name}留下的人情",
                    description = "一次冲突后，${candidate.name}替一个新人挡住了最危险的位置。新人说：‘我欠他一条命。’",
                    choices = listOf(
                        EventChoice("公开表彰", cost = 700, reputationDelta = 3, moodDelta = 14f, outcomeText = "警卫队的凝聚力提高"),
                        EventChoice("安排康复休息", cost = 1000, moodDelta = 10f, publicOpinionDelta = 2, outcomeText = "他安全退下火线"),
                        EventChoice("只记录在案", moodDelta = 2f, outcomeText = "记录留下了，但没人知道"),
                    ),
                )
            }
        }

        // Tags the event with its source guard, arc and the stage it was built for. The template's
        // own defaults for these fields are overwritten.
        return event.copy(
            source = "guard",
            sourceId = candidate.id,
            storyArc = candidate.storyArc,
            storyStage = stage,
        )
    }

}
