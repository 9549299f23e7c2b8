/*
 * Holds one day's income, expenses and net cash flow from EconomyEngine.
 */
package com.dalroza.yuzhang.engine

data class EconomyResult(
    val income: Long,           // 收入
    val expenses: Long,         // 成本
    val net: Long               // 净现金流
)
