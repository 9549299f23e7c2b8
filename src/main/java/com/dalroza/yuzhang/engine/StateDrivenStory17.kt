package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * 剧情 17：区域样板提名
 */
internal val StateDrivenStory17: () -> EventTemplate = {
    EventTemplate(
        type = EventType.MEDIA_ATTENTION,
        title = "区域样板提名",
        description = "你的监区因为公众信任和稳定运营被提名为区域样板，评审团即将到来。",
        choices = listOf(
            EventChoice(
                title = "展示完整运营链",
                resultEventTitle = "评审团认可了完整运营链",
                cost = 1_800,
                requiredDifficulty = 8,
                contractTrustDelta = 20,
                securityDelta = 5,
            ),
            EventChoice(
                title = "突出改造成果",
                resultEventTitle = "改造成果打动评审",
                cost = 1_200,
                requiredDifficulty = 6,
                securityDelta = 6,
                crimeRateDelta = 35,
            ),
            EventChoice(
                title = "只做表面布置",
                resultEventTitle = "布置被看穿，评审印象一般",
                cost = 400,
                requiredDifficulty = -2,
                villainDevelopmentDelta = 8,
            ),
        ),
    )
}
