/*
 * Carries only the income, expense and net totals, without line items.
 */
package com.dalroza.yuzhang.data

data class EconomyPreview(
    val income: Long,
    val expenses: Long,
    val net: Long
)
