package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import com.dalroza.yuzhang.config.Achievements
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.components.StatBar
import com.dalroza.yuzhang.ui.theme.PrimaryBlue
import com.dalroza.yuzhang.ui.theme.SuccessGreen
import com.dalroza.yuzhang.viewmodel.GameViewModel

@Composable
fun AchievementScreen(viewModel: GameViewModel, navController: NavController) {
    val state by viewModel.state.collectAsState()
    val all = Achievements.getAll()
    val unlockedCount = state.achievements.count { it.isUnlocked }
    ScreenScaffold("成就 ($unlockedCount/${all.size})", navController) {
        items(all, key = { it.id }) { def ->
            val record = state.achievements.firstOrNull { it.achievementId == def.id }
            val unlocked = record?.isUnlocked == true
            GameCard(
                title = "${if (unlocked) "★ " else ""}${def.name}",
                subtitle = def.description + if (unlocked) "（${record!!.unlockedYear}年${record.unlockedMonth}月${record.unlockedDay}日解锁）" else ""
            ) {
                val progress = if (unlocked) 1f else (record?.progress ?: 0f) / def.targetValue.coerceAtLeast(1)
                StatBar(label = "进度", value = progress * 100f, color = if (unlocked) SuccessGreen else PrimaryBlue)
            }
        }
    }
}
