/*
 * Mutable contract record holding rewards, penalties, a deadline countdown, status flags and a
 * start date; objectives and progress are kept as text, starting as an empty JSON list and an
 * empty JSON object.
 */
package com.dalroza.yuzhang.data

data class ContractEntity(
    var contractId: String = "",
    var title: String = "",
    var description: String = "",
    var objectives: String = "[]",
    var progress: String = "{}",
    var moneyReward: Long = 0,
    var reputationReward: Int = 0,
    var moneyPenalty: Long = 0,
    var reputationPenalty: Int = 0,
    var deadlineDays: Int = 30,
    var daysRemaining: Int = 30,
    var isActive: Boolean = false,
    var isCompleted: Boolean = false,
    var isFailed: Boolean = false,
    var startDay: Int = 0,
    var startMonth: Int = 0,
    var startYear: Int = 0
)
