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
                title = "成立清网小组",
                resultEventTitle = "清网小组端掉了几条暗线",
                cost = 2_600,
                requiredDifficulty = 5,
                securityDelta = 4,
                leadershipRiskDelta = -28,
            ),
            EventChoice(
                title = "收买线人",
                resultEventTitle = "线人交出了关键名单",
                cost = 1_200,
                requiredDifficulty = 3,
                leadershipRiskDelta = -35,
                missionFailureHeatDelta = 0.62f,
                organizationProfile = "线人反被利用",
            ),
            EventChoice(
                title = "压下报告",
                resultEventTitle = "账面暂时好看，暗网继续扩张",
                cost = -2_500,
                requiredDifficulty = 0,
                leadershipRiskDelta = 18,
                securityDelta = -8,
                villainDevelopmentDelta = 10,
            ),
        ),
    )
}
