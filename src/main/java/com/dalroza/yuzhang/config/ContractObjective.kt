/*
 * One contract goal: a string type key, numeric target and display text.
 */
package com.dalroza.yuzhang.config

data class ContractObjective(
    val type: String,
    val target: Int,
    val description: String
)
