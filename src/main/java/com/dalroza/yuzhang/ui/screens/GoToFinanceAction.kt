/*
 * Navigation callback that, when invoked, calls goTo with the Finance screen and a fixed message
 * about locating loss sources and revenue gaps.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import kotlinx.coroutines.CoroutineScope

/**
 * Wired as onGoFinance and onGoFundingRisk in CampaignDirectorItem.
 */
internal class GoToFinanceAction(
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    /**
     * goTo does all the shared work. This class only fixes the destination and the message, so
     * both finance entry points behave identically.
     */
    override fun invoke() = goTo(
        sounds,
        navController,
        scope,
        snackbarHostState,
        Screen.Finance,
        "进入财务页：定位亏损来源和收入缺口",
    )
}
