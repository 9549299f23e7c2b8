/*
 * Lists the five research branches, each with a display name and a one-character icon.
 */
package com.dalroza.yuzhang.config

/**
 * 研发科技分支类型 / Research branch types
 */
enum class ResearchBranch(
    val displayName: String,
    val icon: String
) {
    SECURITY("安保科技", "安"),
    REHABILITATION("改造教育", "教"),
    ECONOMY("经济效率", "财"),
    INFRASTRUCTURE("基础设施", "建"),
    MEDICAL("医疗保健", "医")
}
