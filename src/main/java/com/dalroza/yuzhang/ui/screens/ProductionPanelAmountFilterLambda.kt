/*
 * Input handler that drops every non-digit character before storing the text in buyAmount.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState

class ProductionPanelAmountFilterLambda(private val buyAmount: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        buyAmount.value = it.filter(Char::isDigit)
    }
}
