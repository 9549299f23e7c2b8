/*
 * Opens the prison map through goTo with the same route and hint text as OpenMapAction, but passes
 * nothing tutorial-related, so it has no step list, step index or home tab to give
 * advanceTutorialIf.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import kotlinx.coroutines.CoroutineScope

internal class OpenPrisonMapAction(
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        goTo(
            sounds = sounds,
            navController = navController,
            scope = scope,
            snackbarHostState = snackbarHostState,
            route = Screen.PrisonMap,
            message = "进入地图页：点选设施可维修或升级",
        )
    }
}
