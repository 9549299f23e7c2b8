/*
 * Renders the prison's daily economy summary from the view model's state. EconomicPanel collects
 * the state and derives an income and expense breakdown with EconomyMath.breakdown. It then shows
 * the net figure, one collapsible row each for income and expense, the current money, and either a
 * streak line or a loss warning. EconomicRow holds its own expanded flag and, once opened, lists
 * the detail pairs. The panel only reads state and never calls back into the view model.
 */
package com.dalroza.yuzhang.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalroza.yuzhang.data.EconomyMath
import com.dalroza.yuzhang.ui.theme.dangerRed
import com.dalroza.yuzhang.ui.theme.successGreen
import com.dalroza.yuzhang.ui.theme.textPrimary
import com.dalroza.yuzhang.ui.theme.textSecondary
import com.dalroza.yuzhang.ui.theme.warningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

@Composable
fun EconomicPanel(
    viewModel: GameViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes the panel on every emitted state, so every value below reflects
    // the latest snapshot.
    val state by viewModel.state.collectAsState()
    // remember is keyed on state.revision, so the breakdown is recomputed only when revision
    // changes; any state change that should alter these figures must also bump revision or the
    // panel keeps showing the old breakdown.
    val breakdown = remember(state.revision) { EconomyMath.breakdown(state) }
    val net = breakdown.net

    PixelPanel(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "经济概况",
                color = warningYellow,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("预计日净收入", color = textSecondary, fontSize = 14.sp)
                // Only non-negative values get a "+" prefix because negative Longs already print
                // their "-": net 250 shows "+250¥" in green, -80 shows "-80¥" in red, and 0 shows
                // "+0¥" in green.
                Text(
                    "${if (net >= 0) "+" else ""}${net}¥",
                    color = if (net >= 0) successGreen else dangerRed,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
            // Each EconomicRow call remembers its own expanded flag, so the income and expense
            // rows open and close independently.
            EconomicRow("收入", breakdown.incomeTotal, successGreen, breakdown.incomeDetails)
            EconomicRow("支出", breakdown.expenseTotal, dangerRed, breakdown.expenseDetails)

            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text("当前资金", color = textSecondary, fontSize = 14.sp)
                Text(
                    "${state.prison.money}¥",
                    color = when {
                        state.prison.money >= 10000 -> successGreen
                        state.prison.money >= 5000 -> warningYellow
                        else -> dangerRed
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // A positive streak takes precedence, so the loss warning appears only when there is
            // no streak and net is negative; with no streak and net of zero or more, neither line
            // is shown.
            if (state.prison.profitableDaysStreak > 0) {
                Text(
                    "连续盈利 ${state.prison.profitableDaysStreak} 天",
                    color = successGreen,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
            } else if (net < 0) {
                Text(
                    "亏损警告：先处理合同、工作分配、维护费或警卫编制。",
                    color = dangerRed,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}

@Composable
private fun EconomicRow(
    label: String,
    amount: Long,
    color: androidx.compose.ui.graphics.Color,
    details: List<Pair<String, Long>>
) {
    // remember has no key, so the flag survives recomposition but resets to collapsed if this row
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(label, color = textPrimary, fontSize = 14.sp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "${if (amount >= 0) "+" else ""}${amount}¥",
                    color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                // The arrow follows expanded alone, so with an empty details list a tap still
                // flips the arrow while the block below stays hidden.
                Text(
                    if (expanded) " ▲" else " ▼",
                    color = textSecondary,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }

        // Details show only when the row is expanded and the list is non-empty.
        if (expanded && details.isNotEmpty()) {
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each Pair is destructured into a name and a value; each item is coloured by its
                // own sign rather than the row's colour, so a negative item under income shows
                // red.
                details.forEach { (name, value) ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("• $name", color = textSecondary, fontSize = 12.sp)
                        Text(
                            "${if (value >= 0) "+" else ""}${value}¥",
                            color = if (value >= 0) successGreen else dangerRed,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }
}
