package com.dalroza.yuzhang.config

/**
 * 成就定义
 */
data class AchievementDef(
    val id: String,
    val category: AchievementCategory,
    val name: String,
    val description: String,
    val targetValue: Int,
    val rewardMoney: Long = 0,
    val rewardReputation: Int = 0
)
