/*
 * Renders the prison game's facility management screen from the GameState that GameViewModel
 * exposes as a flow. The top of the list holds a summary of how many facilities are running, their
 * average condition and their daily upkeep, then the build suggestions, then one card per facility
 * with an upgrade button. Building and upgrading both call the view model and send their outcome
 * text to a single result dialog kept in local state, so only one message shows at a time.
 * recommendedFacilities turns inmate count, free cell space, profit and prison level into a short
 * list of suggestions in a set priority order. facilityImpactChain supplies the per-type effect
 * line used both on the list cards and in the build success message.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.isOperational
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.components.OperationResultDialog
import com.dalroza.yuzhang.ui.components.PixelDialog
import com.dalroza.yuzhang.ui.components.PixelPanel
import com.dalroza.yuzhang.ui.components.StatBar
import com.dalroza.yuzhang.ui.components.StatusBadge
import com.dalroza.yuzhang.ui.theme.darkBackground
import com.dalroza.yuzhang.ui.theme.darkCard
import com.dalroza.yuzhang.ui.theme.darkSurface
import com.dalroza.yuzhang.ui.theme.dangerRed
import com.dalroza.yuzhang.ui.theme.pixelSteel
import com.dalroza.yuzhang.ui.theme.primaryBlue
import com.dalroza.yuzhang.ui.theme.successGreen
import com.dalroza.yuzhang.ui.theme.textMuted
import com.dalroza.yuzhang.ui.theme.textPrimary
import com.dalroza.yuzhang.ui.theme.textSecondary
import com.dalroza.yuzhang.ui.theme.warningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FacilityScreen(viewModel: GameViewModel, navController: NavController) {
    // collectAsState recomposes the screen on every new GameState the view model emits, so the
    // summary, the recommendations and the list always come from the same snapshot.
    val state by viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Both dialog flags survive recomposition through remember. resultDialog holds a title and
    // message pair, and null means no result dialog is shown.
    var showBuildDialog by remember { mutableStateOf(false) }
    var resultDialog by remember { mutableStateOf<Pair<String, String>?>(null) }

    // Every outcome passes through here with the same fixed title, so a new message replaces one
    // still on screen rather than stacking on top of it.
    fun showMessage(message: String) {
        resultDialog = "设施结果" to message
    }

    // The pair is destructured for the dialog. Dismissing sets it back to null, which removes the
    // dialog on the next recomposition.
    resultDialog?.let { (title, message) ->
        OperationResultDialog(
            title = title,
            message = message,
            accentColor = primaryBlue,
            onDismiss = { resultDialog = null }
        )
    }

    if (showBuildDialog) {
        // onBuild closes the picker before posting the result, so the picker and the result dialog
        // never show together. A non-null return from buildFacility counts as success, and null
        // produces the insufficient-funds text. money is the current balance, which the dialog
        // uses to enable only the types the player can afford.
        BuildFacilityDialog(
            onDismiss = { showBuildDialog = false },
            onBuild = { type ->
                val result = viewModel.buildFacility(type)
                showBuildDialog = false
                showMessage(
                    if (result != null) {
                        "已建造${type.displayName}\n${facilityImpactChain(type)}\n回办公室看经营线索，或推进一天后在报告里确认士气、压力和现金流。"
                    } else {
                        "建造失败：资金不足。先接合同、分配工作或控制维护费，把现金流拉回安全线。"
                    }
                )
            },
            money = state.prison.money
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text("设施管理", fontWeight = FontWeight.Bold, color = textPrimary)
                        Text(
                            "容量、服务覆盖、士气、风险与维护费",
                            color = textMuted,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // Back pops this screen off the navigation stack. The add action beside it
                        // only flips showBuildDialog, and the dialog appears on the next
                        // recomposition.
                        Icon(Icons.Default.ArrowBack, "返回", tint = textPrimary)
                    }
                },
                actions = {
                    IconButton(onClick = { showBuildDialog = true }) {
                        Icon(Icons.Default.Add, "建造", tint = successGreen)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = darkSurface)
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = darkBackground
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // 概览卡片
            item {
                // Only operational facilities count toward the active total and the upkeep sum,
                // but the denominator on the card uses every facility. For example, three
                // facilities with one broken shows 2/3, and the broken one adds nothing to the
                // upkeep figure.
                val activeFacilities = state.facilities.count { it.isOperational() }
                val totalMaintenance = state.facilities.filter { it.isOperational() }
                    .sumOf { FacilityType.valueOf(it.type).getDailyMaintenance(it.level) }
                // The average includes broken facilities. With no facilities it falls back to 100,
                // so the card shows 100% instead of averaging an empty list. For example,
                // conditions 40 and 90 average to 65, which is shown in yellow because the colour
                // test needs strictly more than 70.
                val avgCondition = if (state.facilities.isNotEmpty()) {
                    state.facilities.map { it.condition }.average().toFloat()
                } else 100f

                PixelPanel(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("运营概览", color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            StatSummaryCard("运营设施", "$activeFacilities/${state.facilities.size}", successGreen, modifier = Modifier.weight(1f))
                            StatSummaryCard("平均保养", "${avgCondition.toInt()}%", if (avgCondition > 70) primaryBlue else warningYellow, modifier = Modifier.weight(1f))
                            // "$$totalMaintenance" renders a literal dollar sign followed by the
                            // summed upkeep.
                            StatSummaryCard("日维护费", "$$totalMaintenance", dangerRed, modifier = Modifier.weight(1f))
                        }
                        Text(
                            "影响链",
                            color = warningYellow,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Text(
                            "更多设施会降低压力与事故率，但也带来维护费、耗材和压力代价；经营目标是把服务覆盖、士气、预算和监管风险同时稳住。",
                            color = textMuted,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            item {
                // The suggestions are recomputed from the current state on every recomposition.
                // They are not stored anywhere.
                FacilityDecisionPanel(state)
            }

            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("长期建设", color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                }
            }

            // 设施列表
            items(state.facilities, key = { it.id }) { facility ->
                FacilityListItem(
                    facility = facility,
                    onUpgrade = {
                        val success = viewModel.upgradeFacility(facility.id)
                        val name = try {
                            // valueOf throws when the stored type string matches no enum entry. In
                            // that case the raw string is used as the name. The boolean returned
                            // by upgradeFacility picks between the success text and the
                            // insufficient-funds text.
                            FacilityType.valueOf(facility.type).displayName
                        } catch (e: Exception) { facility.type }
                        showMessage(if (success) "已升级$name，维护费和容量变化会体现在经营面板。" else "升级失败：资金不足。")
                    }
                )
            }

            // Leaves 80dp of empty space after the last card in the list.
            item { Spacer(Modifier.height(80.dp)) }
        }
    }
}

/**
 * Shows each suggestion from recommendedFacilities as a type badge beside its reason. The reason
 * text takes the remaining row width, so long reasons wrap under themselves rather than under the
 * badge.
 */
@Composable
internal fun FacilityDecisionPanel(state: GameState) {
    val recommendations = recommendedFacilities(state)
    PixelPanel(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("设施建设顺序", color = warningYellow, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(
                "先解决会立刻拖垮经营的短板，再考虑扩张。建造会增加维护费，所以每次建造都要对应一个问题。",
                color = textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
            recommendations.forEach { (type, reason) ->
                Row(verticalAlignment = Alignment.Top) {
                    StatusBadge(type.displayName, successGreen)
                    Spacer(Modifier.width(8.dp))
                    Text(reason, color = textPrimary, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/**
 * Checks needs in a fixed order: cells, canteen, yard, infirmary, workshop, then education.
 * Because existing holds the type names of operational facilities only, a broken canteen counts as
 * missing. Trace: with 5 inmates, 1 free cell space, no working canteen or yard, positive profit
 * and prison level 1, the result is CELL, CANTEEN, YARD. The infirmary needs 6 inmates, the
 * workshop needs negative profit or 8 inmates, and education needs level 2.
 */
private fun recommendedFacilities(state: GameState): List<Pair<FacilityType, String>> {
    val existing = state.facilities.filter { it.isOperational() }.map { it.type }.toSet()
    val result = mutableListOf<Pair<FacilityType, String>>()

    // A facility type counts as missing when no operational facility of it exists
    fun missing(type: FacilityType): Boolean = type.name !in existing

    // The cell suggestion depends only on free space of 2 or less, whether or not cells already
    // exist.
    if (state.availableCellSpace <= 2) {
        result += FacilityType.CELL to "解决床位不足。床位决定能否继续收押，继续超员会推高压力和事故。"
    }
    if (missing(FacilityType.CANTEEN)) {
        result += FacilityType.CANTEEN to "解决吃饭需求。食堂不足会压低士气，放大斗殴和绝食风险。"
    }
    if (missing(FacilityType.YARD) && state.currentInmateCount >= 4) {
        result += FacilityType.YARD to "解决放风需求。放风场能恢复士气，降低群体冲突概率。"
    }
    if (missing(FacilityType.INFIRMARY) && state.currentInmateCount >= 6) {
        result += FacilityType.INFIRMARY to "解决医疗风险。医务室能降低疾病事件和公众信任损失。"
    }
    if (missing(FacilityType.WORKSHOP) && (state.netDailyProfit < 0 || state.currentInmateCount >= 8)) {
        result += FacilityType.WORKSHOP to "解决现金流。车间把囚犯规模转成劳动收入和合同进度。"
    }
    // A missing classroom or a missing library each yields the same single CLASSROOM entry, once
    // the prison is level 2 or higher.
    if ((missing(FacilityType.CLASSROOM) || missing(FacilityType.LIBRARY)) && state.prison.level >= 2) {
        result += FacilityType.CLASSROOM to "解决改造短板。教育设施会提高行为、释放质量和长期声望。"
    }
    // This fallback guarantees the panel never shows an empty list.
    if (result.isEmpty()) {
        result += FacilityType.WORKSHOP to "当前基础设施平稳，可以补车间、教室或监控塔，准备下一轮扩张。"
    }
    // Up to six conditions can match, so the cap drops the later entries first. If all six match,
    // WORKSHOP and CLASSROOM are cut.
    return result.take(4)
}

/**
 * Draws one facility as a card with its name, level badge, fault badge, condition bar, capacity
 * and upkeep, plus the description and impact lines. The actual upgrade is left to the onUpgrade
 * callback from the caller.
 */
@Composable
internal fun FacilityListItem(facility: FacilityEntity, onUpgrade: () -> Unit) {
    // type is null when the stored string matches no enum entry. The card then shows the raw
    // string as the name, an upkeep of 0, and no description or impact line.
    val type = try { FacilityType.valueOf(facility.type) } catch (e: Exception) { null }
    // Being out of order wins over condition: a non-operational facility is red even at high
    // condition. Otherwise, anything below 50 is yellow, so exactly 50 is green.
    val conditionColor = when {
        !facility.isOperational() -> dangerRed
        facility.condition < 50 -> warningYellow
        else -> successGreen
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = darkCard)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        type?.displayName ?: facility.type,
                        color = textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(Modifier.width(8.dp))
                    StatusBadge("Lv.${facility.level}", primaryBlue)
                    if (!facility.isOperational()) {
                        StatusBadge("故障", dangerRed)
                    }
                }
                // No upgrade button appears at level 5 or above. The label names the level the
                // upgrade leads to, for example Lv.3 on a level 2 facility.
                if (facility.level < 5) {
                    TextButton(onClick = onUpgrade) {
                        Text(
                            "升级 ${type?.displayName ?: facility.type} Lv.${facility.level + 1}",
                            color = primaryBlue,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }

            Spacer(Modifier.height(8.dp))
            StatBar(label = "耐久", value = facility.condition, color = conditionColor)
            Spacer(Modifier.height(4.dp))

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The usage/capacity line is shown only when capacity is positive. The upkeep text
                // stays either way.
                if (facility.capacity > 0) {
                    Text("容量: ${facility.currentUsage}/${facility.capacity}", color = textSecondary, style = MaterialTheme.typography.bodySmall)
                }
                // Upkeep is the type's daily maintenance at the current level, falling back to 0
                // for an unknown type.
                Text("维护费: $${type?.getDailyMaintenance(facility.level) ?: 0L}/天", color = textSecondary, style = MaterialTheme.typography.bodySmall)
            }

            if (type != null) {
                Text(
                    text = type.description,
                    color = textMuted,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    facilityImpactChain(type),
                    color = warningYellow,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * The when has no else branch, so it covers every FacilityType entry. Adding an entry fails to
 * compile until a line is added here. LIBRARY and CLASSROOM share one text, and so do YARD and
 * RECREATION.
 */
private fun facilityImpactChain(type: FacilityType): String = when (type) {
    FacilityType.CELL -> "容量：提高可收押人数，也会带来拨款和压力。"
    FacilityType.WORKSHOP -> "车间：提供岗位、劳动收入和产业订单。"
    FacilityType.YARD -> "放风/娱乐：恢复士气，减少事故。"
    FacilityType.INFIRMARY -> "医务室：处理健康问题，降低疫情和声望损失。"
    FacilityType.CANTEEN -> "食堂：满足吃饭需求，压低斗殴和绝食风险。"
    FacilityType.LIBRARY -> "教育设施：提高行为、释放质量和声望。"
    FacilityType.CLASSROOM -> "教育设施：提高行为、释放质量和声望。"
    FacilityType.CHAPEL -> "教堂：稳定士气，减少群体事件。"
    FacilityType.KITCHEN -> "厨房：降低食物成本，稳住现金流。"
    FacilityType.WAREHOUSE -> "仓库：提高库存缓冲，减少补给压力。"
    FacilityType.SOLITARY -> "禁闭室：压制违规，但会付出士气代价。"
    FacilityType.GUARD_QUARTERS -> "警卫室：提高覆盖效率，压低越狱和斗殴风险。"
    FacilityType.CAMERA_TOWER -> "监控塔：压低违禁品和越狱风险。"
    FacilityType.OFFICE -> "办公室：提高行政效率，影响声望、信任和拨款。"
    FacilityType.RECREATION -> "放风/娱乐：恢复士气，减少事故。"
}

/**
 * Lists every FacilityType entry in declaration order with its base cost. It builds nothing
 * itself: a tap hands the chosen type to onBuild, and closing is left to the caller.
 */
@Composable
fun BuildFacilityDialog(onDismiss: () -> Unit, onBuild: (FacilityType) -> Unit, money: Long) {
    PixelDialog(
        title = "建造设施",
        onDismiss = onDismiss,
        accentColor = successGreen,
        content = {
            FacilityType.entries.forEach { type ->
                val canAfford = money >= type.baseCost
                // The affordability check uses >=, so a balance exactly equal to baseCost is
                // enough. Types the player cannot afford get a disabled grey button and muted
                // description text.
                MenuDialogButton(
                    text = "${type.displayName} $${type.baseCost}",
                    color = if (canAfford) successGreen else pixelSteel,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canAfford,
                    onClick = { onBuild(type) }
                )
                Text(
                    text = type.description,
                    color = if (canAfford) textSecondary else textMuted,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        },
        actions = {
            MenuDialogButton("取消", pixelSteel, Modifier.fillMaxWidth(), onClick = onDismiss)
        }
    )
}

/**
 * Shows a title above a large value. Its width comes from the caller's modifier, which is
 * weight(1f) in the summary row, so the three cards split the row evenly.
 */
@Composable
internal fun StatSummaryCard(title: String, value: String, color: Color, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = darkCard)
    ) {
        Column(modifier = Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = textSecondary, style = MaterialTheme.typography.bodySmall)
            Text(value, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
        }
    }
}

/** 用一两个字代替图标（返回、建造等按钮） */
@Composable
internal fun AppSymbol(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier = modifier, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
}
