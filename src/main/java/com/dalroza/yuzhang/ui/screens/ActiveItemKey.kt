/*
 * Turns an index into a key by applying the supplied key function to that entry.
 */
package com.dalroza.yuzhang.ui.screens

private class ActiveItemKey(
    private val items: List<Any?>,
    private val key: (Any?) -> Any?,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
