/*
 * Renders one fixed choice string as white labelMedium text; Content extends RowScope, so it can
 * only be called inside a row-scoped composable lambda.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * WardenAlertPanel 中选项 Button 的 content lambda。
 * 唯一职责：在按钮的行作用域内以白色 labelMedium 样式渲染选项文字。
 */
class WardenChoiceLabel(private val choice: String) {
    @Composable
    fun RowScope.Content() {
        // Passing Color.White explicitly overrides whatever content color the enclosing button
        // supplies.
        Text(
            text = choice,
            color = Color.White,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
