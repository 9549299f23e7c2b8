package com.dalroza.yuzhang.engine

/**
 * Result of an event: success flag, message, route delta and
 * the number of high-risk inmates to add.
 */
data class EventResult(
    val success: Boolean,
    val message: String,
    val routeDelta: RouteDelta = RouteDelta(),
    val highRiskInmatesToAdd: Int = 0
)
