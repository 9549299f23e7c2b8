package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.dalroza.yuzhang.config.StaffType
import com.dalroza.yuzhang.data.GuardEntity
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.components.GuardDetailPanel
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.components.OperationResultDialog
import com.dalroza.yuzhang.ui.components.PixelDialog
import com.dalroza.yuzhang.ui.theme.DarkSurface
import com.dalroza.yuzhang.ui.theme.DarkSurfaceVariant
import com.dalroza.yuzhang.ui.theme.GuardOffDuty
import com.dalroza.yuzhang.ui.theme.GuardOnDuty
import com.dalroza.yuzhang.ui.theme.PrimaryBlue
import com.dalroza.yuzhang.ui.theme.PrimaryBlueDark
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.viewmodel.GameViewModel

internal fun setShowHireDialog(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setSelectedGuard(state: MutableState<GuardEntity?>, guard: GuardEntity) {
    state.value = guard
}

internal fun showMessage(resultDialog: MutableState<Pair<String, String>?>, message: String) {
    resultDialog.value = "员工管理" to message
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuardScreen(viewModel: GameViewModel, navController: NavController) {
    val gameState = viewModel.state.collectAsState()
    val showHireDialog = remember { mutableStateOf(false) }
    val resultDialog = remember { mutableStateOf<Pair<String, String>?>(null) }
    val selectedGuard = remember { mutableStateOf<GuardEntity?>(null) }
    val candidates = remember { mutableStateOf(makeGuardCandidates()) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { GuardTitleText(gameState)() },
                navigationIcon = { GuardBackButton(navController)() },
                actions = { GuardTopBarActions(showHireDialog)(this) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkSurface)
            )
        }
    ) { padding ->
        ScreenList(padding) {
            item { GuardStatsRow(gameState)(this) }
            val selected = selectedGuard.value?.let { s -> gameState.value.guards.firstOrNull { it.id == s.id } }
            if (selected != null) {
                item {
                    GuardDetailPanel(
                        guard = selected,
                        onFire = { FireGuardAction(viewModel, selected, resultDialog)(); selectedGuard.value = null },
                        onClose = { selectedGuard.value = null }
                    )
                }
            }
            items(gameState.value.guards, key = { it.id }) { guard ->
                val type = StaffType.entries.firstOrNull { it.name == guard.type }
                androidx.compose.foundation.layout.Box(modifier = Modifier.fillMaxWidth().clickable(onClick = SelectGuardAction(guard, selectedGuard))) {
                    GameCard(
                        title = "${guard.name} · ${type?.displayName ?: guard.type}",
                        subtitle = "能力 ${guard.skill.toInt()} · 士气 ${guard.morale.toInt()} · 疲劳 ${guard.fatigue.toInt()} · ¥${guard.salary}/天"
                    ) {
                        Text(if (guard.isOnDuty) "在岗" else "休息", color = if (guard.isOnDuty) GuardOnDuty else GuardOffDuty, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }

    if (showHireDialog.value) {
        PixelDialog(
            title = "招聘员工",
            onDismiss = CloseHireDialogAction(showHireDialog),
            accentColor = PrimaryBlue,
            content = {
                Text("候选人", color = TextSecondary)
                candidates.value.forEach { c ->
                    MenuDialogButton(text = "${c.name} ${c.type.displayName} 能力${c.skill} ¥${c.salary}/天", color = PrimaryBlueDark, modifier = Modifier.fillMaxWidth()) {
                        val guard = viewModel.hireGuardCandidate(c.type, c.name, c.skill, c.salary)
                        setShowHireDialog(showHireDialog, false)
                        if (guard != null) candidates.value = candidates.value - c
                        showMessage(resultDialog, if (guard != null) "已录用${c.name}（${c.type.displayName}）" else "录用失败：资金不足或员工已满。")
                    }
                }
                Text("按岗位招聘", color = TextSecondary)
                StaffType.entries.forEach { type ->
                    MenuDialogButton(text = "${type.displayName} ¥${type.dailySalary}/天", color = DarkSurfaceVariant, modifier = Modifier.fillMaxWidth(), onClick = HireGuardAction(viewModel, type, showHireDialog, resultDialog))
                }
            },
            actions = { MenuDialogButton(text = "关闭", color = DarkSurfaceVariant, modifier = Modifier.weight(1f), onClick = CloseHireDialogAction(showHireDialog)) }
        )
    }

    resultDialog.value?.let { (title, message) ->
        OperationResultDialog(title = title, message = message, accentColor = PrimaryBlue, onDismiss = { resultDialog.value = null })
    }
}
