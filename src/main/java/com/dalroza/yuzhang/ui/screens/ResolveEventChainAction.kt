/*
 * Callback bound to one event chain: it takes the player's chosen approach string, plays a click,
 * asks the view model to resolve that chain with it, and reports the outcome in a snackbar.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

internal class ResolveEventChainAction(
    private val sounds: PrisonAudioController,
    private val viewModel: GameViewModel,
    private val chain: EventChainEntity,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : (String) -> Unit {
    override fun invoke(approach: String) {
        sounds.click()
        // The Boolean result picks the message: true shows the chain title as handled, and false
        // shows the text saying the event is no longer valid.
        val applied = viewModel.resolveEventChain(chain.id, approach)
        showFeedback(
            scope = scope,
            snackbarHostState = snackbarHostState,
            message = if (applied) "已处理：${chain.title}" else "处理失败：事件已失效",
        )
    }
}
