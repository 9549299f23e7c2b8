package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * 剧情 11：改造样板采访
 */
internal val StateDrivenStory11: () -> EventTemplate = {
    EventTemplate(
        type = EventType.MEDIA_ATTENTION,
        title = "改造样板采访",
        description = "改造路线开始产生成效，地方媒体希望采访你的教育和心理辅导计划。",
        choices = listOf(
            EventChoice(
                text = "开放采访",
                resultSuccess = "正面报道提升声望",
                moneyCost = 800,
                reputationChange = 5,
            ),
            EventChoice(
                text = "只开放课堂",
                resultSuccess = "课堂展示获得认可",
            ),
            EventChoice(
                text = "拒绝采访",
                resultSuccess = "你选择避免舆论风险",
            ),
        ),
    )
}
