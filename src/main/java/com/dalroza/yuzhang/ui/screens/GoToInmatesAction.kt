package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController

import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController

import kotlinx.coroutines.CoroutineScope

/**
 * Implements Function0<Unit> so an instance can be passed directly as a () -> Unit callback.
 * goTo opens the inmates screen with a feedback message.
 */
internal class GoToInmatesAction(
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
            route = Screen.Inmates,
            message = "进入犯人管理：收押会带来收入，也会增加床位、食物和安保压力",
        )
    }
}
