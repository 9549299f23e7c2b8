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
                title = "增加轮班补贴",
                resultEventTitle = "轮班压力下降",
                cost = 1_500,
                reputationDelta = 4f,
                guardMoraleDelta = 10f,
            ),
            EventChoice(
                title = "优化排班",
                resultEventTitle = "排班更稳定",
                cost = 500,
                enforcementDelta = 5f,
            ),
            EventChoice(
                title = "维持强度",
                resultEventTitle = "短期收入提高",
                cost = -2_000,
                reputationDelta = -8f,
                guardMoraleDelta = -5f,
            ),
        ),
    )
}
