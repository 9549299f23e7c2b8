/*
 * Click handler that hides the hire-guard dialog by setting its shared visibility flag to false.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState

internal class CloseHireDialogAction(
    private val showHireDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowHireDialog(showHireDialog, false)
    }
}
