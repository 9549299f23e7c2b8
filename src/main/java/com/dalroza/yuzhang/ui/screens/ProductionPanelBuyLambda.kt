/*
 * Confirm action for buying materials. It calls onBuyMaterials only for a positive parsed amount,
 * and closes the dialog either way.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState

class ProductionPanelBuyLambda(
    private val onBuyMaterials: (Int) -> Unit,
    private val buyAmount: MutableState<String>,
    private val showBuy: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Empty or non-numeric text, or a number outside Int range, parses to 0 and is skipped.
        val amount = buyAmount.value.toIntOrNull() ?: 0
        if (amount > 0) onBuyMaterials(amount)
        showBuy.value = false
    }
}
