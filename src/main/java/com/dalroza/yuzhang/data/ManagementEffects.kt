package com.dalroza.yuzhang.data

/**
 * 管理策略效果数据类
 */
data class ManagementEffects(
    // 改造效果
    val behaviorBonus: Float = 0f,
    val behaviorPenalty: Float = 0f,
    val moraleBonus: Float = 0f,
    val moralePenalty: Float = 0f,
    val reformBonus: Float = 0f,
    val reformPenalty: Float = 0f,

    // 安保效果
    val securityBonus: Float = 0f,
    val securityPenalty: Float = 0f,

    // 经营效果
    val costBonus: Float = 0f,
    val costPenalty: Float = 0f,
    val reputationBonus: Float = 0f,
    val reputationPenalty: Float = 0f,
    val publicTrustBonus: Float = 0f,
    val publicTrustPenalty: Float = 0f,

    val pressureBonus: Float = 0f,
    val pressurePenalty: Float = 0f,
    val incomeBonus: Float = 0f,
    val incomePenalty: Float = 0f
)
