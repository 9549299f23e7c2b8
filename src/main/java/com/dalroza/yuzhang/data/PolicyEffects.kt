package com.dalroza.yuzhang.data

/**
 * 政策效果数据类
 */
data class PolicyEffects(
    val moraleBonus: Float = 0f,              // 士气加成
    val behaviorBonus: Float = 0f,            // 改造效率加成
    val incomeModifier: Float = 1.0f,         // 收入倍率
    val costModifier: Float = 1.0f,             // 成本倍率
    val escapeRiskMod: Float = 0f,             // 逃跑风险修正
    val fightRiskMod: Float = 0f,             // 暴动风险修正
    val reputationBonus: Int = 0                 // 声望加成
)
