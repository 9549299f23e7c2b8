/*
 * Registers one composable destination per Screen route in a NavHost that opens on Home. Every
 * screen receives the same view model plus the nav controller, so a screen moves on by navigating
 * that controller to another route listed here. Home is the only screen handed the exit callback,
 * and Settings the only one handed the audio controller.
 */
package com.dalroza.yuzhang.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.ui.screens.AchievementScreen
import com.dalroza.yuzhang.ui.screens.ContractScreen
import com.dalroza.yuzhang.ui.screens.FacilityScreen
import com.dalroza.yuzhang.ui.screens.FinanceScreen
import com.dalroza.yuzhang.ui.screens.GangScreen
import com.dalroza.yuzhang.ui.screens.GuardScreen
import com.dalroza.yuzhang.ui.screens.HomeScreen
import com.dalroza.yuzhang.ui.screens.InmateScreen
import com.dalroza.yuzhang.ui.screens.PolicyScreen
import com.dalroza.yuzhang.ui.screens.PrisonMapScreen
import com.dalroza.yuzhang.ui.screens.ReportScreen
import com.dalroza.yuzhang.ui.screens.ResearchScreen
import com.dalroza.yuzhang.ui.screens.ScheduleScreen
import com.dalroza.yuzhang.ui.screens.SettingsScreen
import com.dalroza.yuzhang.ui.screens.StoryArchiveScreen
import com.dalroza.yuzhang.ui.screens.TutorialScreen
import com.dalroza.yuzhang.viewmodel.GameViewModel

/**
 * Builds the navigation graph. Every destination gets the same GameViewModel instance passed in
 * here, so game state is shared across all screens rather than held separately by each
 * destination. onExitToMenu leaves the game for the main menu (the home screen's dialog when a term
 * ends).
 */
@Composable
fun NavGraph(navController: NavHostController, viewModel: GameViewModel, audioController: PrisonAudioController, onExitToMenu: () -> Unit = {}) {
    // The host uses the caller's controller, so navigate calls made by any screen resolve only
    // against routes registered in this block. Navigating to a route missing here throws at run
    // time.
    NavHost(navController = navController, startDestination = Screen.Home.route) {
        // If the caller omits onExitToMenu, the default empty lambda makes Home's exit action do
        // nothing.
        composable(Screen.Home.route) { HomeScreen(viewModel, navController, onExitToMenu) }
        composable(Screen.PrisonMap.route) { PrisonMapScreen(viewModel, navController) }
        composable(Screen.Inmates.route) { InmateScreen(viewModel, navController) }
        composable(Screen.Guards.route) { GuardScreen(viewModel, navController) }
        composable(Screen.Facilities.route) { FacilityScreen(viewModel, navController) }
        composable(Screen.Finance.route) { FinanceScreen(viewModel, navController) }
        composable(Screen.Policy.route) { PolicyScreen(viewModel, navController) }
        composable(Screen.Research.route) { ResearchScreen(viewModel, navController) }
        composable(Screen.Contracts.route) { ContractScreen(viewModel, navController) }
        composable(Screen.Achievements.route) { AchievementScreen(viewModel, navController) }
        composable(Screen.Reports.route) { ReportScreen(viewModel, navController) }
        composable(Screen.Stories.route) { StoryArchiveScreen(viewModel, navController) }
        // Passing the audio controller through here lets Settings change playback without any
        // other screen holding it.
        composable(Screen.Settings.route) { SettingsScreen(viewModel, navController, audioController) }
        composable(Screen.Gangs.route) { GangScreen(viewModel, navController) }
        composable(Screen.Tutorial.route) { TutorialScreen(viewModel, navController) }
        // Destinations are matched by route string, not by the order of these calls, so adding a
        // screen means adding its route here.
        composable(Screen.Schedule.route) { ScheduleScreen(viewModel, navController) }
    }
}
