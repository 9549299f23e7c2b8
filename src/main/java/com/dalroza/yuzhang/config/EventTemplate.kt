/*
 * Holds one event's type, text, choices and conditions; the story fields and conditions have
 * defaults, so callers can leave them out.
 */
package com.dalroza.yuzhang.config

data class EventTemplate(
    val type: EventType,
    val title: String,
    val description: String,
    val choices: List<EventChoice>,
    val conditions: EventConditions = EventConditions(),
    val storySubjectType: String = "",
    val storySubjectId: Int = -1,
    val storyArc: String = "",
    val storyStage: Int = -1
)
