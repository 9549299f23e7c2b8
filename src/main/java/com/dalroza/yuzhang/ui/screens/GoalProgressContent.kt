/*
 * Draws a goal's progress bar below an 8dp gap, colored by whether the goal is complete.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.engine.GameGoal
import com.dalroza.yuzhang.ui.components.StatBar
import com.dalroza.yuzhang.ui.theme.PrimaryBlue
import com.dalroza.yuzhang.ui.theme.SuccessGreen

internal class GoalProgressContent(
    private val goal: GameGoal,
) {

    @Composable
    operator fun invoke() {
        Spacer(Modifier.height(8.dp))
        // StatBar gets progress scaled by 100, so 0.35 becomes 35f. The color follows isComplete
        // alone, so a goal at progress 1 that is not flagged complete still shows blue.
        StatBar(
            label = "进度",
            value = goal.progress * 100f,
            color = if (goal.isComplete) SuccessGreen else PrimaryBlue,
        )
    }
}
