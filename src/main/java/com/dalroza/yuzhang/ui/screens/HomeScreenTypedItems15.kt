/*
 * Gives the content type for an index by passing items[index] to contentType, unchanged.
 */
package com.dalroza.yuzhang.ui.screens

private class HomeScreenTypedItems15(
    private val contentType: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = this.contentType.invoke(this.items[index])
}
