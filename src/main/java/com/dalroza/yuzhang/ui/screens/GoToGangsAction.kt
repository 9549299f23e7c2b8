/*
 * Callback object that opens the Gangs screen by calling goTo with its four stored dependencies
 * and a fixed message about gang strength, leaders, members and rivalries.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.dalroza.yuzhang.navigation.Screen
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import kotlinx.coroutines.CoroutineScope

/**
 * Wired as onGoGangs in OfficeBriefingItem; onGoGangAction in CampaignDirectorItem uses GangsNavAction.
 */
internal class GoToGangsAction(
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance be passed wherever a plain click lambda is
     * expected.
     */
    override fun invoke() = goTo(
        sounds,
        navController,
        scope,
        snackbarHostState,
        Screen.Gangs,
        "进入帮派页：查看各帮势力、首领、成员和敌对关系",
    )
}
