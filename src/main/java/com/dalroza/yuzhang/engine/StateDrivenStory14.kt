package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * 剧情 14：宽松政策漏洞
 */
internal val StateDrivenStory14: () -> EventTemplate = {
    EventTemplate(
        type = EventType.ESCAPE_PLAN,
        title = "宽松政策漏洞",
        description = "宽松政策提高了士气，但巡逻报告显示部分犯人正在试探管理边界。",
        choices = listOf(
            EventChoice(
                title = "补充巡逻",
                resultEventTitle = "漏洞被及时堵住",
                cost = 1_000,
                requiredDifficulty = 2,
            ),
            EventChoice(
                title = "维持宽松",
                resultEventTitle = "士气继续上升但纪律变松",
                reputationDelta = 8f,
                enforcementDelta = -4f,
            ),
            EventChoice(
                title = "临时收紧",
                resultEventTitle = "纪律恢复",
                reputationDelta = -6f,
                enforcementDelta = 8f,
            ),
        ),
    )
}
