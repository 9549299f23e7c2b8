package com.dalroza.yuzhang.config

/** 事件触发条件 */
data class EventConditions(
    val minReputation: Int = 0,
    val maxReputation: Int = 100,
    val minInmates: Int = 0,
    val maxInmates: Int = 999,
    val minGuards: Int = 0,
    val minLevel: Int = 1,
    val requiredFacility: String? = null,
    val cooldownDays: Int = 7,        // 冷却天数
    val chancePerDay: Float = 0.15f   // 每日触发概率
)
