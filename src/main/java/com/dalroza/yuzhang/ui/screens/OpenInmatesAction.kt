/*
 * Invokable click callback for the inmates screen: it forwards its sound, navigation, scope and
 * snackbar dependencies to goTo along with Screen.Inmates and a hint that tapping an inmate allows
 * assigning work, confinement or release.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import kotlinx.coroutines.CoroutineScope

internal class OpenInmatesAction(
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
            route = Screen.Inmates,
            message = "进入犯人管理：点选囚犯可分配工作、禁闭或释放",
        )
    }
}
