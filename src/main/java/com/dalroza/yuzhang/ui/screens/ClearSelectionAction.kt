/*
 * Callback object that dismisses the map inspection by nulling the shared selection state.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState

class ClearSelectionAction(
    private val selectedInfo: MutableState<MapInspectInfo?>
) : () -> Unit {
    override fun invoke() {
        selectedInfo.value = null
    }
}
