package com.dalroza.yuzhang.config

/** 事件选择 */
data class EventChoice(
    val text: String,                  // 选择文本
    val moneyCost: Long = 0,          // 花费
    val reputationChange: Int = 0,
    val inmateMoraleChange: Float = 0f,
    val guardMoraleChange: Float = 0f,
    val behaviorChange: Float = 0f,
    val healthChange: Float = 0f,
    val publicTrustChange: Int = 0,
    val contrabandChange: Int = 0,
    val supplyChange: Int = 0,
    val mediaHeatChange: Int = 0,
    val reformCreditChange: Int = 0,
    val productionOrderChange: Int = 0,
    val pressureChange: Int = 0,
    val probability: Float = 1.0f,
    val resultSuccess: String = "",
    val resultFailure: String = ""
)
