/*
 * Holds one production order's mutable state: product type, required and delivered quantities,
 * money and reputation rewards, a deadline with days remaining, and three status flags.
 */
package com.dalroza.yuzhang.data

data class ProductionOrderEntity(
    var id: String = "",
    var productType: String = "TEXTILE",
    var quantityRequired: Int = 0,
    var quantityDelivered: Int = 0,
    var moneyReward: Long = 0,
    var reputationReward: Int = 0,
    var deadlineDays: Int = 0,
    var daysRemaining: Int = 0,
    var isActive: Boolean = false,
    var isCompleted: Boolean = false,
    var isFailed: Boolean = false
)
