/*
 * No-argument callback with the same effect as AlertChoiceDismissAction: the click sound first,
 * then the view model's dismissAlert.
 */
package com.dalroza.yuzhang.ui.screens

import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel

internal class DismissAlertAction(
    private val sounds: PrisonAudioController,
    private val viewModel: GameViewModel,
) : () -> Unit {
    override fun invoke() {
        sounds.click(); viewModel.dismissAlert()
    }
}
