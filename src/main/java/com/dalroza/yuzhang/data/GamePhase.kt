/*
 * Defines five consecutive game phases, each with display text, a day range, objectives and a
 * reward. getPhase maps a day to the phase whose range contains it, and getProgress reports how
 * far that day lies through the phase's range.
 */
package com.dalroza.yuzhang.data

import kotlin.ranges.IntRange

/**
 * 游戏阶段
 */
enum class GamePhase(
    val title: String,           // 阶段名称
    val description: String,     // 阶段描述
    val dayRange: IntRange,      // 天数范围
    val mainObjectives: List<String>,  // 主要目标
    val reward: String           // 完成奖励
) {
    TAKEOVER(
        "接管期",
        "试用期第一天，先看懂你的监狱。建立基础运营。",
        1..30,  // 第1-30天
        listOf(
            "收押首批囚犯（5-10人）",
            "建造基础设施（食堂、医务室）",
            "雇佣首批警卫（3-5人）",
            "度过第一个月无重大危机"
        ),
        "解锁劳动车间，政府拨款+10%"
    ),

    SURVIVAL(
        "生存期",
        "建立稳定的运营，确保监狱能长期运转。",
        31..90,  // 第31-90天
        listOf(
            "监狱容量达到30人",
            "设施链完整（牢房+食堂+医务室+劳动车间）",
            "连续30天无越狱",
            "声望达到30"
        ),
        "解锁教育课程，解锁合同系统"
    ),

    EXPANSION(
        "扩张期",
        "扩大规模，提升效率，接收更多囚犯。",
        91..180,  // 第91-180天
        listOf(
            "监狱容量达到50人",
            "雇佣10+警卫",
            "完成5个合同",
            "声望达到50"
        ),
        "解锁高戒备区域，解锁研究系统"
    ),

    INSTITUTIONALIZATION(
        "机构化",
        "成为正规机构，建立完整的运营体系。",
        181..365,  // 第181-365天
        listOf(
            "监狱容量达到100人",
            "成功改造20+囚犯",
            "连续180天无重大危机",
            "声望达到70"
        ),
        "监狱评级提升到B级，解锁更多设施"
    ),

    /**
     * The range ends at Int.MAX_VALUE, so this phase has no practical end day.
     */
    MODEL_PRISON(
        "模范监狱",
        "成为行业标杆，达成终极目标。",
        366..Int.MAX_VALUE,
        listOf(
            "监狱评级达到A级",
            "成功改造50+囚犯",
            "零越狱记录保持365天",
            "声望达到90"
        ),
        "游戏胜利！解锁新场景和挑战模式"
    );

    /**
     * 计算当前阶段的进度
     */
    fun getProgress(currentDay: Int): Float {
        // A day before the phase starts always gives 0.
        if (currentDay < dayRange.first) return 0f
        // Only non-final phases clamp to 1 once the day passes their range.
        if (currentDay > dayRange.last && this != MODEL_PRISON) return 1f

        // Other phases count days inclusively, e.g. TAKEOVER on day 15 gives 15/30 = 0.5.
        // MODEL_PRISON divides by Int.MAX_VALUE - 366, so its progress starts at 0 on day 366 and
        // grows very slowly.
        return if (this == MODEL_PRISON) {
            // 模范监狱阶段，持续增加
            (currentDay - dayRange.first).toFloat() / (dayRange.last - dayRange.first)
        } else {
            ((currentDay - dayRange.first + 1).toFloat() / (dayRange.last - dayRange.first + 1))
                .coerceIn(0f, 1f)
        }
    }

    companion object {
        /**
         * 根据天数获取当前阶段
         */
        fun getPhase(currentDay: Int): GamePhase {
            // The ranges do not overlap, so at most one phase matches. A day outside every range,
            // such as 0, yields MODEL_PRISON.
            return values().find { currentDay in it.dayRange } ?: MODEL_PRISON
        }
    }
}
