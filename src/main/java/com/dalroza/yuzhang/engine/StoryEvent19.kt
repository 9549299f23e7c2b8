/*
 * Defines a GOOD_BEHAVIOR event template with three choices. Each choice sets its effects through
 * named arguments such as reformCreditChange and productionOrderChange, and none sets probability
 * or resultFailure.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * Each call builds a new EventTemplate and choice list. The last choice passes only 0L as a
 * positional value, so its Int slot keeps the default.
 */
internal val StoryEvent19: () -> EventTemplate = {
    EventTemplate(
        type = EventType.GOOD_BEHAVIOR,
        title = "第一批改造毕业生",
        description = "第一批真正完成改造的囚犯写下公开信，称这里不是终点，而是重新开始的地方。",
        choices = listOf(
            EventChoice("发布公开信", 500L, 6, reformCreditChange = 8, contrabandChange = -5, resultSuccess = "公开信带来强烈正面反馈"),
            EventChoice("建立毕业生档案", 1200L, 4, productionOrderChange = 45, resultSuccess = "改造体系更制度化"),
            EventChoice("内部留档", 0L, productionOrderChange = 20, resultSuccess = "你选择低调积累成果")
        )
    )
}
