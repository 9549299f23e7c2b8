/*
 * Renders one log line per lazy-list row as small text in textSecondary, prefixed with "> ". The
 * text fills the row width on a pixelInk background inside a 1 dp pixelBorder frame.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.ui.theme.pixelBorder
import com.dalroza.yuzhang.ui.theme.pixelInk
import com.dalroza.yuzhang.ui.theme.textSecondary

internal class LogEntryItems(
    private val items: List<Any>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Each item must be a String, and anything else fails the cast.
        val log = this.items[index] as String
        // The modifiers apply in order, so background and border are drawn before padding and the
        // 8 dp gap lies inside the border.
        Text(
            text = "> $log",
            modifier = Modifier
                .fillMaxWidth()
                .background(pixelInk)
                .border(1.dp, pixelBorder)
                .padding(8.dp),
            color = textSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
