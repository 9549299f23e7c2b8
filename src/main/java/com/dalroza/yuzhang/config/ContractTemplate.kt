/*
 * Read-only description of one offerable contract: its goals, reward and penalty amounts, deadline
 * in days and minimum level, which defaults to 1.
 */
package com.dalroza.yuzhang.config

data class ContractTemplate(
    val id: String,
    val type: ContractType,
    val title: String,
    val description: String,
    val objectives: List<ContractObjective>,
    val moneyReward: Long,
    val reputationReward: Int,
    val moneyPenalty: Long,
    val reputationPenalty: Int,
    val deadlineDays: Int,
    val requiredLevel: Int = 1
)
