/*
 * Implements a no-argument callback that opens the guards screen; all four constructor values pass
 * unchanged to goTo with Screen.Guards and a fixed hint about recruiting and viewing guards, so
 * the class keeps no state of its own.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import kotlinx.coroutines.CoroutineScope

internal class OpenGuardsAction(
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
            route = Screen.Guards,
            message = "进入警卫管理：招募和查看警卫配置",
        )
    }
}
