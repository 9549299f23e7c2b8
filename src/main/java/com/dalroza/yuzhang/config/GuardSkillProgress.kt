/*
 * Tracks a guard's specialization level and experience as an immutable value that returns updated
 * copies.
 */
package com.dalroza.yuzhang.config

/**
 * 警卫专长进度
 * 记录专长等级和经验值
 */
data class GuardSkillProgress(
    val specialization: GuardSpecialization,        // 专长类型
    val level: Int = 1,             // 专长等级
    val experience: Float = 0f            // 经验值
) {
    val maxLevel = 5
    val expToNextLevel: Float
        get() = (level * 200f)
    fun addExperience(amount: Float): GuardSkillProgress {
        val newExp = experience + amount
        // A level-up sets experience to 0 and drops any overflow. Example: at level 1 with 150
        // experience, adding 100 gives level 2 with 0.
        return if (newExp >= expToNextLevel && level < maxLevel) {
            copy(level = level + 1, experience = 0f)
        } else {
            copy(experience = newExp)
        }
    }
}
