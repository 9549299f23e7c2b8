package com.dalroza.yuzhang.data

/** 事件链数据类 - 用于定义相互关联的事件序列。 */
data class EventChain(
    val id: String,
    val title: String,
    val description: String,
    val stages: List<ChainStage>,
    var isActive: Boolean = false,
    var currentStageIndex: Int = 0,
    val priority: Int = 5
)
