package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.GuardOnDuty
import com.dalroza.yuzhang.ui.theme.PixelConcrete
import com.dalroza.yuzhang.ui.theme.SuccessGreen
import com.dalroza.yuzhang.ui.theme.TextPrimary
import com.dalroza.yuzhang.ui.theme.WarningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

/** 地图上的一个房间；baseKey 是功能区（cells、canteen…），facilityId 指向它代表的设施 */
data class MapRoom(
    val key: String,
    val baseKey: String,
    val name: String,
    val rect: Rect,
    val color: Color,
    val facilityId: Int? = null,
    val capacity: Int = 8,
    val isPlanned: Boolean = false,
)

/** 点选地图后弹窗显示的内容；房间给出 roomKey，设施房间再给出 facilityId */
data class MapInspectInfo(
    val title: String,
    val lines: List<String>,
    val color: Color,
    val roomKey: String? = null,
    val facilityId: Int? = null,
)

/** 一名犯人在地图上的位置与标记 */
data class InmateMarker(val center: Offset, val room: MapRoom, val risky: Boolean, val suspicious: Boolean)

internal fun LazyListScope.mapScreenItems(state: State<GameState>, selectedInfo: MutableState<MapInspectInfo?>) =
    PrisonMapListContent(state, selectedInfo)(this)

internal fun repairRoom(viewModel: GameViewModel, info: MapInspectInfo, selectedInfo: MutableState<MapInspectInfo?>) =
    RepairFacilityAction(viewModel, info, selectedInfo)()

internal fun upgradeRoom(viewModel: GameViewModel, info: MapInspectInfo, selectedInfo: MutableState<MapInspectInfo?>) =
    UpgradeFacilityAction(viewModel, info, selectedInfo)()

internal fun sealRoom(viewModel: GameViewModel, info: MapInspectInfo, selectedInfo: MutableState<MapInspectInfo?>) =
    LockDownAreaAction(viewModel, info, selectedInfo)()

internal fun sweepRoom(viewModel: GameViewModel, info: MapInspectInfo, selectedInfo: MutableState<MapInspectInfo?>) =
    RoomContrabandSweepAction(viewModel, info, selectedInfo)()

@Composable
internal fun MapScreenTitle() {
    Text("监狱实时地图", color = TextPrimary, fontWeight = FontWeight.Bold)
}

@Composable
internal fun MapScreenNavigationIcon(navController: NavController) = PrisonMapBackButton(navController)

@Composable
internal fun ColumnScope.MapLegendContent() {
    Spacer(Modifier.height(8.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        MapChip("犯人", Color(0xFF7EA7FF))
        MapChip("高风险", DangerRed)
        MapChip("病号", Color(0xFF4CD964))
        MapChip("警卫", GuardOnDuty)
    }
    Spacer(Modifier.height(6.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        MapChip("故障设施", DangerRed)
        MapChip("保养不足", WarningYellow)
        MapChip("放风场", SuccessGreen)
        MapChip("规划用地", PixelConcrete)
    }
}
