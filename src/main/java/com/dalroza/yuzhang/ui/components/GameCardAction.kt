/*
 * A private no-op function object: invoking it does nothing and returns Unit.
 */
package com.dalroza.yuzhang.ui.components

private object GameCardAction : () -> Unit {
    override fun invoke() = Unit
}
