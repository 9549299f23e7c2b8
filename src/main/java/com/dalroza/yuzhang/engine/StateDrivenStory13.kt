package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * 剧情 13：劳动排班争议
 */
internal val StateDrivenStory13: () -> EventTemplate = {
    EventTemplate(
        type = EventType.STAFF_COMPLAINT,
        title = "劳动排班争议",
        description = "劳动路线带来了收入，也让警卫和囚犯都开始抱怨排班强度。",
        choices = listOf(
            EventChoice(
                text = "增加轮班补贴",
                resultSuccess = "轮班压力下降",
                moneyCost = 1_500,
                reputationChange = 4,
                guardMoraleChange = 10f,
            ),
            EventChoice(
                text = "优化排班",
                resultSuccess = "排班更稳定",
                moneyCost = 500,
                pressureChange = 5,
            ),
            EventChoice(
                text = "维持强度",
                resultSuccess = "短期收入提高",
                moneyCost = -2_000,
                reputationChange = -8,
                guardMoraleChange = -5f,
            ),
        ),
    )
}
