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
                text = "展示完整运营链",
                resultSuccess = "评审团认可了完整运营链",
                moneyCost = 1_800,
                publicTrustChange = 20,
                behaviorChange = 5f,
            ),
            EventChoice(
                text = "突出改造成果",
                resultSuccess = "改造成果打动评审",
                moneyCost = 1_200,
                behaviorChange = 6f,
                reformCreditChange = 35,
            ),
            EventChoice(
                text = "只做表面布置",
                resultSuccess = "布置被看穿，评审印象一般",
                moneyCost = 400,
                contrabandChange = 8,
            ),
        ),
    )
}
