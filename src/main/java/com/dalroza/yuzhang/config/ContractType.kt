/*
 * Enumerates six contract categories, each carrying a Chinese label for display.
 */
package com.dalroza.yuzhang.config

// ============================================================
// 任务合约
// ============================================================

/** 合约类型 */
enum class ContractType(val displayName: String) {
    /**
     * Declaration order fixes each constant's ordinal.
     */
    REPUTATION("声望建设"),
    FACILITY("设施建设"),
    INMATE("囚犯管理"),
    STAFF("员工培训"),
    FINANCIAL("财务目标"),
    SECURITY("安保改进")
}
