/*
 * Builds a report screen from the game view model: a scaffold whose top bar pops the back stack,
 * and a lazy list whose items come from ReportScreenLazyColumn, which is given the daily report,
 * the monthly report, the collected state and the nav controller. The helper cards turn one
 * GameState snapshot into short text lines: facility gaps from operational facilities and numeric
 * thresholds, a route review from the active core-route policy, and a story archive from the
 * inmates' and guards' story fields. The line builders are plain functions of the state passed in
 * and keep no state of their own. ReportListCard draws a titled card with a square bullet per
 * line, and ReportRow draws one label and value pair.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.config.PolicyType
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.ui.components.ActionButton
import com.dalroza.yuzhang.ui.theme.darkBackground
import com.dalroza.yuzhang.ui.theme.darkCard
import com.dalroza.yuzhang.ui.theme.darkSurface
import com.dalroza.yuzhang.ui.theme.gold
import com.dalroza.yuzhang.ui.theme.primaryBlue
import com.dalroza.yuzhang.ui.theme.textPrimary
import com.dalroza.yuzhang.ui.theme.textSecondary
import com.dalroza.yuzhang.ui.theme.warningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportScreen(viewModel: GameViewModel, navController: NavController) {
    // Assigned with = rather than by, so gameState is the State holder itself rather than its
    // current value, and it is passed on to the list builder in that form.
    val gameState = viewModel.state.collectAsState()

    // The Scaffold's inner padding is applied first so the list starts below the top bar, and the
    // fixed 16dp inset is added inside that.
    Scaffold(
        containerColor = darkBackground,
        topBar = {
            TopAppBar(
                title = { Text("\u7ecf\u8425\u65e5\u62a5\u4e0e\u6708\u62a5") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = darkSurface)
            )
        }
    ) { padding ->
        // ReportScreenLazyColumn holds the report items (daily and monthly report, route, story archive, shortcuts).
        LazyColumn(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = ReportScreenLazyColumn(viewModel.getDailyReport(), gameState, navController, viewModel.getMonthlyReport())
        )
    }
}

/**
 * Shows the facility gap lines under the warning colour, using the shared bulleted card layout.
 */
@Composable
internal fun FacilityGapCard(state: GameState) {
    ReportListCard("\u8bbe\u65bd\u77ed\u677f\u89e3\u91ca", facilityGapLines(state), warningYellow)
}

/**
 * Runs a fixed sequence of checks, each adding at most one line. Because the result is cut to five
 * lines at the end, this order also sets priority. For example, with two free cell places, no
 * canteen, yard or infirmary, 10 inmates, a loss-making day and no workshop, the first five checks
 * fill the list and any later lines are dropped.
 */
private fun facilityGapLines(state: GameState): List<String> {
    // Types of facilities that are currently running
    val operationalTypes = state.facilities.filter { it.isOperational }.map { it.type }.toSet()
    fun missing(type: FacilityType): Boolean = !operationalTypes.contains(type.name)

    val lines = mutableListOf<String>()
    // Uses <= 2, so zero or negative free space also triggers this line.
    if (state.availableCellSpace <= 2) {
        lines.add("\u7262\u623f\u4e0d\u8db3\uff1a\u5bb9\u91cf \u2192 \u53ef\u6536\u62bc\u4eba\u6570 \u2192 \u62e8\u6b3e/\u538b\u529b \u2192 \u8bb8\u53ef\u8bc1\u76ee\u6807\u3002")
    }
    if (missing(FacilityType.CANTEEN)) {
        lines.add("\u7f3a\u98df\u5802\uff1a\u98df\u7269\u9700\u6c42 \u2192 \u58eb\u6c14 \u2192 \u6597\u6bb4/\u7edd\u98df\u98ce\u9669\u3002")
    }
    // A missing yard or infirmary is only reported once there are at least 8 inmates. With 7
    // inmates, both checks stay silent.
    if (missing(FacilityType.YARD) && state.currentInmateCount >= 8) {
        lines.add("\u7f3a\u653e\u98ce\u573a\uff1a\u5a31\u4e50/\u793e\u4ea4 \u2192 \u58eb\u6c14 \u2192 \u4e8b\u6545\u6982\u7387\u3002")
    }
    if (missing(FacilityType.INFIRMARY) && state.currentInmateCount >= 8) {
        lines.add("\u7f3a\u533b\u52a1\u5ba4\uff1a\u5065\u5eb7 \u2192 \u75ab\u60c5/\u533b\u7597\u4e8b\u4ef6 \u2192 \u58f0\u671b\u548c\u516c\u4f17\u4fe1\u4efb\u3002")
    }
    // Uses a strict < 0, so a day that exactly breaks even does not flag the missing workshop.
    if (missing(FacilityType.WORKSHOP) && state.netDailyProfit < 0L) {
        lines.add("\u7f3a\u8f66\u95f4\uff1a\u5de5\u4f5c\u5c97\u4f4d \u2192 \u52b3\u52a8\u6536\u5165 \u2192 \u5408\u540c\u548c\u4ea7\u4e1a\u8ba2\u5355\u3002")
    }
    // Either of the two education facilities being absent is enough, but only from prison level 2
    // upward.
    if ((missing(FacilityType.CLASSROOM) || missing(FacilityType.LIBRARY)) && state.prison.level >= 2) {
        lines.add("\u6539\u9020\u8bbe\u65bd\u4e0d\u8db3\uff1a\u6559\u80b2 \u2192 \u884c\u4e3a/\u91ca\u653e\u8d28\u91cf \u2192 \u58f0\u671b\u548c\u4eba\u7269\u6863\u6848\u3002")
    }
    // Needs a missing camera tower or solitary, and also a weak security level (below 4) or
    // contraband at 55 or more. For example, security 5 with contraband 60 and no camera tower
    // still adds the line.
    if ((missing(FacilityType.CAMERA_TOWER) || missing(FacilityType.SOLITARY)) &&
        (state.securityLevel < 4 || state.prison.contrabandLevel >= 55)
    ) {
        lines.add("\u5b89\u4fdd\u8bbe\u65bd\u4e0d\u8db3\uff1a\u76d1\u63a7/\u7981\u95ed \u2192 \u8fdd\u7981\u54c1/\u8d8a\u72f1 \u2192 \u9ad8\u6212\u5907\u7a33\u5b9a\u5ea6\u3002")
    }
    // A broken facility also fails the operational filter above. So one non-operational canteen
    // can add both the canteen line and this ageing line.
    if (state.facilities.any { !it.isOperational || it.condition < 35f }) {
        lines.add("\u8bbe\u65bd\u8001\u5316\uff1a\u6545\u969c\u4f1a\u540c\u65f6\u62d6\u7d2f\u5bb9\u91cf\u3001\u9700\u6c42\u3001\u5b89\u4fdd\u548c\u7ef4\u62a4\u6210\u672c\u3002")
    }
    // The fallback line means the card is never drawn with an empty list.
    if (lines.isEmpty()) {
        lines.add("\u8bbe\u65bd\u6682\u65e0\u660e\u663e\u65ad\u70b9\u3002\u6309\u7ecf\u8425\u8def\u7ebf\u5347\u7ea7\u5173\u952e\u8bbe\u65bd\u3002")
    }
    return lines.take(5)
}

/**
 * Picks the first core-route policy, in enum declaration order, that appears in the active policy
 * names. If several are active, only that first one is reported. If none is active, route is null
 * and every helper falls back to its default text.
 */
@Composable
internal fun RouteReportCard(state: GameState) {
    val route = PolicyType.entries.firstOrNull {
        it.routeGroup == "route" && state.activePolicies.contains(it.name)
    }
    val lines = buildList {
        add("\u5f53\u524d\u6838\u5fc3\u8def\u7ebf\uff1a${route?.displayName ?: "\u672a\u9009\u62e9"}")
        add(routeReportAdvice(route, state))
        add("\u8def\u7ebf\u4e8b\u4ef6\u503e\u5411\uff1a${routeEventBias(route)}")
        // Active policies outside the core route group
        val supporting = PolicyType.entries.count {
            it.routeGroup != "route" && state.activePolicies.contains(it.name)
        }
        add("\u914d\u5957\u653f\u7b56\uff1a${supporting}\u9879\u5df2\u542f\u7528")
    }
    ReportListCard("\u8def\u7ebf\u590d\u76d8", lines, primaryBlue)
}

/**
 * Returns advice for the chosen route. Null, or any route policy not listed here, falls to the
 * else text. The morale thresholds differ by route: at an average morale of 42, the work route
 * gives its low-morale warning (below 45), but the strict route gives its normal text (not below
 * 40).
 */
private fun routeReportAdvice(route: PolicyType?, state: GameState): String = when (route) {
    PolicyType.WORK_OPPORTUNITY -> if (state.averageMorale < 45f) {
        "\u52b3\u52a8\u8def\u7ebf\u6b63\u5728\u538b\u4f4e\u58eb\u6c14\uff0c\u9700\u8981\u8865\u5a31\u4e50\u3001\u9910\u98df\u6216\u8f6e\u73ed\u3002"
    } else {
        "\u52b3\u52a8\u8def\u7ebf\u9002\u5408\u7ee7\u7eed\u63a5\u6536\u5165/\u8ba2\u5355\u7c7b\u5408\u540c\u3002"
    }
    PolicyType.EDUCATION_PROGRAM ->
        "\u6559\u80b2\u8def\u7ebf\u9002\u5408\u63a5\u6559\u80b2\u8fbe\u6807\u3001\u826f\u597d\u91ca\u653e\u548c\u6539\u9020\u58f0\u671b\u5408\u540c\u3002"
    PolicyType.REHABILITATION ->
        "\u6539\u9020\u8def\u7ebf\u4f1a\u63d0\u9ad8\u6545\u4e8b\u9636\u6bb5\u8bb0\u5f55\u4e0e\u516c\u4f17\u4fe1\u4efb\u6536\u76ca\uff0c\u6ce8\u610f\u77ed\u671f\u6210\u672c\u3002"
    PolicyType.STRICT_LOCKDOWN -> if (state.averageMorale < 40f) {
        "\u4e25\u683c\u8def\u7ebf\u5df2\u663e\u8457\u538b\u4f4e\u58eb\u6c14\uff0c\u9700\u8981\u914d\u5957\u63a2\u89c6\u6216\u9910\u98df\u3002"
    } else {
        "\u4e25\u683c\u8def\u7ebf\u9002\u5408\u538b\u8fdd\u7981\u54c1\u3001\u8d8a\u72f1\u548c\u9ad8\u98ce\u9669\u8f6c\u5165\u3002"
    }
    // For the lenient route, advice depends on security level rather than morale. A level below 4
    // selects the warning text.
    PolicyType.LENIENT_POLICY -> if (state.securityLevel < 4) {
        "\u5bbd\u677e\u8def\u7ebf\u9700\u8981\u8865\u8b66\u536b\u548c\u76d1\u63a7\uff0c\u5426\u5219\u8d8a\u72f1\u98ce\u9669\u4f1a\u4e0a\u5347\u3002"
    } else {
        "\u5bbd\u677e\u8def\u7ebf\u9002\u5408\u63d0\u9ad8\u58eb\u6c14\u548c\u793e\u4f1a\u8bc4\u4ef7\u3002"
    }
    else ->
        "\u8fd8\u6ca1\u6709\u6838\u5fc3\u8def\u7ebf\u3002\u52b3\u52a8\u504f\u6536\u5165\uff0c\u4e25\u683c\u504f\u5b89\u5168\uff0c\u6539\u9020/\u6559\u80b2\u504f\u957f\u671f\u58f0\u671b\u3002"
}

/**
 * Maps the route to a description of which events it favours. Education and rehabilitation share
 * one text, and null takes the else text.
 */
private fun routeEventBias(route: PolicyType?): String = when (route) {
    PolicyType.WORK_OPPORTUNITY ->
        "\u66f4\u5bb9\u6613\u51fa\u73b0\u5408\u540c\u3001\u6392\u73ed\u3001\u5e02\u573a\u548c\u52b3\u52a8\u6536\u76ca\u76f8\u5173\u4e8b\u4ef6\u3002"
    PolicyType.EDUCATION_PROGRAM, PolicyType.REHABILITATION ->
        "\u66f4\u5bb9\u6613\u51fa\u73b0\u5b66\u4e60\u5c0f\u7ec4\u3001\u5a92\u4f53\u91c7\u8bbf\u3001\u826f\u597d\u884c\u4e3a\u548c\u63a2\u89c6\u76f8\u5173\u4e8b\u4ef6\u3002"
    PolicyType.STRICT_LOCKDOWN ->
        "\u66f4\u5bb9\u6613\u51fa\u73b0\u6e05\u67e5\u3001\u5b89\u4fdd\u5ba1\u67e5\u3001\u653f\u6cbb\u8d28\u8be2\u548c\u5458\u5de5\u538b\u529b\u4e8b\u4ef6\u3002"
    PolicyType.LENIENT_POLICY ->
        "\u66f4\u5bb9\u6613\u51fa\u73b0\u8282\u65e5\u3001\u63a2\u89c6\u3001\u4f53\u80b2\u6d3b\u52a8\uff0c\u4e5f\u4f1a\u589e\u52a0\u8fb9\u754c\u8bd5\u63a2\u4e8b\u4ef6\u3002"
    else ->
        "\u5f53\u524d\u65e0\u660e\u663e\u8def\u7ebf\u503e\u5411\uff0c\u4e8b\u4ef6\u66f4\u591a\u7531\u58eb\u6c14\u3001\u5b89\u4fdd\u3001\u8d22\u52a1\u548c\u8fd0\u8425\u538b\u529b\u51b3\u5b9a\u3002"
}

/**
 * Counts only inmates and guards whose storyArc is not blank. Each counted character is either
 * recorded (outcome set) or ongoing (outcome blank), so recorded plus ongoing always equals the
 * number of counted characters.
 */
@Composable
internal fun StoryArchiveCard(state: GameState, onOpen: () -> Unit) {
    val inmates = state.inmates.filter { it.storyArc.isNotBlank() }
    val guards = state.guards.filter { it.storyArc.isNotBlank() }
    val recorded = inmates.count { it.storyOutcome.isNotBlank() } + guards.count { it.storyOutcome.isNotBlank() }
    val ongoing = inmates.count { it.storyOutcome.isBlank() } + guards.count { it.storyOutcome.isBlank() }
    val lines = buildList {
        add("\u8fdb\u884c\u4e2d\u6545\u4e8b\uff1a${ongoing}\u6761\uff0c\u5df2\u8bb0\u5f55\u9636\u6bb5\uff1a${recorded}\u4e2a")
        // Stories with a recorded outcome are listed first
        inmates.sortedByDescending { it.storyOutcome.isNotBlank() }.take(4).forEach {
            add("\u56da\u72af ${it.name}\uff1a${storyArchiveStatus(it.storyStage, it.storyOutcome, it.storyFlag)}")
        }
        guards.sortedByDescending { it.storyOutcome.isNotBlank() }.take(4).forEach {
            add("\u8b66\u536b ${it.name}\uff1a${storyArchiveStatus(it.storyStage, it.storyOutcome, it.storyFlag)}")
        }
        // The fallback appears only when both lists are empty. The summary line is still shown
        // above it, with both counts at zero.
        if (inmates.isEmpty() && guards.isEmpty()) {
            add("\u6682\u65e0\u4eba\u7269\u6545\u4e8b\u3002\u7ee7\u7eed\u6536\u62bc\u548c\u62db\u52df\u540e\uff0c\u6545\u4e8b\u4f1a\u968f\u6bcf\u65e5\u7ed3\u7b97\u63a8\u8fdb\u3002")
        }
    }

    // Uses the same layout as ReportListCard, but adds a gold border and an action button below
    // the lines, so it is built out separately here.
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = darkCard),
        border = BorderStroke(2.dp, gold)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                "\u4eba\u7269\u6545\u4e8b\u6863\u6848",
                color = gold,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            lines.forEach { line ->
                Row(verticalAlignment = Alignment.Top) {
                    // Small square bullet in front of each line
                    Box(modifier = Modifier.padding(top = 6.dp).size(7.dp)) {
                        Surface(
                            modifier = Modifier.size(7.dp),
                            shape = RoundedCornerShape(1.dp),
                            color = gold
                        ) {}
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        line,
                        modifier = Modifier.weight(1f),
                        color = textPrimary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // Calls onOpen from the button. The card itself does not navigate.
            ActionButton("\u6253\u5f00\u4eba\u7269\u6863\u6848\u5899", onOpen, gold, Modifier.fillMaxWidth())
        }
    }
}

/**
 * A recorded outcome takes precedence over the stage and flag. Otherwise the flag picks a label,
 * and any unknown or empty flag gets the general label. The stage is shown one-based out of three,
 * so stage 0 renders as 1/3.
 */
private fun storyArchiveStatus(stage: Int, outcome: String, flag: String): String {
    if (outcome.isNotBlank()) {
        return "\u5df2\u8bb0\u5f55\uff1a$outcome"
    }
    val label = when (flag) {
        "danger", "corrupted", "risk" -> "\u98ce\u9669\u7ebf"
        "secret" -> "\u79d8\u5bc6\u7ebf"
        "contained" -> "\u7ba1\u63a7\u7ebf"
        "hope", "redeemable" -> "\u5e0c\u671b\u7ebf"
        else -> "\u4eba\u7269\u7ebf"
    }
    return "$label \u7b2c${stage + 1}/3\u7ae0"
}

/**
 * Shared by the facility-gap and route cards. The colour tints both the title and the bullets,
 * while the line text stays in the primary text colour. An empty list draws only the title.
 */
@Composable
internal fun ReportListCard(title: String, lines: List<String>, color: Color) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = darkCard)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                title,
                color = color,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            lines.forEach { line ->
                Row(verticalAlignment = Alignment.Top) {
                    Box(
                        modifier = Modifier.padding(top = 6.dp).size(7.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Surface(
                            modifier = Modifier.size(7.dp),
                            shape = RoundedCornerShape(1.dp),
                            color = color
                        ) {}
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        line,
                        modifier = Modifier.weight(1f),
                        color = textPrimary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Places the label at the start in the secondary colour and the bold value at the end, using
 * SpaceBetween across the full width. The value colour defaults to the primary text colour and can
 * be overridden to highlight a figure.
 */
@Composable
internal fun ReportRow(label: String, value: String, color: Color = textPrimary) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(label, color = textSecondary, style = MaterialTheme.typography.bodyMedium)
        Text(
            value,
            color = color,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
