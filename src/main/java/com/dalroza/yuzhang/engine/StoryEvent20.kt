/*
 * Defines an INSPECTION event template with three choices. Only the third pairs a negative Long
 * with a positive contrabandChange, and no choice sets probability.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * The second choice omits the positional Int and sets reputationChange through a named argument.
 * The third choice sets contrabandChange and reputationChange together, at 12 and 10.
 */
internal val StoryEvent20: () -> EventTemplate = {
    EventTemplate(
        type = EventType.INSPECTION,
        title = "模范监狱终审",
        description = "容量、安保、信任、产业和改造逐渐成型，终审委员会准备授予你模范监狱资质。",
        choices = listOf(
            EventChoice("接受终审", 3000L, 12, reformCreditChange = 8, resultSuccess = "模范资质通过，监区进入新阶段"),
            EventChoice("要求延后完善", 800L, reputationChange = -6, resultSuccess = "你获得了更多准备时间"),
            EventChoice("急于挂牌", -8000L, contrabandChange = 12, reputationChange = 10, resultSuccess = "挂牌带来收益，也引来更高期待")
        )
    )
}
