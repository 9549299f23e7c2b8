package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.components.InmateDetailPanel
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.components.rememberPrisonSoundEffects
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.PrimaryBlueDark
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.viewmodel.GameViewModel

@Composable
fun InmateScreen(viewModel: GameViewModel, navController: NavController) {
    val state by viewModel.state.collectAsState()
    val selected by viewModel.selectedInmate.collectAsState()
    val sounds = rememberPrisonSoundEffects()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val candidates = remember { mutableStateOf(emptyList<IntakeCandidate>()) }

    fun feedback(ok: Boolean, message: String) {
        if (ok) sounds.click() else sounds.error()
        showFeedback(scope, snackbarHostState, message)
    }

    ScreenScaffold("犯人管理 (${state.currentInmateCount}/${state.legalInmateCapacity})", navController, snackbarHostState) {
        item {
            GameCard(title = "收押", subtitle = "押送车带来候选名单，收押增加收入，也增加床位与安保压力") {
                MenuDialogButton(text = "叫押送车", color = PrimaryBlueDark, modifier = Modifier.fillMaxWidth(), onClick = InmateIntakeAction(sounds, candidates, scope, snackbarHostState))
                candidates.value.forEach { c ->
                    MenuDialogButton(text = "收押：${c.type.displayName}（${c.trait}）", color = PrimaryBlueDark, modifier = Modifier.fillMaxWidth()) {
                        val inmate = viewModel.addInmate(c.type)
                        candidates.value = candidates.value - c
                        feedback(inmate != null, if (inmate != null) "${inmate.name} 已收押。" else "收押失败：牢房已满。")
                    }
                }
            }
        }
        val current = selected?.let { s -> state.inmates.firstOrNull { it.id == s.id } }
        if (current != null) {
            item {
                InmateDetailPanel(
                    inmate = current,
                    onAssignWork = { work -> val ok = viewModel.assignWork(current.id, work); feedback(ok, if (ok) "${current.name} 已分配岗位。" else "分配失败：技能不足。") },
                    onSolitary = { val ok = viewModel.putInSolitary(current.id, 3); feedback(ok, if (ok) "${current.name} 关禁闭 3 天。" else "禁闭失败。") },
                    onRelease = {
                        val ok = viewModel.releaseInmate(current.id)
                        if (ok) viewModel.selectInmate(null)
                        feedback(ok, if (ok) "${current.name} 已释放。" else "释放失败：刑期未满或状态已变化。")
                    }
                )
            }
        }
        items(state.inmates, key = { it.id }) { inmate ->
            val type = InmateType.entries.firstOrNull { it.name == inmate.type }
            Box(modifier = Modifier.fillMaxWidth().clickable { viewModel.selectInmate(inmate) }) {
                GameCard(title = "${inmate.name} · ${type?.displayName ?: inmate.type}", subtitle = "士气 ${inmate.morale.toInt()} · 行为 ${inmate.behavior.toInt()} · 健康 ${inmate.health.toInt()}") {
                    if (inmate.isInSolitary) Text("禁闭中", color = DangerRed, style = MaterialTheme.typography.bodySmall)
                    else if (inmate.isWorking) Text("劳动中：${inmate.workType}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
