/*
 * Supplies a function that returns null for every item.
 */
package com.dalroza.yuzhang.ui.screens

object NullItemKey : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
