/*
 * Defines a NEW_INMATE_ARRIVAL event template with three choices, built only from positional
 * arguments and resultSuccess text.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * The first choice puts -4f in the first Float slot. The second passes 0f there so that 6f reaches
 * the next slot. The third passes -2 in the Int slot.
 */
internal val StoryEvent9: () -> EventTemplate = {
    EventTemplate(
        type = EventType.NEW_INMATE_ARRIVAL,
        title = "高风险转入申请",
        description = "省级系统希望把一批高风险犯人转入你的监区，这会带来更高拨款，也会显著提高管理压力。",
        choices = listOf(
            EventChoice("接受转入", -6000L, 4, -4f, resultSuccess = "高风险转入获批"),
            EventChoice("要求配套警力", -3000L, 2, 0f, 6f, resultSuccess = "配套警力预算到账"),
            EventChoice("暂缓转入", 0L, -2, resultSuccess = "你选择先稳住现有秩序")
        )
    )
}
