package com.dalroza.yuzhang.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.data.GuardEntity
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.DarkSurfaceVariant
import com.dalroza.yuzhang.ui.theme.TextSecondary

/** 选中员工的详情：经历、故事线，以及解雇 */
@Composable
fun GuardDetailPanel(guard: GuardEntity, onFire: () -> Unit, onClose: () -> Unit = GuardDetailPanelNoOp) {
    GameCard(title = "员工档案：${guard.name}", subtitle = "${guard.age}岁 · 入职 ${guard.daysEmployed} 天 · 负责 ${guard.assignedArea.ifBlank { "未分配" }}") {
        Text("处理事件 ${guard.incidentsHandled} · 投诉 ${guard.complaints} · 忠诚 ${guard.loyalty.toInt()} · 专业 ${guard.professionalism.toInt()}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        if (guard.storyArc.isNotBlank()) {
            Text("故事线：${guard.storyArc}（阶段 ${guard.storyStage}）${guard.storyOutcome}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            MenuDialogButton(text = "解雇", color = DangerRed, modifier = Modifier.weight(1f), onClick = onFire)
            MenuDialogButton(text = "收起", color = DarkSurfaceVariant, modifier = Modifier.weight(1f), onClick = onClose)
        }
    }
}
