/*
 * Four float multipliers; BalanceExperiment.tuning builds these, with group A getting 1f for each.
 */
package com.dalroza.yuzhang.config

data class BalanceTuning(
    val incomeMultiplier: Float,
    val expenseMultiplier: Float,
    val eventChanceMultiplier: Float,
    val progressionMoneyMultiplier: Float
)
