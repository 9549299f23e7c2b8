/*
 * Lists the product kinds, each with its raw material cost per unit and its base value.
 */
package com.dalroza.yuzhang.data

// ==================
// 枚举
// ==================

enum class ProductType(val displayName: String, val rawMaterialPerUnit: Int, val baseValue: Long) {
    TEXTILE("纺织制品", 1, 45L),
    FURNITURE("木制家具", 2, 95L),
    METAL_PARTS("金属配件", 1, 70L),
    PRINTED_GOODS("印刷品", 1, 55L),
}
