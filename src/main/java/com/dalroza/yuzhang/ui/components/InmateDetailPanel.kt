package com.dalroza.yuzhang.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.data.InmateEntity
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.PrimaryBlueDark
import com.dalroza.yuzhang.ui.theme.SuccessGreenDark
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellowDark

/** 劳动岗位（GameConfig.WORK_SKILL_REQ 的键）与显示名 */
private val workTypes = listOf("kitchen" to "厨房", "laundry" to "洗衣", "workshop" to "车间", "cleaning" to "清洁", "farming" to "农场", "maintenance" to "维修")

/** 选中犯人的详情与处置：分配劳动、禁闭、释放 */
@Composable
fun InmateDetailPanel(
    inmate: InmateEntity,
    onAssignWork: (String) -> Unit,
    onSolitary: () -> Unit,
    onRelease: () -> Unit
) {
    GameCard(title = "犯人档案：${inmate.name}", subtitle = "${inmate.age}岁 · 刑期 ${inmate.sentenceYears} 年 · 已服刑 ${inmate.daysServed} 天") {
        Text("士气 ${inmate.morale.toInt()} · 行为 ${inmate.behavior.toInt()} · 健康 ${inmate.health.toInt()} · 技能 ${inmate.workSkill.toInt()}", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
        Text(
            when {
                inmate.isInSolitary -> "禁闭中，剩余 ${inmate.solitaryDaysLeft} 天"
                inmate.isWorking -> "劳动岗位：${workTypes.firstOrNull { it.first == inmate.workType }?.second ?: inmate.workType}"
                else -> "未分配劳动"
            },
            color = TextSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        workTypes.chunked(3).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                row.forEach { (key, label) ->
                    MenuDialogButton(text = label, color = PrimaryBlueDark, modifier = Modifier.weight(1f)) { onAssignWork(key) }
                }
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            MenuDialogButton(text = "禁闭3天", color = WarningYellowDark, modifier = Modifier.weight(1f), onClick = onSolitary)
            MenuDialogButton(text = "释放", color = if (inmate.daysServed >= inmate.sentenceYears * 365) SuccessGreenDark else DangerRed, modifier = Modifier.weight(1f), onClick = onRelease)
        }
    }
}
