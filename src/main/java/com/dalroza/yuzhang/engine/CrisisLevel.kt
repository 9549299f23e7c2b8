package com.dalroza.yuzhang.engine

/**
 * Alert tiers returned by getCrisisLevel, each with a display label.
 */
enum class CrisisLevel(val displayName: String) {
    LOW("正常"),
    MEDIUM("注意"),
    HIGH("警告"),
    CRITICAL("危险")
}
