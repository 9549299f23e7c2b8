package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * 剧情 15：运营压力红线
 */
internal val StateDrivenStory15: () -> EventTemplate = {
    EventTemplate(
        type = EventType.INSPECTION,
        title = "运营压力红线",
        description = "副监狱长把一份红色报告放到桌上：压力指数已经接近失控，继续扩张会拖垮整个系统。",
        choices = listOf(
            EventChoice(
                title = "启动七日稳控计划",
                resultEventTitle = "稳控计划压住了风险",
                cost = 2_200,
                requiredDifficulty = 3,
                securityDelta = 3,
                staffMoraleDelta = -18,
            ),
            EventChoice(
                title = "暂停收押整顿",
                resultEventTitle = "整顿让基层喘了口气",
                cost = 800,
                staffMoraleDelta = -12,
                reputationDelta = 4f,
            ),
            EventChoice(
                title = "继续冲规模",
                resultEventTitle = "短期收入上升，但系统压力恶化",
                cost = -4_000,
                requiredDifficulty = 0,
                securityDelta = -6,
                staffMoraleDelta = 16,
            ),
        ),
    )
}
