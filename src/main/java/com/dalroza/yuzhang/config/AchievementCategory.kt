/*
 * Six achievement categories, each with a fixed Chinese displayName string.
 */
package com.dalroza.yuzhang.config

/**
 * 成就分类
 */
enum class AchievementCategory(val displayName: String) {
    MANAGEMENT("管理成就"),
    FINANCIAL("财务成就"),
    SOCIAL("社会成就"),
    SECURITY("安全成就"),
    RESEARCH("研究成就"),
    SPECIAL("特殊成就")
}
