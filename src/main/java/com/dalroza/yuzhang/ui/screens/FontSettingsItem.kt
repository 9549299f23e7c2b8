/*
 * Renders a settings card with two equal-width buttons that choose the game font, reading and
 * writing a MutableState<GameFont> supplied by the caller. On each recomposition, every option is
 * compared with the state's current value to pick its highlight colours. A click writes that
 * option's font into the state, and the card then redraws with the new selection.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.theme.GameFont
import com.dalroza.yuzhang.ui.theme.darkSurfaceVariant
import com.dalroza.yuzhang.ui.theme.pixelBorder
import com.dalroza.yuzhang.ui.theme.primaryBlue
import com.dalroza.yuzhang.ui.theme.textSecondary

// 角色：显示设置项，在联想潮酷体和像素字体之间切换。
internal class FontSettingsItem(
    private val gameFontState: MutableState<GameFont>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        GameCard(title = "显示设置", subtitle = "字体切换") {
            // Adds 10dp of space between the card's title and subtitle and the button row.
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Buttons appear left to right in list order. Adding a label/font pair adds
                // another button, and the row width is shared equally among all of them.
                listOf(
                    "联想潮酷体" to GameFont.Lenovo,
                    "像素字体" to GameFont.Pixel
                ).forEach { (label, font) ->
                    val selected = gameFontState.value == font
                    // weight(1f) comes from the enclosing Row's scope, so the buttons split the
                    // width left after the 8dp gaps. The selected button is filled and outlined in
                    // primaryBlue. The other button uses darkSurfaceVariant with a pixelBorder
                    // outline.
                    Button(
                        onClick = { gameFontState.value = font },
                        modifier = Modifier.weight(1f),
                        shape = MaterialTheme.shapes.small,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (selected) primaryBlue else darkSurfaceVariant
                        ),
                        border = BorderStroke(2.dp, if (selected) primaryBlue else pixelBorder)
                    ) {
                        // The label colour also follows selected: white on the blue fill,
                        // textSecondary on the dark fill.
                        Text(
                            text = label,
                            color = if (selected) Color.White else textSecondary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
        }
    }
}
