/*
 * Immutable record of one option's text, money, reputation and morale effects, optional next stage
 * id, and success odds, defaulting to certain success.
 */
package com.dalroza.yuzhang.data

data class EventChainChoice(
    val text: String,
    val description: String = "",
    val moneyCost: Long = 0,
    val reputationChange: Int = 0,
    val inmateMoraleChange: Float = 0f,
    val guardMoraleChange: Float = 0f,
    val nextStageId: String? = null,
    val successProbability: Float = 1f,
    val successResult: String = "",
    val failureResult: String = ""
)
