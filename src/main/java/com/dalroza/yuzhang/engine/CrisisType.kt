package com.dalroza.yuzhang.engine

/**
 * Crisis categories raised by processDay, each with a display label.
 */
enum class CrisisType(val displayName: String) {
    MORALE_COLLAPSE("暴动压力"),
    FOOD_SHORTAGE("食物短缺"),
    EPIDEMIC("医疗风险"),
    UNDERSTAFFED("人手不足"),
    OVERCROWDING("过度拥挤"),
    FINANCIAL("财务危机")
}
