package com.dalroza.yuzhang.config

/**
 * AI 警卫类型定义 / AI guard type definitions
 */
enum class GuardType(
    val displayName: String,
    val baseSkill: Float,
    val baseLoyalty: Float,
    val salaryMultiplier: Float
) {
    /**
     * Entries run from most to least skilled; salaryMultiplier is relative to GUARD at 1.0.
     */
    VETERAN("资深警卫", 80f, 80f, 2.0f),    // 老警卫：能力高、忠诚高、工资贵
    CHARISMATIC("魅力型", 65f, 65f, 1.5f),   // 魅力警卫：能力以上、忠诚较高
    GUARD("普通警卫", 50f, 60f, 1.0f),      // 普通警卫：中规中矩
    ROOKIE("新人", 35f, 50f, 0.7f),          // 新人：能力低、忠诚一般、便宜
    INEXPERIENCED("缺乏经验", 25f, 40f, 0.5f) // 缺乏经验：能力最低、忠诚最低、最便宜
}
