/*
 * Dismiss handler that closes the buy dialog by setting showBuy to false.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState

class ProductionPanelDismissLambda(private val showBuy: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showBuy.value = false
    }
}
