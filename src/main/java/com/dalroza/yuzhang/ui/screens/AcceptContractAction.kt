/*
 * Wraps one contract as a no-argument callback that, when invoked, passes that contract and the
 * shared pending-accept state to setPendingAcceptContract.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.runtime.MutableState
import com.dalroza.yuzhang.data.ContractEntity

class AcceptContractAction(
    private val contract: ContractEntity,
    private val pendingAcceptContract: MutableState<ContractEntity?>
) : () -> Unit {
    override fun invoke() {
        setPendingAcceptContract(pendingAcceptContract, contract)
    }
}
