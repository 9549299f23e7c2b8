/*
 * Wraps content in MaterialTheme with a fixed dark color scheme built from the palette, square
 * corners at every shape size, and typography built from the chosen game font. The theme remembers
 * the font as a MutableState and passes that state object down through LocalGameFont. A descendant
 * that sets its value causes recomposition here, which calls buildTypography again with the new
 * font.
 */
package com.dalroza.yuzhang.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Only the listed roles are set; every other color role keeps darkColorScheme's default.
 */
private val BrawlForgeColorScheme: ColorScheme = darkColorScheme(
    primary         = PrimaryBlue,
    onPrimary       = Color.White,
    primaryContainer   = PrimaryBlueDark,
    onPrimaryContainer = Color.White,
    secondary         = BrawlSecondary,
    onSecondary       = Color.White,
    secondaryContainer = BrawlSecondaryDark,
    tertiary          = WarningYellow,
    onTertiary        = PixelInk,
    background        = DarkBackground,
    onBackground      = TextPrimary,
    surface           = DarkSurface,
    onSurface         = TextPrimary,
    surfaceVariant    = DarkSurfaceVariant,
    onSurfaceVariant  = TextSecondary,
    error             = DangerRed,
    onError           = Color.White,
    outline           = PixelBorder,
)

private val BrawlForgeShapes = Shapes(
    extraSmall = RoundedCornerShape(0.dp), // 全部直角
    small      = RoundedCornerShape(0.dp),
    medium     = RoundedCornerShape(0.dp),
    large      = RoundedCornerShape(0.dp),
    extraLarge = RoundedCornerShape(0.dp)
)

/** 当前游戏字体状态的 CompositionLocal,默认 Lenovo。 */
val LocalGameFont = compositionLocalOf { mutableStateOf(GameFont.Lenovo) }

/**
 * Call this once around the screen tree; each call owns a separate font state that starts at
 * Lenovo.
 */
@Composable
fun PrisonWardenTheme(content: @Composable () -> Unit) {
    // 字体状态在主题内持有,排版随其值重建
    val gameFont = remember { mutableStateOf(GameFont.Lenovo) }
    // The value is read during composition, so a font change recomposes this function; the
    // typography is not remembered and is rebuilt on every recomposition.
    val typography = buildTypography(gameFont.value)
    // The provider passes the state itself, not the font, so descendants can both read the font
    // and switch it.
    CompositionLocalProvider(LocalGameFont provides gameFont) {
        MaterialTheme(
            colorScheme = BrawlForgeColorScheme,
            shapes = BrawlForgeShapes,
            typography = typography,
            content = content
        )
    }
}
