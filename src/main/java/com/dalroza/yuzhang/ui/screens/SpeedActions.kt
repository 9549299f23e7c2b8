package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Speed button of the home resource bar for a speed that may be used now.
 */
internal class SetSpeedAction(
    private val sounds: PrisonAudioController,
    private val viewModel: GameViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : (Int) -> Unit {
    override fun invoke(speed: Int) {
        sounds.click()
        val applied = viewModel.setGameSpeed(speed)
        showFeedback(scope, snackbarHostState, if (applied) "时间速度：${speed}x" else "加速已到期，恢复 1x。")
    }
}

/**
 * Speed button for a locked 2x/3x: stores the request, and the home screen opens the unlock dialog.
 */
internal class LockSpeedAction(
    private val sounds: PrisonAudioController,
    private val lockedSpeedRequest: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(speed: Int) {
        sounds.menu()
        lockedSpeedRequest.intValue = speed
    }
}
