/*
 * Ignores its argument and always returns null, whatever value it is given.
 */
package com.dalroza.yuzhang.ui.screens

private object CompletedNullKey : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
