package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType
import com.dalroza.yuzhang.data.GameState

/**
 * Holds per-event cooldowns in memory. Keep one instance across days, or every cooldown resets.
 */
class EventEngine {
    /**
     * Maps an inmate, stage and arc key to the first day that event may fire again. Entries are
     * never removed, so the map only grows while this engine instance lives.
     */
    private val eventCooldowns = mutableMapOf<String, Int>()

    // Builds a personal story event for an inmate from the inmate's story arc and stage,
    // and keeps a cooldown for each such event.
    private fun inmatePersonalStoryEvent(state: GameState): EventTemplate? {
        // No story events before day 3 or in an empty prison. This guard runs first, so a tiny
        // prison never picks a candidate or touches a cooldown.
        if (state.prison.totalDays < 3 || state.inmates.isEmpty()) return null

        // Only inmates with a non-blank arc and a stage below 3 qualify. Each stage also needs a
        // longer stay since intake: stage 0 needs 3 days, stage 1 needs 11 and stage 2 needs 19.
        // randomOrNull gives null when no one is left, which ends the call.
        val candidate = state.inmates
            .filter { it.storyArc.isNotBlank() && it.storyStage < 3 }
            .filter { inmate ->
                val minimumAgeDays = 3 + inmate.storyStage * 8
                (state.prison.totalDays - inmate.intakeDay) >= minimumAgeDays
            }
            .randomOrNull() ?: return null

        // The stage and arc are part of the key, so moving an inmate to the next stage starts with
        // no cooldown. Only a repeat of the same stage waits.
        val key = "INMATE_${candidate.id}_${candidate.storyStage}_${candidate.storyArc}"
        val earliestNextDay = eventCooldowns[key] ?: 0
        // A cooling-down candidate makes the whole call return null. No other inmate is tried this
        // turn, even if one qualifies.
        if (state.prison.totalDays < earliestNextDay) return null
        // The cooldown is written before the template is built, and whether or not the event is
        // shown. An event fired on day 10 can fire again on day 13 at the earliest.
        eventCooldowns[key] = state.prison.totalDays + 3

        // A blank visitorName falls back to a generic relative label, so the templates never print
        // an empty name.
        val relativeName = candidate.visitorName.ifBlank { "家属" }
        val stage = candidate.storyStage
        val arc  = candidate.storyArc

        // Each local builder is only called by the arc switch below. Only the chosen arc's
        // template is built. In every builder, branches 0 and 1 cover the first two stages and
        // else serves the last one.
        fun firstMistakeEvent() = when (stage) {
            0 -> EventTemplate(
                EventType.VISITOR_ARRIVAL,
                "${candidate.name}的第一封信",
                "${candidate.name}收到${relativeName}寄来的信，信纸上只有一句：‘别让这一次变成你的一生。’",
                listOf(
                    EventChoice("安排回信", 100, 0, 8f, 0f, 5f, 0f, 0, 0, 0, 0, 10, 0, 0, 0f, "${candidate.name}第一次主动申请参加课程"),
                    EventChoice("转给心理辅导", 300, 0, 0f, 0f, 8f, 0f, 0, 0, 0, 0, 16, 0, 0, 0f, "辅导记录写下了真实悔意"),
                    EventChoice("按普通信件处理", 0, 0, 2f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0f, "信件被放进个人档案")
                )
            )
            // This branch is reachable only after the inmate has spent at least 11 days since
            // intake.
            1 -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}的道歉清单",
                "${candidate.name}列出一张想道歉的人名清单，其中第一个名字被反复划掉又写上。",
                listOf(
                    EventChoice("协助写道歉信", 200, 0, 0f, 0f, 8f, 0f, 2, 0, 0, 0, 18, 0, 0, 0f, "道歉信寄出后，${candidate.name}沉默了很久"),
                    EventChoice("让他公开分享", 0, 3, -2f, 0f, 0f, 0f, 0, 0, 0, 0, 12, 0, 0, 0f, "分享触动了一些低风险囚犯"),
                    EventChoice("认为还太早", 0, 0, 0f, 0f, 3f, 0f, 0, 0, 0, 0, 0, 0, 0, 0f, "你选择等待更合适的时机")
                )
            )
            else -> EventTemplate(
                EventType.INMATE_RELEASE,
                "${candidate.name}的第二次机会",
                "评估报告显示，${candidate.name}已经连续表现良好。他问：‘出去以后，我还能重新开始吗？’",
                listOf(
                    EventChoice("推荐就业项目", 800, 5, 0f, 0f, 0f, 0f, 4, 0, 0, 0, 24, 0, 0, 0f, "${candidate.name}获得了试用机会"),
                    EventChoice("联系${relativeName}接回", 300, 0, 10f, 0f, 0f, 0f, 3, 0, 0, 0, 0, 0, 0, 0f, "${relativeName}答应来接他"),
                    EventChoice("只按流程释放", 0, 1, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0f, "流程完成，但故事少了一个尾声")
                )
            )
        }

        fun falseProphetEvent() = when (stage) {
            // Stage 0 needs only 3 days since intake.
            0 -> EventTemplate(
                EventType.INMATE_LEADER,
                "${candidate.name}的低声布道",
                "${candidate.name}开始在角落里给人讲‘出去后的新秩序’，听的人越来越多。",
                listOf(
                    EventChoice("邀请正规辅导介入", 800, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 16, 0, -4, 0f, "虚假的神秘感被专业辅导冲淡"),
                    EventChoice("严禁聚集", 0, 0, -6f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 5, 0f, "聚集被打散，低语还在"),
                    EventChoice("暗中观察", 0, 0, 0f, 0f, 0f, 0f, 0, 5, 0, 0, 0, 0, 0, 0f, "你暂时没有打草惊蛇")
                )
            )
            // Reached at stage 1, so this needs at least 11 days since intake and a free cooldown
            // key for stage 1.
            1 -> EventTemplate(
                EventType.SECURITY_BREACH,
                "${candidate.name}的名单",
                "警卫找到一张名单，上面是愿意‘听从安排’的人。${candidate.name}说那只是祈祷名单。",
                listOf(
                    EventChoice("彻查名单", 1000, 2, 0f, 0f, 0f, 0f, 0, -14, 0, 0, 0, 0, -5, 0f, "名单背后的组织被拆开"),
                    EventChoice("转化为正规小组", 600, 0, 5f, 0f, 0f, 0f, 0, 0, 0, 0, 20, 0, 0, 0f, "小组被纳入监管"),
                    EventChoice("没收名单", 0, 0, 0f, 0f, 0f, 0f, 0, -3, 0, 0, 0, 0, 0, 0f, "纸被没收，人还在")
                )
            )
            else -> EventTemplate(
                EventType.POLITICAL_PRESSURE,
                "${candidate.name}的公开忏悔",
                "在一次活动中，${candidate.name}突然承认自己利用过别人的恐惧。你不确定这是表演还是真心。",
                listOf(
                    EventChoice("让心理组评估", 900, 0, 0f, 0f, 5f, 0f, 0, 0, 0, 0, 22, 0, 0, 0f, "评估显示他第一次承认操纵"),
                    EventChoice("公开作为警示案例", 0, 3, -3f, 0f, 0f, 0f, 2, 0, 0, 0, 0, 0, 0, 0f, "案例震动了牢区"),
                    EventChoice("不予理会", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 4, 0f, "他又恢复了神秘微笑")
                )
            )
        }

        fun innerSwitchTemplate() = when (stage) {
            // Stage 0 needs only 3 days since intake.
            0 -> EventTemplate(
                EventType.INMATE_LEADER,
                "${candidate.name}的发言",
                "食堂排队时，${candidate.name}替几个囚犯把抱怨说清楚，没有煽动，也没有退缩。",
                listOf(
                    EventChoice("建立意见代表机制", 600, 0, 0f, 0f, 6f, 0f, 2, 0, 0, 0, 0, 0, -5, 0f, "抱怨有了出口"),
                    EventChoice("私下约谈", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 8, 0, 0, 0f, "你判断他更像调解者"),
                    EventChoice("压下发言", 0, 0, -6f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 5, 0f, "话被压下，不满还在")
                )
            )
            // Same stage-1 timing as the other builders: at least 11 days since intake.
            1 -> EventTemplate(
                EventType.GANG_CONFLICT,
                "${candidate.name}的调停",
                "两个小团体在洗衣房差点动手，${candidate.name}站在中间说：‘今天谁先动手，谁就输了。’",
                listOf(
                    EventChoice("支持调停", 400, 0, 0f, 0f, 8f, 0f, 0, 0, 0, 0, 15, 0, -8, 0f, "冲突没有爆发"),
                    EventChoice("让警卫接管", 700, 0, 0f, 0f, 0f, 0f, 0, -5, 0, 0, 0, 0, 0, 0f, "警卫压住了局面"),
                    EventChoice("不让囚犯插手", 0, 0, -4f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 4, 0f, "调停被中断")
                )
            )
            else -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}的圆桌",
                "你批准了一次小范围圆桌谈话。${candidate.name}没有替任何人开脱，只让每个人把话说完。",
                listOf(
                    EventChoice("制度化圆桌", 1000, 0, 0f, 0f, 0f, 0f, 5, 0, 0, 0, 25, 0, -8, 0f, "圆桌机制成为监区特色"),
                    EventChoice("保留为试点", 0, 0, 0f, 0f, 5f, 0f, 0, 0, 0, 0, 12, 0, 0, 0f, "试点继续运行"),
                    EventChoice("结束试点", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 3, 0f, "机制被叫停")
                )
            )
        }

        fun familyTemplate() = when (stage) {
            // Stage 0 needs only 3 days since intake.
            0 -> EventTemplate(
                EventType.VISITOR_ARRIVAL,
                "${candidate.name}的探监日",
                "${relativeName}来到探监室，隔着玻璃问${candidate.name}：‘你还记得回家的路吗？’",
                listOf(
                    EventChoice("延长探视时间", 200, 0, 10f, 0f, 4f, 0f, 2, 0, 0, 0, 0, 0, 0, 0f, "探视室里没有人说重话"),
                    EventChoice("安排家庭辅导", 700, 0, 0f, 0f, 6f, 0f, 0, 0, 0, 0, 20, 0, 0, 0f, "家庭辅导记录下关键转折"),
                    EventChoice("严格按时结束", 0, 0, -3f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0f, "探视准时结束")
                )
            )
            // Stage 1 of the family storyline. The visitor name is not used in this text, so a
            // blank name does not matter here.
            1 -> EventTemplate(
                EventType.INMATE_REQUEST,
                "${candidate.name}的旧照片",
                "${candidate.name}申请保留一张旧照片，说那是他还没走错路时的自己。",
                listOf(
                    EventChoice("允许保留", 0, 0, 6f, 0f, 5f, 0f, 0, 0, 0, 0, 10, 0, 0, 0f, "照片被夹在书里"),
                    EventChoice("复制后入档", 100, 0, 0f, 0f, 0f, 0f, 1, 0, 0, 0, 8, 0, 0, 0f, "档案多了一份人味"),
                    EventChoice("拒绝", 0, 0, -6f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 3, 0f, "他低头把申请表揉皱")
                )
            )
            else -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}的家书",
                "${candidate.name}写给${relativeName}的信没有求原谅，只写了每天学到的一个字。",
                listOf(
                    EventChoice("纳入改造案例", 300, 4, 0f, 0f, 0f, 0f, 5, 0, 0, 0, 25, 0, 0, 0f, "这封信成为改造课程材料"),
                    EventChoice("私下寄出", 0, 0, 8f, 0f, 6f, 0f, 0, 0, 0, 0, 0, 0, 0, 0f, "信寄出后，他开始主动帮忙维持秩序"),
                    EventChoice("暂不处理", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0f, "信留在档案袋里")
                )
            )
        }

        fun choiceTemplate() = when (stage) {
            // Stage 0 needs only 3 days since intake.
            0 -> EventTemplate(
                EventType.CONTRABAND_FOUND,
                "${candidate.name}的漂亮字",
                "一份伪造申请几乎骗过了行政岗，落款笔迹和${candidate.name}的课堂作业很像。",
                listOf(
                    EventChoice("追查伪造链", 800, 3, 0f, 0f, 0f, 0f, 0, -12, 0, 0, 0, 0, 0, 0f, "伪造链被切断"),
                    EventChoice("让他协助反诈课程", 400, 0, 0f, 0f, 4f, 0f, 0, 0, 0, 0, 18, 0, 0, 0f, "他的技巧被转为教材"),
                    EventChoice("只没收材料", 0, 0, 0f, 0f, 0f, 0f, 0, -3, 0, 0, 0, 0, 0, 0f, "材料被没收，但人还在观察你")
                )
            )
            // Stage 1 of the choice storyline, shared by the accountant, manipulator and forger
            // arcs.
            1 -> EventTemplate(
                EventType.TAX_AUDIT,
                "${candidate.name}指出账本漏洞",
                "${candidate.name}在劳动统计里指出一处账本漏洞：‘这不是错误，是有人故意留门。’",
                listOf(
                    EventChoice("让他协助审计", 600, 0, 0f, 0f, 0f, 0f, 3, -10, 0, 0, 12, 0, 0, 0f, "账本漏洞被堵上"),
                    EventChoice("怀疑他设局", 0, 0, 0f, 0f, -3f, 0f, 0, 0, 0, 0, 0, 0, 4, 0f, "你没有采信他的提醒"),
                    EventChoice("交给行政复核", 300, 2, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0f, "行政岗确认了部分问题")
                )
            )
            else -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}的选择",
                "${candidate.name}可以继续操纵别人，也可以把聪明用在正路上。他把一份完整漏洞清单放在你桌上。",
                listOf(
                    EventChoice("授予改造积分", 0, 0, 0f, 0f, 10f, 0f, 3, 0, 0, 0, 35, 0, 0, 0f, "聪明终于被制度接住"),
                    EventChoice("秘密纳入顾问档案", 500, 3, 0f, 0f, 0f, 0f, 0, -18, 0, 0, 0, 0, 0, 0f, "你多了一双危险但有用的眼睛"),
                    EventChoice("拒绝合作", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 5, 0f, "他笑了笑，把清单收回去")
                )
            )
        }

        fun truthTemplate() = when (stage) {
            // Stage 0 needs only 3 days since intake.
            0 -> EventTemplate(
                EventType.MEDICAL_EMERGENCY,
                "${candidate.name}的夜惊",
                "深夜，${candidate.name}突然砸门，说有人在墙里说话。医务室认为这不是装病。",
                listOf(
                    EventChoice("安排心理干预", 900, 0, 5f, 0f, 0f, 6f, 0, 0, 0, 0, 14, 0, 0, 0f, "他终于睡了几个小时"),
                    EventChoice("换到安静牢房", 500, 0, 4f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, -4, 0f, "夜里安静了一些"),
                    EventChoice("按扰乱秩序处理", 0, 0, 0f, 0f, -3f, -4f, 0, 0, 0, 0, 0, 0, 5, 0f, "他更不相信任何人")
                )
            )
            // Stage 1 of the truth storyline, shared by three arcs, so those inmates share the
            // same texts.
            1 -> EventTemplate(
                EventType.SECURITY_BREACH,
                "${candidate.name}看见的影子",
                "${candidate.name}坚持说夜里有人经过仓库。巡逻表没有记录，但他的描述细节太多。",
                listOf(
                    EventChoice("复查仓库监控", 700, 2, 0f, 0f, 0f, 0f, 0, -12, 0, 0, 0, 0, 0, 0f, "监控里确实有一段异常影子"),
                    EventChoice("让他画出路线", 0, 0, 0f, 0f, 0f, 0f, 0, -8, 0, 0, 10, 0, 0, 0f, "路线图帮警卫补上盲区"),
                    EventChoice("认为是幻觉", 0, 0, 0f, 0f, 0f, -3f, 0, 0, 0, 0, 0, 0, 4, 0f, "他把自己缩进被子里")
                )
            )
            else -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}说出的真相",
                "心理辅导持续数周后，${candidate.name}终于说出自己入狱前目击的一件事。那也许能帮另一个人。",
                listOf(
                    EventChoice("联系司法援助", 1000, 6, 0f, 0f, 0f, 0f, 5, 0, 0, 0, 25, 0, 0, 0f, "迟来的证词被正式记录"),
                    EventChoice("保护证人身份", 1500, 0, 0f, 0f, 0f, 0f, 3, 0, 0, 0, 0, 0, -6, 0f, "他第一次相信制度会保护人"),
                    EventChoice("暂不外传", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0f, "真相继续锁在档案柜里")
                )
            )
        }

        fun quietTemplate() = when (stage) {
            // Stage 0 needs only 3 days since intake.
            0 -> EventTemplate(
                EventType.INMATE_REQUEST,
                "${candidate.name}的沉默",
                "${candidate.name}最近很少说话，点名时总是慢半拍。值班记录建议关注。",
                listOf(
                    EventChoice("安排谈话", 300, 0, 6f, 0f, 0f, 0f, 0, 0, 0, 0, 8, 0, 0, 0f, "谈话让他开口说了第一句话"),
                    EventChoice("观察一周", 0, 0, 0f, 0f, 2f, 0f, 0, 0, 0, 0, 0, 0, 0, 0f, "你决定先观察"),
                    EventChoice("忽视", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 3, 0f, "沉默继续积累")
                )
            )
            // Stage 1 of the quiet storyline, which also serves every arc not listed in the
            // switch.
            1 -> EventTemplate(
                EventType.STUDY_GROUP,
                "${candidate.name}坐到前排",
                "课堂上，${candidate.name}第一次坐到了前排。老师说这可能是一个转折。",
                listOf(
                    EventChoice("鼓励继续学习", 200, 0, 0f, 0f, 5f, 0f, 0, 0, 0, 0, 16, 0, 0, 0f, "他完成了第一份作业"),
                    EventChoice("安排劳动岗位", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 4, 8, 0, 0f, "劳动让他找回节奏"),
                    EventChoice("不特别对待", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 0f, "他继续安静地坐在前排")
                )
            )
            else -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}的小变化",
                "有些改变不轰烈，只是少一次冲突、多一次点头、按时归队。${candidate.name}就是这样。",
                listOf(
                    EventChoice("记入良好表现", 0, 2, 0f, 0f, 6f, 0f, 0, 0, 0, 0, 12, 0, 0, 0f, "小变化被制度看见"),
                    EventChoice("给一次家属电话", 100, 0, 8f, 0f, 0f, 0f, 1, 0, 0, 0, 0, 0, 0, 0f, "电话那头沉默了很久"),
                    EventChoice("继续观察", 0, 0, 0f, 0f, 2f, 0f, 0, 0, 0, 0, 0, 0, 0, 0f, "观察记录更新")
                )
            )
        }

        fun riotTemplate() = when (stage) {
            // The choices here that pass a nonzero value in the last float slot also carry a
            // second outcome text. Every other choice in this file passes 0f and a single text.
            0 -> EventTemplate(
                EventType.SECURITY_BREACH,
                "${candidate.name}的冷笑",
                "监控拍到${candidate.name}在冲突爆发前对镜头笑了一下，像是在测试你的底线。",
                listOf(
                    EventChoice("升级观察等级", 700, 0, 0f, 0f, 4f, 0f, 0, -6, 0, 0, 0, 0, -4, 0f, "重点观察让他暂时收敛"),
                    EventChoice("安排谈判专家", 1000, 0, 0f, 0f, 10f, 0f, 0, 0, 0, 0, 8, 0, 0, 0.5f, "谈判撬开了一点缝隙", "他把谈判当成游戏"),
                    EventChoice("公开强硬处罚", 0, 0, -8f, 0f, 6f, 0f, 0, 0, 0, 0, 0, 0, 5, 0f, "纪律树立，但怨气上升")
                )
            )
            // Stage 1 of the riot storyline, shared by two arcs.
            1 -> EventTemplate(
                EventType.GANG_CONFLICT,
                "${candidate.name}的棋子",
                "几个年轻囚犯开始替${candidate.name}跑腿，他没有亲自动手，却让牢区气氛紧绷。",
                listOf(
                    EventChoice("拆散跑腿圈", 900, 0, 0f, 0f, 5f, 0f, 0, -10, 0, 0, 0, 0, 0, 0f, "小圈子被拆散"),
                    EventChoice("策反其中一人", 500, 3, 0f, 0f, 0f, 0f, 0, -18, 0, 0, 0, 0, 0, 0.55f, "你拿到关键线索", "线人被识破"),
                    EventChoice("等待他露出破绽", 0, 0, 0f, 0f, 0f, 0f, 0, 8, 0, 0, 0, 0, 8, 0f, "等待让他继续扩张影响力")
                )
            )
            else -> EventTemplate(
                EventType.RIOT,
                "${candidate.name}的摊牌",
                "${candidate.name}终于公开挑战管理秩序。这个人也许不会被感化，但必须被制度压住。",
                listOf(
                    EventChoice("依法严控", 1500, 4, 0f, 0f, 0f, 0f, 0, -15, 0, 0, 0, 0, -8, 0f, "制度赢下了这次摊牌"),
                    EventChoice("转入高戒备", 2500, 6, -5f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, -12, 0f, "高戒备转移稳定了牢区"),
                    EventChoice("秘密交易", -4000, 0, 0f, 0f, 0f, 0f, -8, 18, 0, 0, 0, 0, 0, 0f, "你换来短期平静，也埋下长期腐败")
                )
            )
        }

        // Arcs are matched as exact, case-sensitive strings. Any unknown but non-blank arc falls
        // through to the quiet storyline instead of failing.
        val template = when (arc) {
            "PURE_PREDATOR",
            "GANG_KNIFE" -> riotTemplate()
            "NIGHT_TERROR",
            "PARANOID_WITNESS",
            "HIDDEN_TRUTH" -> truthTemplate()
            "ACCOUNTANT_SECRET",
            "MASTER_MANIPULATOR",
            "LETTER_FORGER" -> choiceTemplate()
            "FAMILY_PROMISE",
            "OLD_REGRET" -> familyTemplate()
            "MEDIATOR",
            "CELL_BLOCK_SPEAKER" -> innerSwitchTemplate()
            "FIRST_MISTAKE" -> firstMistakeEvent()
            "FALSE_PROPHET" -> falseProphetEvent()
            else -> quietTemplate()
        }

        // The result is tagged with the inmate, the arc and the stage at selection time.
        // storyStage is not advanced here, so the same stage can come back after its cooldown
        // unless something else moves it.
        return template.copy(
            sourceKind = "inmate",
            sourceId = candidate.id,
            branchKey = candidate.storyArc,
            stage = stage
        )
    }
}
