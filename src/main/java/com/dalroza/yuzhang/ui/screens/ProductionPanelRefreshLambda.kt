/*
 * Click handler that calls onRefreshOrders directly, with no arguments.
 */
package com.dalroza.yuzhang.ui.screens

class ProductionPanelRefreshLambda(private val onRefreshOrders: () -> Unit) : Function0<Unit> {
    override fun invoke() = onRefreshOrders()
}
