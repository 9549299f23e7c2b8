package com.dalroza.yuzhang.config

/**
 * 科研效果加成
 *
 * 安全效果：securityBonus, escapeRiskMod, fightRiskMod
 * 管理效果：moraleBonus, healthBonus, educationBonus
 * 经营效果：incomeModifier, costModifier, maxInmatesBonus, maxGuardsBonus
 * 解锁内容：unlockFacility, unlockPolicy
 */
data class ResearchEffects(
    val securityBonus: Int = 0,
    val moraleBonus: Float = 0f,
    val behaviorBonus: Float = 0f,
    // 倍率，默认 1.0 表示无变化
    val incomeModifier: Float = 1.0f,
    val costModifier: Float = 1.0f,
    val escapeRiskMod: Float = 0f,
    val fightRiskMod: Float = 0f,
    // 管理效果
    val healthBonus: Float = 0f,
    val educationBonus: Float = 0f,
    // 解锁内容
    val unlockFacility: String? = null,
    val unlockPolicy: String? = null,
    // 容量效果
    val maxInmatesBonus: Int = 0,
    val maxGuardsBonus: Int = 0,
)
