/*
 * Callback that asks the view model to lock down the inspected room, then closes the inspection.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState

import com.dalroza.yuzhang.viewmodel.GameViewModel

class LockDownAreaAction(
    private val viewModel: GameViewModel,
    private val info: MapInspectInfo,
    private val selectedInfo: MutableState<MapInspectInfo?>
) : () -> Unit {
    override fun invoke() {
        // Without a room key nothing is locked, but the selection is still cleared.
        info.roomKey?.let { viewModel.lockDownArea(it) }
        selectedInfo.value = null
    }
}
