package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.dalroza.yuzhang.config.ResearchTree
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.theme.DarkSurfaceVariant
import com.dalroza.yuzhang.ui.theme.PrimaryBlueDark
import com.dalroza.yuzhang.ui.theme.SuccessGreenDark
import com.dalroza.yuzhang.viewmodel.GameViewModel

@Composable
fun ResearchScreen(viewModel: GameViewModel, navController: NavController) {
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    ScreenScaffold("研究（资金 ¥${state.prison.money}）", navController, snackbarHostState) {
        items(ResearchTree.nodes, key = { it.id }) { node ->
            val done = state.research.any { it.nodeId == node.id && it.isResearched }
            val unlocked = state.research.filter { it.isUnlocked }.map { it.nodeId }.toSet()
            val available = ResearchTree.canUnlock(node.id, unlocked)
            GameCard(title = "${node.branch.displayName} · ${node.name}", subtitle = "${node.description}（¥${node.cost}，${node.daysRequired}天）") {
                MenuDialogButton(
                    text = when {
                        done -> "已研究"
                        !available -> "需先完成前置研究"
                        else -> "开始研究"
                    },
                    color = if (done) SuccessGreenDark else if (available) PrimaryBlueDark else DarkSurfaceVariant,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !done && available
                ) {
                    val ok = viewModel.startResearch(node.id)
                    showFeedback(scope, snackbarHostState, if (ok) "已开始研究：${node.name}" else "无法开始：资金不足或条件未满足。")
                }
            }
        }
    }
}
