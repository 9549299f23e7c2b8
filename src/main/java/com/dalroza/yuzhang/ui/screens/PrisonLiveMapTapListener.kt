/*
 * Tap handler that hit-tests the live map: it rebuilds the room layout at the pointer area's size
 * and passes the result to onInspect.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

import com.dalroza.yuzhang.data.GameState

class PrisonLiveMapTapListener(
    private val state: GameState,
    private val scope: PointerInputScope,
    private val onInspect: (MapInspectInfo) -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Rebuilding on each tap makes hit testing use the area's size at tap time, not at
        // construction.
        val rooms = buildMapRooms(state, scope.size.width.toFloat(), scope.size.height.toFloat())
        onInspect(inspectMapAt(state, rooms, offset))
    }
}
