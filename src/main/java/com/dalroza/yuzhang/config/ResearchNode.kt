package com.dalroza.yuzhang.config

/**
 * 科研研究节点
 *
 * 每个节点属于一个分支，需要前置依赖才能解锁。
 * 研究需要花费时间（天数），完成后获得效果。
 *
 * @param id 唯一标识
 * @param branch 所属分支
 * @param name 显示名称
 * @param description 描述
 * @param cost 研究消耗（科研点）
 * @param daysRequired 需要花费的天数
 * @param prerequisites 前置节点ID列表
 * @param effects 完成后的效果
 * @param tier 等级
 */
data class ResearchNode(
    val id: String,
    val branch: ResearchBranch,
    val name: String,
    val description: String,
    val cost: Long,
    val daysRequired: Int,
    val prerequisites: List<String>,
    val effects: ResearchEffects,
    val tier: Int,
)
