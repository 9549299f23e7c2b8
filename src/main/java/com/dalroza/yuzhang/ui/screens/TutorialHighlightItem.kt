/*
 * Shows an empty-bodied pixel panel that is highlighted only while the current tutorial step
 * targets "records".
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import com.dalroza.yuzhang.ui.components.PixelPanel

internal class TutorialHighlightItem(
    private val tutorialSteps: List<InGameTutorialStep>,
    private val tutorialStepState: State<Int>,
) {

    @Composable
    operator fun invoke(innerScope: LazyItemScope) = with(innerScope) {
        // getOrNull yields null for an index outside the list, such as 3 with three steps. The
        // safe call then makes highlighted false instead of throwing.
        val step = tutorialSteps.getOrNull(tutorialStepOf(tutorialStepState))
        val highlighted = step?.target == "records"
        PixelPanel(
            Modifier.fillMaxWidth().tutorialHighlight(highlighted)
        ) { }
    }
}
