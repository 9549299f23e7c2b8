/*
 * Renders the campaign director panel as a lazy-list item. It derives the panel state from the
 * game state holder and wires ten callbacks to action objects. Every action gets the same sound
 * controller, NavController, coroutine scope and snackbar host, so the actions differ only in
 * their own type.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import kotlinx.coroutines.CoroutineScope

/**
 * The game state is kept as a State holder, not a fixed GameState value, and is handed to
 * homeScreenState at composition time.
 */
internal class CampaignDirectorItem(
    private val gameState: State<GameState>,
    private val sounds: PrisonAudioController,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) {

    /**
     * Called with the LazyItemScope from the list's item block, and `with` makes that scope the
     * receiver for the calls inside. The action objects are created anew on each composition of
     * this item.
     */
    @Composable
    operator fun invoke(innerScope: LazyItemScope) = with(innerScope) {
        // Recomputed on every composition, so the panel always gets state derived from the
        // holder's current contents.
        val state = homeScreenState(gameState)
        // onGoFinance and onGoFundingRisk both open the finance page through GoToFinanceAction.
        CampaignDirectorPanel(
            state = state,
            onAuditRecords = GoToReportsAction(sounds, navController, scope, snackbarHostState),
            onGoLabor = OpenInmatesAction(sounds, navController, scope, snackbarHostState),
            onGoFinance = GoToFinanceAction(sounds, navController, scope, snackbarHostState),
            onGoInmates = InmatesNavAction(sounds, navController, scope, snackbarHostState),
            onGoGangAction = GangsNavAction(sounds, navController, scope, snackbarHostState),
            onGoSchedule = GoToScheduleAction(sounds, navController, scope, snackbarHostState),
            onGoFundingRisk = GoToFinanceAction(sounds, navController, scope, snackbarHostState),
            onGoPolicy = GoToPolicyAction(sounds, navController, scope, snackbarHostState),
            onGoResearch = GoToResearchAction(sounds, navController, scope, snackbarHostState),
            onRunDirectorBatch = GoToContractsAction(sounds, navController, scope, snackbarHostState),
        )
    }
}
