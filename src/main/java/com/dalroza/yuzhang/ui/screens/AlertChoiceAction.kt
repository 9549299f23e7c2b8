/*
 * Click handler for an alert choice: it plays the click sound first, then passes the chosen index
 * to the view model's handleAlertChoice.
 */
package com.dalroza.yuzhang.ui.screens

import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel

internal class AlertChoiceAction(
    private val sounds: PrisonAudioController,
    private val viewModel: GameViewModel,
) : (Int) -> Unit {
    override fun invoke(choice: kotlin.Int) {
        sounds.click(); viewModel.handleAlertChoice(choice)
    }
}
