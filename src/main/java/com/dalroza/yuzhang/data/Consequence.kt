/*
 * Pairs a consequence kind with a float amount, aimed at "all" unless a target is given.
 */
package com.dalroza.yuzhang.data

data class Consequence(
    val type: ConsequenceType,
    val value: Float,
    val target: String = "all"
)
