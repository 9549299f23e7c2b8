/*
 * A click handler object for inmate intake. It plays a clang sound and hands a newly made list
 * from makeIntakeCandidates to setInmateIntakeCandidates with the shared state. It then shows a
 * snackbar asking the player to choose who to admit.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import com.dalroza.yuzhang.ui.components.PrisonAudioController

import kotlinx.coroutines.CoroutineScope

internal class InmateIntakeAction(
    private val sounds: PrisonAudioController,
    private val inmateIntakeCandidatesState: MutableState<List<IntakeCandidate>>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
): () -> kotlin.Unit {
    override fun invoke() {
        sounds.clang()
        setInmateIntakeCandidates(inmateIntakeCandidatesState, makeIntakeCandidates())
        showFeedback(scope, snackbarHostState, "押送车已到外门，请选择本次转入名单。")
    }
}
