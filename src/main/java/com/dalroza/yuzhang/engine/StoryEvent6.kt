/*
 * Defines a SECURITY_BREACH event template with three choices, built through positional Long, Int
 * and Float arguments.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * The second choice passes 0f first so that 10f and 5f fill the second and third Float slots. The
 * third choice uses -1 in the Int slot.
 */
internal val StoryEvent6: () -> EventTemplate = {
    EventTemplate(
        type = EventType.SECURITY_BREACH,
        title = "高戒备认证",
        description = "你的安保能力达到区域高戒备标准，上级准备进行一次专项认证。",
        choices = listOf(
            EventChoice("申请认证", 1500L, 7, resultSuccess = "高戒备认证通过"),
            EventChoice("组织实战演练", 2500L, 4, 0f, 10f, 5f, resultSuccess = "演练提升了应急能力"),
            EventChoice("推迟认证", 0L, -1, resultSuccess = "你选择继续打磨安保体系")
        )
    )
}
