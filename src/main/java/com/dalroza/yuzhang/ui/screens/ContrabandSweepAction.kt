/*
 * Runs the contraband sweep when called as a plain () -> Unit callback, then plays a matching
 * sound and passes a success or failure message to showFeedback.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

internal class ContrabandSweepAction(
    private val viewModel: GameViewModel,
    private val sounds: PrisonAudioController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // The Boolean result alone picks both the sound and the message text.
        val result = viewModel.runContrabandSweep()
        if (result) sounds.contraband() else sounds.error()
        showFeedback(scope, snackbarHostState, if (result) "违禁品清查完成，查看记录页确认效果。" else "清查失败：资金不足。")
    }
}
