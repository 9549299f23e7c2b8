/*
 * Shows a finance page that lists every income and expense entry from the current game state. The
 * page reads the state from the view model and asks EconomyMath for a breakdown. It draws each
 * income pair as a green "+$" row and each expense pair as a red "-$" row. A private card
 * composable takes net daily profit and the individual income and cost figures, picks one cause
 * message, and prints the income and cost chains. FinanceRow draws one label and value pair across
 * the full width.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dalroza.yuzhang.data.EconomyMath
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.DarkBackground
import com.dalroza.yuzhang.ui.theme.DarkCard
import com.dalroza.yuzhang.ui.theme.DarkSurface
import com.dalroza.yuzhang.ui.theme.SuccessGreen
import com.dalroza.yuzhang.ui.theme.TextPrimary
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FinanceScreen(
    viewModel: GameViewModel,
    navController: NavController,
) {
    val state by viewModel.state.collectAsState()
    // The breakdown is cached against state.revision, so it is recomputed only when the revision
    // changes; a state change that does not bump the revision keeps showing the old figures.
    val breakdown = remember(state.revision) { EconomyMath.breakdown(state) }
    // Each figure is found by exact label match on the first pair with that label; if no pair
    // carries the label, the figure falls back to 0.
    val workIncome = breakdown.incomeDetails.firstOrNull { it.first == "劳动收入" }?.second?.toLong() ?: 0L
    val foodCost = breakdown.expenseDetails.firstOrNull { it.first == "餐食" }?.second?.toLong() ?: 0L
    val staffCost = breakdown.expenseDetails.firstOrNull { it.first == "员工薪资" }?.second?.toLong() ?: 0L
    val maintenanceCost = breakdown.expenseDetails.firstOrNull { it.first == "设施维护" }?.second?.toLong() ?: 0L

    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "返回",
                            tint = TextPrimary
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = DarkSurface
                )
            )
        },
        containerColor = DarkBackground
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each detail is a pair destructured into label and amount; all income rows come
            // before all expense rows because the two lists are emitted in that order.
            items(breakdown.incomeDetails) { (label, amount) ->
                FinanceRow(label = label, value = "+\$$amount", color = SuccessGreen)
            }
            items(breakdown.expenseDetails) { (label, amount) ->
                FinanceRow(label = label, value = "-\$$amount", color = DangerRed)
            }
        }
    }
}

@Composable
private fun FinanceCausalityCard(
    netDailyProfit: Long,
    workIncome: Long,
    foodCost: Long,
    staffCost: Long,
    maintenanceCost: Long,
    workingCount: Int,
    inmateCount: Int
) {
    // Branches are tried top to bottom and the first match wins. A profit of exactly 0 counts as
    // stable. For example, profit -50, work income 200, maintenance 300, staff 100 and food 150
    // skips the first two branches and lands on the maintenance message. If maintenance ties
    // staff, the maintenance branch fails and the staff-versus-food test decides instead.
    val mainProblem = when {
        netDailyProfit >= 0 -> "现金流稳定：可以选择扩张、研究或接更高规格合同。"
        // This branch needs prisoners present, so zero work income with zero inmates falls through
        // to the cost comparisons.
        workIncome <= 0 && inmateCount > 0 -> "亏损主因：囚犯规模没有转化为劳动收入。"
        maintenanceCost > staffCost && maintenanceCost > foodCost -> "亏损主因：设施维护费过高，优先修复或升级关键设施。"
        staffCost > foodCost -> "亏损主因：警卫工资压力较大，确认编制是否超过当前规模。"
        else -> "亏损主因：餐食、工资和维护费叠加，先暂停扩张。"
    }

    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = DarkCard)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(
                text = "财务因果",
                color = WarningYellow,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = mainProblem,
                color = if (netDailyProfit >= 0) SuccessGreen else DangerRed,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = "收入链：工作囚犯 $workingCount 人 → 劳动收入 \$$workIncome → 日净收益 \$$netDailyProfit",
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = "成本链：餐食 \$$foodCost + 工资 \$$staffCost + 维护 \$$maintenanceCost → 日常支出压力",
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun FinanceRow(label: String, value: String, color: androidx.compose.ui.graphics.Color = TextPrimary) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            color = TextSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = value,
            color = color,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
