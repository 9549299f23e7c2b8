/*
 * Composable that shows a severity label as bold text in the given colour, padded 8dp horizontally
 * and 2dp vertically. It is not a Function type like its sibling handlers, so invoke must be
 * called from inside a composition. Its text size follows the current MaterialTheme labelSmall
 * style.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class WardenAlertSeverityLambda(
    private val severityLabel: String,
    private val color: Color
) {
    @Composable
    fun invoke() {
        Text(severityLabel, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = color, style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.Bold)
    }
}
