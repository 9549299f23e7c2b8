package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * Only the high-value bid has a failure risk, 0.55f (probability 1f - 0.55f), and a resultFailure. The other two choices
 * have no failure text.
 */
internal val StoryEvent8: () -> EventTemplate = {
    EventTemplate(
        type = EventType.CONTRACT_OFFER,
        title = "区域合同竞标",
        description = "你完成的合同开始形成信誉，区域运营办公室邀请你参与更高规格的合同竞标。",
        choices = listOf(
            EventChoice("提交稳健报价", -3000L, 5, resultSuccess = "稳健报价中标"),
            EventChoice("冲击高额合同", 800L, 3, probability = 1f - 0.55f, resultSuccess = "高额合同中标", resultFailure = "报价过高，竞标失败"),
            EventChoice("保留产能", 0L, 1, resultSuccess = "你选择不让运营超载")
        )
    )
}
