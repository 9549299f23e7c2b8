package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController

import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController

import kotlinx.coroutines.CoroutineScope

/**
 * Function0<Unit> lets this serve as a plain () -> Unit callback. The facilities route and its
 * feedback message are both handled by goTo.
 */
internal class GoToFacilitiesAction(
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
            route = Screen.Facilities,
            message = "进入设施建设：按短板补牢房、食堂、放风、医务或车间",
        )
    }
}
