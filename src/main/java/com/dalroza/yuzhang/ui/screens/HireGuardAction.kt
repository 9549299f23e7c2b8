/*
 * Hires one guard of the given staff type through the view model, closes the hire dialog, then
 * hands a success or failure message to showMessage with the result-dialog state.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState
import com.dalroza.yuzhang.config.StaffType
import com.dalroza.yuzhang.viewmodel.GameViewModel

internal class HireGuardAction(
    private val viewModel: GameViewModel,
    private val type: StaffType,
    private val showHireDialog: MutableState<Boolean>,
    private val resultDialog: MutableState<Pair<String, String>?>,
) : () -> Unit {
    override fun invoke() {
        // hireGuard returns the new guard, or null when hiring was refused
        val success = viewModel.hireGuard(type)
        // The hire dialog is closed whether or not hiring succeeded, before the result message is
        // shown.
        setShowHireDialog(showHireDialog, false)
        showMessage(
            resultDialog,
            if (success != null) {
                "已雇佣${type.displayName}\n安保覆盖提高，斗殴、越狱和违禁品风险下降；每日工资也会上升。回经济概况确认现金流能否承担。"
            } else {
                "雇佣失败：资金不足或员工已满。先检查财务、合同或许可证上限。"
            },
        )
    }
}
