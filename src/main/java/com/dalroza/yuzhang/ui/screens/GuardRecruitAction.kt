/*
 * A click handler object for guard recruitment. It plays a click, builds a fresh list with
 * makeGuardCandidates and stores it through setGuardRecruitCandidates in the shared state, then
 * hints that hiring raises coverage and daily wages.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import com.dalroza.yuzhang.ui.components.PrisonAudioController

import kotlinx.coroutines.CoroutineScope

internal class GuardRecruitAction(
    private val sounds: PrisonAudioController,
    private val guardRecruitCandidatesState: MutableState<List<GuardCandidate>>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
): () -> kotlin.Unit {
    override fun invoke() {
        sounds.click()
        setGuardRecruitCandidates(guardRecruitCandidatesState, makeGuardCandidates())
        showFeedback(scope, snackbarHostState, "招聘简历已送达。选择候选人后，安保覆盖会上升，但每日工资会增加。")
    }
}
