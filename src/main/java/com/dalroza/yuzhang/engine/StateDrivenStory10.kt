package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * 剧情 10：严格管控质询
 */
internal val StateDrivenStory10: () -> EventTemplate = {
    EventTemplate(
        type = EventType.POLITICAL_PRESSURE,
        title = "严格管控质询",
        description = "严格管控压住了风险，但外部开始质疑监区是否过度依赖强硬纪律。",
        choices = listOf(
            EventChoice(
                title = "公开安保数据",
                resultEventTitle = "数据说明缓解了质疑",
                cost = 600,
                requiredDifficulty = 4,
            ),
            EventChoice(
                title = "继续强化纪律",
                resultEventTitle = "纪律进一步强化",
                requiredDifficulty = -1,
                reputationDelta = -6f,
                enforcementDelta = 7f,
            ),
            EventChoice(
                title = "微调管控制度",
                resultEventTitle = "管控压力略有下降",
                reputationDelta = 5f,
                guardMoraleDelta = -3f,
            ),
        ),
    )
}
