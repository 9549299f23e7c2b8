/*
 * Defines the policies as constant bundles of effects: signed morale, behavior, escape and fight
 * shifts, income and cost multipliers, a reputation change, and the level at which each policy
 * unlocks. routeGroup splits the policies into "route" and "support". The support entries omit
 * that argument and take the default.
 */
package com.dalroza.yuzhang.config

/**
 * 政策类型定义 / Policy type definitions
 */
enum class PolicyType(
    val displayName: String,
    val description: String,
    val moraleBonus: Float,      // 对囚犯士气的影响
    val behaviorBonus: Float,    // 对囚犯行为的影响
    val incomeModifier: Float,   // 对收入的影响倍率
    val costModifier: Float,     // 对成本的影响倍率
    val escapeRiskMod: Float,    // 对越狱风险的影响
    val fightRiskMod: Float,     // 对打架风险的影响
    val reputationBonus: Int,    // 对声望的影响
    val requiredLevel: Int,      // 解锁所需等级
    val routeGroup: String = "support" // "route", "support"
) {
    // ==================== 路线倾向性政策 (route) ====================
    WORK_OPPORTUNITY("劳动机会", "允许囚犯参与劳动，增加收入但降低自由度", -2f, 5f, 1.2f, 1.0f, 0f, -2f, 0, 1, "route"),
    EDUCATION_PROGRAM("教育计划", "开设教育课程，提高囚犯素质但增加开支", 5f, 10f, 0.9f, 1.3f, -3f, -5f, 3, 1, "route"),
    REHABILITATION("改造计划", "实施心理辅导，降低再犯率但需要专业人员", 8f, 15f, 0.8f, 1.5f, -5f, -8f, 5, 2, "route"),
    STRICT_LOCKDOWN("严格管控", "加强安保措施，降低暴动风险但降低士气", -10f, 20f, 1.0f, 1.2f, -10f, -15f, -2, 1, "route"),
    LENIENT_POLICY("宽松政策", "给予更多自由，提高士气但增加逃跑风险", 15f, -5f, 1.0f, 0.9f, 10f, 5f, -3, 1, "route"),

    // ==================== 支持类政策 (support) ====================
    GOURMET_FOOD("精制餐食", "提供更好的伙食，提高满意度但增加成本", 10f, 0f, 0.8f, 1.4f, 0f, -3f, 2, 2),
    MEDICAL_CARE("完善医疗", "加强医疗保障，降低严重医疗风险但增加开支", 5f, 0f, 0.85f, 1.25f, 0f, 0f, 4, 2),
    ENTERTAINMENT("娱乐活动", "提供娱乐设施，提高士气但分散注意力", 12f, -3f, 1.0f, 1.1f, 3f, 2f, 1, 1),
    VISITATION_RIGHTS("探视权利", "允许家属定期探视，提高士气", 8f, 5f, 1.0f, 1.0f, -2f, -2f, 2, 1),
    /**
     * WORK_SKILL_TRAINING is the only entry that needs level 3. REHABILITATION, GOURMET_FOOD and
     * MEDICAL_CARE need level 2, and the rest need level 1.
     */
    WORK_SKILL_TRAINING("技能培训", "为囚犯提供专业技能培训，提高就业率", 3f, 8f, 1.1f, 1.2f, -2f, -3f, 4, 3);
}
