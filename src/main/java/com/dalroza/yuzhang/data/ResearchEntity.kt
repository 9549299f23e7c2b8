/*
 * Mutable research node record: branch, unlocked and researched flags, progress, and cost paid.
 */
package com.dalroza.yuzhang.data

data class ResearchEntity(
    var nodeId: String = "",
    var branch: String = "",
    var isUnlocked: Boolean = false,
    var isResearched: Boolean = false,
    var progress: Float = 0f,
    var costPaid: Long = 0
)
