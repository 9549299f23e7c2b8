/*
 * Defines a GOOD_BEHAVIOR event template whose three choices mostly use positional arguments, so
 * their order decides which slot each value fills.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * The last choice passes 0 and 0f so that 5f and 8f land in the later Float slots. The second
 * choice fills only the first Float, with 8f.
 */
internal val StoryEvent2: () -> EventTemplate = {
    EventTemplate(
        type = EventType.GOOD_BEHAVIOR,
        title = "基础秩序成型",
        description = "食堂、放风场和医务室开始稳定运转，副监狱长建议你选择下一条发展路线。",
        choices = listOf(
            EventChoice("扩大收押规模", -1500L, 1, resultSuccess = "扩张资金到账"),
            EventChoice("强化改造设施", 1200L, 3, 8f, resultSuccess = "改造路线获得支持"),
            EventChoice("强化巡逻制度", 800L, 0, 0f, 5f, 8f, resultSuccess = "巡逻制度强化")
        )
    )
}
