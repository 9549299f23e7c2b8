/*
 * Shows the prison's name, level, day count and year as labelled rows in a card inside a lazy list
 * item, reading each value from the shared GameState.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.ui.components.GameCard

@Composable
fun LazyItemScope.GameInfoItem(state: State<GameState>) {
    GameCard("游戏信息") {
        Spacer(Modifier.height(8.dp))
        ReportRow(label = "监狱名称", value = state.value.prison.name)
        ReportRow(label = "监狱等级", value = state.value.prison.level.toString())
        // Days get a trailing 天 and the year is wrapped as 第…年, so 30 shows as 30天 and year 3 as
        // 第3年.
        ReportRow(label = "游戏天数", value = "${state.value.prison.totalDays}天")
        ReportRow(label = "游戏年份", value = "第${state.value.prison.year}年")
        // Fixed text, not read from the state.
        ReportRow(label = "自动存档", value = "已启用")
    }
}
