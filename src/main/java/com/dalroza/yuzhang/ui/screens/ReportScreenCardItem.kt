/*
 * Draws one DailyReport as a dark, rounded card inside a lazy list. It shows a title and subtitle,
 * then label/value rows read from the report, with some values coloured by sign or threshold. The
 * report is fixed at construction. Each invoke lays the rows out in a set order and adds the
 * incident row only when there were incidents.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.engine.DailyReport
import com.dalroza.yuzhang.ui.theme.dangerRed
import com.dalroza.yuzhang.ui.theme.darkCard
import com.dalroza.yuzhang.ui.theme.primaryBlue
import com.dalroza.yuzhang.ui.theme.successGreen
import com.dalroza.yuzhang.ui.theme.textPrimary
import com.dalroza.yuzhang.ui.theme.textSecondary
import com.dalroza.yuzhang.ui.theme.warningYellow

/**
 * Holds a single DailyReport, which is read on every recomposition; the card keeps no other state.
 */
class ReportScreenCardItem(
    private val report: DailyReport,
) {
    /**
     * Declared as an extension on LazyItemScope, so it needs that receiver and can only be called
     * from inside a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        val report = report
        Card(
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = darkCard,
            ),
            content = {
                androidx.compose.foundation.layout.Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "每日报告",
                        color = primaryBlue,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Text(
                        text = "报告不是单纯数字列表，它会告诉你为什么变化，以及下一轮该去哪里处理。",
                        color = textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Date parts are joined with slashes and no zero padding, so year 3, month 4,
                    // day 7 shows as 3/4/7.
                    ReportRow(
                        label = "日期",
                        value = "${report.year}/${report.month}/${report.day}",
                    )
                    // A non-negative change gets a plus sign and green. A negative one keeps the
                    // minus from the number itself and turns red, so 250 shows +$250 and -40 shows
                    // $-40. Zero counts as a gain.
                    ReportRow(
                        label = "资金变化",
                        value = (if (report.moneyChange >= 0L) "+" else "") + "\$${report.moneyChange}",
                        color = if (report.moneyChange >= 0L) successGreen else dangerRed,
                    )
                    ReportRow(
                        label = "声望",
                        value = report.reputation.toString(),
                    )
                    ReportRow(
                        label = "囚犯/警卫",
                        value = "${report.inmateCount}人 / ${report.guardCount}人",
                    )
                    // toInt truncates, so an average of 72.9 shows as 72%.
                    ReportRow(
                        label = "士气/行为",
                        value = "${report.averageMorale.toInt()}% / ${report.averageBehavior.toInt()}%",
                    )
                    ReportRow(
                        label = "安保等级",
                        value = report.securityLevel.toString(),
                    )
                    // Pressure turns red at 60 and above; 59 stays in the primary text colour.
                    ReportRow(
                        label = "运营压力",
                        value = "${report.operatingPressure}/100",
                        color = if (report.operatingPressure >= 60) dangerRed else textPrimary,
                    )
                    ReportRow(
                        label = "公众信任",
                        value = "${report.publicTrust}/100",
                    )
                    // Contraband uses a lower threshold: 55 is already red, while 54 is not.
                    ReportRow(
                        label = "违禁品压力",
                        value = "${report.contrabandLevel}/100",
                        color = if (report.contrabandLevel >= 55) dangerRed else textPrimary,
                    )
                    // The incident row is left out when the count is zero or negative, so the
                    // card's height varies from day to day.
                    if (report.incidentsToday > 0) {
                        ReportRow(
                            label = "今日事件",
                            value = "${report.incidentsToday}件",
                            color = warningYellow,
                        )
                    }
                }
            },
        )
    }
}
