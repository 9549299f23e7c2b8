/*
 * Paints a pixel-art prison overview onto a Compose DrawScope from a snapshot of game stats,
 * tinted by time of day. Each call reads animationTickState.value, so inmates, guards and the
 * night searchlight move as that tick changes. Layers are painted in order, with later rects
 * covering earlier ones: cell grid, two yard blocks, inmates, guards, night overlay, status bars,
 * broken-facility markers, and last the time-segment strip.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.dalroza.yuzhang.ui.theme.BrawlOrange
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.PixelBars
import com.dalroza.yuzhang.ui.theme.PixelCell
import com.dalroza.yuzhang.ui.theme.PrimaryBlue
import com.dalroza.yuzhang.ui.theme.PrimaryBlueLight
import com.dalroza.yuzhang.ui.theme.SuccessGreen
import com.dalroza.yuzhang.ui.theme.WarningYellow

class PixelPrisonOverviewDrawLambda(
    private val timeSegment: TimeSegment,
    private val cells: Int,
    private val inmates: Int,
    private val guards: Int,
    private val contrabandLevel: Int,
    private val mediaHeat: Int,
    private val publicTrust: Int,
    private val brokenFacilities: Int,
    private val animationTickState: MutableIntState
) : Function1<DrawScope, Unit> {
    /**
     * Positions mix fractions of the canvas size with fixed pixel values, so the layout scales
     * only partly with the drawing area.
     */
    override fun invoke(canvas: DrawScope) {
        val w = canvas.size.width
        val h = canvas.size.height
        // The grid is 6 columns by 4 rows, 24 cells in all.
        val cellW = w / 6f
        val cellH = h / 4f
        val segmentColor = when (timeSegment) {
            TimeSegment.Morning -> PrimaryBlue
            TimeSegment.Noon -> WarningYellow
            TimeSegment.Evening -> BrawlOrange
            TimeSegment.Night -> DangerRed
        }
        for (row in 0 until 4) {
            for (col in 0 until 6) {
                val index = row * 6 + col
                // Lit cells come first in row-major order, cells*3 of them and never fewer than 6.
                // For example, cells=3 lights 9 of the 24 (row 0 and three of row 1), and cells of
                // 8 or more lights all 24.
                val unlocked = index < (cells * 3).coerceAtLeast(6)
                val cellColor = if (unlocked) PixelCell else androidx.compose.ui.graphics.Color(0xFF12131B)
                // A 4px inset on each side leaves an 8px gap between neighbouring cells.
                canvas.drawRect(cellColor, Offset(col * cellW + 4f, row * cellH + 4f), Size(cellW - 8f, cellH - 8f))
                // Draws a 3px bar at each cell's horizontal centre, with 8px clear at the top and
                // bottom.
                canvas.drawRect(PixelBars, Offset(col * cellW + cellW * 0.5f, row * cellH + 8f), Size(3f, cellH - 16f))
            }
        }

        canvas.drawRect(androidx.compose.ui.graphics.Color(0xFF24314F), Offset(w * 0.08f, h * 0.40f), Size(w * 0.34f, h * 0.18f))
        canvas.drawRect(androidx.compose.ui.graphics.Color(0xFF2E3B2D), Offset(w * 0.5f, h * 0.40f), Size(w * 0.38f, h * 0.18f))

        // Inmates, placed by time segment.
        val prisonerCount = inmates.coerceAtMost(18)
        // Caps the count at 18 inmates, which fills three rows of six.
        for (i in 0 until prisonerCount) {
            val col = i % 6
            val row = i / 6
            val base = when (timeSegment) {
                // Horizontal jitter ((tick+i)%5)*2.5 steps from 0 to 10px. Adding i puts
                // neighbouring inmates out of phase. Only the vertical band changes by segment.
                TimeSegment.Morning -> Offset(w * 0.12f + col * w * 0.12f + ((animationTickState.value + i) % 5) * 2.5f, h * 0.18f + row * 14f)
                TimeSegment.Noon -> Offset(w * 0.12f + col * w * 0.12f + ((animationTickState.value + i) % 5) * 2.5f, h * 0.46f + (i % 3) * 10f)
                TimeSegment.Evening -> Offset(w * 0.12f + col * w * 0.12f + ((animationTickState.value + i) % 5) * 2.5f, h * 0.64f + row * 10f)
                TimeSegment.Night -> Offset(w * 0.12f + col * w * 0.12f + ((animationTickState.value + i) % 5) * 2.5f, h * 0.20f + row * 12f)
            }
            canvas.drawRect(androidx.compose.ui.graphics.Color(0xFF313A22), base, Size(8f, 9f))
            canvas.drawRect(WarningYellow, base + Offset(1f, 2f), Size(6f, 1.5f))
            canvas.drawRect(WarningYellow, base + Offset(1f, 6f), Size(6f, 1.5f))
            // At night, inmates 0, 7 and 14 get a red square above them.
            if (i % 7 == 0 && timeSegment == TimeSegment.Night) canvas.drawRect(DangerRed, base + Offset(2f, -4f), Size(4f, 4f))
        }

        // Guards patrol along the bottom of the yard.
        val guardCount = guards.coerceAtMost(10)
        for (i in 0 until guardCount) {
            // Guards are spaced (w-28)/10 apart starting 14px in, so ten guards fit across the
            // width.
            val gx = 14f + i * (w - 28f) / 10f
            // Bobs each guard 0, 12 or 24px above h-24, phased by index.
            val gy = h - 24f - ((animationTickState.value + i) % 3) * 12f
            canvas.drawRect(androidx.compose.ui.graphics.Color(0xFF111827), Offset(gx, gy), Size(12f, 12f))
            canvas.drawRect(PrimaryBlue, Offset(gx - 1f, gy - 5f), Size(14f, 6f))
            canvas.drawRect(PrimaryBlueLight, Offset(gx + 3f, gy - 8f), Size(6f, 4f))
            canvas.drawRect(WarningYellow, Offset(gx + 4f, gy - 4f), Size(4f, 2f))
        }

        // Night: sweeping searchlight beam and an alarm light.
        if (timeSegment == TimeSegment.Night) {
            // Cycles the beam through 8 positions. For example, w=400 and tick=3 give x = 20 +
            // 3*40 = 140.
            val sweep = 20f + (animationTickState.value % 8) * w / 10f
            canvas.drawRect(androidx.compose.ui.graphics.Color(0x33F1C40F), Offset(sweep, 0f), Size(w * 0.18f, h))
            canvas.drawRect(DangerRed, Offset(w - 38f, 12f), Size(18f, 18f))
        }

        // Status bars: contraband, media heat and public trust; then broken facility markers.
        val contrabandColor = when {
            contrabandLevel >= 65 -> DangerRed
            contrabandLevel >= 35 -> WarningYellow
            else -> SuccessGreen
        }
        // Clamping to 0..100 and scaling by 0.55 gives a bar of at most 55px, which fits inside
        // its 72px start from the right edge.
        canvas.drawRect(contrabandColor, Offset(w - 72f, h - 26f), Size(contrabandLevel.coerceIn(0, 100) * 0.55f, 5f))
        canvas.drawRect(if (mediaHeat >= 60) WarningYellow else PrimaryBlue, Offset(w - 72f, h - 17f), Size(mediaHeat.coerceIn(0, 100) * 0.55f, 5f))
        canvas.drawRect(SuccessGreen, Offset(w - 72f, h - 8f), Size(publicTrust.coerceIn(0, 100) * 0.55f, 5f))
        // Draws at most 4 markers, 18px apart along the top-left.
        repeat(brokenFacilities.coerceAtMost(4)) { index ->
            canvas.drawRect(DangerRed, Offset(12f + index * 18f, 14f), Size(10f, 10f))
        }
        // Drawn last, so the segment-colour strip sits on top of anything beneath it at the
        // bottom.
        canvas.drawRect(segmentColor, Offset(8f, h - 8f), Size(w - 16f, 4f))
    }
}
