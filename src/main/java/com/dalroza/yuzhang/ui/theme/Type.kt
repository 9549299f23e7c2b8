/*
 * Builds the app's Material 3 text styles from bundled font resources. Three font families are
 * declared: one that maps every weight to a single Lenovo file, and two pixel families, a
 * proportional one and a monospaced one. buildTypography takes a GameFont and fills all fifteen
 * Typography slots; each style picks its family through a `when` on that value. The top-level
 * Typography value is the result for the Lenovo font.
 */
package com.dalroza.yuzhang.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.dalroza.yuzhang.R

/**
 * Each weight is listed on its own, so a style asking for Black or Bold finds an exact entry and
 * gets the same file. Under this family the styles below look different only through their sizes
 * and line heights, not through thicker glyphs.
 */
val LenovoFontFamily = FontFamily(
    Font(R.font.lenovo_xiaoxin_chaoku, FontWeight.Normal),
    Font(R.font.lenovo_xiaoxin_chaoku, FontWeight.Medium),
    // 所有字重都指向同一个字体文件
    Font(R.font.lenovo_xiaoxin_chaoku, FontWeight.SemiBold),
    Font(R.font.lenovo_xiaoxin_chaoku, FontWeight.Bold),
    Font(R.font.lenovo_xiaoxin_chaoku, FontWeight.Black)
)

/** 像素字体族 (proportional variant) */
val PixelFontFamily = FontFamily(
    Font(R.font.fusion_pixel_prop, FontWeight.Normal),
    Font(R.font.fusion_pixel_prop, FontWeight.Medium),
    Font(R.font.fusion_pixel_prop, FontWeight.SemiBold),
    Font(R.font.fusion_pixel_prop_bold, FontWeight.Bold),
    Font(R.font.fusion_pixel_prop_bold, FontWeight.Black)
)

/** mono variant —— 用于 label 系列样式 */
val PixelMonoFontFamily = FontFamily(
    Font(R.font.fusion_pixel_mono, FontWeight.Normal),
    Font(R.font.fusion_pixel_mono, FontWeight.Medium),
    Font(R.font.fusion_pixel_mono, FontWeight.SemiBold),
    Font(R.font.fusion_pixel_mono, FontWeight.Bold),
    Font(R.font.fusion_pixel_mono, FontWeight.Black)
)


/**
 * 根据当前主题字体生成 Typography
 *
 * Lenovo 模式：全部使用 LenovoFontFamily
 * Pixel 模式：display/headline/title/body 用像素字体，label 用等宽像素字体
 */
fun buildTypography(font: GameFont) = Typography(
    displayLarge = TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.Black,
        fontFamily = when (font) {
            // Each `when` here is an expression with no else branch, so a new GameFont value will
            // not compile until all fifteen of these branches handle it.
            GameFont.Lenovo -> LenovoFontFamily
            // In Pixel mode this style asks for Black, which PixelFontFamily maps to
            // fusion_pixel_prop_bold. Normal, Medium and SemiBold would fall on fusion_pixel_prop.
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 38.sp,
        letterSpacing = 0.sp,
    ),

    displayMedium = TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Black,
        fontFamily = when (font) {
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 34.sp,
        letterSpacing = 0.sp,
    ),

    displaySmall = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = when (font) {
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 30.sp,
        letterSpacing = 0.sp,
    ),

    headlineLarge = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Black,
        fontFamily = when (font) {
            // headlineLarge has the same size and line height as displaySmall, 22 and 30 sp, but a
            // heavier weight. In Pixel mode that moves it from the Bold entry to the Black entry,
            // and both of those entries point to the same bold file.
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 30.sp,
        letterSpacing = 0.sp,
    ),

    headlineMedium = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Black,
        fontFamily = when (font) {
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 26.sp,
        letterSpacing = 0.sp,
    ),

    headlineSmall = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = when (font) {
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 24.sp,
        letterSpacing = 0.sp,
    ),

    titleLarge = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Black,
        fontFamily = when (font) {
            // Line heights in this table run about 1.3 to 1.5 times the font size. For example,
            // titleLarge has 18 to 26 sp, and bodySmall has 11 to 16 sp.
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 26.sp,
        letterSpacing = 0.sp,
    ),

    titleMedium = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Black,
        fontFamily = when (font) {
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 22.sp,
        letterSpacing = 0.sp,
    ),

    titleSmall = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = when (font) {
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 19.sp,
        letterSpacing = 0.sp,
    ),

    bodyLarge = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = when (font) {
            // The body styles use Bold rather than Normal. So in Pixel mode, body text also comes
            // from fusion_pixel_prop_bold, not from the regular proportional file.
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 22.sp,
        letterSpacing = 0.sp,
    ),

    bodyMedium = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = when (font) {
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 19.sp,
        letterSpacing = 0.sp,
    ),

    bodySmall = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = when (font) {
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelFontFamily
        },
        lineHeight = 16.sp,
        letterSpacing = 0.sp,
    ),

    // label 系列在 Pixel 模式下使用等宽像素字体
    labelLarge = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = when (font) {
            GameFont.Lenovo -> LenovoFontFamily
            // This is the first slot where the two modes differ in more than one file. For
            // example, labelLarge and bodyMedium are both Bold at 13 sp, but in Pixel mode
            // labelLarge resolves to fusion_pixel_mono while bodyMedium resolves to
            // fusion_pixel_prop_bold.
            GameFont.Pixel -> PixelMonoFontFamily
        },
        lineHeight = 18.sp,
        letterSpacing = 0.sp,
    ),

    labelMedium = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = when (font) {
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelMonoFontFamily
        },
        lineHeight = 16.sp,
        letterSpacing = 0.sp,
    ),

    labelSmall = TextStyle(
        fontSize = 9.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = when (font) {
            // labelSmall is the smallest style at 9 sp. Its 14 sp line height, about 1.56 times
            // the size, is the largest ratio in the table.
            GameFont.Lenovo -> LenovoFontFamily
            GameFont.Pixel -> PixelMonoFontFamily
        },
        lineHeight = 14.sp,
        letterSpacing = 0.sp,
    ),
)

/**
 * This is computed once, when the file's properties are first used, and it is fixed to Lenovo. It
 * never follows a Pixel choice, so code that needs the chosen font must call buildTypography
 * itself.
 */
val Typography = buildTypography(GameFont.Lenovo)
