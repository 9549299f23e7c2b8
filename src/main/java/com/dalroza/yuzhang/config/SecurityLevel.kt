/*
 * Ranks six security levels and derives guard, facility and risk values linearly from each numeric
 * level.
 */
package com.dalroza.yuzhang.config

// ============================================================================
// 安保级别分化系统
// ============================================================================

/**
 * 安保级别
 */
enum class SecurityLevel(val displayName: String, val level: Int, val description: String) {
    MINIMUM("最低安保", 1, "适用于轻罪犯，安保措施最少"),
    LOW("低度安保", 2, "适用于表现良好的囚犯"),
    MEDIUM("中度安保", 3, "标准安保级别"),
    HIGH("高度安保", 4, "适用于重罪犯和暴力犯"),
    MAXIMUM("最高安保", 5, "适用于极端危险的囚犯"),
    SUPERMAX("超级监狱", 6, "最高级别安保，适用于最危险的囚犯");

    /**
     * For example, HIGH at level 4 gives 8 guards, facility 4, fight risk -0.012 and escape risk
     * -0.02. SUPERMAX at level 6 gives 12, 6, -0.018 and -0.03.
     */
    val guardRequirement: Int get() = level * 2     // 每级需要+2守卫
    val facilityRequirement: Int get() = level       // 设施等级要求
    val fightRiskMod: Float get() = -0.003f * level  // 每级降低打斗风险
    val escapeRiskMod: Float get() = -0.005f * level // 每级降低越狱风险
}
