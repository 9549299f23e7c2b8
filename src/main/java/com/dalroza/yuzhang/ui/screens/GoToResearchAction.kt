/*
 * Callback that opens the Research screen through goTo, with a message about starting long-term
 * efficiency upgrades.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import kotlinx.coroutines.CoroutineScope

internal class GoToResearchAction(
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    /**
     * Each call re-runs goTo. The instance keeps no state beyond its four constructor values.
     */
    override fun invoke() = goTo(
        sounds,
        navController,
        scope,
        snackbarHostState,
        Screen.Research,
        "进入研究页：启动长期效率升级",
    )
}
