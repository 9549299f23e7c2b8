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
                text = "启动七日稳控计划",
                resultSuccess = "稳控计划压住了风险",
                moneyCost = 2_200,
                behaviorChange = 3f,
                guardMoraleChange = -18f,
            ),
            EventChoice(
                text = "暂停收押整顿",
                resultSuccess = "整顿让基层喘了口气",
                moneyCost = 800,
                guardMoraleChange = -12f,
                reputationChange = 4,
            ),
            EventChoice(
                text = "继续冲规模",
                resultSuccess = "短期收入上升，但系统压力恶化",
                moneyCost = -4_000,
                behaviorChange = -6f,
                guardMoraleChange = 16f,
            ),
        ),
    )
}
