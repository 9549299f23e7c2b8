package com.dalroza.yuzhang.data

/** 管理风格：每种风格带一组管理策略效果（WardenPersonalSystemManager 逐日叠加）。 */
enum class ManagementStyle(val effects: ManagementEffects) {
    BALANCED(ManagementEffects())
}
