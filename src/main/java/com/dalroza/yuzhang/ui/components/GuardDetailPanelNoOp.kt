/*
 * Supplies a shared zero-argument function whose every call does nothing and returns Unit.
 */
package com.dalroza.yuzhang.ui.components

internal object GuardDetailPanelNoOp : () -> Unit {
    override fun invoke() = Unit
}
