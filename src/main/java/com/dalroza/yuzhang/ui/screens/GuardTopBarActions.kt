/*
 * Top-bar action that shows an add icon button, which opens the hire-guard dialog by setting the
 * shared visibility flag to true.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class GuardTopBarActions(
    private val showHireDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        // Because remember has no keys, the handler keeps the first showHireDialog it was given,
        // even if a different state object is passed later.
        IconButton(
            // the click handler is created once and kept across recompositions
            onClick = remember { OpenHireDialogAction(showHireDialog) },
            content = {
                Icon(Icons.Default.Add, contentDescription = null)
            },
        )
    }
}
