/*
 * Draws the list entry at the given index as a ContractCard with Offered status and wires its
 * accept action to the shared pendingAcceptContract state.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dalroza.yuzhang.data.ContractEntity
import com.dalroza.yuzhang.viewmodel.GameViewModel

private class OfferedItemContent(
    private val items: List<Any?>,
    private val viewModel: GameViewModel,
    private val pendingAcceptContract: MutableState<ContractEntity?>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the entry is not a ContractEntity.
        val item = items[index] as ContractEntity
        ContractCard(
            contract = item,
            status = ContractCardStatus.Offered,
            viewModel = viewModel,
            onAccept = { pendingAcceptContract.value = item },
        )
    }
}
