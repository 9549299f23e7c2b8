/*
 * Draws a live, tappable map of the prison from GameState and builds the status, legend and risk
 * panels that go with it. buildMapRooms turns facilities into MapRoom rectangles sized to the
 * canvas. The Canvas draws corridors, rooms, an operation highlight, inmates and guards over those
 * rectangles. The tap handler rebuilds the same rooms, so inspectMapAt hit-tests against what was
 * drawn. Inmate and guard positions come only from list index, clock and schedule, so drawing,
 * hit-testing and room head counts agree without stored positions. A tap yields a MapInspectInfo
 * shown in a dialog whose buttons call room actions through the view model.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.config.InmatePersonality
import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.config.ScheduleActivity
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GuardEntity
import com.dalroza.yuzhang.data.InmateEntity
import com.dalroza.yuzhang.ui.components.GameCard
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.components.PixelDialog
import com.dalroza.yuzhang.ui.components.PixelPanel
import com.dalroza.yuzhang.ui.components.StatusBadge
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.DarkBackground
import com.dalroza.yuzhang.ui.theme.Gold
import com.dalroza.yuzhang.ui.theme.GuardOnDuty
import com.dalroza.yuzhang.ui.theme.PixelBorder
import com.dalroza.yuzhang.ui.theme.PixelConcrete
import com.dalroza.yuzhang.ui.theme.PixelInk
import com.dalroza.yuzhang.ui.theme.PixelSteel
import com.dalroza.yuzhang.ui.theme.PrimaryBlue
import com.dalroza.yuzhang.ui.theme.SuccessGreen
import com.dalroza.yuzhang.ui.theme.TextMuted
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

import kotlin.math.ceil
import kotlin.math.sin

/**
 * Hosts the inspect dialog and the scrolling map list. selectedInfo is the only switch for the
 * dialog: non-null shows it, and every close path sets it back to null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrisonMapScreen(
    viewModel: GameViewModel,
    navController: NavController
) {
    // Keeps the State object itself (no `by` delegate), so mapScreenItems receives
    // State<GameState> and reads the current value where it renders.
    val gameState = viewModel.state.collectAsState()
    // Plain remember keeps the selection across recompositions but not across configuration
    // changes, so an open dialog closes on rotation.
    val selectedInfo = remember { mutableStateOf<MapInspectInfo?>(null) }

    selectedInfo.value?.let { info ->
        PixelDialog(
            title = info.title,
            onDismiss = { selectedInfo.value = null },
            accentColor = info.color,
            content = {
                info.lines.forEach { line ->
                    Text(line, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                }
            },
            actions = {
                if (info.facilityId != null) {
                    // Repair and upgrade are offered only when the info carries a facility id.
                    // Inmate info copies the id of the room the inmate stands in, and planned and
                    // functional rooms are not given one in buildMapRooms.
                    MenuDialogButton("维修", WarningYellow, Modifier.weight(1f)) {
                        repairRoom(viewModel, info, selectedInfo)
                    }
                    MenuDialogButton("升级", SuccessGreen, Modifier.weight(1f)) {
                        upgradeRoom(viewModel, info, selectedInfo)
                    }
                }
                if (info.roomKey != null && info.roomKey !in setOf("corridor", "planned", "gate")) {
                    // Seal and sweep need a room key other than corridor, planned or gate. The
                    // blind spot still qualifies. roomInspectInfo passes a null key for planned
                    // rooms, which hides these buttons for them.
                    MenuDialogButton("封锁", DangerRed, Modifier.weight(1f)) {
                        sealRoom(viewModel, info, selectedInfo)
                    }
                    MenuDialogButton("清查", PrimaryBlue, Modifier.weight(1f)) {
                        sweepRoom(viewModel, info, selectedInfo)
                    }
                }
                MenuDialogButton("关闭", PixelSteel, Modifier.weight(1f)) { selectedInfo.value = null }
            }
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { MapScreenTitle() },
                navigationIcon = { MapScreenNavigationIcon(navController) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = PixelInk)
            )
        },
        containerColor = DarkBackground
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            mapScreenItems(
                state = gameState,
                selectedInfo = selectedInfo
            )
        }
    }
}

/**
 * Header panel showing the clock, the current schedule activity, speed or pause, four headline
 * counts and any running guard operation.
 */
@Composable
internal fun MapStatusPanel(state: GameState) {
    val activity = currentScheduleActivity(state)
    PixelPanel(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column {
                    // Zero-pads both fields. Hour 7, minute 5 gives 07:05 followed by the activity
                    // name.
                    Text(
                        "%02d:%02d｜%s".format(state.prison.hour, state.prison.minute, activity.displayName),
                        color = WarningYellow,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                    Text("值班记录：按日程显示各区人员。", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                }
                StatusBadge(if (state.prison.isPaused) "暂停" else "${state.prison.gameSpeed}x", if (state.prison.isPaused) WarningYellow else SuccessGreen)
            }

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth()) {
                SmallMapStat("在押", "${state.currentInmateCount}", PrimaryBlue, Modifier.weight(1f))
                // Morale below 45 turns red, the same threshold mapRiskLines uses for its
                // low-morale warning.
                SmallMapStat("满意度", "${state.averageMorale.toInt()}", if (state.averageMorale < 45f) DangerRed else SuccessGreen, Modifier.weight(1f))
                SmallMapStat("警卫", "${state.currentGuardCount}", GuardOnDuty, Modifier.weight(1f))
                // The count comes from mapAnomalyReasons. That is at most six inmate lines plus
                // one contraband line plus one guard-gap line, so it never exceeds 8. Each call
                // rebuilds the reason list.
                SmallMapStat("异常", "${mapAnomalyCount(state)}", if (mapAnomalyCount(state) > 0) DangerRed else SuccessGreen, Modifier.weight(1f))
            }

            // Only sweep and lockdown are announced. roomNameForKey shows any area key it does not
            // know, such as a facility-N key, as the main corridor.
            if (state.prison.activeOperationType == "contraband_sweep" || state.prison.activeOperationType == "lockdown") {
                Text(
                    "行动中：警卫正在前往${roomNameForKey(state.prison.activeOperationArea)}执行${if (state.prison.activeOperationType == "lockdown") "封锁" else "清查"}。",
                    color = WarningYellow,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * One equal-width stat tile. The caller's weight modifier comes first, so background, border and
 * padding are applied inside the weighted slot.
 */
@Composable
private fun SmallMapStat(
    label: String,
    value: String,
    color: Color,
    modifier: Modifier
) {
    Column(
        modifier = modifier.background(PixelInk).border(2.dp, PixelBorder).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(label, color = TextMuted, style = MaterialTheme.typography.labelMedium)
        Text(value, color = color, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
}

@Composable
internal fun PrisonLiveMap(
    state: GameState,
    modifier: Modifier,
    onInspect: (MapInspectInfo) -> Unit
) {
    // The pointerInput block captures `state` when it starts and restarts only when one of these
    // keys changes. Any state change that must affect hit-testing has to move at least one of
    // them.
    Box(
        modifier = modifier
            .background(Color(0xFF10131C))
            .border(3.dp, PixelBorder)
            .pointerInput(
                state.revision,
                state.prison.hour,
                state.prison.minute,
                state.currentInmateCount,
                state.currentGuardCount,
                state.facilities.size
            ) {
                // Rooms are rebuilt from the pointer area's pixel size on every tap. Because the
                // Canvas fills the same Box, the rectangles match the drawn ones.
                detectTapGestures { tap ->
                    val rooms = buildMapRooms(state, size.width.toFloat(), size.height.toFloat())
                    onInspect(inspectMapAt(state, rooms, tap))
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Draw order is the stacking order: corridors at the bottom, then rooms, the operation
        // highlight, inmates, and guards on top.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val rooms = buildMapRooms(state, size.width, size.height)
            drawCorridors(size.width, size.height)
            drawPrisonRooms(state, rooms)
            drawOperationOverlay(state, rooms)
            drawInmates(state, rooms)
            drawGuards(state, rooms)
        }
        // Static overlay text in the top-left corner. It is drawn after the Canvas, so it sits
        // above the map.
        Column(modifier = Modifier.align(Alignment.TopStart).padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("LIVE", color = DangerRed, style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.Black)
            Text("点击房间可维修/升级/封锁/清查", color = TextMuted, style = MaterialTheme.typography.labelSmall)
        }
        // Legend chips along the bottom edge. They are labels only and are not tied to the drawing
        // colours by code.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            MapChip("已建", PrimaryBlue)
            MapChip("规划", PixelConcrete)
            MapChip("人员", WarningYellow)
            MapChip("异常", DangerRed)
        }
    }
}

/**
 * Fill priority is planned (concrete), then not operational (red), then condition below 45
 * (yellow), then the room's own colour. Fill alpha is 0.12 for planned, 0.45 for damaged and 0.30
 * otherwise. The four border strips are 3 px thick and lie inside the rect edges.
 */
private fun DrawScope.drawPrisonRooms(state: GameState, rooms: List<MapRoom>) {
    rooms.forEach { room ->
        val entity = room.facilityId?.let { id -> state.facilities.firstOrNull { it.id == id } }
        // Compared with `== false` so a room with no matching facility is not damaged. The next
        // line likewise treats a missing facility as condition 100.
        val damaged = entity?.isOperational == false
        val strained = (entity?.condition ?: 100f) < 45f
        val fill = when {
            room.isPlanned -> PixelConcrete
            damaged -> DangerRed
            strained -> WarningYellow
            else -> room.color
        }
        drawRect(
            color = fill.copy(alpha = if (room.isPlanned) 0.12f else if (damaged) 0.45f else 0.30f),
            topLeft = room.rect.topLeft,
            size = room.rect.size
        )
        drawRect(
            color = if (room.isPlanned) PixelConcrete else PixelBorder,
            topLeft = room.rect.topLeft,
            size = androidx.compose.ui.geometry.Size(room.rect.width, 3f)
        )
        drawRect(
            color = if (room.isPlanned) PixelConcrete else PixelBorder,
            topLeft = room.rect.topLeft,
            size = androidx.compose.ui.geometry.Size(3f, room.rect.height)
        )
        drawRect(
            color = if (room.isPlanned) PixelConcrete else PixelBorder,
            topLeft = Offset(room.rect.right - 3f, room.rect.top),
            size = androidx.compose.ui.geometry.Size(3f, room.rect.height)
        )
        drawRect(
            color = if (room.isPlanned) PixelConcrete else PixelBorder,
            topLeft = Offset(room.rect.left, room.rect.bottom - 3f),
            size = androidx.compose.ui.geometry.Size(room.rect.width, 3f)
        )
        if (damaged || strained) {
            // Draws four hazard stripes, each one eighth of the width, on alternate eighths. A 160
            // px room gets 20 px stripes starting at left +0, +40, +80 and +120.
            val stripeWidth = room.rect.width / 8f
            for (i in 0 until 4) {
                val x = room.rect.left + i * stripeWidth * 2f
                drawRect(
                    color = DangerRed.copy(alpha = 0.25f),
                    topLeft = Offset(x, room.rect.top),
                    size = androidx.compose.ui.geometry.Size(stripeWidth, room.rect.height)
                )
            }
        }
    }
}

/**
 * Highlights the room targeted by a running sweep or lockdown. The first room whose key or baseKey
 * equals the area wins, in buildMapRooms order. When several facility rooms share a baseKey, only
 * the earliest (left column, lowest id) is marked.
 */
private fun DrawScope.drawOperationOverlay(state: GameState, rooms: List<MapRoom>) {
    if (state.prison.activeOperationType != "contraband_sweep" && state.prison.activeOperationType != "lockdown") return
    val target = rooms.firstOrNull { it.key == state.prison.activeOperationArea || it.baseKey == state.prison.activeOperationArea } ?: return
    drawRect(
        color = WarningYellow.copy(alpha = 0.35f),
        topLeft = target.rect.topLeft,
        size = target.rect.size
    )
    // The red frame is four 4 px bars drawn just outside the rect. Top and bottom extend 4 px past
    // each side, so the corners are closed.
    drawRect(
        color = DangerRed,
        topLeft = Offset(target.rect.left - 4f, target.rect.top - 4f),
        size = androidx.compose.ui.geometry.Size(target.rect.width + 8f, 4f)
    )
    drawRect(
        color = DangerRed,
        topLeft = Offset(target.rect.left - 4f, target.rect.bottom),
        size = androidx.compose.ui.geometry.Size(target.rect.width + 8f, 4f)
    )
    drawRect(
        color = DangerRed,
        topLeft = Offset(target.rect.left - 4f, target.rect.top - 4f),
        size = androidx.compose.ui.geometry.Size(4f, target.rect.height + 8f)
    )
    drawRect(
        color = DangerRed,
        topLeft = Offset(target.rect.right, target.rect.top - 4f),
        size = androidx.compose.ui.geometry.Size(4f, target.rect.height + 8f)
    )
}

/**
 * Background corridors as fractions of the canvas. The vertical spine covers x 47–55% and y 6–90%,
 * and the cross corridor covers x 8–92% at y 44–52%. The darker strip at y 91–95.5% lies under the
 * gate room.
 */
private fun DrawScope.drawCorridors(width: Float, height: Float) {
    val corridor = Color(0xFF303546)
    drawRect(
        color = corridor.copy(alpha = 0.75f),
        topLeft = Offset(width * 0.47f, height * 0.06f),
        size = androidx.compose.ui.geometry.Size(width * 0.08f, height * 0.84f)
    )
    drawRect(
        color = corridor.copy(alpha = 0.75f),
        topLeft = Offset(width * 0.08f, height * 0.44f),
        size = androidx.compose.ui.geometry.Size(width * 0.84f, height * 0.08f)
    )
    drawRect(
        color = Color(0xFF454B5E),
        topLeft = Offset(width * 0.03f, height * 0.91f),
        size = androidx.compose.ui.geometry.Size(width * 0.94f, height * 0.045f)
    )
}

private fun DrawScope.drawInmates(state: GameState, rooms: List<MapRoom>) {
    // At most 48 markers, and no more than currentInmateCount even if the list is longer. Marker
    // index equals list index, matching inmateMarker.
    val count = minOf(state.currentInmateCount, 48)
    state.inmates.take(count).forEachIndexed { index, inmate ->
        val marker = inmateMarker(state, rooms, index)
        // Sickness is checked first, so a sick inmate, who is always risky, is drawn green rather
        // than red. The risky alert bar from drawPerson still appears.
        val color = when {
            inmate.isSick -> Color(0xFF4CD964)
            marker.risky -> DangerRed
            marker.room.baseKey == "canteen" -> WarningYellow
            marker.room.baseKey == "yard" -> SuccessGreen
            else -> Color(0xFF7EA7FF)
        }
        drawPerson(marker.center, color, marker.risky)
        // Diverted inmates get an extra red bar and dot to the right of the figure, on top of the
        // alert bar drawPerson draws for risky ones.
        if (marker.suspicious) {
            drawRect(
                color = DangerRed,
                topLeft = Offset(marker.center.x + 6f, marker.center.y - 14f),
                size = androidx.compose.ui.geometry.Size(5f, 12f)
            )
            drawRect(
                color = DangerRed,
                topLeft = Offset(marker.center.x + 6f, marker.center.y + 1f),
                size = androidx.compose.ui.geometry.Size(5f, 4f)
            )
        }
    }
}

private fun DrawScope.drawGuards(state: GameState, rooms: List<MapRoom>) {
    // At most 16 guard figures. rooms.first() cannot fail here because buildMapRooms always adds
    // the corridor, gate and blind rooms.
    val count = minOf(state.currentGuardCount, 16)
    state.guards.take(count).forEachIndexed { index, guard ->
        val targetRoom = guardTargetRoom(state, guard, index)
        val room = rooms.findRoomForBase(targetRoom) ?: rooms.first()
        // Horizontal drift from the clock. At minute 30, index 2 gives (30 + 18) % 60 = 48, so 0.8
        // of the width after clamping to 0.05–0.85. Odd-indexed guards stand 12 px higher so pairs
        // do not overlap.
        val drift = ((state.prison.minute + index * 9) % 60) / 60f
        val x = room.rect.left + 12f + (room.rect.width * drift.coerceIn(0.05f, 0.85f))
        val y = room.rect.bottom - 18f - ((index % 2) * 12f)
        drawPerson(Offset(x, y), GuardOnDuty, alert = false)
        drawRect(
            color = Color.White,
            topLeft = Offset(x - 4f, y - 13f),
            size = androidx.compose.ui.geometry.Size(8f, 3f)
        )
    }
}

/**
 * A 10×12 body centred on the point, an 8×7 head above it and two dark 4×7 legs below it. All
 * offsets are relative to `center`, which callers treat as the figure's anchor for hit-testing.
 */
private fun DrawScope.drawPerson(center: Offset, color: Color, alert: Boolean) {
    drawRect(
        color = color,
        topLeft = Offset(center.x - 5f, center.y - 8f),
        size = androidx.compose.ui.geometry.Size(10f, 12f)
    )
    drawRect(
        color = color.copy(alpha = 0.85f),
        topLeft = Offset(center.x - 4f, center.y - 14f),
        size = androidx.compose.ui.geometry.Size(8f, 7f)
    )
    drawRect(
        color = Color(0xFF0A0D12),
        topLeft = Offset(center.x - 5f, center.y + 4f),
        size = androidx.compose.ui.geometry.Size(4f, 7f)
    )
    drawRect(
        color = Color(0xFF0A0D12),
        topLeft = Offset(center.x + 1f, center.y + 4f),
        size = androidx.compose.ui.geometry.Size(4f, 7f)
    )
    if (alert) {
        drawRect(
            color = DangerRed,
            topLeft = Offset(center.x + 7f, center.y - 16f),
            size = androidx.compose.ui.geometry.Size(5f, 12f)
        )
    }
}

/**
 * Derives one inmate's marker from its index alone, so drawInmates, inspectMapAt and
 * roomInspectInfo all place the same inmate identically. An index past the list falls back to the
 * current schedule location. A missing target room falls back to the corridor, then to the first
 * room. Each call scans earlier inmates to find its slot, so the cost grows with index.
 */
private fun inmateMarker(state: GameState, rooms: List<MapRoom>, index: Int): InmateMarker {
    val inmate = state.inmates.getOrNull(index)
    val target = inmate?.let { inmateTargetRoom(state, it) } ?: currentScheduleActivity(state).location
    val baseRoom = rooms.findRoomForBase(target) ?: rooms.findRoomForBase("corridor") ?: rooms.first()
    val risky = inmate?.let {
        it.morale < 35f || it.behavior < 35f || it.isSick || (state.prison.contrabandLevel > 55 && index % 5 == 0)
    } ?: false
    // An inmate is diverted to the blind spot only when it is risky, its index is a multiple of 3,
    // and the hour is not 8, 12 or 18. isDivertedMarker repeats this test.
    val suspicious = risky && index % 3 == 0 && state.prison.hour !in listOf(8, 12, 18)
    val room = if (suspicious) rooms.findRoomForBase("blind") ?: baseRoom else baseRoom
    // The slot is the number of earlier inmates whose scheduled target equals this room's baseKey.
    // A diverted inmate's slot instead counts the earlier inmates that were also diverted.
    val slot = if (suspicious) (0 until index).count { isDivertedMarker(state, it) } else state.inmates.take(index).count { inmateTargetRoom(state, it) == room.baseKey }
    // Markers per row are width / 22 clamped to 2–8. A 200 px room gives 9, clamped to 8, so slot
    // 11 lands in row 1, column 3.
    val perRow = ((room.rect.width / 22f).toInt()).coerceIn(2, 8)
    val row = slot / perRow
    val col = slot % perRow
    // Adds a ±3 px wobble driven by minute and index. Cells skip the vertical wobble so inmates
    // there stay in even rows.
    val phase = sin((state.prison.minute + index * 7) / 12f) * 3f
    // With left 100, width 200 and 8 per row, column 3 sits at 100 + 12 + 3 × 22 = 178 before the
    // wobble. The clamp below keeps overflow rows pinned near the bottom edge instead of spilling
    // out of the room.
    val x = room.rect.left + 12f + col * ((room.rect.width - 24f) / perRow) + phase
    val y = room.rect.top + 18f + row * 18f + if (room.baseKey == "cells") 0f else phase
    return InmateMarker(
        center = Offset(x.coerceIn(room.rect.left + 8f, room.rect.right - 8f), y.coerceIn(room.rect.top + 12f, room.rect.bottom - 10f)),
        room = room,
        risky = risky,
        suspicious = suspicious
    )
}

/**
 * Must keep the same risky and diversion rules as inmateMarker. Otherwise the blind-spot slot
 * numbering would not match the markers actually diverted.
 */
private fun isDivertedMarker(state: GameState, index: Int): Boolean {
    val inmate = state.inmates.getOrNull(index) ?: return false
    val risky = inmate.morale < 35f || inmate.behavior < 35f || inmate.isSick || (state.prison.contrabandLevel > 55 && index % 5 == 0)
    return risky && index % 3 == 0 && state.prison.hour !in listOf(8, 12, 18)
}

/**
 * Resolves a tap in three tiers: an inmate marker within 24 px (lowest index wins), then the first
 * room rect containing the point, then a prison-wide summary. Rooms are tried in buildMapRooms
 * order, so facility columns come before corridor, gate, blind spot and planned plots. Where the
 * corridor and blind-spot rects overlap, the corridor is found first.
 */
internal fun inspectMapAt(state: GameState, rooms: List<MapRoom>, tap: Offset): MapInspectInfo {
    val inmateIndex = state.inmates.take(48).indices.firstOrNull { idx ->
        val marker = inmateMarker(state, rooms, idx)
        (tap - marker.center).getDistance() <= 24f
    }
    if (inmateIndex != null) {
        val inmate = state.inmates[inmateIndex]
        // The marker is computed again for the matched index. It is deterministic, so it is the
        // same marker found during the search.
        val marker = inmateMarker(state, rooms, inmateIndex)
        return inmateInspectInfo(state, inmate, marker)
    }

    val room = rooms.firstOrNull { it.rect.contains(tap) }
    if (room != null) return roomInspectInfo(state, room, rooms)

    val anomalies = mapAnomalyReasons(state)
    return MapInspectInfo(
        title = "监控总览",
        lines = buildList {
            add("当前时段：${currentScheduleActivity(state).displayName}。")
            add("已建设施：${state.facilities.size} 个；灰色区域为预留地。")
            add("异常数量：${anomalies.size}。")
            // The summary lists at most four anomaly reasons, though the count line reports all of
            // them.
            if (anomalies.isEmpty()) add("当前未发现明确异常。") else addAll(anomalies.take(4))
            add("点小人看状态；点房间可维修、升级、封锁或清查。")
        },
        color = if (anomalies.isEmpty()) PrimaryBlue else DangerRed
    )
}

/**
 * Builds the inmate dialog. Type and personality are parsed as enum names, and a stored string
 * that is not a constant is shown as is. Risk, intent and suggestion each use a first-match
 * `when`, with diversion taking precedence over sickness, morale and behaviour.
 */
private fun inmateInspectInfo(state: GameState, inmate: InmateEntity, marker: InmateMarker): MapInspectInfo {
    val type = runCatching { InmateType.valueOf(inmate.type).displayName }.getOrDefault(inmate.type)
    val personality = runCatching { InmatePersonality.valueOf(inmate.personality).displayName }.getOrDefault(inmate.personality)
    val targetName = roomNameForKey(inmateTargetRoom(state, inmate))
    val riskLevel = when {
        marker.suspicious -> "高：偏离日程，靠近${marker.room.name}"
        inmate.isSick -> "中：健康异常，需要医务室"
        inmate.morale < 35f -> "中：满意度过低"
        inmate.behavior < 35f -> "中：行为评分过低"
        // This line appears for any inmate without another risk once contraband exceeds 55, even
        // if that inmate is not marked risky.
        state.prison.contrabandLevel > 55 -> "中：全监违禁品压力偏高"
        else -> "低：当前未发现明显异常"
    }
    // Intent follows the room the marker is in, not the scheduled target. A diverted inmate
    // therefore reads as near the blind spot.
    val intent = when (marker.room.baseKey) {
        "classroom" -> "参加教育课程"
        "canteen" -> "用餐"
        "infirmary" -> "接受医疗检查"
        "workshop" -> if (inmate.isWorking) "参与劳动生产" else "随队前往劳动区"
        "yard" -> "放风或锻炼"
        "blind" -> "靠近监控死角"
        "solitary" -> "禁闭管理"
        "cells" -> "点名/休息/回监舍"
        else -> "随日程移动"
    }
    val suggestion = when {
        marker.suspicious -> "处理：对该区域执行清查或封锁。"
        inmate.isSick -> "处理：确认医务室是否建成并可用。"
        inmate.morale < 35f -> "处理：检查食物、放风、探亲和娱乐需求。"
        inmate.behavior < 35f -> "处理：加强巡逻，别过度禁闭。"
        else -> "记录：下一次点名和饭点再看。"
    }
    // roomKey and facilityId come from the marker's room, so the dialog's room actions apply to
    // where the inmate is standing.
    return MapInspectInfo(
        title = "囚犯：${inmate.name}",
        lines = listOf(
            "类型：$type｜性格：$personality｜年龄：${inmate.age}",
            "满意度：${inmate.morale.toInt()}｜健康：${inmate.health.toInt()}｜行为：${inmate.behavior.toInt()}",
            "当前位置：${marker.room.name}｜日程目标：$targetName",
            "当前意图：$intent",
            "风险：$riskLevel",
            "主要需求：食物${inmate.foodNeed.toInt()}、卫生${inmate.hygieneNeed.toInt()}、社交${inmate.socialNeed.toInt()}",
            suggestion
        ),
        color = if (marker.risky) DangerRed else PrimaryBlue,
        roomKey = marker.room.baseKey,
        facilityId = marker.room.facilityId
    )
}

/**
 * Builds a room dialog: head count, capacity, facility status, the first matching issue and the
 * first matching action.
 */
private fun roomInspectInfo(state: GameState, room: MapRoom, rooms: List<MapRoom>): MapInspectInfo {
    val facility = room.facilityId?.let { id -> state.facilities.firstOrNull { it.id == id } }
    // Counts the first 48 markers by room key, not baseKey, so each facility room counts only its
    // own occupants.
    val inmateCount = state.inmates.take(48).indices.count { idx -> inmateMarker(state, rooms, idx).room.key == room.key }
    // Capacity is the larger of the map capacity and the stored facility capacity, and at least 1.
    val capacity = maxOf(room.capacity, facility?.capacity ?: 0, 1)
    val issue = when {
        room.isPlanned -> "该区域尚未建造，地图不会把它当成可用设施。"
        // Congestion is reported only while the schedule is at the canteen. The action below
        // suggests relief whenever the count exceeds capacity.
        room.baseKey == "canteen" && currentScheduleActivity(state).location == "canteen" && inmateCount > capacity -> "饭点拥堵，满意度可能下降。"
        room.baseKey == "blind" && state.prison.contrabandLevel >= 45 -> "违禁品压力偏高，此处需要巡逻。"
        room.baseKey == "gate" && state.securityLevel < 3 && state.currentInmateCount >= 10 -> "大门警卫覆盖不足，夜间风险上升。"
        facility != null && !facility.isOperational -> "设施故障，无法稳定承担日程。"
        facility != null && facility.condition < 45f -> "设施老化，建议维修。"
        else -> "暂未发现明显问题。"
    }
    val action = when {
        room.isPlanned -> "处理：去设施页建造 ${room.name}，建成后这里会投入使用。"
        room.baseKey == "canteen" && inmateCount > capacity -> "处理：升级食堂、补厨房或错峰用餐。"
        room.baseKey == "blind" -> "处理：派警卫清查或建设监控塔。"
        facility != null && (!facility.isOperational || facility.condition < 45f) -> "处理：直接维修，或封锁区域降低事故扩散。"
        room.baseKey == "cells" && state.availableCellSpace <= 3 -> "处理：扩建牢房或暂缓转运。"
        else -> "记录：下一次日程切换再看。"
    }
    // Rooms with no facility are labelled as a planned plot or as a map function area.
    val facilityText = facility?.let { "设施状态：#${it.id} Lv.${it.level}｜耐久${it.condition.toInt()}｜${if (it.isOperational) "运营中" else "故障"}" } ?: if (room.isPlanned) "设施状态：规划空地" else "设施状态：地图功能区"
    return MapInspectInfo(
        title = room.name,
        lines = listOf(
            "当前时段：${currentScheduleActivity(state).displayName}",
            "当前人员：$inmateCount / $capacity",
            facilityText,
            "问题：$issue",
            action
        ),
        color = when {
            // The colour is chosen by searching the issue text for substrings. Rewording an issue
            // message changes its colour. For example, the gate shortfall text contains the
            // shortage word and so turns red.
            issue.contains("故障") || issue.contains("不足") || issue.contains("偏高") -> DangerRed
            issue.contains("拥堵") || issue.contains("老化") -> WarningYellow
            else -> room.color
        },
        roomKey = if (room.isPlanned) null else room.baseKey,
        facilityId = room.facilityId
    )
}

/**
 * Builds rooms in a fixed order: left facility column, right facility column, corridor, gate,
 * blind spot, then planned plots. Hit-testing and findRoomForBase depend on this order. Facilities
 * whose type string is not a FacilityType belong to neither column and are not drawn. The list is
 * never empty because the three functional rooms are always added.
 */
internal fun buildMapRooms(state: GameState, width: Float, height: Float): List<MapRoom> {
    val rooms = mutableListOf<MapRoom>()
    val leftTypes = setOf(FacilityType.CELL, FacilityType.SOLITARY, FacilityType.GUARD_QUARTERS, FacilityType.CAMERA_TOWER)
    val rightTypes = setOf(FacilityType.CANTEEN, FacilityType.KITCHEN, FacilityType.WORKSHOP, FacilityType.WAREHOUSE, FacilityType.CLASSROOM, FacilityType.LIBRARY, FacilityType.INFIRMARY, FacilityType.RECREATION, FacilityType.YARD, FacilityType.CHAPEL, FacilityType.OFFICE)
    val leftFacilities = state.facilities.filter { facilityTypeOrNull(it) in leftTypes }.sortedBy { it.id }
    val rightFacilities = state.facilities.filter { facilityTypeOrNull(it) in rightTypes }.sortedBy { it.id }

    // The left column spans x 5–41% and the right column x 60–95%. Both cover y 7–87%, leaving the
    // middle strip for the corridor and blind spot.
    rooms += layoutFacilityColumn(leftFacilities, width, height, 0.05f, 0.07f, 0.36f, 0.80f)
    rooms += layoutFacilityColumn(rightFacilities, width, height, 0.60f, 0.07f, 0.35f, 0.80f)
    // The corridor's capacity is everyone in the prison, so it never reports overcrowding.
    addFunctionalRoom(rooms, width, height, "corridor", "主走廊", 0.455f, 0.08f, 0.09f, 0.78f, Color(0xFF303546), capacity = state.currentInmateCount + state.currentGuardCount)
    addFunctionalRoom(rooms, width, height, "gate", "大门", 0.40f, 0.91f, 0.20f, 0.06f, DangerRed, capacity = 6)
    addFunctionalRoom(rooms, width, height, "blind", "监控死角", 0.43f, 0.61f, 0.14f, 0.13f, DangerRed, capacity = 4)

    // Planned plots are shown for yard, workshop, infirmary and classroom when no facility has
    // that type name. At most three are shown, at x 60%, 72% and 84% along the bottom.
    val plannedItems = listOf(FacilityType.YARD, FacilityType.WORKSHOP, FacilityType.INFIRMARY, FacilityType.CLASSROOM)
        .filter { state.facilities.none { facility -> facility.type == it.name } }
    plannedItems.take(3).forEachIndexed { index, type ->
        rooms += MapRoom(
            key = "planned-${type.name}",
            baseKey = roomKeyForType(type),
            name = "规划：${type.displayName}",
            rect = Rect(
                Offset(width * (0.60f + index * 0.12f), height * 0.88f),
                Size(width * 0.10f, height * 0.06f)
            ),
            color = PixelConcrete,
            isPlanned = true,
            capacity = plannedCapacity(type)
        )
    }
    return rooms
}

/**
 * Adds a room with no facility. Key and baseKey are the same string, so
 * findRoomForBase("corridor"), ("gate") or ("blind") finds it by baseKey.
 */
private fun addFunctionalRoom(
    list: MutableList<MapRoom>,
    width: Float,
    height: Float,
    key: String,
    name: String,
    xFraction: Float,
    yFraction: Float,
    wFraction: Float,
    hFraction: Float,
    color: Color,
    capacity: Int = 8,
    isPlanned: Boolean = false
) {
    list += MapRoom(
        key = key,
        baseKey = key,
        name = name,
        rect = Rect(
            Offset(width * xFraction, height * yFraction),
            Size(width * wFraction, height * hFraction)
        ),
        color = color,
        capacity = capacity,
        isPlanned = isPlanned
    )
}

/**
 * Tiles facilities into a grid within the given fractions: one column for up to four facilities,
 * two for five or more. Rooms shrink as the count grows. With 5 facilities in the right column,
 * columns 2 and rows 3 give roomW = (0.35 − 0.012) / 2 = 0.169 and roomH = (0.80 − 0.024) / 3 ≈
 * 0.259. Index 4 lands at column 0, row 2, y ≈ 0.07 + 2 × 0.271 = 0.611.
 */
private fun layoutFacilityColumn(
    facilities: List<FacilityEntity>,
    width: Float,
    height: Float,
    startXFraction: Float,
    startYFraction: Float,
    maxWidthFraction: Float,
    maxHeightFraction: Float
): List<MapRoom> {
    if (facilities.isEmpty()) return emptyList()
    val columns = if (facilities.size >= 5) 2 else 1
    val rows = ceil(facilities.size.toFloat() / columns.toFloat()).toInt().coerceAtLeast(1)
    val gap = 0.012f
    val roomW = (maxWidthFraction - gap * (columns - 1)) / columns
    val roomH = (maxHeightFraction - gap * (rows - 1)) / rows
    return facilities.mapIndexed { index, facility ->
        val col = index % columns
        val row = index / columns
        val rect = Rect(
            Offset(
                width * (startXFraction + col * (roomW + gap)),
                height * (startYFraction + row * (roomH + gap))
            ),
            Size(width * roomW, height * roomH)
        )
        val type = facilityTypeOrNull(facility)
        MapRoom(
            key = "facility-${facility.id}",
            baseKey = type?.let { roomKeyForType(it) } ?: facility.type.lowercase(),
            name = "${type?.displayName ?: facility.type} #${facility.id}",
            rect = rect,
            color = type.typeColor(),
            facilityId = facility.id,
            capacity = effectiveCapacity(type, facility)
        )
    }
}

/**
 * Maps the hour to a schedule slot, then uses the saved schedule's activity for that slot. If no
 * entry exists, or its value is not a ScheduleActivity name, it falls back to a fixed default.
 * Slot 5 (13–14h) comes before slot 4 (15–17h) in the day. Hour 14 gives slot 5 and, by default,
 * RECREATION. Hours 22–23 and 0–6 share slot 7.
 */
private fun currentScheduleActivity(state: GameState): ScheduleActivity {
    val slot = when (state.prison.hour) {
        in 0..6 -> 7
        7 -> 0
        8 -> 1
        in 9..11 -> 2
        12 -> 3
        in 13..14 -> 5
        in 15..17 -> 4
        in 18..19 -> 6
        in 20..21 -> 8
        else -> 7
    }
    val activityType = state.schedule.firstOrNull { it.timeSlot == slot }?.activityType.orEmpty()
    return runCatching { ScheduleActivity.valueOf(activityType) }.getOrNull()
        ?: when (slot) {
            0 -> ScheduleActivity.MORNING_COUNT
            1 -> ScheduleActivity.BREAKFAST
            2 -> ScheduleActivity.WORK_MORNING
            3 -> ScheduleActivity.LUNCH
            4 -> ScheduleActivity.WORK_AFTERNOON
            5 -> ScheduleActivity.RECREATION
            6 -> ScheduleActivity.DINNER
            8 -> ScheduleActivity.EVENING_COUNT
            else -> ScheduleActivity.LIGHTS_OUT
        }
}

/**
 * Precedence is solitary, then infirmary (sick or health below 35), then the work assignment
 * during either work slot, then the schedule location. An unknown work type sends working inmates
 * to the workshop and others to the schedule location.
 */
private fun inmateTargetRoom(state: GameState, inmate: InmateEntity): String {
    if (inmate.isInSolitary) return "solitary"
    if (inmate.isSick || inmate.health < 35f) return "infirmary"
    val activity = currentScheduleActivity(state)
    if (activity in listOf(ScheduleActivity.WORK_MORNING, ScheduleActivity.WORK_AFTERNOON)) {
        return when (inmate.workType) {
            "合同工作" -> "workshop"
            "laundry" -> "warehouse"
            "cleaning", "maintenance" -> "corridor"
            "kitchen" -> "kitchen"
            "farming" -> "yard"
            else -> if (inmate.isWorking) "workshop" else activity.location
        }
    }
    return activity.location
}

/**
 * Off-duty guards go to guard quarters. During a sweep or lockdown, guards 0 and 1 go to the
 * operation area. A non-blank assigned area other than main_hall is used next. Otherwise guards
 * follow meals and cells, or fall through to the patrol rules.
 */
private fun guardTargetRoom(state: GameState, guard: GuardEntity, index: Int): String {
    if (!guard.isOnDuty) return "guard"
    if ((state.prison.activeOperationType == "contraband_sweep" || state.prison.activeOperationType == "lockdown") && index < 2) {
        return state.prison.activeOperationArea
    }
    if (guard.assignedArea.isNotBlank() && guard.assignedArea != "main_hall") return guard.assignedArea
    val activity = currentScheduleActivity(state)
    return when (activity.location) {
        "canteen" -> "canteen"
        "cells" -> "cells"
        else -> if (state.prison.contrabandLevel >= 45 && index % 3 == 0) "blind" else if (state.securityLevel < 3 && index % 2 == 0) "gate" else listOf("corridor", "yard", "workshop", "gate", "cells").let { it[(state.prison.hour + index) % it.size] }
    }
}

/**
 * Prefers a built room with that baseKey, then a planned one, then a room whose key equals the
 * string. The last step lets a facility-N key resolve. Returns null when none match, and callers
 * supply their own fallback.
 */
private fun List<MapRoom>.findRoomForBase(baseKey: String): MapRoom? {
    return firstOrNull { it.baseKey == baseKey && !it.isPlanned } ?: firstOrNull { it.baseKey == baseKey } ?: firstOrNull { it.key == baseKey }
}

/**
 * An unknown type string yields null instead of throwing, and callers treat null as an
 * unrecognised facility.
 */
private fun facilityTypeOrNull(facility: FacilityEntity): FacilityType? =
    runCatching { FacilityType.valueOf(facility.type) }.getOrNull()

/**
 * An exhaustive `when` without `else`, so adding a FacilityType constant will not compile until it
 * is mapped here.
 */
private fun roomKeyForType(type: FacilityType): String = when (type) {
    FacilityType.CELL -> "cells"
    FacilityType.YARD -> "yard"
    FacilityType.INFIRMARY -> "infirmary"
    FacilityType.CLASSROOM -> "classroom"
    FacilityType.LIBRARY -> "library"
    FacilityType.WORKSHOP -> "workshop"
    FacilityType.KITCHEN -> "kitchen"
    FacilityType.CANTEEN -> "canteen"
    FacilityType.RECREATION -> "recreation"
    FacilityType.CHAPEL -> "chapel"
    FacilityType.SOLITARY -> "solitary"
    FacilityType.GUARD_QUARTERS -> "guard"
    FacilityType.CAMERA_TOWER -> "camera"
    FacilityType.WAREHOUSE -> "warehouse"
    FacilityType.OFFICE -> "office"
}

/**
 * Any key not listed, including facility-N keys and raw lowercased types, is shown as the main
 * corridor.
 */
private fun roomNameForKey(key: String): String = when (key) {
    "cells" -> "牢房区"
    "yard" -> "放风场"
    "infirmary" -> "医务室"
    "classroom" -> "教室"
    "library" -> "图书馆"
    "workshop" -> "车间"
    "kitchen" -> "厨房"
    "canteen" -> "食堂"
    "recreation" -> "娱乐室"
    "chapel" -> "教堂"
    "solitary" -> "禁闭室"
    "guard" -> "警卫室"
    "camera" -> "监控塔"
    "warehouse" -> "仓库"
    "office" -> "办公室"
    "blind" -> "监控死角"
    "gate" -> "大门"
    else -> "主走廊"
}

/**
 * Defined on the nullable type so rooms with unparsed types get the concrete colour.
 */
private fun FacilityType?.typeColor(): Color = when (this) {
    FacilityType.CELL -> PrimaryBlue
    FacilityType.YARD -> SuccessGreen
    FacilityType.INFIRMARY -> Color(0xFF4CD964)
    FacilityType.CLASSROOM, FacilityType.LIBRARY, FacilityType.CHAPEL -> Color(0xFF6C5CE7)
    FacilityType.WORKSHOP, FacilityType.WAREHOUSE -> Gold
    FacilityType.KITCHEN, FacilityType.CANTEEN -> WarningYellow
    FacilityType.RECREATION -> SuccessGreen
    FacilityType.SOLITARY -> DangerRed
    FacilityType.GUARD_QUARTERS, FacilityType.CAMERA_TOWER -> GuardOnDuty
    FacilityType.OFFICE -> Color(0xFF8E8E93)
    null -> PixelConcrete
}

/**
 * Display capacity for unbuilt plots. Types without a fixed figure use their baseCapacity, with a
 * minimum of 4.
 */
private fun plannedCapacity(type: FacilityType): Int = when (type) {
    FacilityType.YARD -> 16
    FacilityType.CANTEEN, FacilityType.RECREATION, FacilityType.KITCHEN -> 12
    FacilityType.INFIRMARY -> 4
    FacilityType.WORKSHOP -> 10
    FacilityType.LIBRARY, FacilityType.CLASSROOM -> 8
    else -> type.baseCapacity.coerceAtLeast(4)
}

/**
 * Level-based capacity. A level-2 canteen gives max(2 × 6 + 12, stored) = max(24, stored).
 * Library, classroom, infirmary, recreation, guard quarters and kitchen ignore the stored
 * capacity. Other types, including cells and unparsed types, take the largest of the stored
 * capacity, baseCapacity and 4.
 */
private fun effectiveCapacity(type: FacilityType?, facility: FacilityEntity): Int = when (type) {
    FacilityType.CANTEEN -> maxOf(facility.level * 6 + 12, facility.capacity)
    FacilityType.YARD -> maxOf(facility.level * 8 + 16, facility.capacity)
    FacilityType.WORKSHOP -> maxOf(facility.level * 4 + 8, facility.capacity, 5)
    FacilityType.LIBRARY, FacilityType.CLASSROOM -> facility.level * 4 + 8
    FacilityType.INFIRMARY -> facility.level * 2 + 4
    FacilityType.RECREATION -> facility.level * 5 + 12
    FacilityType.GUARD_QUARTERS -> facility.level * 2 + 6
    FacilityType.SOLITARY -> maxOf(facility.capacity, 3)
    FacilityType.KITCHEN -> facility.level * 6 + 12
    else -> maxOf(facility.capacity, type?.baseCapacity ?: 4, 4)
}

/**
 * Small outlined label in the given colour, used for the map legend row.
 */
@Composable
internal fun MapChip(text: String, color: Color) {
    Surface(
        shape = MaterialTheme.shapes.small,
        color = PixelInk,
        border = BorderStroke(1.dp, color)
    ) {
        Text(
            text = text,
            color = color,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
internal fun MapLegendPanel() {
    // Wraps MapLegendContent in a titled card.
    GameCard(title = "值班标记", subtitle = "巡查看图例") {
        MapLegendContent()
    }
}

@Composable
internal fun MapRiskPanel(state: GameState) {
    // Lists the lines from mapRiskLines, each prefixed with a dash.
    GameCard(title = "值班备注", subtitle = "本班注意事项") {
        Spacer(modifier = Modifier.height(8.dp))
        mapRiskLines(state).forEach { line ->
            Text("- $line", color = TextSecondary, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(vertical = 3.dp))
        }
    }
}

/**
 * Collects duty warnings in a fixed order and keeps the first four. A fixed all-clear line is
 * added only when nothing applies, so the list is never empty.
 */
private fun mapRiskLines(state: GameState): List<String> {
    val risks = mutableListOf<String>()
    val guardGap = guardGapArea(state)
    if (guardGap != "无") risks += "警卫空档：${guardGap} 巡逻不足。"
    // The risk panel flags the canteen above 8 inmates. guardGapArea uses above 10 inmates
    // together with fewer than 3 guards.
    if (currentScheduleActivity(state).location == "canteen" && state.currentInmateCount > 8) risks += "饭点：食堂人流偏高，留意拥堵和争执。"
    // Minimum guards is max(inmates / 4, 3) with integer division. 20 inmates need 5 guards, and 9
    // inmates still need 3.
    if (currentScheduleActivity(state).location == "cells" && state.currentGuardCount < maxOf(state.currentInmateCount / 4, 3)) risks += "点名/熄灯：警卫不足，易漏离队或藏匿。"
    if (state.prison.contrabandLevel >= 45) risks += "违禁品压力偏高，死角和车间列入清查。"
    if (state.averageMorale < 45f && state.currentInmateCount > 0) risks += "满意度偏低，冲突和拒绝日程概率上升。"
    if (state.securityLevel < 3 && state.currentInmateCount >= 10) risks += "安保覆盖不足，外围走廊和大门列为风险点。"
    if (risks.isEmpty()) risks += "本班未见异常，重点看下一次点名和饭点。"
    return risks.take(4)
}

private fun mapAnomalyCount(state: GameState): Int = mapAnomalyReasons(state).size

/**
 * Up to six inmate lines (first flagged in list order, each tagged with every failing check), then
 * a contraband line at level 45 or more, then a guard-gap line.
 */
private fun mapAnomalyReasons(state: GameState): List<String> {
    val reasons = mutableListOf<String>()
    state.inmates.filter { it.morale < 35f || it.behavior < 35f || it.isSick }.take(6).forEach { inmate ->
        val tags = buildList {
            if (inmate.morale < 35f) add("满意度${inmate.morale.toInt()}")
            if (inmate.behavior < 35f) add("行为${inmate.behavior.toInt()}")
            if (inmate.isSick) add("生病")
        }
        reasons += "${inmate.name}：${tags.joinToString("、")}"
    }
    if (state.prison.contrabandLevel >= 45) reasons += "全监违禁品压力 ${state.prison.contrabandLevel}%，重点看死角/车间/食堂。"
    val gap = guardGapArea(state)
    if (gap != "无") reasons += "警卫空档：${gap}。"
    return reasons
}

/**
 * Returns the first matching gap area in rule order, or the none label. Callers compare against
 * that exact label to decide whether a gap exists.
 */
private fun guardGapArea(state: GameState): String = when {
    state.currentGuardCount < maxOf(state.currentInmateCount / 4, 3) && currentScheduleActivity(state).location == "cells" -> "点名队列"
    state.securityLevel < 3 && state.currentInmateCount >= 10 -> "大门"
    state.prison.contrabandLevel >= 45 && state.currentGuardCount < 4 -> "死角"
    currentScheduleActivity(state).location == "canteen" && state.currentInmateCount > 10 && state.currentGuardCount < 3 -> "食堂"
    else -> "无"
}
