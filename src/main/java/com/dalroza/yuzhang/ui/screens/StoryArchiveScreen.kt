package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

@Composable
fun StoryArchiveScreen(viewModel: GameViewModel, navController: NavController) {
    val state by viewModel.state.collectAsState()
    val inmates = state.inmates.filter { it.storyArc.isNotBlank() }
    val guards = state.guards.filter { it.storyArc.isNotBlank() }
    ScreenScaffold("人物档案墙", navController) {
        item {
            GameCard(title = "故事预告") {
                viewModel.getStoryForecasts().forEach { Text("- $it", color = TextSecondary, style = MaterialTheme.typography.bodySmall) }
            }
        }
        if (inmates.isEmpty() && guards.isEmpty()) {
            item { Text("暂无人物故事。收押犯人、招聘警卫后，他们的经历会记录在这里。", color = TextSecondary) }
        }
        items(inmates, key = { "i${it.id}" }) { inmate ->
            StoryEntry("犯人 ${inmate.name}", inmate.storyArc, inmate.storyStage, inmate.storyOutcome, inmate.storyChoiceTrail)
        }
        items(guards, key = { "g${it.id}" }) { guard ->
            StoryEntry("警卫 ${guard.name}", guard.storyArc, guard.storyStage, guard.storyOutcome, guard.storyChoiceTrail)
        }
    }
}

@Composable
private fun StoryEntry(who: String, arc: String, stage: Int, outcome: String, trail: String) {
    GameCard(title = who, subtitle = "$arc · 阶段 $stage") {
        if (outcome.isNotBlank()) Text("结局：$outcome", color = WarningYellow, style = MaterialTheme.typography.bodySmall)
        if (trail.isNotBlank()) Text("抉择：$trail", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
    }
}
