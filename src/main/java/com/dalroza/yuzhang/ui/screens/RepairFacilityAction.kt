/*
 * Callback that asks the view model to repair the inspected facility, then closes the inspection.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState

import com.dalroza.yuzhang.viewmodel.GameViewModel

class RepairFacilityAction(
    private val viewModel: GameViewModel,
    private val info: MapInspectInfo,
    private val selectedInfo: MutableState<MapInspectInfo?>
) : () -> Unit {
    override fun invoke() {
        // Without a facility id nothing is repaired, but the selection is still cleared.
        info.facilityId?.let { viewModel.repairFacility(it) }
        selectedInfo.value = null
    }
}
