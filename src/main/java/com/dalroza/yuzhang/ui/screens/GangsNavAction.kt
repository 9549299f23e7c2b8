/*
 * A click handler object for the gangs entry. It plays a click, shows a hint about watching
 * underground factions through showFeedback with the given scope and host state, then navigates to
 * the gangs route.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController

import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController

import kotlinx.coroutines.CoroutineScope

internal class GangsNavAction(
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
): () -> kotlin.Unit {
    override fun invoke() {
        sounds.click()
        showFeedback(scope, snackbarHostState, "进入帮派页：监控地下势力，预防火并")
        navController.navigate(Screen.Gangs.route)
    }
}
