/*
 * A plain record of one resolved event: the picked choice, its money and reputation effects, and
 * the in-game date.
 */
package com.dalroza.yuzhang.data

data class EventRecordEntity(
    val id: Int = 0,
    var eventType: String = "",
    var title: String = "",
    var description: String = "",
    var choiceText: String = "",
    var moneyChange: Long = 0,
    var reputationChange: Int = 0,
    var day: Int = 0,
    var month: Int = 0,
    var year: Int = 0
)
