/*
 * Renders one balance notice per lazy-list row by reading the string at the given index and
 * drawing it as a PixelNotice, coloured dangerRed when it holds a warning word and successGreen
 * otherwise.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.yuzhang.ui.theme.dangerRed
import com.dalroza.yuzhang.ui.theme.successGreen

internal class BalanceWarningItems(
    private val items: List<Any>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be within the list, and the item must be a String or the cast throws.
        val text = this.items[index] as String
        // Notices containing any of these warning words are shown in red.
        PixelNotice(
            text = text,
            color = if (
                "不足" in text ||
                "缺少" in text ||
                "亏损" in text ||
                "紧张" in text ||
                "过低" in text ||
                "接近" in text
            ) dangerRed else successGreen,
        )
    }
}
