package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * 剧情 1：接管方案评审
 */
internal val StateDrivenStory1: () -> EventTemplate = {
    EventTemplate(
        type = EventType.INSPECTION,
        title = "接管方案评审",
        description = "第一批收押规模已经形成，市政厅要求你证明这座监区能持续经营。",
        choices = listOf(
            EventChoice(
                title = "申请扩建预算",
                resultEventTitle = "扩建预算到账",
                cost = -3_000,
                requiredDifficulty = 1,
            ),
            EventChoice(
                title = "提交安保方案",
                resultEventTitle = "安保方案获批",
                cost = 800,
                guardMoraleDelta = 5f,
                requiredDifficulty = 4,
            ),
            EventChoice(
                title = "承诺控制成本",
                resultEventTitle = "成本控制获得认可",
                reputationDelta = -3f,
                requiredDifficulty = 2,
            ),
        ),
    )
}
