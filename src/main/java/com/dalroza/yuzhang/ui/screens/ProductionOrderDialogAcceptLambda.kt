/*
 * Accept callback for a production order dialog that passes the bound order's id to onAccept.
 */
package com.dalroza.yuzhang.ui.screens

import com.dalroza.yuzhang.data.ProductionOrderEntity

class ProductionOrderDialogAcceptLambda(
    private val onAccept: (String) -> Unit,
    private val order: ProductionOrderEntity
) : Function0<Unit> {
    override fun invoke() = onAccept(order.id)
}
