/*
 * Click handler that opens the buy dialog by setting showBuy to true.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState

class ProductionPanelShowBuyLambda(private val showBuy: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showBuy.value = true
    }
}
