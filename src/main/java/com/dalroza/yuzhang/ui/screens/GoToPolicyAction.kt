/*
 * Callback object that calls goTo with Screen.Policy and a message naming the labor, strict and
 * reform routes.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import kotlinx.coroutines.CoroutineScope

internal class GoToPolicyAction(
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    /**
     * Returns whatever goTo returns. The dependencies are passed in the same order that every GoTo
     * action here uses.
     */
    override fun invoke() = goTo(
        sounds,
        navController,
        scope,
        snackbarHostState,
        Screen.Policy,
        "进入政策页：选择劳动、严格或改造路线",
    )
}
