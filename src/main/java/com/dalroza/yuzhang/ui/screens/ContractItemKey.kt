package com.dalroza.yuzhang.ui.screens

// Yields null for every contract list item.
object ContractItemKey : (Any?) -> Nothing? {
    /**
     * With a null key, lazy lists key items by position instead.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
