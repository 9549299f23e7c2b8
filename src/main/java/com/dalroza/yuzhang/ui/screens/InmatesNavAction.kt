/*
 * A click handler object for the inmates entry. It plays a click and shows a hint that inmates can
 * be opened for details, work or solitary confinement. It then navigates to the inmates route.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController

import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController

import kotlinx.coroutines.CoroutineScope

internal class InmatesNavAction(
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
): () -> kotlin.Unit {
    override fun invoke() {
        sounds.click()
        showFeedback(scope, snackbarHostState, "进入犯人页：点选囚犯可查看详情、分配工作或禁闭")
        navController.navigate(Screen.Inmates.route)
    }
}
