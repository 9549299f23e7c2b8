/*
 * Lists cumulative prison statistics as labelled rows in a card inside a lazy list item: money
 * earned and spent, prisoner counts, fights, riots, inspections and the longest incident-free
 * streak. Every value is read from the shared GameState through state.value, so a new GameState
 * recomposes the rows.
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
fun LazyItemScope.GameStatsItem(state: State<GameState>) {
    GameCard("游戏统计") {
        Spacer(Modifier.height(8.dp))
        // The first $ is literal text before the template, so totalMoneyEarned 1500 shows as
        // $1500. No separators or decimals are added here.
        ReportRow(label = "累计收入", value = "$${state.value.prison.totalMoneyEarned}")
        ReportRow(label = "累计支出", value = "$${state.value.prison.totalMoneySpent}")
        ReportRow(label = "处理囚犯", value = state.value.prison.totalPrisonersServed.toString())
        ReportRow(label = "释放囚犯", value = state.value.prison.totalPrisonersReleased.toString())
        ReportRow(label = "逃跑囚犯", value = state.value.prison.totalPrisonersEscaped.toString())
        ReportRow(label = "斗殴事件", value = state.value.prison.totalFights.toString())
        ReportRow(label = "暴动事件", value = state.value.prison.totalRiots.toString())
        ReportRow(label = "检查次数", value = state.value.prison.totalInspections.toString())
        // The streak gets a 天 suffix, so 12 shows as 12天.
        ReportRow(label = "最长无事故", value = "${state.value.prison.longestIncidentFreeStreak}天")
    }
}
