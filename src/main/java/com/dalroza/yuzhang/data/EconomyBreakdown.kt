/*
 * Holds income and expense totals with labelled line items; net is their difference.
 */
package com.dalroza.yuzhang.data

data class EconomyBreakdown(
    val incomeTotal: Long,
    val expenseTotal: Long,
    val incomeDetails: List<Pair<String, Long>>,
    val expenseDetails: List<Pair<String, Long>>
) {
    val net: Long get() = incomeTotal - expenseTotal
}
