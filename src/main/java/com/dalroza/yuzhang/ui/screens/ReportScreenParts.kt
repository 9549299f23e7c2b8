package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.engine.DailyReport
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.Gold
import com.dalroza.yuzhang.ui.theme.PrimaryBlueDark
import com.dalroza.yuzhang.ui.theme.SuccessGreen
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellow

// 报告页 ReportScreenLazyColumn 的各个条目

@Composable
internal fun ReportScreenHeader() {
    Text("昨日结算与本月经营", color = Gold, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
}

@Composable
internal fun LazyItemScope.ReportItem1(report: DailyReport) {
    with(ReportScreenCardItem(report)) { invoke() }
}

@Composable
internal fun ReportItem2(report: DailyReport) {
    ReportListCard("收入明细", report.incomeBreakdown, SuccessGreen)
    ReportListCard("支出明细", report.expenseBreakdown, DangerRed)
}

@Composable
internal fun ReportItem3(report: DailyReport) {
    ReportListCard("经营诊断（评级 ${report.managementGrade}）", report.diagnosis, WarningYellow)
}

@Composable
internal fun ReportItem4(report: DailyReport) {
    ReportListCard("建议行动", report.recommendedActions, Gold)
}

@Composable
internal fun ReportItem5(state: State<GameState>) {
    FacilityGapCard(state.value)
}

@Composable
internal fun ReportItem6(report: DailyReport) {
    ReportListCard("今日事件（事故 ${report.incidentsToday} 起）", report.eventsToday, TextSecondary)
}

@Composable
internal fun ReportItem10(navController: NavController) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        MenuDialogButton(text = "警卫", color = PrimaryBlueDark, modifier = Modifier.weight(1f), onClick = ReportScreenGuardsNav(navController))
        MenuDialogButton(text = "政策", color = PrimaryBlueDark, modifier = Modifier.weight(1f), onClick = ReportScreenPolicyNav(navController))
        MenuDialogButton(text = "地图", color = PrimaryBlueDark, modifier = Modifier.weight(1f), onClick = ReportScreenPrisonMapNav(navController))
        MenuDialogButton(text = "日程", color = PrimaryBlueDark, modifier = Modifier.weight(1f), onClick = ReportScreenScheduleNav(navController))
    }
}

@Composable
internal fun ReportScreenFooter() {
    Text("报告每天零点更新；按上面的入口跳转处理风险。", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
}
