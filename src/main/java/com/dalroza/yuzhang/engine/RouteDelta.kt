/*
 * Per-route integer changes, each defaulting to zero.
 */
package com.dalroza.yuzhang.engine

data class RouteDelta(
    val labor: Int = 0,
    val reform: Int = 0,
    val security: Int = 0,
    val lenient: Int = 0,
)
