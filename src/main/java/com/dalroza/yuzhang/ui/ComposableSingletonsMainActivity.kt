/*
 * Holds a reusable composable lambda, run in a RowScope such as a button's content, that draws one
 * fixed text label in a set ARGB color.
 */
package com.dalroza.yuzhang.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val reloginButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "\u91cd\u65b0\u767b\u5f55", color = Color(0xFFD4A853))
}
