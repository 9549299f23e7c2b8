/*
 * Goal record holding a target and a current count, exposing a clamped completion fraction and a
 * completion flag.
 */
package com.dalroza.yuzhang.engine

/**
 * 游戏目标
 */
data class GameGoal(
    val id: String,
    val title: String,
    val description: String,
    val target: Int,
    val current: Int
) {
    /**
     * Clamped to 0..1, so 15 of 10 gives 1; a target of 0 or less gives 0.
     */
    val progress: Float get() = if (target > 0) (current.toFloat() / target).coerceIn(0f, 1f) else 0f
    /**
     * With target 0, a current of 0 already counts as complete even though progress reads 0.
     */
    val isComplete: Boolean get() = current >= target
}
