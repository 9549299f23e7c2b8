/*
 * Click callback that sends the player to the facilities screen: it hands its sound player,
 * navigation controller, coroutine scope and snackbar host to goTo, together with the facilities
 * route and a hint about building or upgrading.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import kotlinx.coroutines.CoroutineScope

internal class OpenFacilitiesAction(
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
            route = Screen.Facilities,
            message = "进入设施建设：建造或升级能解决容量和需求瓶颈",
        )
    }
}
