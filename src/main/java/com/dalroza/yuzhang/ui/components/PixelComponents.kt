package com.dalroza.yuzhang.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dalroza.yuzhang.ui.theme.DarkCard
import com.dalroza.yuzhang.ui.theme.DarkSurface
import com.dalroza.yuzhang.ui.theme.PixelBorder
import com.dalroza.yuzhang.ui.theme.PixelInk
import com.dalroza.yuzhang.ui.theme.TextPrimary
import com.dalroza.yuzhang.ui.theme.TextSecondary

/** 像素面板：深色底、粗黑边 */
@Composable
fun PixelPanel(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .background(DarkSurface)
            .border(BorderStroke(3.dp, PixelBorder)),
        content = content
    )
}

/** 带标题（和可选副标题）的卡片 */
@Composable
fun GameCard(title: String, subtitle: String? = null, content: @Composable ColumnScope.() -> Unit) {
    PixelPanel(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(title, color = TextPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            if (subtitle != null) {
                Text(subtitle, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            }
            content()
        }
    }
}

@Composable
fun ActionButton(text: String, onClick: () -> Unit, color: Color, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(containerColor = color),
        border = BorderStroke(2.dp, PixelBorder)
    ) {
        Text(text, color = Color.White, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun MenuDialogButton(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(containerColor = color),
        border = BorderStroke(2.dp, PixelBorder),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp)
    ) {
        Text(text, color = Color.White, fontWeight = FontWeight.Bold)
    }
}

/** 像素弹窗：标题条用强调色，按钮排在底部一行 */
@Composable
fun PixelDialog(
    title: String,
    onDismiss: () -> Unit,
    accentColor: Color,
    content: @Composable ColumnScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(DarkCard)
                .border(BorderStroke(3.dp, accentColor))
        ) {
            Text(
                title,
                color = PixelInk,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(accentColor)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            )
            // Long content (a list of choices) scrolls, so the buttons below stay reachable
            Column(
                modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                content = content
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = actions
            )
        }
    }
}

/** 一次操作的结果提示，只有一个确认按钮 */
@Composable
fun OperationResultDialog(title: String, message: String, accentColor: Color, onDismiss: () -> Unit) {
    PixelDialog(
        title = title,
        onDismiss = onDismiss,
        accentColor = accentColor,
        content = { Text(message, color = TextPrimary, style = MaterialTheme.typography.bodyMedium) },
        actions = { MenuDialogButton(text = "确定", color = accentColor, modifier = Modifier.weight(1f), onClick = onDismiss) }
    )
}

/** 进度条，value 取 0..100 */
@Composable
fun StatBar(label: String, value: Float, color: Color) {
    val fraction = (value / 100f).coerceIn(0f, 1f)
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            Text("${value.toInt()}%", color = color, style = MaterialTheme.typography.bodySmall)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .background(PixelInk)
                .border(1.dp, PixelBorder)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction)
                    .height(10.dp)
                    .background(color)
            )
        }
    }
}

@Composable
fun StatusBadge(text: String, color: Color) {
    Text(
        text,
        color = color,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier
            .border(1.dp, color)
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
