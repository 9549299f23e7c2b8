package com.dalroza.yuzhang.data

/**
 * 等级需求
 */
data class RatingRequirements(
    val reputation: Int,
    val publicTrust: Int,
    val reformSuccessRate: Float,
    val securityRecord: Int,
    val facilityQuality: Int,
    val inmateSatisfaction: Float,
    /** 至少经营天数 */
    val minDays: Int,
    /** 在押囚犯最少人数 */
    val minInmates: Int
)
