/*
 * Models one event-chain stage gated by a GameState predicate, with an optional next stage.
 */
package com.dalroza.yuzhang.data

data class ChainStage(
    val id: String,
    val title: String,
    val description: String,
    val triggerCondition: (GameState) -> Boolean,
    val choices: List<EventChainChoice>,
    val consequences: List<Consequence>,
    val nextStageId: String? = null
)
