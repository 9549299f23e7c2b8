/*
 * Defines the app's fixed palette as top-level Compose colors written as ARGB hex with full alpha,
 * so every base color is opaque. The status groups (morale, behavior, health, facility, inmate
 * type) hold no values of their own: each one points back through the group above it to the green,
 * yellow and red base colors. Changing SuccessGreen, WarningYellow or DangerRed therefore recolors
 * every level that chains to it. The lowercase getters at the end expose some of these colors
 * again under camel-case names.
 */
package com.dalroza.yuzhang.ui.theme

import androidx.compose.ui.graphics.Color

/** 深色主题 */
val DarkBackground = Color(0xFF2259B7)
val DarkSurface = Color(0xFF21458A)
val DarkSurfaceVariant = Color(0xFF2D66C8)
val DarkCard = Color(0xFF173A78)

/** 主色调 */
val PrimaryBlue = Color(0xFF1FA2FF)
val PrimaryBlueDark = Color(0xFF0D7EE6)
val PrimaryBlueLight = Color(0xFF6FE7FF)

/** 危险色 */
val DangerRed = Color(0xFFF5322D)
val DangerRedDark = Color(0xFFAA1E1A)

/** 成功色 */
val SuccessGreen = Color(0xFF43D52C)
val SuccessGreenDark = Color(0xFF237418)

/** 警告色 */
val WarningYellow = Color(0xFFFFC61A)
val WarningYellowDark = Color(0xFFB57900)

/** 重点强调 */
val Gold = Color(0xFFFFD755)

/** 文本色 */
val TextPrimary = Color(0xFFFFFFFF)
val TextSecondary = Color(0xFFD5E2FF)
val TextMuted = Color(0xFF9DA6C6)

/** 像素风色 */
val PixelInk = Color(0xFF0A1020)
/**
 * PixelBorder has the same value as PixelInk but is a separate constant; Theme.kt uses PixelBorder
 * for outline and PixelInk for onTertiary, so either can be changed alone.
 */
val PixelBorder = Color(0xFF0A1020)
val PixelSteel = Color(0xFF39476B)
val PixelConcrete = Color(0xFF123F7F)
val PixelCell = Color(0xFF0C2C6D)
val PixelBars = Color(0xFFD5E2FF)
/**
 * Repeats DangerRed's hex value instead of referencing it, so a change to DangerRed does not reach
 * PixelAlarm.
 */
val PixelAlarm = Color(0xFFF5322D)

/** 乱斗色 */
val BrawlSecondary = Color(0xFFD635FF)
val BrawlSecondaryDark = Color(0xFF8E2DE2)

/** 乱斗专用 */
val BrawlInfo = Color(0xFF46C7FF)
val Purple = Color(0xFF9C27B0)
val BrawlOrange = Color(0xFFFF9203)

/** 情绪色 */
val MoraleHigh = SuccessGreen
/**
 * Trace one chain: InmateTypeViolent is FacilityBroken, which is HealthCritical, then BehaviorBad,
 * then MoraleLow, and finally DangerRed.
 */
val MoraleMid = WarningYellow
val MoraleLow = DangerRed

/** 行为色 */
val BehaviorGood = MoraleHigh
val BehaviorNeutral = MoraleMid
val BehaviorBad = MoraleLow

/** 健康色 */
val HealthGood = BehaviorGood
val HealthWarning = BehaviorNeutral
val HealthCritical = BehaviorBad

/** 设施色 */
val FacilityOperational = HealthGood
val FacilityDamaged = HealthWarning
val FacilityBroken = HealthCritical

/** 警卫色 */
val GuardOnDuty = PrimaryBlueLight
/**
 * Off-duty guards reuse the secondary text color rather than a status color.
 */
val GuardOffDuty = TextSecondary

/** 犯人类型色 */
val InmateTypeMinor = FacilityOperational
val InmateTypeModerate = FacilityDamaged
/**
 * Serious and Elite leave the green, yellow and red chain and take the brawl orange and brawl
 * secondary colors directly.
 */
val InmateTypeSerious = BrawlOrange
val InmateTypeViolent = FacilityBroken
val InmateTypeElite = BrawlSecondary

/** 小写名称：界面文件按这些名称导入，各自指向上面的同一个颜色（JVM 名加 Alias 以免与大写名的 getter 冲突） */
@get:JvmName("darkBackgroundAlias") val darkBackground get() = DarkBackground
/**
 * Each alias is a getter with no backing field, so it always returns the current uppercase value;
 * only part of the palette has an alias.
 */
@get:JvmName("darkSurfaceAlias") val darkSurface get() = DarkSurface
@get:JvmName("darkSurfaceVariantAlias") val darkSurfaceVariant get() = DarkSurfaceVariant
@get:JvmName("darkCardAlias") val darkCard get() = DarkCard
@get:JvmName("primaryBlueAlias") val primaryBlue get() = PrimaryBlue
@get:JvmName("primaryBlueDarkAlias") val primaryBlueDark get() = PrimaryBlueDark
@get:JvmName("dangerRedAlias") val dangerRed get() = DangerRed
@get:JvmName("successGreenAlias") val successGreen get() = SuccessGreen
@get:JvmName("successGreenDarkAlias") val successGreenDark get() = SuccessGreenDark
@get:JvmName("warningYellowAlias") val warningYellow get() = WarningYellow
@get:JvmName("goldAlias") val gold get() = Gold
@get:JvmName("textPrimaryAlias") val textPrimary get() = TextPrimary
@get:JvmName("textSecondaryAlias") val textSecondary get() = TextSecondary
@get:JvmName("textMutedAlias") val textMuted get() = TextMuted
@get:JvmName("pixelInkAlias") val pixelInk get() = PixelInk
@get:JvmName("pixelBorderAlias") val pixelBorder get() = PixelBorder
@get:JvmName("pixelSteelAlias") val pixelSteel get() = PixelSteel
@get:JvmName("guardOnDutyAlias") val guardOnDuty get() = GuardOnDuty
@get:JvmName("guardOffDutyAlias") val guardOffDuty get() = GuardOffDuty
