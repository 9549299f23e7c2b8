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
                text = "申请扩建预算",
                resultSuccess = "扩建预算到账",
                moneyCost = -3_000,
            ),
            EventChoice(
                text = "提交安保方案",
                resultSuccess = "安保方案获批",
                moneyCost = 800,
                guardMoraleChange = 5f,
            ),
            EventChoice(
                text = "承诺控制成本",
                resultSuccess = "成本控制获得认可",
                reputationChange = -3,
            ),
        ),
    )
}
