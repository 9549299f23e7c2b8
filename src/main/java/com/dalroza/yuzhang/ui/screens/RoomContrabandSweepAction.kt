/*
 * Callback that runs a contraband sweep of the inspected room, then closes the inspection.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState

import com.dalroza.yuzhang.viewmodel.GameViewModel

class RoomContrabandSweepAction(
    private val viewModel: GameViewModel,
    private val info: MapInspectInfo,
    private val selectedInfo: MutableState<MapInspectInfo?>
) : () -> Unit {
    override fun invoke() {
        // Without a room key no sweep runs, but the selection is still cleared.
        info.roomKey?.let { viewModel.runContrabandSweep(it) }
        selectedInfo.value = null
    }
}
