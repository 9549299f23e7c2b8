/*
 * Defines the game's hard-coded event chains: a branching story about one inmate's reform, built
 * as stages that link to each other by nextStageId strings. Each stage has a trigger predicate
 * over the game state, a list of choices carrying money and reputation effects, and a list of
 * consequences. The first stage fires only once there are at least five inmates and the day is 7
 * or later. Every later stage fires only on days divisible by 30, so day 60 passes and day 45 does
 * not.
 */
package com.dalroza.yuzhang.data

/**
 * Kotlin builds this object on first access, so REFORM_STORY is constructed once and shared. Stage
 * ids must match the nextStageId strings exactly. A misspelled id compiles fine but leaves a
 * choice pointing at no stage.
 */
object EventChains {

    /**
     * The first choice branches to reform_2_strict or reform_2_trust. The strict branch can still
     * reach reform_3_trust through its second choice. The reform_3 stages end the chain.
     */
    val REFORM_STORY = EventChain(
        id = "reform_story",
        title = "改造故事",
        description = "一个囚犯的改造历程",
        stages = listOf(
            ChainStage(
                id = "reform_1",
                title = "新囚犯入狱",
                description = "一名年轻囚犯因冲动犯罪入狱，情绪低落，你需要决定是否给予信任。",
                triggerCondition = { state ->
                    state.inmates.size >= 5 &&
                    state.prison.day >= 7
                },
                choices = listOf(
                    EventChainChoice(
                        text = "严格管控",
                        description = "按规定关押，不给予特殊待遇",
                        moneyCost = 0,
                        reputationChange = -10,
                        nextStageId = "reform_2_strict"
                    ),
                    EventChainChoice(
                        text = "给予信任",
                        description = "观察其表现，给予参加劳动的机会",
                        moneyCost = 0,
                        reputationChange = 10,
                        nextStageId = "reform_2_trust"
                    )
                ),
                consequences = listOf(
                    Consequence(ConsequenceType.REPUTATION, 2f)
                )
            ),
            ChainStage(
                id = "reform_2_strict",
                title = "囚犯表现",
                description = "在严格管控下，该囚犯表现平平，但也没有惹事。",
                triggerCondition = { state -> state.prison.day % 30 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "继续保持严格管控",
                        description = "不改变策略",
                        moneyCost = 0,
                        nextStageId = "reform_3_strict"
                    ),
                    EventChainChoice(
                        text = "尝试给予信任",
                        description = "也许严格管控太压抑了",
                        moneyCost = 0,
                        reputationChange = 5,
                        nextStageId = "reform_3_trust"
                    )
                ),
                consequences = emptyList()
            ),
            ChainStage(
                id = "reform_2_trust",
                title = "囚犯表现",
                description = "在信任下，该囚犯表现良好，其他囚犯也开始尊重他。",
                triggerCondition = { state -> state.prison.day % 30 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "推荐参加教育课程",
                        description = "他表现出学习的意愿",
                        moneyCost = 500,
                        5,
                        nextStageId = "reform_3_success"
                    ),
                    EventChainChoice(
                        text = "保持现状",
                        description = "不冒险，继续观察",
                        moneyCost = 0,
                        nextStageId = "reform_3_trust"
                    )
                ),
                consequences = emptyList()
            ),
            ChainStage(
                id = "reform_3_strict",
                title = "按期服刑",
                description = "在严格管控下，该囚犯服刑期间没有再违纪，但也很少与人交流。",
                triggerCondition = { state -> state.prison.day % 30 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "按期释放",
                        description = "刑满后按规定释放"
                    )
                ),
                consequences = emptyList()
            ),
            ChainStage(
                id = "reform_3_trust",
                title = "持续改造",
                description = "该囚犯坚持参加劳动，成为其他囚犯的榜样。",
                triggerCondition = { state -> state.prison.day % 30 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "继续信任",
                        description = "他值得信任"
                    )
                ),
                consequences = emptyList()
            ),
            ChainStage(
                id = "reform_3_success",
                title = "完成课程",
                description = "该囚犯完成了教育课程，表现优异，评估委员会建议提前释放。",
                triggerCondition = { state -> state.prison.day % 30 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "批准提前释放",
                        description = "他值得这个机会"
                    )
                ),
                consequences = emptyList()
            )
        ),
        false,
        0
    )

    /**
     * A getter rather than a stored val, so each read returns a fresh list built from the same
     * chain instances. A new chain needs to be added here before it appears in this list.
     */
    val allChains: List<EventChain>
        get() = listOf(REFORM_STORY)
}
