/*
 * Adapts an item key function to index-based calls by reading items[index] first.
 */
package com.dalroza.yuzhang.ui.screens

private class HomeScreenKeyedItems14(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = this.key.invoke(this.items[index])
}
