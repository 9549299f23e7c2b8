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
                text = "公开安保数据",
                resultSuccess = "数据说明缓解了质疑",
                moneyCost = 600,
            ),
            EventChoice(
                text = "继续强化纪律",
                resultSuccess = "纪律进一步强化",
                reputationChange = -6,
                pressureChange = 7,
            ),
            EventChoice(
                text = "微调管控制度",
                resultSuccess = "管控压力略有下降",
                reputationChange = 5,
                guardMoraleChange = -3f,
            ),
        ),
    )
}
