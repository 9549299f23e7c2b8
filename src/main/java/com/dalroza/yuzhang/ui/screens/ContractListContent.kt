/*
 * Builds the lazy contract list: each call reads the current GameState once and splits its
 * contracts into four groups by their isActive, isCompleted and isFailed flags. It then adds items
 * in a fixed order: a header, a summary of all four groups, one titled section per non-empty
 * group, an empty-state hint and a footer. Offered cards hand acceptance to AcceptContractAction
 * with pendingAcceptContract, and resultDialog goes only to the summary item.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalroza.yuzhang.data.ContractEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.viewmodel.GameViewModel

/**
 * Since it implements (LazyListScope) -> Unit, an instance can be passed wherever a lazy list
 * content lambda of that type is expected.
 */
internal class ContractListContent(
    private val state: State<GameState>,
    private val viewModel: GameViewModel,
    private val resultDialog: MutableState<Pair<String, String>?>,
    private val pendingAcceptContract: MutableState<ContractEntity?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ContractScreenHeader()
        }
        // Each filter scans the full list. A contract flagged both completed and failed lands in
        // both of those groups, while available and active ones need neither flag, so available,
        // active and completed never overlap.
        val availableContracts = state.value.contracts.filter {
            !it.isActive && !it.isCompleted && !it.isFailed
        }
        val activeContracts = state.value.contracts.filter {
            it.isActive && !it.isCompleted && !it.isFailed
        }
        val completedContracts = state.value.contracts.filter {
            it.isCompleted
        }
        val failedContracts = state.value.contracts.filter {
            it.isFailed
        }
        scope.item {
            ContractSections(availableContracts, activeContracts, completedContracts, failedContracts, viewModel, resultDialog)
        }
        if (!availableContracts.isEmpty()) {
            scope.item {
                AvailableContractsHeader()
            }

            scope.items(availableContracts) { contract ->
                ContractCard(contract, ContractCardStatus.Offered, viewModel, AcceptContractAction(contract, pendingAcceptContract))
            }
        }

        if (!activeContracts.isEmpty()) {
            scope.item {
                ActiveContractsHeader()
            }

            scope.items(activeContracts) { contract ->
                ActiveContractCard(contract, viewModel)
            }
        }

        if (!completedContracts.isEmpty()) {
            scope.item {
                CompletedContractsHeader()
            }

            // At most eight completed contracts are listed.
            val list = completedContracts.take(8)
            // The first eight are kept in the order of state.value.contracts, so ten completed
            // contracts show eight cards.
            scope.items(list) { contract ->
                CompletedContractCard(contract, viewModel)
            }
        }

        if (!failedContracts.isEmpty()) {
            scope.item {
                FailedContractsHeader()
            }

            // At most eight failed contracts are listed.
            val list = failedContracts.take(8)
            scope.items(list) { contract ->
                FailedContractCard(contract, viewModel)
            }
        }

        // The hint appears only when all four groups are empty, for example when the contracts
        // list is empty, and the footer below is added in every case.
        if (availableContracts.isEmpty() && activeContracts.isEmpty() && completedContracts.isEmpty() && failedContracts.isEmpty()) {
            scope.item {
                NoContractsHint()
            }
        }

        scope.item {
            ContractListFooter()
        }

    }

}
