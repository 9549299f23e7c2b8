package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.engine.DailyReport
import com.dalroza.yuzhang.engine.MonthlyReport
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.theme.dangerRed
import com.dalroza.yuzhang.ui.theme.darkCard
import com.dalroza.yuzhang.ui.theme.successGreen

/** Builds the items of the report screen's LazyColumn. */
class ReportScreenLazyColumn(
    private val dailyReport: DailyReport,
    private val state: State<GameState>,
    private val navController: NavController,
    private val monthlyReport: MonthlyReport
) : (LazyListScope) -> Unit {
    /**
     * Items are added in display order, and each scope.item is one lazy entry, so the whole
     * monthly card below composes and scrolls as a single item.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { ReportScreenHeader() }
        scope.item { ReportItem1(dailyReport) }
        scope.item { ReportItem2(dailyReport) }
        scope.item { ReportItem3(dailyReport) }
        scope.item { ReportItem4(dailyReport) }
        scope.item { ReportItem5(state) }
        scope.item { ReportItem6(dailyReport) }
        // state.value is read inside the item lambda, so it takes the current value when this item
        // composes.
        scope.item { RouteReportCard(state.value) }
        scope.item {
            // Navigation is wrapped in a lambda so it runs only when the card invokes it, never
            // during composition.
            StoryArchiveCard(
                state.value,
                { navController.navigate(Screen.Stories.route) })
        }

        scope.item {
            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = darkCard)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(16.dp)
                ) {
                    androidx.compose.material3.Text(
                        "月度报告",
                        color = successGreen,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(androidx.compose.ui.Modifier.height(8.dp))
                    ReportRow("月份", "${monthlyReport.year}/${monthlyReport.month}")
                    // The first "$" is a literal because it precedes another "$", so 1200 renders
                    // as "$1200".
                    ReportRow("总收入", "$${monthlyReport.totalIncome}")
                    ReportRow("总支出", "$${monthlyReport.totalExpenses}")
                    // Only a positive profit is green; zero and losses show red.
                    ReportRow("净利润", "$${monthlyReport.netProfit}", if (monthlyReport.netProfit > 0) com.dalroza.yuzhang.ui.theme.successGreen else dangerRed)
                    // Zero and positive values get "+", so 5 shows "+5" and 0 shows "+0", while -3
                    // keeps its own sign.
                    ReportRow("声望变化", "${if (monthlyReport.reputationChange >= 0) "+" else ""}${monthlyReport.reputationChange}")
                    ReportRow("释放囚犯", "${monthlyReport.releasedCount}")
                    ReportRow("事件数量", "${monthlyReport.incidentCount}")
                    // toInt() truncates, so 87.9 shows as "87%".
                    ReportRow("平均士气", "${monthlyReport.averageMorale.toInt()}%")
                    ReportRow("平均行为", "${monthlyReport.averageBehavior.toInt()}%")
                    ReportRow("安保等级", "${monthlyReport.securityLevel}")
                }
            }
        }

        scope.item { ReportItem10(navController) }
        scope.item { ReportScreenFooter() }
    }
}
