package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * Only the choice with a failure risk carries resultFailure text. The other two set just resultSuccess,
 * and each call returns a new list.
 */
internal val StoryEvent4: () -> EventTemplate = {
    EventTemplate(
        type = EventType.CONTRACT_OFFER,
        title = "劳动车间订单",
        description = "劳动车间产能逐渐稳定，一家政府合作单位希望试签一批长期订单。",
        choices = listOf(
            EventChoice("接受长期订单", -4000L, 2, resultSuccess = "长期订单带来现金流"),
            EventChoice("要求质量验收", 600L, 5, probability = 1f - 0.65f, resultSuccess = "质量验收通过", resultFailure = "验收流程拖慢订单"),
            EventChoice("暂缓接单", 0L, -1, resultSuccess = "你选择先稳定内部产能")
        )
    )
}
