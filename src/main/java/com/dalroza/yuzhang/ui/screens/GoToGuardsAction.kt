package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController

import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController

import kotlinx.coroutines.CoroutineScope

/**
 * An instance works as a () -> Unit callback because it implements Function0<Unit>. goTo
 * opens the guards screen and shows the message.
 */
internal class GoToGuardsAction(
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : Function0<Unit> {
    override fun invoke() {
        goTo(
            sounds = sounds,
            navController = navController,
            scope = scope,
            snackbarHostState = snackbarHostState,
            route = Screen.Guards,
            message = "进入警卫管理：补足覆盖，降低斗殴、越狱和违禁品风险",
        )
    }
}
