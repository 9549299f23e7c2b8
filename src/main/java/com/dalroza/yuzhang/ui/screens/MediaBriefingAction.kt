/*
 * Hosts a media briefing when called as a plain () -> Unit callback, then plays a matching sound
 * and passes a success or failure message to showFeedback.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

internal class MediaBriefingAction(
    private val viewModel: GameViewModel,
    private val sounds: PrisonAudioController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // The Boolean result alone picks both the sound and the message text.
        val result = viewModel.hostMediaBriefing()
        if (result) sounds.media() else sounds.error()
        showFeedback(scope, snackbarHostState, if (result) "媒体开放日完成，公众信任和热度已变化。" else "媒体开放失败：资金不足。")
    }
}
