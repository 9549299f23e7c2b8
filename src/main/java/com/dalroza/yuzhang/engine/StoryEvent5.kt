package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * The failure risk 0.7f (probability 1f - 0.7f) is paired with resultFailure. The third choice passes 0 so that 4f lands in
 * the Float slot after the Int.
 */
internal val StoryEvent5: () -> EventTemplate = {
    EventTemplate(
        type = EventType.STUDY_GROUP,
        title = "改造试点申请",
        description = "教育设施开始成型，上级希望你提交一份囚犯改造试点方案。",
        choices = listOf(
            EventChoice("申请改造经费", -2500L, 4, 6f, resultSuccess = "改造经费到账"),
            EventChoice("安排公开课程", 1000L, 6, probability = 1f - 0.7f, resultSuccess = "公开课程获得好评", resultFailure = "课程组织混乱"),
            EventChoice("内部低调试点", 0L, 0, 4f, resultSuccess = "改造试点低调推进")
        )
    )
}
