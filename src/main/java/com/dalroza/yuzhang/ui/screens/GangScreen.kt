package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.components.StatBar
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

@Composable
fun GangScreen(viewModel: GameViewModel, navController: NavController) {
    val state by viewModel.state.collectAsState()
    ScreenScaffold("帮派监控", navController) {
        item {
            Text(viewModel.getGangActivitySummary().ifBlank { "目前没有成形的帮派。" }, color = WarningYellow)
        }
        items(state.gangs, key = { it.id }) { gang ->
            fun ids(s: String) = s.split(",").mapNotNull { it.trim().toIntOrNull() }
            val leader = state.inmates.firstOrNull { it.id == gang.leaderId }?.name ?: "未知"
            val rivals = ids(gang.rivalGangIds).mapNotNull { id -> state.gangs.firstOrNull { it.id == id }?.name }
            GameCard(title = "${gang.name}帮", subtitle = "首领 $leader · 成员 ${ids(gang.memberIds).size} 人 · 地盘 ${gang.territory.ifBlank { "无" }}") {
                StatBar(label = "势力", value = gang.power.toFloat(), color = DangerRed)
                Text("资源 ${gang.resources} · 士气 ${gang.morale.toInt()}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                if (rivals.isNotEmpty()) Text("敌对：${rivals.joinToString("、")}", color = DangerRed, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
