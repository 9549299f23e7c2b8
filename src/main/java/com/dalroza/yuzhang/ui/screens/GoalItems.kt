/*
 * Shows one goal per lazy-list row as a GameCard whose subtitle reads current/target, for example
 * 3/10, with GoalProgress as the card body.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.yuzhang.engine.GameGoal
import com.dalroza.yuzhang.ui.components.GameCard

internal class GoalItems(
    private val items: List<Any>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Any item that is not a GameGoal makes this cast throw.
        val goal = this.items[index] as GameGoal
        GameCard(
            title = goal.title,
            subtitle = "${goal.current}/${goal.target}",
        ) {
            GoalProgress(goal)
        }
    }
}
