/*
 * Defines two branching story chains as fixed data, built once when this object is first used, and
 * hands them out through getAllExampleChains. Each EventChain holds a list of ChainStage entries,
 * and each stage pairs a trigger lambda over the game state with a list of EventChainChoice
 * entries. A choice names the next stage by its string id, so the story path follows those ids
 * rather than the list order: for example, reform_ch1_start leads to reform_ch1_trust, which is
 * fourth in the list. Triggers use day modulo tests, so day % 30 == 0 is true on days 30, 60 and
 * 90. A stage's trigger can also check other state: crisis_1 needs contrabandLevel of at least 30
 * and day of at least 10.
 */
package com.dalroza.yuzhang.data

/**
 * 事件链示例数据
 * 包含连续的故事事件
 */
object EventChainExamples {

    /**
     * 示例1：改造故事（7个阶段）
     * 主题：一个年轻囚犯的改造历程
     */
    val REFORM_STORY_CHAIN = EventChain(
        id = "reform_story",
        title = "改造故事：误入歧途的年轻人",
        description = "一个年轻囚犯的改造历程，你的选择将决定他的命运",
        priority = 8,
        stages = listOf(
            // 阶段1：入狱
            ChainStage(
                id = "reform_ch1_start",
                title = "第一章：入狱",
                description = """
                    李明，22岁，因冲动斗殴致人轻伤入狱。这是他第一次入狱，看起来很紧张。
                """.trimIndent(),
                triggerCondition = { state ->
                    state.inmates.any { it.type == "NON_VIOLENT" && it.age <= 25 }
                },
                choices = listOf(
                    EventChainChoice(
                        text = "严格按规定关押",
                        description = "不给予特殊待遇，让他适应监狱规则",
                        moneyCost = 0,
                        delta = 2,
                        reputationChange = -15,
                        nextStageId = "reform_ch1_strict"
                    ),
                    EventChainChoice(
                        text = "给予信任机会",
                        description = "让他参加劳动，观察表现",
                        moneyCost = 0,
                        delta = -2,
                        reputationChange = 20,
                        nextStageId = "reform_ch1_trust"
                    )
                ),
                consequences = listOf(
                    Consequence(ConsequenceType.REPUTATION, 0f)
                )
            ),

            // 阶段2：严格管控
            ChainStage(
                id = "reform_ch1_strict",
                title = "严格管控",
                description = """
                    李明被关在普通牢房，每天按时劳动。他表现平静，但你注意到他很少与人交流。
                """.trimIndent(),
                triggerCondition = { state -> state.prison.day % 20 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "继续观察",
                        description = "给他时间适应",
                        moneyCost = 0,
                        nextStageId = "reform_ch2_strict"
                    ),
                    EventChainChoice(
                        text = "安排心理辅导",
                        description = "也许他需要帮助",
                        moneyCost = 300,
                        delta = 3,
                        nextStageId = "reform_ch2_counseling"
                    )
                ),
                consequences = emptyList()
            ),

            // 阶段3：3个月后的现实
            ChainStage(
                id = "reform_ch2_strict",
                title = "第二章：现实",
                description = """
                    3个月过去了，李明表现良好，没有违纪记录。其他囚犯开始尊重他。
                """.trimIndent(),
                triggerCondition = { state -> state.prison.day % 30 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "推荐参加教育课程",
                        description = "他表现出学习的意愿",
                        moneyCost = 500,
                        delta = 5,
                        reputationChange = 15,
                        nextStageId = "reform_ch3_success"
                    ),
                    EventChainChoice(
                        text = "保持现状",
                        description = "不冒险",
                        moneyCost = 0,
                        nextStageId = "reform_ch3_strict"
                    )
                ),
                consequences = emptyList()
            ),

            // 阶段4：加入信任计划
            ChainStage(
                id = "reform_ch1_trust",
                title = "给予信任",
                description = """
                    李明被安排到车间劳动，他工作认真，甚至帮助其他囚犯。
                """.trimIndent(),
                triggerCondition = { state -> state.prison.day % 20 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "表扬并继续信任",
                        description = "他值得信任",
                        moneyCost = 0,
                        delta = 3,
                        reputationChange = 10,
                        nextStageId = "reform_ch2_trust"
                    ),
                    EventChainChoice(
                        text = "加强检查",
                        description = "信任但不能放松警惕",
                        moneyCost = 100,
                        nextStageId = "reform_ch2_check"
                    )
                ),
                consequences = emptyList()
            ),

            // 阶段5：6个月后评估
            ChainStage(
                id = "reform_ch2_trust",
                title = "第二章：转折",
                description = """
                    6个月过去了，李明表现优秀。他请求参加高中课程，希望能拿到文凭。
                """.trimIndent(),
                triggerCondition = { state -> state.prison.day % 30 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "批准请求",
                        description = "投资他的未来",
                        moneyCost = 800,
                        delta = 8,
                        reputationChange = 20,
                        nextStageId = "reform_ch3_success"
                    ),
                    EventChainChoice(
                        text = "拒绝请求",
                        description = "资源有限，优先考虑其他人",
                        moneyCost = 0,
                        delta = -3,
                        reputationChange = -20,
                        nextStageId = "reform_ch3_fail"
                    )
                ),
                consequences = emptyList()
            ),

            // 阶段6：完成教育课程
            ChainStage(
                id = "reform_ch3_success",
                title = "第三章：改造",
                description = """
                    李明完成了教育课程，表现优异。评估委员会建议提前释放。
                """.trimIndent(),
                triggerCondition = { state -> state.prison.day % 90 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "批准提前释放",
                        description = "他值得这个机会",
                        moneyCost = 0,
                        delta = 15,
                        nextStageId = null // 链条结束
                    ),
                    EventChainChoice(
                        text = "继续关押观察",
                        description = "再观察3个月",
                        moneyCost = 0,
                        delta = -5,
                        nextStageId = "reform_ch3_extend"
                    )
                ),
                consequences = listOf(
                    Consequence(ConsequenceType.REPUTATION, 10f)
                )
            ),

            // 阶段7：长期监督后释放
            ChainStage(
                id = "reform_ch3_extend",
                title = "后续：释放",
                description = """
                    又过了3个月，李明表现依然优秀。现在批准释放。
                """.trimIndent(),
                triggerCondition = { state -> state.prison.day % 30 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "释放并安排就业指导",
                        description = "帮助他重新融入社会",
                        moneyCost = 500,
                        delta = 20,
                        nextStageId = null
                    )
                ),
                consequences = listOf(
                    Consequence(ConsequenceType.REPUTATION, 15f)
                )
            )
        )
    )

    /**
     * 示例2：危机链（4个阶段）
     * 主题：监狱危机的连锁反应
     */
    val CRISIS_CHAIN = EventChain(
        id = "crisis_chain",
        title = "危机：违禁品事件",
        description = "一系列相互关联的事件，考验你的危机处理能力",
        priority = 9,
        stages = listOf(
            // 阶段1：危机开始
            ChainStage(
                id = "crisis_1",
                title = "违禁品流入",
                description = """
                    你收到情报，有违禁品被偷带进监狱。可能是手机、毒品或武器。
                """.trimIndent(),
                triggerCondition = { state ->
                    state.prison.contrabandLevel >= 30 && state.prison.day >= 10
                },
                choices = listOf(
                    EventChainChoice(
                        text = "加强检查",
                        description = "增加搜查频率，可能会发现违禁品",
                        moneyCost = 500,
                        delta = 2,
                        successProbability = 0.7f,
                        successResult = "成功查获一批手机和毒品，违禁品水平下降",
                        failureResult = "搜查没有发现违禁品，但囚犯士气下降"
                    ),
                    EventChainChoice(
                        text = "忽略警告",
                        description = "可能是假情报，不采取行动",
                        moneyCost = 0,
                        delta = -5,
                        nextStageId = "crisis_2_ignore"
                    )
                ),
                consequences = listOf(
                    Consequence(ConsequenceType.CONTRABAND_LEVEL, -10f)
                )
            ),

            // 阶段2：危机升级（忽略）
            ChainStage(
                id = "crisis_2_ignore",
                title = "囚犯斗殴",
                description = """
                    一周后，两伙囚犯因违禁品分配发生激烈斗殴，有囚犯受伤。
                """.trimIndent(),
                triggerCondition = { true },
                choices = listOf(
                    EventChainChoice(
                        text = "立即隔离",
                        description = "将参与斗殴的囚犯关禁闭",
                        moneyCost = 200,
                        delta = 3,
                        trustDelta = -5f,
                        nextStageId = "crisis_3_media"
                    ),
                    EventChainChoice(
                        text = "强制镇压",
                        description = "使用催泪瓦斯和警卫力量控制局面",
                        moneyCost = 100,
                        delta = -5,
                        reputationChange = -20,
                        trustDelta = 10f,
                        nextStageId = "crisis_3_media"
                    )
                ),
                consequences = listOf(
                    Consequence(ConsequenceType.INMATE_MORALE, -10f)
                )
            ),

            // 阶段3：媒体介入
            ChainStage(
                id = "crisis_3_media",
                title = "媒体关注",
                description = """
                    斗殴事件被媒体曝光，公众开始关注你的监狱。
                """.trimIndent(),
                triggerCondition = { state -> state.prison.day % 7 == 0 },
                choices = listOf(
                    EventChainChoice(
                        text = "召开记者会",
                        description = "主动说明情况，展示改进措施",
                        moneyCost = 1000,
                        delta = 10,
                        successProbability = 0.6f,
                        successResult = "媒体报道偏向正面，公众信任度上升",
                        failureResult = "记者会搞砸了，媒体批评更严重"
                    ),
                    EventChainChoice(
                        text = "保持沉默",
                        description = "不回应媒体，希望事件冷却",
                        moneyCost = 0,
                        delta = -10,
                        nextStageId = "crisis_4_investigation"
                    )
                ),
                consequences = emptyList()
            ),

            // 阶段4：调查组介入
            ChainStage(
                id = "crisis_4_investigation",
                title = "政府调查",
                description = """
                    由于媒体压力，政府派遣调查组审查你的监狱。
                """.trimIndent(),
                triggerCondition = { true },
                choices = listOf(
                    EventChainChoice(
                        text = "全力配合",
                        description = "展示你正在改进",
                        moneyCost = 2000,
                        delta = 15,
                        successProbability = 0.8f,
                        successResult = "调查结果显示你处理得当，政府增加拨款",
                        failureResult = "调查发现有管理漏洞，被罚款"
                    ),
                    EventChainChoice(
                        text = "隐瞒问题",
                        description = "试图掩盖一些失误",
                        moneyCost = 500,
                        delta = -20,
                        successProbability = 0.3f,
                        successResult = "成功隐瞒，调查顺利通过",
                        failureResult = "隐瞒被揭穿，面临降级风险"
                    )
                ),
                consequences = emptyList()
            )
        )
    )

    /**
     * 获取所有示例链条
     */
    fun getAllExampleChains(): List<EventChain> {
        // Builds a new list on each call with the reform chain first and the crisis chain second.
        // The elements are the same instances held by the two vals above. A chain added to this
        // object is returned here only if it is also listed in this call.
        return listOf(
            REFORM_STORY_CHAIN,
            CRISIS_CHAIN
        )
    }
}
