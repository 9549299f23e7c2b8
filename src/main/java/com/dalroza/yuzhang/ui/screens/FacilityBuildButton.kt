/*
 * Draws an icon button that only sets the shared dialog flag to true. It never sets the flag back
 * to false, so closing the dialog is left to whatever else holds that state.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class FacilityBuildButton(private val showBuildDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        IconButton(onClick = { showBuildDialog.value = true }) {
            AppSymbol("建设", Modifier.size(8.dp))
        }
    }
}
