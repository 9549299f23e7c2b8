/*
 * Click handler that sets the shared showOrders flag to true when invoked.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState

class ProductionPanelShowOrdersLambda(private val showOrders: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showOrders.value = true
    }
}
