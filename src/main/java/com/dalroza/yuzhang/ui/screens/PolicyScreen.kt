package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.dalroza.yuzhang.config.PolicyType
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.theme.DarkSurfaceVariant
import com.dalroza.yuzhang.ui.theme.SuccessGreenDark
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.viewmodel.GameViewModel
import androidx.navigation.NavController

@Composable
fun PolicyScreen(viewModel: GameViewModel, navController: NavController) {
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    ScreenScaffold("政策", navController, snackbarHostState) {
        item {
            GameCard(title = "路线进度", subtitle = "同一时间只能走一条经营路线") {
                viewModel.getCurrentRouteProgress().forEach { Text("- $it", color = TextSecondary, style = MaterialTheme.typography.bodySmall) }
            }
        }
        items(PolicyType.entries) { policy ->
            val active = policy.name in state.activePolicies
            val locked = state.prison.level < policy.requiredLevel
            GameCard(title = "${policy.displayName}${if (policy.routeGroup == "route") "（路线）" else ""}", subtitle = policy.description) {
                MenuDialogButton(
                    text = when {
                        locked -> "需要等级 ${policy.requiredLevel}"
                        active -> "已启用 · 点此停用"
                        else -> "启用"
                    },
                    color = if (active) SuccessGreenDark else DarkSurfaceVariant,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !locked
                ) {
                    val ok = viewModel.togglePolicy(policy)
                    showFeedback(scope, snackbarHostState, if (!ok) "等级不足，无法调整。" else if (active) "已停用${policy.displayName}" else "已启用${policy.displayName}")
                }
            }
        }
    }
}
