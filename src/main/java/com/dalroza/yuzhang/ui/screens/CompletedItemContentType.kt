/*
 * Gives the content type of the entry at an index by passing that entry to the supplied
 * contentType function.
 */
package com.dalroza.yuzhang.ui.screens

private class CompletedItemContentType(
    private val items: List<Any?>,
    private val contentType: (Any?) -> Any?,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
