/*
 * Click handler that shows the hire-guard dialog by setting the shared visibility flag to true.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState

internal class OpenHireDialogAction(
    private val showHireDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowHireDialog(showHireDialog, true)
    }
}
