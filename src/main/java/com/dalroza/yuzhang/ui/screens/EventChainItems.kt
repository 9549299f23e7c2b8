/*
 * Draws one event chain per lazy-list row by casting the item at the index to EventChainEntity and
 * handing it to EventChainPanel with the shared engine. The panel's callback is a
 * ResolveEventChainAction built for that same chain, which also receives the sound controller,
 * view model, coroutine scope and snackbar host.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.engine.EventChainEngine
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

internal class EventChainItems(
    private val items: List<Any>,
    private val engine: EventChainEngine,
    private val sounds: PrisonAudioController,
    private val viewModel: GameViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val chain = this.items[index] as EventChainEntity
        // A fresh action object is built each time this row recomposes, always bound to the chain
        // read just above.
        EventChainPanel(
            chain = chain,
            engine = this.engine,
            onAction = ResolveEventChainAction(
                sounds = this.sounds,
                viewModel = this.viewModel,
                chain = chain,
                scope = this.scope,
                snackbarHostState = this.snackbarHostState,
            ),
        )
    }
}
