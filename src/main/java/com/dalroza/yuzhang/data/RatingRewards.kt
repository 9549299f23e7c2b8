package com.dalroza.yuzhang.data

/**
 * 升级奖励
 */
data class RatingRewards(
    val moneyBonus: Long,
    val reputationBonus: Int,
    val unlockMessage: String
)
