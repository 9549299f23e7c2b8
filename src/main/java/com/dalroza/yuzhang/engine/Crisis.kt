/*
 * Describes one crisis: its type, severity, text and an effect callback.
 */
package com.dalroza.yuzhang.engine

data class Crisis(
    val type: CrisisType,
    val severity: Int,
    val description: String,
    val effect: () -> Unit
)
