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
                text = "补充巡逻",
                resultSuccess = "漏洞被及时堵住",
                moneyCost = 1_000,
            ),
            EventChoice(
                text = "维持宽松",
                resultSuccess = "士气继续上升但纪律变松",
                reputationChange = 8,
                pressureChange = -4,
            ),
            EventChoice(
                text = "临时收紧",
                resultSuccess = "纪律恢复",
                reputationChange = -6,
                pressureChange = 8,
            ),
        ),
    )
}
