package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * 剧情 16：违禁品网络宣战
 */
internal val StateDrivenStory16: () -> EventTemplate = {
    EventTemplate(
        type = EventType.CONTRABAND_FOUND,
        title = "违禁品网络宣战",
        description = "清查报告显示，违禁品已不是零散夹带，而是形成了稳定网络。警卫队请求专项授权。",
        choices = listOf(
            EventChoice(
                text = "成立清网小组",
                resultSuccess = "清网小组端掉了几条暗线",
                moneyCost = 2_600,
                behaviorChange = 4f,
                pressureChange = -28,
            ),
            EventChoice(
                text = "收买线人",
                resultSuccess = "线人交出了关键名单",
                moneyCost = 1_200,
                pressureChange = -35,
                probability = 1f - 0.62f,
                resultFailure = "线人反被利用",
            ),
            EventChoice(
                text = "压下报告",
                resultSuccess = "账面暂时好看，暗网继续扩张",
                moneyCost = -2_500,
                pressureChange = 18,
                behaviorChange = -8f,
                contrabandChange = 10,
            ),
        ),
    )
}
