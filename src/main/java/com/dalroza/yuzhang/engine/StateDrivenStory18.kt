package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * 剧情 18：产业园区资格
 */
internal val StateDrivenStory18: () -> EventTemplate = {
    EventTemplate(
        type = EventType.CONTRACT_OFFER,
        title = "产业园区资格",
        description = "外包订单积累到一定规模，政府询问你是否愿意升级为监区产业园试点。",
        choices = listOf(
            EventChoice(
                text = "申请产业园",
                resultSuccess = "产业园试点获批",
                moneyCost = 5_000,
                behaviorChange = 3f,
                publicTrustChange = 80,
            ),
            EventChoice(
                text = "稳住现有订单",
                resultSuccess = "订单质量更稳定",
                moneyCost = 1_000,
                publicTrustChange = 35,
                guardMoraleChange = -5f,
            ),
            EventChoice(
                text = "压榨产能",
                resultSuccess = "短期赚到钱，但劳动线压力暴涨",
                moneyCost = -7_000,
                reputationChange = -12,
                guardMoraleChange = 14f,
                publicTrustChange = 60,
            ),
        ),
    )
}
