/*
 * Tracks one skill's level and experience as an immutable value.
 */
package com.dalroza.yuzhang.config

/**
 * 技能进度
 */
data class SkillProgress(
    val skill: InmateSkill,
    val level: Int = 0,
    val experience: Float = 0f
) {
    val maxLevel: Int = 10
    val expToNextLevel: Float get() = (level + 1) * 100f
    fun addExperience(amount: Float): SkillProgress {
        val newExp = experience + amount
        val nextLevelExp = expToNextLevel
        // A call raises at most one level and drops the excess: level 2 needs 300, so 250 plus 80
        // gives level 3 with 0. At level 10, experience keeps accumulating while progress stays
        // clamped at 1.
        return if (newExp >= nextLevelExp && level < maxLevel) {
            copy(level = level + 1, experience = 0f)
        } else {
            copy(experience = newExp)
        }
    }
    val progress: Float get() = if (expToNextLevel > 0) (experience / expToNextLevel).coerceIn(0f, 1f) else 1f
}
