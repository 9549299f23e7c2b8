package com.dalroza.yuzhang.data

/**
 * Ordinals follow declaration order. valueOf lookups depend on these exact names.
 */
enum class EventChainStage {
    LATENT,      // 潜伏期
    WARNING,     // 预警期
    ESCALATION,  // 升级期
    CRISIS,      // 爆发期
    RESOLVED,    // 已解决
    FAILED       // 已失败
}
