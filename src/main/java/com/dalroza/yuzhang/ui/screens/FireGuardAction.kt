/*
 * Fires one guard through the view model by the guard's id, then passes a success or failure
 * message to showMessage with the shared result-dialog state.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState
import com.dalroza.yuzhang.data.GuardEntity
import com.dalroza.yuzhang.viewmodel.GameViewModel

internal class FireGuardAction(
    private val viewModel: GameViewModel,
    private val guard: GuardEntity,
    private val resultDialog: MutableState<Pair<String, String>?>,
) : () -> Unit {
    override fun invoke() {
        // A false result means the view model did not remove this guard.
        val success = viewModel.fireGuard(guard.id)
        showMessage(
            resultDialog,
            if (success) {
                "员工已解雇\n工资支出下降，安保覆盖也会下降。回首页看是否出现警卫缺口。"
            } else {
                "解雇失败：员工不存在或状态已变化"
            },
        )
    }
}
