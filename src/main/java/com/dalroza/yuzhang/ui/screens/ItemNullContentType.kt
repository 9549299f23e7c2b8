package com.dalroza.yuzhang.ui.screens

// Default content type for list items: no content type
object ItemNullContentType : (Any?) -> Nothing? {
    /**
     * Every item gets null, so all items share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
