/*
 * Turns a guard specialization and level into a single named effect whose size grows linearly with
 * level. Each branch returns a one-entry map under its own key string, so callers must read the
 * key that matches the specialization.
 */
package com.dalroza.yuzhang.config

/**
 * 专长效果系统
 * 处理警卫专长带来的各种效果
 */
object GuardSpecializationSystem {
    
    /**
     * 获取警卫专长的持续效果
     */
    fun getSpecializationEffects(specialization: GuardSpecialization, level: Int): Map<String, Float> {
        // The when covers every enum entry, so a new specialization will not compile until it gets
        // a branch here. Example: MEDICAL at level 3 gives 3 × 0.5 = 1.5 recoverySpeed. Nothing
        // here caps the level.
        val effects = when (specialization) {
            GuardSpecialization.PERIMETER -> {
                // 降低逃跑概率
                mapOf("escapeReduction" to level * 0.20f)
            }
            GuardSpecialization.RIOT -> {
                // 降低暴动概率
                mapOf("riotReduction" to level * 0.25f)
            }
            GuardSpecialization.INVESTIGATION -> {
                // 提高发现违禁品概率
                mapOf("contrabandDetection" to level * 0.3f)
            }
            GuardSpecialization.MEDICAL -> {
                // 提高恢复速度
                mapOf("recoverySpeed" to level * 0.5f)
            }
            GuardSpecialization.NEGOTIATION -> {
                // 提高谈判成功率
                mapOf("negotiationBonus" to level * 0.25f)
            }
            GuardSpecialization.TRAINING -> {
                // 提高技能成长
                mapOf("trainingBonus" to level * 0.4f)
            }
        }
        
        return effects
    }
}
