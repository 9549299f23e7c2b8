/*
 * A key function that ignores its item and always returns null.
 */
package com.dalroza.yuzhang.ui.screens

private object HomeScreenNullKeyItems5 : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
