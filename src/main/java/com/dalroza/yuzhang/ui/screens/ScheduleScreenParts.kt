package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dalroza.yuzhang.config.ScheduleActivity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.ui.theme.DarkCard
import com.dalroza.yuzhang.ui.theme.Gold
import com.dalroza.yuzhang.ui.theme.PrimaryBlueDark
import com.dalroza.yuzhang.ui.theme.TextPrimary
import com.dalroza.yuzhang.ui.theme.TextSecondary

@Composable
internal fun ScheduleTopBarTitle() {
    Text("作息日程", fontWeight = FontWeight.Bold, color = TextPrimary)
}

@Composable
internal fun ScheduleTopBarNavigationIcon(navController: NavController) {
    IconButton(onClick = PopBackAction(navController)) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = TextPrimary)
    }
}

@Composable
internal fun ColumnScope.ScheduleEffectSummaryContent() {
    Text("日程影响", color = Gold, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp))
    Text(
        "用餐稳士气，劳动带收入，放风降斗殴，教育提行为，点名防离队。点一个时段即可更换活动。",
        color = TextSecondary,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(12.dp)
    )
}

/** 每个时段一行：时间、活动与其影响；点行即编辑该时段（正在编辑的行高亮） */
internal fun LazyListScope.ScheduleListContent(state: GameState, editingSlot: Int, onEdit: (Int) -> Unit) {
    item { ScheduleEffectSummary() }
    items(state.schedule.sortedBy { it.timeSlot }, key = { it.timeSlot }) { entry ->
        val activity = ScheduleActivity.entries.firstOrNull { it.name == entry.activityType }
        Card(
            modifier = Modifier.fillMaxWidth().clickable { onEdit(entry.timeSlot) },
            colors = CardDefaults.cardColors(containerColor = if (entry.timeSlot == editingSlot) PrimaryBlueDark else DarkCard)
        ) {
            Text("%02d:00  %s".format(entry.timeSlot, activity?.displayName ?: entry.description), color = TextPrimary, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 12.dp, top = 10.dp, end = 12.dp))
            Text(scheduleActivityEffect(activity), color = TextSecondary, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(12.dp))
        }
    }
}
