/*
 * Callback that opens the Schedule screen through goTo, with a message about adjusting the rhythm
 * of meals, labor, yard time and rest.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import kotlinx.coroutines.CoroutineScope

internal class GoToScheduleAction(
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    /**
     * This has the same shape as the other GoTo actions. Only Screen.Schedule and the message text
     * set this one apart.
     */
    override fun invoke() = goTo(
        sounds,
        navController,
        scope,
        snackbarHostState,
        Screen.Schedule,
        "进入日程页：调整吃饭、劳动、放风和休息节奏",
    )
}
