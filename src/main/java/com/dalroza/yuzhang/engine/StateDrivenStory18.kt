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
                title = "申请产业园",
                resultEventTitle = "产业园试点获批",
                cost = 5_000,
                requiredDifficulty = 6,
                securityDelta = 3,
                contractTrustDelta = 80,
            ),
            EventChoice(
                title = "稳住现有订单",
                resultEventTitle = "订单质量更稳定",
                cost = 1_000,
                contractTrustDelta = 35,
                staffMoraleDelta = -5,
            ),
            EventChoice(
                title = "压榨产能",
                resultEventTitle = "短期赚到钱，但劳动线压力暴涨",
                cost = -7_000,
                reputationDelta = -12f,
                staffMoraleDelta = 14,
                contractTrustDelta = 60,
            ),
        ),
    )
}
