/*
 * No-argument callback that plays the click sound and then calls dismissAlert on the view model,
 * in that order.
 */
package com.dalroza.yuzhang.ui.screens

import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel

internal class AlertChoiceDismissAction(
    private val sounds: PrisonAudioController,
    private val viewModel: GameViewModel,
) : () -> Unit {
    override fun invoke() {
        sounds.click(); viewModel.dismissAlert()
    }
}
