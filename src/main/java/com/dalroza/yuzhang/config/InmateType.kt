/*
 * Defines inmate categories with fixed base stats: a crime severity from 1 to 5, base behavior and
 * morale scores, a sentence multiplier, and escape and fight risks given as fractions between 0
 * and 1.
 */
package com.dalroza.yuzhang.config

/**
 * 囚犯类型定义 / Inmate type definitions
 */
enum class InmateType(
    val displayName: String,
    val crimeSeverity: Int,
    val baseBehavior: Float,
    val baseMorale: Float,
    val sentenceMultiplier: Float,
    val escapeRisk: Float,
    val fightRisk: Float
) {
    MINOR("轻罪犯", 1, 75f, 65f, 1.0f, 0.3f, 0.2f),        // 轻罪：行为好、士气高、刑期短、逃狱风险低
    MODERATE("普通犯", 2, 60f, 55f, 1.5f, 0.5f, 0.4f),      // 普通：标准参数
    SERIOUS("重罪犯", 3, 45f, 45f, 2.5f, 0.7f, 0.6f),       // 重罪：行为差、刑期长、风险高
    VIOLENT("暴力犯", 4, 30f, 35f, 3.0f, 0.8f, 0.9f),       // 暴力：行为很差、易打架
    ELITE("精英犯", 5, 40f, 50f, 4.0f, 0.9f, 0.5f),         // 精英：逃狱意愿强
    NON_VIOLENT("非暴力犯", 2, 80f, 70f, 1.2f, 0.2f, 0.1f), // 非暴力：行为极好
    GANG("帮派犯", 4, 35f, 40f, 3.5f, 0.6f, 0.8f),          // 帮派：易打架
    /**
     * HIGH_RISK holds the extremes: the largest sentence multiplier (5.0), the highest escape risk
     * (0.95) and the lowest base behavior (25).
     */
    HIGH_RISK("高危犯", 5, 25f, 30f, 5.0f, 0.95f, 0.9f),    // 高危：极端风险
    LOW_RISK("低危犯", 1, 85f, 75f, 0.8f, 0.1f, 0.05f),     // 低风险：逃狱意愿极低
    POLITICAL("政治犯", 3, 55f, 55f, 2.0f, 0.3f, 0.2f),     // 政治：中等风险
    JUVENILE("少年犯", 2, 70f, 60f, 1.0f, 0.4f, 0.3f)       // 少年：行为较好
}
