package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.theme.DarkSurfaceVariant
import com.dalroza.yuzhang.ui.theme.Gold
import com.dalroza.yuzhang.ui.theme.PrimaryBlueDark
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.viewmodel.GameViewModel

/** 引导页：列出首页引导的各步，可从任一步重新开始，或结束引导 */
@Composable
fun TutorialScreen(viewModel: GameViewModel, navController: NavController) {
    val step by viewModel.tutorialStep.collectAsState()
    ScreenScaffold("经营引导", navController) {
        item {
            Text(if (step < 0) "引导已完成。可从任意一步重新开始。" else "当前第 ${step + 1} 步。", color = Gold)
        }
        itemsIndexed(homeTutorialSteps) { index, s ->
            GameCard(title = "${index + 1}. ${s.title}${if (index == step) "（进行中）" else ""}", subtitle = s.text) {
                MenuDialogButton(text = "从这一步开始", color = PrimaryBlueDark, modifier = Modifier.fillMaxWidth()) {
                    viewModel.setTutorialStep(index)
                    navController.popBackStack()
                }
            }
        }
        item {
            MenuDialogButton(text = "结束引导", color = DarkSurfaceVariant, modifier = Modifier.fillMaxWidth()) {
                viewModel.finishTutorial()
                viewModel.markTutorialSeen()
            }
        }
    }
}
