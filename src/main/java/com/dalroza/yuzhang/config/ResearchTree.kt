/*
 * Holds a fixed research catalogue of five branches with five nodes each, which callers look up by
 * id or by branch. Each branch is a straight chain: the first node has no prerequisites and every
 * later node requires only the one before it. Because of this, canUnlock lets a player climb one
 * tier at a time, given the set of ids already researched. The catalogue is read-only and shared,
 * so callers keep their own researched set.
 */
package com.dalroza.yuzhang.config

// ============================================================================
// 科研树系统
// ============================================================================

object ResearchTree {
    /**
     * Ids are unique and follow prefix_n, where n equals the final tier argument. The named
     * ResearchEffects arguments set only the bonuses each node grants and leave the rest at their
     * defaults. Cost modifiers here sit below 1 and income modifiers above 1; for example, eco_5
     * gives incomeModifier 1.4 and costModifier 0.8. Reordering nodes within a branch changes the
     * order that getBranchNodes returns.
     */
    val nodes = listOf(
        // === 安全分支 ===
        ResearchNode("sec_1", ResearchBranch.SECURITY, "基础巡逻", "提高巡逻效率", 1000L, 5, emptyList(),
            ResearchEffects(maxGuardsBonus = 1), 1),
        ResearchNode("sec_2", ResearchBranch.SECURITY, "监控系统", "安装监控摄像头", 3000L, 10, listOf("sec_1"),
            ResearchEffects(maxGuardsBonus = 3, escapeRiskMod = -0.005f), 2),
        ResearchNode("sec_3", ResearchBranch.SECURITY, "警报系统", "安装警报装置", 5000L, 15, listOf("sec_2"),
            ResearchEffects(maxGuardsBonus = 5, fightRiskMod = -0.003f), 3),
        ResearchNode("sec_4", ResearchBranch.SECURITY, "电子围栏", "安装电子围栏", 8000L, 20, listOf("sec_3"),
            ResearchEffects(maxGuardsBonus = 8, escapeRiskMod = -0.01f), 4),
        ResearchNode("sec_5", ResearchBranch.SECURITY, "AI监控", "智能监控系统", 15000L, 30, listOf("sec_4"),
            ResearchEffects(maxGuardsBonus = 12, escapeRiskMod = -0.02f, fightRiskMod = -0.01f), 5),

        // === 康复分支 ===
        ResearchNode("reh_1", ResearchBranch.REHABILITATION, "基础教育", "开设基础课程", 1500L, 5, emptyList(),
            ResearchEffects(moraleBonus = 10f), 1),
        ResearchNode("reh_2", ResearchBranch.REHABILITATION, "心理咨询", "配备心理咨询师", 4000L, 10, listOf("reh_1"),
            ResearchEffects(educationBonus = 5f, behaviorBonus = 0.05f), 2),
        ResearchNode("reh_3", ResearchBranch.REHABILITATION, "职业培训", "提供技能培训", 6000L, 15, listOf("reh_2"),
            ResearchEffects(incomeModifier = 1.1f, moraleBonus = 15f), 3),
        ResearchNode("reh_4", ResearchBranch.REHABILITATION, "艺术治疗", "通过艺术进行心理治疗", 8000L, 20, listOf("reh_3"),
            ResearchEffects(educationBonus = 10f, fightRiskMod = -0.005f), 4),
        ResearchNode("reh_5", ResearchBranch.REHABILITATION, "综合改造", "全面改造计划", 20000L, 30, listOf("reh_4"),
            ResearchEffects(educationBonus = 15f, behaviorBonus = 0.1f, moraleBonus = 25f), 5),

        // === 经济分支 ===
        ResearchNode("eco_1", ResearchBranch.ECONOMY, "成本控制", "优化日常开支", 2000L, 5, emptyList(),
            ResearchEffects(costModifier = 0.95f), 1),
        ResearchNode("eco_2", ResearchBranch.ECONOMY, "效率提升", "提高劳动效率", 4000L, 10, listOf("eco_1"),
            ResearchEffects(incomeModifier = 1.1f), 2),
        ResearchNode("eco_3", ResearchBranch.ECONOMY, "政府关系", "加强与政府合作", 6000L, 15, listOf("eco_2"),
            ResearchEffects(incomeModifier = 1.15f), 3),
        ResearchNode("eco_4", ResearchBranch.ECONOMY, "产业多元化", "发展多种经营", 10000L, 20, listOf("eco_3"),
            ResearchEffects(incomeModifier = 1.25f), 4),
        ResearchNode("eco_5", ResearchBranch.ECONOMY, "品牌建设", "建立监狱品牌", 25000L, 30, listOf("eco_4"),
            ResearchEffects(incomeModifier = 1.4f, costModifier = 0.8f), 5),

        // === 基础设施分支 ===
        ResearchNode("inf_1", ResearchBranch.INFRASTRUCTURE, "建筑改良", "改善建筑质量", 2000L, 5, emptyList(),
            ResearchEffects(costModifier = 0.95f), 1),
        ResearchNode("inf_2", ResearchBranch.INFRASTRUCTURE, "节能系统", "安装节能设备", 5000L, 10, listOf("inf_1"),
            ResearchEffects(costModifier = 0.9f), 2),
        ResearchNode("inf_3", ResearchBranch.INFRASTRUCTURE, "扩建方案", "扩建监狱容量", 8000L, 15, listOf("inf_2"),
            ResearchEffects(maxInmatesBonus = 20), 3),
        ResearchNode("inf_4", ResearchBranch.INFRASTRUCTURE, "自动化", "引入自动化设备", 12000L, 20, listOf("inf_3"),
            ResearchEffects(incomeModifier = 1.1f, costModifier = 0.85f), 4),
        ResearchNode("inf_5", ResearchBranch.INFRASTRUCTURE, "智慧监狱", "全面数字化管理", 30000L, 30, listOf("inf_4"),
            ResearchEffects(costModifier = 0.75f, maxInmatesBonus = 50, maxGuardsBonus = 10), 5),

        // === 医疗分支 ===
        ResearchNode("med_1", ResearchBranch.MEDICAL, "基础医疗", "配备基本医疗设备", 1500L, 5, emptyList(),
            ResearchEffects(healthBonus = 10f), 1),
        ResearchNode("med_2", ResearchBranch.MEDICAL, "传染病防控", "建立防控体系", 4000L, 10, listOf("med_1"),
            ResearchEffects(healthBonus = 20f), 2),
        ResearchNode("med_3", ResearchBranch.MEDICAL, "营养改善", "改善囚犯饮食", 5000L, 15, listOf("med_2"),
            ResearchEffects(educationBonus = 5f, healthBonus = 15f), 3),
        ResearchNode("med_4", ResearchBranch.MEDICAL, "心理健康", "建立心理治疗中心", 8000L, 20, listOf("med_3"),
            ResearchEffects(educationBonus = 10f, fightRiskMod = -0.005f), 4),
        ResearchNode("med_5", ResearchBranch.MEDICAL, "综合医疗", "全面医疗保障", 20000L, 30, listOf("med_4"),
            ResearchEffects(educationBonus = 15f, fightRiskMod = -0.01f, healthBonus = 30f), 5)
    )

    /**
     * A linear scan returns the first node whose id matches, or null for an unknown id; since ids
     * are unique, that is the only match.
     */
    fun getNode(id: String) = nodes.find { it.id == id }
    /**
     * Keeps declaration order, so each branch comes back ordered from its root node to its fifth
     * tier.
     */
    fun getBranchNodes(branch: ResearchBranch) = nodes.filter { it.branch == branch }
    /**
     * An unknown id gives false. A root node gives true for any set, since all over an empty list
     * is true. For example, sec_3 with {sec_1, sec_2} is true, and with {sec_1} it is false. Only
     * prerequisites are consulted, not whether nodeId itself is already in the set.
     */
    fun canUnlock(nodeId: String, researchedIds: Set<String>): Boolean {
        val node = getNode(nodeId) ?: return false
        return node.prerequisites.all { it in researchedIds }
    }
}
