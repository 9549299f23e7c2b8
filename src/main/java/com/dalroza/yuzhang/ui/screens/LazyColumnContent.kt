/*
 * Fills a LazyColumn with the home screen's rows. A top bar and the tutorial HUD always come
 * first, and the remaining panels depend on which home tab index is selected. The class holds
 * State and MutableState objects rather than their values and forwards them to the panels. The
 * event chain, goal, warning and log lists are read here each time invoke runs. Tab 0 is built
 * from three separate blocks, so its rows appear in block order with the health and economy panels
 * last.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.dalroza.yuzhang.config.GameBalance
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.engine.Crisis
import com.dalroza.yuzhang.engine.CrisisLevel
import com.dalroza.yuzhang.engine.EventChainEngine
import com.dalroza.yuzhang.engine.GameGoal
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.CoroutineScope

internal class LazyColumnContent(
    private val tutorialSteps: List<InGameTutorialStep>,
    private val speedBoostUnlocked: Boolean,
    private val gameState: State<GameState>,
    private val tutorialStepState: State<Int>,
    private val sounds: PrisonAudioController,
    private val viewModel: GameViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val lockedSpeedRequestState: MutableIntState,
    private val selectedHomeTabState: MutableIntState,
    private val navController: NavController,
    private val crisisLevelState: State<CrisisLevel>,
    private val activeCrisesState: State<List<Crisis>>,
    private val activeEventChainsState: State<List<EventChainEntity>>,
    private val eventChainEngine: EventChainEngine,
    private val inmateIntakeCandidatesState: MutableState<List<IntakeCandidate>>,
    private val guardRecruitCandidatesState: MutableState<List<GuardCandidate>>,
    private val activeGoalsState: State<List<GameGoal>>,
    private val gameLogState: State<List<String>>,
) : (LazyListScope) -> Unit {
    /**
     * Each tab check calls selectedHomeTabIndex again. An index outside 0 to 3 leaves only the top
     * bar and tutorial HUD.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item { PrisonControlTopBar() }
        LazyColumn.item { TutorialHud(tutorialSteps, speedBoostUnlocked, gameState, tutorialStepState, sounds, viewModel, scope, snackbarHostState, lockedSpeedRequestState) }
        if ((selectedHomeTabIndex(selectedHomeTabState) == 0)) {
            LazyColumn.item { StatusPanel(gameState, sounds, navController, scope, snackbarHostState) }
            LazyColumn.item { ResourcePanel(gameState, viewModel) }
            LazyColumn.item { QuickActionsPanel(viewModel) }
        }
        // This block continues tab 0's page after the quick actions, starting with the crisis,
        // tutorial, restriction and intervention panels.
        if ((selectedHomeTabIndex(selectedHomeTabState) == 0)) {
            LazyColumn.item { CrisisPanel(viewModel, crisisLevelState, sounds, navController, scope, snackbarHostState) }
            LazyColumn.item { TutorialPanel(viewModel, tutorialSteps, gameState, tutorialStepState) }
            LazyColumn.item { RestrictionPanel(viewModel) }
            LazyColumn.item { PrisonerInterventionPanel(viewModel, gameState) }
            LazyColumn.item { ActiveCrisesPanel(activeCrisesState, sounds, navController, scope, snackbarHostState) }
            // The section title and chain cards are added only when at least one chain is active,
            // so an empty list adds no stray heading.
            if (activeEventChains(activeEventChainsState).isNotEmpty()) {
                LazyColumn.item { SectionTitle("事件链 — 状态变化的连锁反应") }
                val list = activeEventChains(activeEventChainsState)
                // These locals shadow the class fields, so the items lambda below captures local
                // values instead of reading through the instance.
                val chainEngine = eventChainEngine
                val sounds = sounds
                val viewModel = viewModel
                val scope = scope
                val snackbarHostState = snackbarHostState
                // This adds one EventChainCard per chain, in list order, and each card gets the
                // same engine, sounds, view model and snackbar host.
                LazyColumn.items(list) { chain ->
                    EventChainCard(chain, chainEngine, sounds, viewModel, scope, snackbarHostState)
                }
            }
            LazyColumn.item { EventPanel(tutorialSteps, crisisLevelState, gameState, tutorialStepState, sounds, navController, scope, snackbarHostState, viewModel, selectedHomeTabState) }
        }
        // Tab 1 shows the current tutorial step, prison profile, inmates and guards, followed by
        // the roster, which also receives both candidate lists and the tab state.
        if ((selectedHomeTabIndex(selectedHomeTabState) == 1)) {
            LazyColumn.item {
                TutorialStepCard(tutorialSteps = tutorialSteps, currentTutorialStep = tutorialStepState, state = gameState, sounds = sounds, navController = navController, scope = scope, snackbarHostState = snackbarHostState)
            }
            LazyColumn.item { PrisonProfilePanel() }
            LazyColumn.item { InmatePanel(gameState, viewModel, sounds, scope, snackbarHostState) }
            LazyColumn.item { GuardPanel() }
            LazyColumn.item { RosterPanel(tutorialSteps, tutorialStepState, sounds, inmateIntakeCandidatesState, scope, snackbarHostState, guardRecruitCandidatesState, navController, viewModel, selectedHomeTabState) }
        }
        // Tab 2 is the archive view.
        if ((selectedHomeTabIndex(selectedHomeTabState) == 2)) {
            LazyColumn.item { SectionTitle("归档日志") }
            LazyColumn.item { ArchiveSummaryPanel(gameState) }
            LazyColumn.item { ArchiveShortcutPanel(tutorialSteps, sounds, navController, tutorialStepState, scope, snackbarHostState, viewModel, selectedHomeTabState) }
        }
        // These tab 0 panels come after the blocks for tabs 1 to 3 in the code. Because a single
        // index matches, they end up at the bottom of tab 0's page.
        if ((selectedHomeTabIndex(selectedHomeTabState) == 0)) {
            LazyColumn.item { HealthWarningPanel(gameState) }
            LazyColumn.item { EconomyStatusPanel(gameState) }
            LazyColumn.item { EconomyLeakPanel(gameState) }
        }
        if ((selectedHomeTabIndex(selectedHomeTabState) == 3)) {
            LazyColumn.item { GoalPanel(tutorialSteps, tutorialStepState) }
            if (activeGoals(activeGoalsState).isNotEmpty()) {
                LazyColumn.item { SectionTitle("目标 — 把钱变成舒适") }
                // At most three goal cards are shown: with five active goals, only the first three
                // appear.
                val list = activeGoals(activeGoalsState).take(3)
                LazyColumn.items(list) { goal -> GoalCard(goal) }
            }
            // Balance warnings are recomputed from the current state on each invoke. An empty
            // result adds no heading, and at most four cards appear.
            val warnings = GameBalance.isGameBalanced(homeScreenState(gameState))
            if (warnings.isNotEmpty()) {
                LazyColumn.item { SectionTitle("体验预警") }
                val list = warnings.take(4)
                LazyColumn.items(list) { warning -> BalanceWarningCard(warning) }
            }
            LazyColumn.item { SectionTitle("决策日志") }
            // This shows the last eight log entries, last-appended first. With entries e1 to e10,
            // the cards read e10 down to e3. The heading above is added even when the log is
            // empty.
            val list = gameLog(gameLogState).takeLast(8).reversed()
            LazyColumn.items(list) { entry -> LogEntryCard(entry) }
            LazyColumn.item { EndingPreviewPanel() }
        }
    }
}
