/*
 * Runs a rehabilitation class when called as a plain () -> Unit callback, then plays a matching
 * sound and passes a success or failure message to showFeedback.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

internal class RehabAction(
    private val viewModel: GameViewModel,
    private val sounds: PrisonAudioController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // The Boolean result alone picks both the sound and the message text.
        val result = viewModel.runRehabilitationClass()
        if (result) sounds.rehab() else sounds.error()
        showFeedback(scope, snackbarHostState, if (result) "改造课程完成，教育和行为获得提升。" else "改造课程失败：需要教室或资金。")
    }
}
