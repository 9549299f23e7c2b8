/*
 * Draws the list entry at the given index as a ContractCard with Failed status, casting the entry
 * to ContractEntity, so any other entry type throws ClassCastException.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.yuzhang.data.ContractEntity
import com.dalroza.yuzhang.viewmodel.GameViewModel

private class FailedItemContent(
    private val items: List<Any?>,
    private val viewModel: GameViewModel,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        ContractCard(
            contract = items[index] as ContractEntity,
            status = ContractCardStatus.Failed,
            viewModel = viewModel,
        )
    }
}
