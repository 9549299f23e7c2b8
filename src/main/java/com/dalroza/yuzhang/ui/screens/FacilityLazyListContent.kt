/*
 * Builds the rows of a facility screen's lazy list: a funds card, a heading, a card describing
 * upgrade effects, one row per facility and a closing card of building advice. The class is itself
 * a function of LazyListScope, so an instance can be passed wherever lazy list content is
 * expected. Each facility row's click asks the view model to upgrade that facility, then hands the
 * outcome text and the shared dialog state to showMessage.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.viewmodel.GameViewModel

import kotlin.Pair

/**
 * Every row built in invoke shares these three constructor values.
 */
internal class FacilityLazyListContent(
    private val gameState: State<GameState>,
    private val viewModel: GameViewModel,
    private val resultDialog: MutableState<Pair<String, String>>,
) : (LazyListScope) -> Unit {
    /**
     * Rows are added in call order, and that is the order they appear in on screen.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // The value is read inside the item's composable, so this card recomposes when the
            // game state changes.
            val state = gameState.value
            Card(
                colors =
                    CardDefaults.cardColors(
                        containerColor = Color(0xFFF0F7FF),
                    ),
                shape = RoundedCornerShape(16.dp),
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(14.dp),
                ) {
                    Icon(Icons.Default.AccountBalance, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        "本门可用资金：¥${formatMoney(state.currency)}  |  每月支出：¥${formatMoney(state.currency * state.difficulty.monthlyUpkeepRate)}",
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
        lazyColumn.item {
            Text(
                "建设主门要均衡",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
            )
        }
        lazyColumn.item {
            Card(
                colors =
                    CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                shape = RoundedCornerShape(16.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Column(Modifier.padding(14.dp)) {
                    Text("升级口径", fontWeight = FontWeight.Bold)
                    Text("主去电：贩卖速度与质量准入", style = MaterialTheme.typography.bodySmall)
                    Text("典狱司：冲突值 -2，流言概率下降", style = MaterialTheme.typography.bodySmall)
                    Text("哨塔：安暗敌入侵概率下降", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        // The list is read outside any item, so the number of facility rows follows the list as it
        // stands when invoke runs.
        val list = gameState.value.facilities
        // No key is given, so rows are tracked by their position in the list.
        lazyColumn.items(list) { f ->
            FacilityListItem(f) {
                // The boolean does not say why an upgrade failed, so the failure message covers
                // both running out of funds and reaching the level cap.
                val ok = viewModel.upgradeFacility(f.id)
                showMessage(resultDialog, if (ok) "设施已升级" else "升级失败：资金不足或已达上限")
            }
        }
        lazyColumn.item {
            Card(
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)),
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    "建设原则：主去电提质 → 典狱司控风险 → 哨塔防入侵。",
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(12.dp),
                )
            }
        }
    }
}
