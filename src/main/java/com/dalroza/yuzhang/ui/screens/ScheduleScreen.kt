/*
 * Shows and edits the daily schedule. The screen collects the view model's state and lists it
 * through ScheduleListContent, which gets a callback that stores the tapped slot in editingSlot. A
 * non-negative editingSlot opens a picker of every ScheduleActivity entry. Choosing one calls
 * assignScheduleActivity for that slot, puts the outcome in resultDialog and closes the picker.
 * scheduleActivityEffect turns an activity, or null for an empty slot, into a one-line effect
 * text.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.dalroza.yuzhang.config.ScheduleActivity
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.components.OperationResultDialog
import com.dalroza.yuzhang.ui.components.PixelDialog
import com.dalroza.yuzhang.ui.theme.darkBackground
import com.dalroza.yuzhang.ui.theme.darkCard
import com.dalroza.yuzhang.ui.theme.darkSurface
import com.dalroza.yuzhang.ui.theme.pixelSteel
import com.dalroza.yuzhang.ui.theme.primaryBlue
import com.dalroza.yuzhang.ui.theme.textSecondary
import com.dalroza.yuzhang.viewmodel.GameViewModel

/**
 * The opt-in is needed because TopAppBar and TopAppBarDefaults are marked experimental in Material
 * 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleScreen(
    viewModel: GameViewModel,
    navController: NavController
) {
    // collectAsState recomposes the screen whenever the view model emits new state, so the list
    // reflects each assignment once it lands.
    val state by viewModel.state.collectAsState()
    // The slot index stored here is passed as-is to assignScheduleActivity, so it must be the
    // index the list callback reports.
    var editingSlot by remember { mutableIntStateOf(-1) } // -1 means not editing
    // Holds a title and message for the result popup; null means no popup, and dismissing it sets
    // the value back to null.
    val resultDialog = remember { mutableStateOf<Pair<String, String>?>(null) }

    // Drawn before the Scaffold in the same composition, so the result dialog and the picker can
    // be shown in the same recomposition.
    resultDialog.value?.let { (title, message) ->
        OperationResultDialog(title = title, message = message, accentColor = primaryBlue, onDismiss = { resultDialog.value = null })
    }
    
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ScheduleTopBarTitle() },
                navigationIcon = {
                    ScheduleTopBarNavigationIcon(navController)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = darkSurface
                )
            )
        },
        containerColor = darkBackground
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The lambda is the only way the list changes editingSlot; setting it to a slot index
            // opens the picker below.
            ScheduleListContent(state, editingSlot) { editingSlot = it }
        }
    }
    
    // Activity selection dialog
    if (editingSlot >= 0) {
        // In each button's onClick, editingSlot is read for the assignment before it is reset to
        // -1, so resetting first would assign to slot -1. On failure the exception message is
        // shown, or a fixed fallback text when the message is null.
        PixelDialog(
            title = "选择活动",
            onDismiss = { editingSlot = -1 },
            accentColor = primaryBlue,
            content = {
                ScheduleActivity.entries.forEach { activity ->
                    MenuDialogButton(
                        text = activity.displayName,
                        color = primaryBlue,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            val result = viewModel.assignScheduleActivity(editingSlot, activity)
                            resultDialog.value = "责监排班" to result.fold({ it }, { it.message ?: "排班失败" })
                            editingSlot = -1
                        }
                    )
                    // Each activity's location appears under its button, so the list alternates
                    // button, location, button, location.
                    Text(
                        text = "位置: ${activity.location}",
                        color = textSecondary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            },
            actions = {
                MenuDialogButton(
                    text = "取消",
                    color = pixelSteel,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { editingSlot = -1 }
                )
            }
        )
    }
}

/**
 * Only a rounded dark card around ScheduleEffectSummaryContent, which supplies the text.
 */
@Composable
internal fun ScheduleEffectSummary() {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = darkCard)
    ) {
        ScheduleEffectSummaryContent()
    }
}

/**
 * Because this when is used as an expression, it must cover null and every enum entry. Adding an
 * entry to ScheduleActivity fails to compile until it gets a branch here.
 */
internal fun scheduleActivityEffect(activity: com.dalroza.yuzhang.config.ScheduleActivity?): String {
    return when (activity) {
        // A null activity stands for an empty slot and gets its own hint rather than an exception.
        null -> "未排活动：换成正式日程更稳。"
        // Breakfast, lunch and dinner share one text, so all three meal slots describe the same
        // effect.
        com.dalroza.yuzhang.config.ScheduleActivity.BREAKFAST,
        com.dalroza.yuzhang.config.ScheduleActivity.LUNCH,
        com.dalroza.yuzhang.config.ScheduleActivity.DINNER -> "用餐：食物满足，士气更稳，事故少一些。"
        com.dalroza.yuzhang.config.ScheduleActivity.WORK_MORNING,
        com.dalroza.yuzhang.config.ScheduleActivity.WORK_AFTERNOON -> "劳动：带来收入，也会增加疲劳和士气压力。"
        com.dalroza.yuzhang.config.ScheduleActivity.RECREATION,
        com.dalroza.yuzhang.config.ScheduleActivity.EXERCISE,
        com.dalroza.yuzhang.config.ScheduleActivity.FREE_TIME -> "放风：恢复士气，降低斗殴概率。"
        com.dalroza.yuzhang.config.ScheduleActivity.EDUCATION,
        com.dalroza.yuzhang.config.ScheduleActivity.LIBRARY_TIME -> "教育：提高行为和释放质量，也影响声望。"
        com.dalroza.yuzhang.config.ScheduleActivity.MEDICAL_CHECK -> "体检：压低疾病风险，稳住公众信任。"
        com.dalroza.yuzhang.config.ScheduleActivity.COUNSELING -> "辅导：改善士气和行为，减少长期隐患。"
        com.dalroza.yuzhang.config.ScheduleActivity.LIGHTS_OUT -> "休息：恢复疲劳，影响明天的秩序。"
        // Morning and evening counts share one text, as do the two work slots above.
        com.dalroza.yuzhang.config.ScheduleActivity.MORNING_COUNT,
        com.dalroza.yuzhang.config.ScheduleActivity.EVENING_COUNT -> "点名：确认人数，提前发现离队和违规。"
    }
}
