/*
 * Click handler that marks its fixed guard as the selected one by writing it into the shared
 * selection state.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState
import com.dalroza.yuzhang.data.GuardEntity

internal class SelectGuardAction(
    private val guard: GuardEntity,
    private val selectedGuard: MutableState<GuardEntity?>,
) : () -> Unit {
    override fun invoke() {
        setSelectedGuard(selectedGuard, guard)
    }
}
