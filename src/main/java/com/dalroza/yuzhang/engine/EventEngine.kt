/*
 * Runs the game's random events. A fixed catalogue of event templates is built once. generateEvent
 * picks at most one event per call from the game state, and handleChoice applies the player's
 * answer back to that state. Selection tries, in order, a personal story chapter for one inmate or
 * guard, then a one-time story or milestone event, then a clamped random roll that draws from the
 * templates whose conditions and cooldowns allow them, weighted by active policies. All of these
 * share one cooldown map. handleChoice charges the cost, scales the effects by a probability roll,
 * advances the subject's story chapter, logs an EventRecordEntity and returns a route delta and a
 * high-risk transfer count.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.BalanceExperiment
import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventConditions
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType
import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.config.GameBalance
import com.dalroza.yuzhang.data.EventRecordEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GuardEntity
import com.dalroza.yuzhang.data.InmateEntity
import kotlin.random.Random

/**
 * 随机事件引擎
 * 处理随机事件的触发、选项和结果
 */
class EventEngine {
    /**
     * One cooldown store shared by every selection path. Event-type names map to the first
     * totalDays value on which that type may be drawn again. INMATE_ keys hold a totalDays value,
     * GUARD_ keys hold a daysEmployed value, and one-time story keys hold Int.MAX_VALUE, where
     * only their presence matters. Nothing in this class removes an entry, so a used story key
     * stays used for the life of the engine. The type key is the enum name, so templates that
     * share a type, such as the several CONTRACT_OFFER ones, also share one cooldown.
     */
    private val eventCooldowns: MutableMap<String, Int> = mutableMapOf()
    /**
     * Guards the one-time story list inside stateDrivenStoryEvent. It is reset just before the
     * list is built and set by the first story() call whose condition holds. listOf evaluates
     * every story() call, so without this flag every eligible story would have its key used up in
     * the same call, even though only the first one is returned.
     */
    private var storyChosenThisTurn = false
    /**
     * Ordered catalogue filled once during construction: the base templates first, then the flavor
     * pack. generateEvent only reads it. List order has no effect on the odds, because the pick is
     * random over a weighted pool.
     */
    private val eventTemplates: MutableList<EventTemplate> = mutableListOf()
    
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the field declarations. If it were moved above them, eventTemplates would still
     * be null when the templates are added.
     */
    init {
        // 初始化预设事件模板
        initEventTemplates()
    }
    
    /**
     * 初始化事件模板
     */
    private fun initEventTemplates() {
        // Base choices use named arguments, so any effect left out takes EventChoice's default. A
        // negative moneyCost is income: handleChoice subtracts the cost from money, so -5000 adds
        // 5000, and the event record stores the negated cost. Choices given a probability below 1
        // also set resultFailure, which handleChoice shows when the roll fails. The type also keys
        // the cooldown, picks the policy weight in routeEventWeight, decides which inmates
        // applyChoiceEffects touches, and drives counters such as totalRiots. Escape and
        // inspection result texts are matched by substring there, so rewording them changes which
        // counters move.
        eventTemplates.addAll(listOf(
            // 囚犯斗殴事件
            EventTemplate(
                type = EventType.PRISONER_FIGHT,
                title = "囚犯斗殴",
                description = "两名囚犯因琐事发生激烈冲突。",
                choices = listOf(
                    EventChoice(
                        text = "隔离处理",
                        moneyCost = 500,
                        behaviorChange = 2f,
                        resultSuccess = "成功隔离"
                    ),
                    EventChoice(
                        text = "口头警告",
                        behaviorChange = -1f,
                        resultSuccess = "口头警告"
                    ),
                    EventChoice(
                        text = "强制镇压",
                        moneyCost = 200,
                        inmateMoraleChange = -10f,
                        resultSuccess = "强制镇压"
                    )
                )
            ),
            
            // 囚犯逃跑事件
            EventTemplate(
                type = EventType.PRISONER_ESCAPE,
                title = "囚犯逃跑",
                description = "一名囚犯试图翻越围墙逃跑。",
                choices = listOf(
                    EventChoice(
                        text = "全力追捕",
                        moneyCost = 800,
                        behaviorChange = 3f,
                        resultSuccess = "成功抓获"
                    ),
                    EventChoice(
                        text = "通知警方",
                        behaviorChange = 5f,
                        resultSuccess = "警方协助抓获"
                    ),
                    EventChoice(
                        text = "放弃追捕",
                        behaviorChange = -10f,
                        resultSuccess = "囚犯逃脱"
                    )
                ),
                conditions = EventConditions(minInmates = 3)
            ),
            
            // 发现违禁品事件
            EventTemplate(
                type = EventType.CONTRABAND_FOUND,
                title = "发现违禁品",
                description = "在例行检查中发现了违禁品。",
                choices = listOf(
                    EventChoice(
                        text = "没收警告",
                        behaviorChange = 3f,
                        resultSuccess = "违禁品被没收"
                    ),
                    EventChoice(
                        text = "严厉惩罚",
                        behaviorChange = 1f,
                        inmateMoraleChange = -15f,
                        resultSuccess = "囚犯被关禁闭"
                    ),
                    EventChoice(
                        text = "收受贿赂",
                        moneyCost = -1000,
                        behaviorChange = -5f,
                        resultSuccess = "收受贿赂"
                    )
                )
            ),
            
            // 囚犯自杀未遂事件
            EventTemplate(
                type = EventType.PRISONER_SUICIDE,
                title = "心理危机干预",
                description = "一名囚犯出现严重心理危机，被巡逻人员及时发现。",
                choices = listOf(
                    EventChoice(
                        text = "紧急救治",
                        moneyCost = 1500,
                        behaviorChange = 5f,
                        resultSuccess = "囚犯得到救治"
                    ),
                    EventChoice(
                        text = "心理辅导",
                        moneyCost = 800,
                        behaviorChange = 3f,
                        resultSuccess = "开始心理辅导"
                    ),
                    EventChoice(
                        text = "忽视",
                        behaviorChange = -20f,
                        resultSuccess = "情况恶化"
                    )
                ),
                conditions = EventConditions(minInmates = 5)
            ),
            
            // 囚犯绝食抗议事件
            EventTemplate(
                type = EventType.PRISONER_HUNGER_STRIKE,
                title = "绝食抗议",
                description = "部分囚犯发起绝食抗议，要求改善待遇。",
                choices = listOf(
                    EventChoice(
                        text = "满足要求",
                        moneyCost = 2000,
                        behaviorChange = 2f,
                        inmateMoraleChange = 20f,
                        resultSuccess = "抗议结束"
                    ),
                    EventChoice(
                        text = "强制喂食",
                        moneyCost = 500,
                        inmateMoraleChange = -15f,
                        resultSuccess = "强制喂食"
                    ),
                    EventChoice(
                        text = "等待",
                        behaviorChange = -5f,
                        probability = 0.5f,
                        resultSuccess = "抗议自然结束",
                        resultFailure = "局势恶化"
                    )
                ),
                conditions = EventConditions(minInmates = 8)
            ),
            
            // 囚犯改造成功事件
            EventTemplate(
                type = EventType.PRISONER_IMPROVEMENT,
                title = "囚犯进步",
                description = "一名囚犯在教育和行为方面取得显著进步。",
                choices = listOf(
                    EventChoice(
                        text = "公开表彰",
                        moneyCost = 300,
                        behaviorChange = 3f,
                        inmateMoraleChange = 10f,
                        resultSuccess = "囚犯受到鼓舞"
                    ),
                    EventChoice(
                        text = "减刑推荐",
                        behaviorChange = 5f,
                        resultSuccess = "推荐减刑"
                    ),
                    EventChoice(
                        text = "不作回应",
                        inmateMoraleChange = -5f,
                        resultSuccess = "囚犯失望"
                    )
                ),
                conditions = EventConditions(minInmates = 3)
            ),
            
            // 新囚犯入狱事件
            EventTemplate(
                type = EventType.NEW_INMATE_ARRIVAL,
                title = "新囚犯入狱",
                description = "一名新囚犯即将入狱，需要安排。",
                choices = listOf(
                    EventChoice(
                        text = "标准接收",
                        resultSuccess = "囚犯正常入狱"
                    ),
                    EventChoice(
                        text = "特殊关照",
                        moneyCost = 200,
                        resultSuccess = "囚犯感到受欢迎"
                    ),
                    EventChoice(
                        text = "严格审查",
                        moneyCost = 300,
                        behaviorChange = 2f,
                        resultSuccess = "完成安全审查"
                    )
                )
            ),
            
            // 囚犯释放事件
            EventTemplate(
                type = EventType.INMATE_RELEASE,
                title = "囚犯释放",
                description = "一名囚犯即将刑满释放。",
                choices = listOf(
                    EventChoice(
                        text = "正常释放",
                        resultSuccess = "囚犯顺利释放"
                    ),
                    EventChoice(
                        text = "就业推荐",
                        moneyCost = 200,
                        behaviorChange = 3f,
                        resultSuccess = "推荐就业"
                    ),
                    EventChoice(
                        text = "延期释放",
                        behaviorChange = -3f,
                        resultSuccess = "申请延期释放"
                    )
                )
            ),
            
            // 囚犯死亡事件
            EventTemplate(
                type = EventType.INMATE_DEATH,
                title = "医疗事故",
                description = "一名囚犯因突发疾病导致严重医疗事故。",
                choices = listOf(
                    EventChoice(
                        text = "妥善处理",
                        moneyCost = 500,
                        behaviorChange = -2f,
                        resultSuccess = "妥善处理后事"
                    ),
                    EventChoice(
                        text = "通知家属",
                        behaviorChange = 1f,
                        resultSuccess = "通知家属"
                    ),
                    EventChoice(
                        text = "低调处理",
                        behaviorChange = -5f,
                        resultSuccess = "低调处理"
                    )
                ),
                conditions = EventConditions(minInmates = 3)
            ),
            
            // 帮派冲突事件
            EventTemplate(
                type = EventType.GANG_CONFLICT,
                title = "帮派冲突",
                description = "两个帮派之间发生冲突。",
                choices = listOf(
                    EventChoice(
                        text = "紧急隔离",
                        moneyCost = 500,
                        behaviorChange = 2f,
                        inmateMoraleChange = -10f,
                        resultSuccess = "冲突被平息"
                    ),
                    EventChoice(
                        text = "隔离双方",
                        moneyCost = 300,
                        resultSuccess = "双方被隔离"
                    ),
                    EventChoice(
                        text = "调解谈判",
                        behaviorChange = 3f,
                        probability = 0.6f,
                        resultSuccess = "谈判成功",
                        resultFailure = "谈判失败"
                    )
                ),
                conditions = EventConditions(minInmates = 10)
            ),
            
            // 囚犯请求事件
            EventTemplate(
                type = EventType.INMATE_REQUEST,
                title = "囚犯请求",
                description = "一名囚犯提出特殊请求。",
                choices = listOf(
                    EventChoice(
                        text = "同意请求",
                        moneyCost = 200,
                        inmateMoraleChange = 10f,
                        resultSuccess = "囚犯感激"
                    ),
                    EventChoice(
                        text = "拒绝请求",
                        inmateMoraleChange = -5f,
                        resultSuccess = "囚犯失望"
                    ),
                    EventChoice(
                        text = "部分满足",
                        moneyCost = 100,
                        inmateMoraleChange = 5f,
                        resultSuccess = "折中处理"
                    )
                ),
                conditions = EventConditions(minInmates = 3)
            ),
            
            // 囚犯学习小组事件
            EventTemplate(
                type = EventType.STUDY_GROUP,
                title = "学习小组",
                description = "囚犯自发组织学习小组。",
                choices = listOf(
                    EventChoice(
                        text = "支持并资助",
                        moneyCost = 300,
                        behaviorChange = 2f,
                        inmateMoraleChange = 10f,
                        resultSuccess = "学习小组成功"
                    ),
                    EventChoice(
                        text = "允许但不资助",
                        inmateMoraleChange = 3f,
                        resultSuccess = "学习小组进行中"
                    ),
                    EventChoice(
                        text = "禁止",
                        behaviorChange = -2f,
                        inmateMoraleChange = -8f,
                        resultSuccess = "囚犯不满"
                    )
                ),
                conditions = EventConditions(minInmates = 5)
            ),
            
            // 上级检查事件
            EventTemplate(
                type = EventType.INSPECTION,
                title = "上级检查",
                description = "上级部门即将对监狱进行例行检查。",
                choices = listOf(
                    EventChoice(
                        text = "全面准备",
                        moneyCost = 2000,
                        behaviorChange = 10f,
                        resultSuccess = "检查通过"
                    ),
                    EventChoice(
                        text = "简单准备",
                        moneyCost = 500,
                        behaviorChange = 3f,
                        resultSuccess = "基本通过"
                    ),
                    EventChoice(
                        text = "不准备",
                        behaviorChange = -10f,
                        resultSuccess = "检查发现问题"
                    )
                ),
                conditions = EventConditions(minInmates = 5)
            ),
            
            // 设备故障事件
            EventTemplate(
                type = EventType.EQUIPMENT_BREAK,
                title = "设备故障",
                description = "监狱关键设备出现故障。",
                choices = listOf(
                    EventChoice(
                        text = "立即维修",
                        moneyCost = 800,
                        resultSuccess = "设备修复"
                    ),
                    EventChoice(
                        text = "暂时应急",
                        moneyCost = 200,
                        probability = 0.8f,
                        resultSuccess = "应急处理",
                        resultFailure = "应急失败"
                    ),
                    EventChoice(
                        text = "不处理",
                        behaviorChange = -10f,
                        resultSuccess = "设备故障影响运营"
                    )
                )
            ),
            
            // 火灾事件
            EventTemplate(
                type = EventType.FIRE,
                title = "火灾",
                description = "监狱发生火灾！",
                choices = listOf(
                    EventChoice(
                        text = "全力灭火",
                        moneyCost = 3000,
                        behaviorChange = 5f,
                        resultSuccess = "火灾被扑灭"
                    ),
                    EventChoice(
                        text = "疏散人员",
                        moneyCost = 1000,
                        behaviorChange = 3f,
                        resultSuccess = "人员安全疏散"
                    ),
                    EventChoice(
                        text = "等待消防队",
                        behaviorChange = -8f,
                        probability = 0.6f,
                        resultSuccess = "消防队到达",
                        resultFailure = "火灾蔓延"
                    )
                )
            ),
            
            // 停电事故事件
            EventTemplate(
                type = EventType.POWER_OUTAGE,
                title = "停电事故",
                description = "监狱突然停电。",
                choices = listOf(
                    EventChoice(
                        text = "紧急发电",
                        moneyCost = 600,
                        behaviorChange = 2f,
                        resultSuccess = "电力恢复"
                    ),
                    EventChoice(
                        text = "手动巡逻",
                        moneyCost = 200,
                        probability = 0.7f,
                        resultSuccess = "巡逻成功",
                        resultFailure = "巡逻期间发生意外"
                    ),
                    EventChoice(
                        text = "等待恢复",
                        behaviorChange = -8f,
                        probability = 0.5f,
                        resultSuccess = "电力恢复",
                        resultFailure = "停电期间发生越狱"
                    )
                )
            ),
            
            // 供水问题事件
            EventTemplate(
                type = EventType.WATER_SUPPLY,
                title = "供水问题",
                description = "监狱供水系统出现故障。",
                choices = listOf(
                    EventChoice(
                        text = "紧急修复",
                        moneyCost = 1000,
                        resultSuccess = "供水恢复"
                    ),
                    EventChoice(
                        text = "送水车",
                        moneyCost = 500,
                        resultSuccess = "送水车到达"
                    ),
                    EventChoice(
                        text = "限制用水",
                        behaviorChange = -5f,
                        resultSuccess = "限制用水"
                    )
                )
            ),
            
            // 家属探视日事件
            EventTemplate(
                type = EventType.VISITOR_ARRIVAL,
                title = "家属探视日",
                description = "今天是家属探视日。",
                choices = listOf(
                    EventChoice(
                        text = "热情接待",
                        moneyCost = 300,
                        behaviorChange = 2f,
                        inmateMoraleChange = 15f,
                        resultSuccess = "家属满意"
                    ),
                    EventChoice(
                        text = "正常接待",
                        inmateMoraleChange = 5f,
                        resultSuccess = "探视正常"
                    ),
                    EventChoice(
                        text = "限制探视",
                        behaviorChange = -2f,
                        inmateMoraleChange = -10f,
                        resultSuccess = "囚犯不满"
                    )
                ),
                conditions = EventConditions(minInmates = 3)
            ),
            
            // 安保漏洞事件
            EventTemplate(
                type = EventType.SECURITY_BREACH,
                title = "安保漏洞",
                description = "发现安保系统存在漏洞。",
                choices = listOf(
                    EventChoice(
                        text = "立即修复",
                        moneyCost = 1500,
                        behaviorChange = 3f,
                        resultSuccess = "漏洞修复"
                    ),
                    EventChoice(
                        text = "加强巡逻",
                        moneyCost = 500,
                        resultSuccess = "加强巡逻"
                    ),
                    EventChoice(
                        text = "忽视",
                        behaviorChange = -15f,
                        resultSuccess = "漏洞被利用"
                    )
                )
            ),
            
            // 政府特别拨款事件
            EventTemplate(
                type = EventType.GOVERNMENT_FUND,
                title = "政府特别拨款",
                description = "政府宣布对表现良好的监狱发放特别拨款。",
                choices = listOf(
                    EventChoice(
                        text = "接受拨款",
                        moneyCost = -5000,
                        behaviorChange = 3f,
                        resultSuccess = "获得5000拨款"
                    ),
                    EventChoice(
                        text = "申请更多",
                        moneyCost = -10000,
                        probability = 0.6f,
                        behaviorChange = 5f,
                        resultSuccess = "获得10000拨款",
                        resultFailure = "申请被拒"
                    )
                ),
                conditions = EventConditions()
            ),
            
            // 预算削减事件
            EventTemplate(
                type = EventType.BUDGET_CUT,
                title = "预算削减",
                description = "政府宣布削减监狱预算。",
                choices = listOf(
                    EventChoice(
                        text = "申请豁免",
                        moneyCost = 500,
                        behaviorChange = 2f,
                        probability = 0.5f,
                        resultSuccess = "获得豁免",
                        resultFailure = "申请被拒"
                    ),
                    EventChoice(
                        text = "接受削减",
                        behaviorChange = -3f,
                        resultSuccess = "预算减少"
                    ),
                    EventChoice(
                        text = "抗议",
                        behaviorChange = -5f,
                        probability = 0.3f,
                        resultSuccess = "抗议成功",
                        resultFailure = "抗议失败"
                    )
                )
            ),
            
            // 慈善捐赠事件
            EventTemplate(
                type = EventType.DONATION,
                title = "慈善捐赠",
                description = "一家慈善机构愿意捐赠物资。",
                choices = listOf(
                    EventChoice(
                        text = "接受捐赠",
                        moneyCost = -3000,
                        behaviorChange = 5f,
                        resultSuccess = "获得3000捐赠"
                    ),
                    EventChoice(
                        text = "婉拒",
                        behaviorChange = -1f,
                        resultSuccess = "婉拒捐赠"
                    )
                ),
                conditions = EventConditions()
            ),
            
            // 税务审计事件
            EventTemplate(
                type = EventType.TAX_AUDIT,
                title = "税务审计",
                description = "税务局来审计监狱财务。",
                choices = listOf(
                    EventChoice(
                        text = "配合审计",
                        behaviorChange = 2f,
                        resultSuccess = "审计通过"
                    ),
                    EventChoice(
                        text = "聘请律师",
                        moneyCost = 1000,
                        behaviorChange = 1f,
                        resultSuccess = "律师协助"
                    ),
                    EventChoice(
                        text = "拒绝审计",
                        behaviorChange = -10f,
                        resultSuccess = "审计问题"
                    )
                )
            ),
            
            // 合同邀约事件
            EventTemplate(
                type = EventType.CONTRACT_OFFER,
                title = "合同邀约",
                description = "收到一份政府合同邀约。",
                choices = listOf(
                    EventChoice(
                        text = "接受合同",
                        moneyCost = -500,
                        behaviorChange = 3f,
                        resultSuccess = "合同签订"
                    ),
                    EventChoice(
                        text = "婉拒",
                        resultSuccess = "婉拒合同"
                    ),
                    EventChoice(
                        text = "谈判条件",
                        moneyCost = 200,
                        probability = 0.7f,
                        resultSuccess = "谈判成功",
                        resultFailure = "谈判失败"
                    )
                )
            ),
            
            // 紧急外包竞标事件
            EventTemplate(
                type = EventType.CONTRACT_OFFER,
                title = "紧急外包竞标",
                description = "临近监区运营吃紧，上级临时开放一份高额外包合同。",
                choices = listOf(
                    EventChoice(
                        text = "稳健竞标",
                        moneyCost = 1200,
                        behaviorChange = 4f,
                        probability = 0.8f,
                        resultSuccess = "稳健方案中标",
                        resultFailure = "报价缺乏吸引力"
                    ),
                    EventChoice(
                        text = "低价抢标",
                        moneyCost = -4500,
                        behaviorChange = -2f,
                        inmateMoraleChange = -4f,
                        resultSuccess = "低价抢标成功"
                    ),
                    EventChoice(
                        text = "放弃竞标",
                        resultSuccess = "保留运营余力"
                    )
                ),
                conditions = EventConditions(
                    minInmates = 15)
            ),
            
            // 突击监管审查
            EventTemplate(
                type = EventType.INSPECTION,
                title = "突击监管审查",
                description = "监管部门临时抽查容量、医疗和安保记录。",
                choices = listOf(
                    EventChoice(
                        text = "全面配合",
                        moneyCost = 1600,
                        behaviorChange = 6f,
                        resultSuccess = "审查顺利通过"
                    ),
                    EventChoice(
                        text = "重点补材料",
                        moneyCost = 600,
                        behaviorChange = 2f,
                        probability = 0.65f,
                        resultSuccess = "材料补齐",
                        resultFailure = "部分记录被质疑"
                    ),
                    EventChoice(
                        text = "拖延应对",
                        behaviorChange = -6f,
                        resultSuccess = "审查关系恶化"
                    )
                ),
                conditions = EventConditions(
                    minInmates = 20)
            ),
            
            // 高风险犯人转运（高收益、高风险）
            EventTemplate(
                type = EventType.NEW_INMATE_ARRIVAL,
                title = "高风险犯人转运",
                description = "一批高风险犯人等待转运接收，奖励更高但会冲击安保和士气。",
                choices = listOf(
                    EventChoice(
                        text = "接收转运",
                        moneyCost = -5000,
                        behaviorChange = 3f,
                        inmateMoraleChange = -5f,
                        resultSuccess = "转运完成"
                    ),
                    EventChoice(
                        text = "要求分批接收",
                        moneyCost = -2500,
                        behaviorChange = 2f,
                        resultSuccess = "分批接收降低压力"
                    ),
                    EventChoice(
                        text = "拒绝接收",
                        behaviorChange = -4f,
                        resultSuccess = "你拒绝了高风险转运"
                    )
                ),
                conditions = EventConditions(
                    minGuards = 6)
            ),
            
            // 通货膨胀事件
            EventTemplate(
                type = EventType.INFLATION,
                title = "通货膨胀",
                description = "物价上涨，运营成本增加。",
                choices = listOf(
                    EventChoice(
                        text = "调整预算",
                        behaviorChange = -2f,
                        resultSuccess = "预算调整"
                    ),
                    EventChoice(
                        text = "削减开支",
                        inmateMoraleChange = -5f,
                        resultSuccess = "开支削减"
                    ),
                    EventChoice(
                        text = "申请补贴",
                        moneyCost = -2000,
                        probability = 0.4f,
                        resultSuccess = "获得补贴",
                        resultFailure = "申请被拒"
                    )
                )
            ),
            
            // 市场崩盘事件
            EventTemplate(
                type = EventType.MARKET_CRASH,
                title = "市场崩盘",
                description = "经济危机导致投资亏损。",
                choices = listOf(
                    EventChoice(
                        text = "止损",
                        moneyCost = 2000,
                        resultSuccess = "止损成功"
                    ),
                    EventChoice(
                        text = "等待恢复",
                        moneyCost = -5000,
                        probability = 0.5f,
                        resultSuccess = "市场恢复",
                        resultFailure = "继续亏损"
                    ),
                    EventChoice(
                        text = "分散投资",
                        moneyCost = 1000,
                        resultSuccess = "分散投资"
                    )
                )
            ),
            
            // 员工投诉事件
            EventTemplate(
                type = EventType.STAFF_COMPLAINT,
                title = "员工投诉",
                description = "部分员工对工作条件不满。",
                choices = listOf(
                    EventChoice(
                        text = "改善条件",
                        moneyCost = 1500,
                        behaviorChange = 3f,
                        guardMoraleChange = 20f,
                        resultSuccess = "员工满意"
                    ),
                    EventChoice(
                        text = "安抚",
                        guardMoraleChange = 5f,
                        resultSuccess = "暂时安抚"
                    ),
                    EventChoice(
                        text = "无视",
                        behaviorChange = -3f,
                        guardMoraleChange = -15f,
                        resultSuccess = "员工不满加剧"
                    )
                ),
                conditions = EventConditions(minGuards = 3)
            ),
            
            // 员工辞职事件
            EventTemplate(
                type = EventType.STAFF_QUIT,
                title = "员工辞职",
                description = "一名经验丰富的员工辞职。",
                choices = listOf(
                    EventChoice(
                        text = "挽留",
                        moneyCost = 2000,
                        resultSuccess = "员工留下"
                    ),
                    EventChoice(
                        text = "接受辞职",
                        resultSuccess = "员工离开"
                    ),
                    EventChoice(
                        text = "竞业禁止",
                        moneyCost = 1000,
                        behaviorChange = -2f,
                        resultSuccess = "签署竞业协议"
                    )
                )
            ),
            
            // 优秀员工事件
            EventTemplate(
                type = EventType.STAFF_EXCELLENCE,
                title = "优秀员工",
                description = "一名员工表现特别出色。",
                choices = listOf(
                    EventChoice(
                        text = "颁发奖金",
                        moneyCost = 1000,
                        guardMoraleChange = 15f,
                        resultSuccess = "员工受到激励"
                    ),
                    EventChoice(
                        text = "公开表彰",
                        behaviorChange = 2f,
                        guardMoraleChange = 10f,
                        resultSuccess = "员工受到表彰"
                    ),
                    EventChoice(
                        text = "不作回应",
                        guardMoraleChange = -5f,
                        resultSuccess = "员工失望"
                    )
                )
            ),
            
            // 警卫受伤事件
            EventTemplate(
                type = EventType.GUARD_INJURY,
                title = "警卫受伤",
                description = "一名警卫在执勤中受伤。",
                choices = listOf(
                    EventChoice(
                        text = "医疗救治",
                        moneyCost = 1500,
                        resultSuccess = "警卫得到治疗"
                    ),
                    EventChoice(
                        text = "工伤补偿",
                        moneyCost = 2000,
                        resultSuccess = "支付补偿金"
                    ),
                    EventChoice(
                        text = "忽视",
                        behaviorChange = -5f,
                        guardMoraleChange = -20f,
                        resultSuccess = "员工不满"
                    )
                )
            ),
            
            // 警卫腐败事件
            EventTemplate(
                type = EventType.GUARD_CORRUPTION,
                title = "警卫腐败",
                description = "发现一名警卫存在腐败行为。",
                choices = listOf(
                    EventChoice(
                        text = "立即解雇",
                        behaviorChange = 5f,
                        resultSuccess = "腐败警卫被解雇"
                    ),
                    EventChoice(
                        text = "内部调查",
                        moneyCost = 500,
                        probability = 0.7f,
                        resultSuccess = "调查成功",
                        resultFailure = "调查失败"
                    ),
                    EventChoice(
                        text = "包庇",
                        behaviorChange = -15f,
                        resultSuccess = "腐败行为继续"
                    )
                )
            ),
            
            // 医疗紧急情况事件
            EventTemplate(
                type = EventType.MEDICAL_EMERGENCY,
                title = "医疗紧急情况",
                description = "一名囚犯突发疾病。",
                choices = listOf(
                    EventChoice(
                        text = "紧急送医",
                        moneyCost = 1000,
                        behaviorChange = 5f,
                        resultSuccess = "囚犯得到治疗"
                    ),
                    EventChoice(
                        text = "狱内治疗",
                        moneyCost = 300,
                        probability = 0.7f,
                        resultSuccess = "治疗成功",
                        resultFailure = "治疗失败"
                    ),
                    EventChoice(
                        text = "不处理",
                        behaviorChange = -15f,
                        resultSuccess = "囚犯状况恶化"
                    )
                ),
                conditions = EventConditions(minInmates = 3)
            ),
            
            // 食物中毒事件
            EventTemplate(
                type = EventType.FOOD_POISONING,
                title = "食物中毒",
                description = "部分囚犯出现食物中毒症状。",
                choices = listOf(
                    EventChoice(
                        text = "紧急医疗",
                        moneyCost = 1200,
                        behaviorChange = 5f,
                        resultSuccess = "囚犯得到治疗"
                    ),
                    EventChoice(
                        text = "简单处理",
                        moneyCost = 400,
                        probability = 0.6f,
                        resultSuccess = "处理成功",
                        resultFailure = "处理失败"
                    ),
                    EventChoice(
                        text = "忽视",
                        behaviorChange = -15f,
                        resultSuccess = "情况恶化"
                    )
                ),
                conditions = EventConditions(minInmates = 3)
            ),
            
            // 传染病爆发事件
            EventTemplate(
                type = EventType.EPIDEMIC,
                title = "传染病爆发",
                description = "监狱内爆发传染病。",
                choices = listOf(
                    EventChoice(
                        text = "全面隔离",
                        moneyCost = 3000,
                        behaviorChange = 5f,
                        resultSuccess = "传染病得到控制"
                    ),
                    EventChoice(
                        text = "药物治疗",
                        moneyCost = 2000,
                        probability = 0.6f,
                        resultSuccess = "治疗成功",
                        resultFailure = "治疗失败"
                    ),
                    EventChoice(
                        text = "忽视",
                        behaviorChange = -20f,
                        resultSuccess = "传染病蔓延"
                    )
                ),
                conditions = EventConditions(minInmates = 10)
            ),
            
            // 外部叛乱势力事件
            EventTemplate(
                type = EventType.INSURGENT_ATTACK,
                title = "外部安保威胁",
                description = "监狱外围出现严重安保威胁，需要立即处置。",
                choices = listOf(
                    EventChoice(
                        text = "全力防御",
                        moneyCost = 2000,
                        behaviorChange = 5f,
                        resultSuccess = "成功防御"
                    ),
                    EventChoice(
                        text = "请求支援",
                        behaviorChange = 3f,
                        resultSuccess = "警方支援到达"
                    ),
                    EventChoice(
                        text = "投降",
                        behaviorChange = -20f,
                        resultSuccess = "监狱被占领"
                    )
                )
            ),
            
            // 越狱阴谋事件
            EventTemplate(
                type = EventType.ESCAPE_PLAN,
                title = "越狱阴谋",
                description = "发现一起越狱阴谋。",
                choices = listOf(
                    EventChoice(
                        text = "挫败阴谋",
                        behaviorChange = 8f,
                        resultSuccess = "阴谋被挫败"
                    ),
                    EventChoice(
                        text = "逮捕主谋",
                        moneyCost = 500,
                        behaviorChange = 5f,
                        resultSuccess = "主谋被逮捕"
                    ),
                    EventChoice(
                        text = "监视",
                        behaviorChange = 2f,
                        probability = 0.6f,
                        resultSuccess = "监视成功",
                        resultFailure = "阴谋得逞"
                    )
                )
            ),

            // 骚乱事件
            EventTemplate(
                type = EventType.RIOT,
                title = "暴动",
                description = "囚犯发起暴动！",
                choices = listOf(
                    EventChoice(
                        text = "紧急管控",
                        moneyCost = 3000,
                        behaviorChange = 5f,
                        inmateMoraleChange = -20f,
                        resultSuccess = "群体事件被控制"
                    ),
                    EventChoice(
                        text = "谈判",
                        behaviorChange = 3f,
                        inmateMoraleChange = 10f,
                        probability = 0.4f,
                        resultSuccess = "谈判成功",
                        resultFailure = "谈判失败"
                    ),
                    EventChoice(
                        text = "等待",
                        behaviorChange = -15f,
                        resultSuccess = "暴动持续"
                    )
                ),
                conditions = EventConditions(minInmates = 15)
            ),

            // 人质事件
            EventTemplate(
                type = EventType.HOSTAGE,
                title = "人质事件",
                description = "囚犯劫持了人质！",
                choices = listOf(
                    EventChoice(
                        text = "谈判专家",
                        moneyCost = 2000,
                        probability = 0.6f,
                        behaviorChange = 5f,
                        resultSuccess = "人质获救",
                        resultFailure = "谈判失败"
                    ),
                    EventChoice(
                        text = "强行解救",
                        moneyCost = 3000,
                        behaviorChange = 3f,
                        resultSuccess = "人质获救"
                    ),
                    EventChoice(
                        text = "等待",
                        behaviorChange = -10f,
                        probability = 0.3f,
                        resultSuccess = "人质获救",
                        resultFailure = "人质受伤"
                    )
                ),
                conditions = EventConditions(minGuards = 5)
            ),

            // 节假日事件
            EventTemplate(
                type = EventType.HOLIDAY,
                title = "节假日活动",
                description = "即将到来的节假日。",
                choices = listOf(
                    EventChoice(
                        text = "举办庆祝",
                        moneyCost = 800,
                        behaviorChange = 3f,
                        inmateMoraleChange = 20f,
                        resultSuccess = "庆祝活动成功"
                    ),
                    EventChoice(
                        text = "简单庆祝",
                        moneyCost = 200,
                        inmateMoraleChange = 8f,
                        resultSuccess = "简单庆祝"
                    ),
                    EventChoice(
                        text = "不庆祝",
                        behaviorChange = -2f,
                        inmateMoraleChange = -5f,
                        resultSuccess = "囚犯失望"
                    )
                )
            ),

            // 慈善活动
            EventTemplate(
                type = EventType.CHARITY_EVENT,
                title = "慈善活动",
                description = "组织慈善活动帮助囚犯家属。",
                choices = listOf(
                    EventChoice(
                        text = "举办活动",
                        moneyCost = 1000,
                        inmateMoraleChange = 10f,
                        behaviorChange = 8f,
                        resultSuccess = "活动成功"
                    ),
                    EventChoice(
                        text = "捐款",
                        moneyCost = 500,
                        behaviorChange = 5f,
                        resultSuccess = "捐款完成"
                    ),
                    EventChoice(
                        text = "不参与",
                        behaviorChange = -3f,
                        resultSuccess = "错失机会"
                    )
                )
            ),

            // 体育比赛
            EventTemplate(
                type = EventType.SPORTS_TOURNAMENT,
                title = "体育比赛",
                description = "组织囚犯体育比赛。",
                choices = listOf(
                    EventChoice(
                        text = "举办比赛",
                        moneyCost = 500,
                        inmateMoraleChange = 15f,
                        resultSuccess = "比赛成功"
                    ),
                    EventChoice(
                        text = "允许自发",
                        inmateMoraleChange = 5f,
                        resultSuccess = "囚犯自发比赛"
                    ),
                    EventChoice(
                        text = "禁止",
                        inmateMoraleChange = -10f,
                        resultSuccess = "囚犯不满"
                    )
                ),
                conditions = EventConditions(minInmates = 8)
            ),

            // 文化节
            EventTemplate(
                type = EventType.CULTURAL_FESTIVAL,
                title = "文化节",
                description = "举办文化活动丰富囚犯生活。",
                choices = listOf(
                    EventChoice(
                        text = "举办活动",
                        moneyCost = 600,
                        inmateMoraleChange = 12f,
                        behaviorChange = 3f,
                        resultSuccess = "活动成功"
                    ),
                    EventChoice(
                        text = "简单安排",
                        moneyCost = 200,
                        inmateMoraleChange = 5f,
                        resultSuccess = "简单安排"
                    ),
                    EventChoice(
                        text = "不举办",
                        inmateMoraleChange = -3f,
                        resultSuccess = "囚犯失望"
                    )
                )
            ),

            // 良好行为表彰
            EventTemplate(
                type = EventType.GOOD_BEHAVIOR,
                title = "良好行为表彰",
                description = "部分囚犯表现出色。",
                choices = listOf(
                    EventChoice(
                        text = "颁发奖励",
                        moneyCost = 500,
                        behaviorChange = 3f,
                        inmateMoraleChange = 15f,
                        resultSuccess = "囚犯受到鼓舞"
                    ),
                    EventChoice(
                        text = "口头表扬",
                        inmateMoraleChange = 5f,
                        resultSuccess = "囚犯受到认可"
                    ),
                    EventChoice(
                        text = "不作回应",
                        inmateMoraleChange = -5f,
                        resultSuccess = "囚犯失望"
                    )
                ),
                conditions = EventConditions(minInmates = 5)
            ),

            // 政治压力事件
            EventTemplate(
                type = EventType.POLITICAL_PRESSURE,
                title = "政治压力",
                description = "政治人物对监狱管理提出质疑。",
                choices = listOf(
                    EventChoice(
                        text = "公开回应",
                        behaviorChange = 3f,
                        resultSuccess = "成功回应"
                    ),
                    EventChoice(
                        text = "私下沟通",
                        moneyCost = 1000,
                        behaviorChange = 2f,
                        resultSuccess = "沟通成功"
                    ),
                    EventChoice(
                        text = "无视",
                        behaviorChange = -8f,
                        resultSuccess = "政治压力加大"
                    )
                )
            ),

            // 媒体关注事件
            EventTemplate(
                type = EventType.MEDIA_ATTENTION,
                title = "媒体关注",
                description = "媒体对监狱进行报道。",
                choices = listOf(
                    EventChoice(
                        text = "正面宣传",
                        moneyCost = 1000,
                        behaviorChange = 5f,
                        resultSuccess = "正面报道"
                    ),
                    EventChoice(
                        text = "保持低调",
                        behaviorChange = 0f,
                        resultSuccess = "保持低调"
                    ),
                    EventChoice(
                        text = "拒绝采访",
                        behaviorChange = -3f,
                        resultSuccess = "媒体报道负面"
                    )
                )
            )
        ))

        // Called last, so the flavor templates follow the base ones. Both sets end up in the same
        // list and compete on equal terms in generateEvent.
        addFlavorEventPack()
    }

    /** 向事件模板列表追加一批风味事件。 */
    private fun addFlavorEventPack() {
        // Flavor choices mix positional and named arguments. The text comes first, and any further
        // positional values fill EventChoice's next declared parameters in order, so reordering
        // that constructor would change these choices with no error wherever the types still line
        // up. requiredFacility is a plain string that generateEvent compares with == against each
        // facility's type, so it must match the stored facility type exactly. A facility that
        // exists but is not operational does not satisfy it.
        val pack = listOf(
            EventTemplate(
                type = EventType.CONTRABAND_FOUND,
                title = "神秘泡面经济",
                description = "几包泡面在牢区里变成了地下货币，甚至有人拿它交换值班信息。",
                choices = listOf(
                    EventChoice("没收并追查来源", 400L, 2, contrabandChange = -8, pressureChange = -4, resultSuccess = "泡面经济被压住，违禁品网络萎缩"),
                    EventChoice("允许小额流通", inmateMoraleChange = 5f, reputationChange = -1, contrabandChange = 5, resultSuccess = "囚犯情绪缓和，但灰色交易更活跃"),
                    EventChoice("改成官方福利券", 900L, inmateMoraleChange = 8f, reputationChange = 2, supplyChange = -4, resultSuccess = "泡面被纳入福利体系")
                ),
                conditions = EventConditions(minInmates = 8)
            ),
            EventTemplate(
                type = EventType.SECURITY_BREACH,
                title = "无人机夜投",
                description = "夜间巡逻发现一架小无人机试图把包裹投进放风场。",
                choices = listOf(
                    EventChoice("部署反无人机巡查", 1800L, 3, contrabandChange = -12, mediaHeatChange = -2, resultSuccess = "无人机被迫返航"),
                    EventChoice("顺藤摸瓜", 800L, 5, contrabandChange = -20, probability = 0.58f, resultSuccess = "你抓到了外部供货人", resultFailure = "无人机逃走，外部网络更谨慎"),
                    EventChoice("只加强围墙", 600L, contrabandChange = -4, resultSuccess = "围墙巡逻加强，但源头未断")
                ),
                conditions = EventConditions(minGuards = 4)
            ),
            EventTemplate(
                type = EventType.STUDY_GROUP,
                title = "囚犯象棋冠军",
                description = "一名囚犯在放风场连续击败所有对手，竟然成了牢区里的秩序调解人。",
                choices = listOf(
                    EventChoice("组织正式比赛", 500L, inmateMoraleChange = 10f, behaviorChange = 5f, reformCreditChange = 12, resultSuccess = "比赛降低了小冲突"),
                    EventChoice("让他参与调解", behaviorChange = 8f, reputationChange = 1, resultSuccess = "调解机制开始成型"),
                    EventChoice("担心形成小团体", inmateMoraleChange = -4f, behaviorChange = 2f, pressureChange = 3, resultSuccess = "小团体被压住，但氛围变僵")
                ),
                conditions = EventConditions(minInmates = 10)
            ),
            EventTemplate(
                type = EventType.CULTURAL_FESTIVAL,
                title = "牢区墙绘计划",
                description = "几个低风险囚犯申请在旧墙上画一幅监区墙绘，警卫担心里面藏暗号。",
                choices = listOf(
                    EventChoice("批准并审稿", 700L, inmateMoraleChange = 12f, reputationChange = 4, reformCreditChange = 10, resultSuccess = "墙绘成了开放日亮点"),
                    EventChoice("只画警示标语", 300L, behaviorChange = 4f, reputationChange = 1, resultSuccess = "墙面整洁但缺少温度"),
                    EventChoice("全面禁止", inmateMoraleChange = -8f, mediaHeatChange = 3, resultSuccess = "申请被驳回，囚犯觉得管理冷漠")
                ),
                conditions = EventConditions(minInmates = 8)
            ),
            EventTemplate(
                type = EventType.FOOD_POISONING,
                title = "食堂神秘配方",
                description = "厨师为了节省成本改了菜单，结果囚犯怀疑汤里有奇怪味道。",
                choices = listOf(
                    EventChoice("更换食材供应商", 1600L, inmateMoraleChange = 6f, reputationChange = 2, supplyChange = 8, resultSuccess = "食堂口碑恢复"),
                    EventChoice("公开后厨检查", 600L, reputationChange = 4, mediaHeatChange = -4, resultSuccess = "透明检查缓解了质疑"),
                    EventChoice("继续压成本", -1200L, inmateMoraleChange = -10f, healthChange = -4f, pressureChange = 8, resultSuccess = "短期省钱，但食堂怨气上升")
                ),
                conditions = EventConditions(minInmates = 6)
            ),
            EventTemplate(
                type = EventType.EQUIPMENT_BREAK,
                title = "洗衣房泡沫灾难",
                description = "洗衣房管道爆开，泡沫从门缝里涌出来，囚犯们倒是笑得很开心。",
                choices = listOf(
                    EventChoice("立刻维修", 900L, supplyChange = 4, pressureChange = -5, resultSuccess = "洗衣房恢复，卫生压力下降"),
                    EventChoice("临时改成清洁日", 300L, inmateMoraleChange = 5f, behaviorChange = 3f, resultSuccess = "混乱被变成了集体清洁"),
                    EventChoice("停用洗衣房", inmateMoraleChange = -7f, pressureChange = 6, resultSuccess = "卫生投诉开始增加")
                ),
                conditions = EventConditions()
            ),
            EventTemplate(
                type = EventType.STAFF_EXCELLENCE,
                title = "警帽授勋仪式",
                description = "一名警卫连续阻止冲突，年轻警员提议举行一次简短的警帽授勋。",
                choices = listOf(
                    EventChoice("举办仪式", 600L, guardMoraleChange = 12f, reputationChange = 3, mediaHeatChange = -2, resultSuccess = "警卫队士气明显提高"),
                    EventChoice("发奖金", 1200L, guardMoraleChange = 18f, resultSuccess = "受奖警卫很受鼓舞"),
                    EventChoice("只口头表扬", guardMoraleChange = 4f, resultSuccess = "表扬有效，但影响有限")
                ),
                conditions = EventConditions(minGuards = 3)
            ),
            EventTemplate(
                type = EventType.MEDIA_ATTENTION,
                title = "短视频探监挑战",
                description = "一个本地账号想拍摄“24小时监狱长体验”，评论区已经吵起来了。",
                choices = listOf(
                    EventChoice("改成官方纪录片", 1200L, reputationChange = 7, mediaHeatChange = -6, resultSuccess = "纪录片展示了管理成果"),
                    EventChoice("允许有限拍摄", 300L, reputationChange = 3, mediaHeatChange = 4, resultSuccess = "热度上升，但风险可控"),
                    EventChoice("强硬拒绝", reputationChange = -3, mediaHeatChange = 10, resultSuccess = "舆论开始猜测你在隐瞒什么")
                ),
                conditions = EventConditions()
            ),
            EventTemplate(
                type = EventType.WATER_SUPPLY,
                title = "澡堂热水配额",
                description = "热水系统吃紧，晚班囚犯抱怨只剩冷水。",
                choices = listOf(
                    EventChoice("升级热水管线", 1800L, inmateMoraleChange = 8f, pressureChange = -6, resultSuccess = "澡堂恢复秩序"),
                    EventChoice("错峰洗浴", 300L, behaviorChange = 4f, pressureChange = -3, resultSuccess = "错峰制度缓解了拥堵"),
                    EventChoice("维持配额", inmateMoraleChange = -8f, pressureChange = 5, resultSuccess = "节省资源但怨气上涨")
                ),
                conditions = EventConditions(minInmates = 12)
            ),
            EventTemplate(
                type = EventType.CONTRACT_OFFER,
                title = "木工玩具订单",
                description = "劳动车间做出了一批粗糙但可爱的木制玩具，公益组织想采购。",
                choices = listOf(
                    EventChoice("接公益订单", -3500L, reputationChange = 5, reformCreditChange = 8, productionOrderChange = 25, resultSuccess = "玩具订单带来收入和正面评价"),
                    EventChoice("提高售价", -5200L, reputationChange = 1, productionOrderChange = 18, probability = 0.55f, resultSuccess = "高价订单成交", resultFailure = "对方嫌报价太高"),
                    EventChoice("内部留用", inmateMoraleChange = 6f, reformCreditChange = 6, resultSuccess = "玩具被用于改造课堂")
                ),
                conditions = EventConditions( requiredFacility = "WORKSHOP")
            ),
            EventTemplate(
                type = EventType.INMATE_REQUEST,
                title = "给女儿的生日卡",
                description = "一名表现良好的囚犯请求使用车间边角料给女儿做生日卡。",
                choices = listOf(
                    EventChoice("批准并监督", 100L, inmateMoraleChange = 8f, behaviorChange = 6f, reputationChange = 2, reformCreditChange = 10, resultSuccess = "生日卡成为改造案例"),
                    EventChoice("转交心理辅导", 300L, reformCreditChange = 14, resultSuccess = "心理辅导挖出了真实动机"),
                    EventChoice("拒绝", inmateMoraleChange = -6f, behaviorChange = -3f, resultSuccess = "请求被拒，囚犯沉默了")
                ),
                conditions = EventConditions(minInmates = 5)
            ),
            EventTemplate(
                type = EventType.GUARD_CORRUPTION,
                title = "多出来的香烟",
                description = "仓库盘点发现一箱没有登记的香烟，值班警卫都说不知道来源。",
                choices = listOf(
                    EventChoice("彻查仓库", 900L, 3, guardMoraleChange = -4f, contrabandChange = -15, resultSuccess = "你切断了一条灰色渠道"),
                    EventChoice("内部警告", 200L, contrabandChange = -5, resultSuccess = "警卫队暂时收敛"),
                    EventChoice("低调处理", -1000L, reputationChange = -4, contrabandChange = 12, resultSuccess = "账面好看了，但灰色渠道扩大")
                ),
                conditions = EventConditions(minGuards = 4)
            ),
            EventTemplate(
                type = EventType.SPORTS_TOURNAMENT,
                title = "放风场三分王",
                description = "放风场临时篮筐意外火了起来，囚犯要求办一场三分赛。",
                choices = listOf(
                    EventChoice("正式举办", 500L, inmateMoraleChange = 14f, behaviorChange = 4f, pressureChange = -4, resultSuccess = "比赛释放了紧张情绪"),
                    EventChoice("警囚友谊赛", 800L, inmateMoraleChange = 10f, guardMoraleChange = 8f, reputationChange = 3, resultSuccess = "友谊赛成了新闻亮点"),
                    EventChoice("取消活动", inmateMoraleChange = -8f, pressureChange = 4, resultSuccess = "放风场气氛变差")
                ),
                conditions = EventConditions(minInmates = 10)
            ),
            EventTemplate(
                type = EventType.EQUIPMENT_BREAK,
                title = "监控盲区传闻",
                description = "有人说东侧走廊有监控盲区，虽然没人承认，但巡逻记录确实少了一段。",
                choices = listOf(
                    EventChoice("补装临时摄像头", 1400L, contrabandChange = -10, pressureChange = -5, resultSuccess = "盲区被补上"),
                    EventChoice("安排暗哨", 600L, 3, contrabandChange = -16, probability = 0.65f, resultSuccess = "暗哨抓到试探者", resultFailure = "暗哨被识破"),
                    EventChoice("公开否认", contrabandChange = 4, mediaHeatChange = 4, resultSuccess = "传闻暂时压住，但漏洞仍在")
                ),
                conditions = EventConditions()
            ),
            EventTemplate(
                type = EventType.CHARITY_EVENT,
                title = "家属缝纫合作",
                description = "几名家属提出给洗衣房提供缝补订单，既能探视也能创造收入。",
                choices = listOf(
                    EventChoice("建立合作", 700L, inmateMoraleChange = 6f, reputationChange = 5, productionOrderChange = 18, resultSuccess = "家属合作带来稳定订单"),
                    EventChoice("只允许探视", inmateMoraleChange = 5f, reputationChange = 2, resultSuccess = "探视顺利进行"),
                    EventChoice("拒绝外部参与", reputationChange = -3, mediaHeatChange = 4, resultSuccess = "家属对管理不满")
                ),
                conditions = EventConditions(minInmates = 8)
            ),
            EventTemplate(
                type = EventType.POWER_OUTAGE,
                title = "夜班手电巡逻",
                description = "停电后，一队警卫戴着警帽拿手电巡逻，囚犯在窗后盯着光束移动。",
                choices = listOf(
                    EventChoice("启动备用电源", 1300L, contrabandChange = -4, pressureChange = -7, resultSuccess = "电力恢复，夜间风险下降"),
                    EventChoice("执行手电巡逻", 300L, guardMoraleChange = 6f, contrabandChange = -8, probability = 0.7f, resultSuccess = "巡逻发现异常", resultFailure = "巡逻漏掉了角落"),
                    EventChoice("等待来电", contrabandChange = 8, pressureChange = 8, resultSuccess = "黑暗里发生了一些小交易")
                ),
                conditions = EventConditions(minGuards = 3)
            ),
            EventTemplate(
                type = EventType.GOOD_BEHAVIOR,
                title = "牢房书单榜",
                description = "图书馆借阅榜上出现了一份手写书单，囚犯们开始争论哪本最能改变人生。",
                choices = listOf(
                    EventChoice("做成阅读计划", 500L, behaviorChange = 5f, reputationChange = 3, reformCreditChange = 18, resultSuccess = "阅读计划提升了改造氛围"),
                    EventChoice("邀请志愿者导读", 900L, reputationChange = 5, reformCreditChange = 28, resultSuccess = "导读活动很受欢迎"),
                    EventChoice("保持自发", inmateMoraleChange = 3f, reformCreditChange = 8, resultSuccess = "自发阅读继续发酵")
                ),
                conditions = EventConditions(minInmates = 8, requiredFacility = "LIBRARY")
            ),
            EventTemplate(
                type = EventType.FIRE,
                title = "厨房油锅惊魂",
                description = "厨房油锅冒烟，几个囚犯厨工第一时间拿起灭火毯。",
                choices = listOf(
                    EventChoice("奖励厨工", 500L, inmateMoraleChange = 8f, behaviorChange = 5f, reformCreditChange = 10, resultSuccess = "厨工得到认可"),
                    EventChoice("全面检查厨房", 1200L, supplyChange = 6, pressureChange = -5, resultSuccess = "厨房隐患被清除"),
                    EventChoice("停掉囚犯厨工", inmateMoraleChange = -8f, productionOrderChange = -8, resultSuccess = "风险下降但岗位减少")
                ),
                conditions = EventConditions(minInmates = 8, requiredFacility = "KITCHEN")
            ),
            EventTemplate(
                type = EventType.MEDICAL_EMERGENCY,
                title = "牙疼风波",
                description = "一名凶悍囚犯因为牙疼整晚砸门，整排牢房都没睡好。",
                choices = listOf(
                    EventChoice("安排牙科外诊", 1000L, healthChange = 8f, reputationChange = 1, pressureChange = -6, resultSuccess = "疼痛解决，牢区安静下来"),
                    EventChoice("医务室止痛", 300L, inmateMoraleChange = 3f, healthChange = 4f, resultSuccess = "暂时止住疼痛"),
                    EventChoice("让他忍着", inmateMoraleChange = -8f, behaviorChange = -5f, pressureChange = 6, resultSuccess = "整排牢房怨气上涨")
                ),
                conditions = EventConditions(minInmates = 6)
            ),
            EventTemplate(
                type = EventType.CONTRACT_OFFER,
                title = "监狱咖啡品牌",
                description = "办公室收到一份奇怪企划：用改造故事包装一款公益咖啡。",
                choices = listOf(
                    EventChoice("谨慎试点", 800L, reputationChange = 4, mediaHeatChange = 2, productionOrderChange = 20, resultSuccess = "公益咖啡带来话题和订单"),
                    EventChoice("大规模推广", 1800L, reputationChange = 6, mediaHeatChange = 8, productionOrderChange = 45, probability = 0.55f, resultSuccess = "品牌出圈", resultFailure = "营销翻车引发质疑"),
                    EventChoice("拒绝商业化", reputationChange = 1, reformCreditChange = 10, resultSuccess = "改造路线保持低调")
                ),
                conditions = EventConditions( requiredFacility = "WORKSHOP")
            ),
            EventTemplate(
                type = EventType.PRISONER_HUNGER_STRIKE,
                title = "菜单投票",
                description = "囚犯们要求每周一次菜单投票，理由是“连狗都知道换口味”。",
                choices = listOf(
                    EventChoice("开放有限投票", 600L, inmateMoraleChange = 10f, reputationChange = 3, supplyChange = -2, resultSuccess = "菜单投票成了稳定机制"),
                    EventChoice("营养师制定菜单", 1000L, inmateMoraleChange = 4f, healthChange = 5f, resultSuccess = "健康指标改善"),
                    EventChoice("拒绝投票", inmateMoraleChange = -10f, pressureChange = 7, resultSuccess = "食堂排队时抱怨不断")
                ),
                conditions = EventConditions(minInmates = 12)
            ),
            EventTemplate(
                type = EventType.GANG_CONFLICT,
                title = "球鞋归属争议",
                description = "一双稀有球鞋在洗衣房失踪，引发两个小团体互相指责。",
                choices = listOf(
                    EventChoice("调监控查清", 700L, behaviorChange = 6f, contrabandChange = -4, resultSuccess = "真相查明，冲突平息"),
                    EventChoice("赔偿并调解", 1200L, inmateMoraleChange = 6f, behaviorChange = 4f, pressureChange = -4, resultSuccess = "双方接受调解"),
                    EventChoice("全部处罚", inmateMoraleChange = -8f, behaviorChange = 3f, pressureChange = 5, resultSuccess = "表面平静，私下不满")
                ),
                conditions = EventConditions(minInmates = 14)
            ),
            EventTemplate(
                type = EventType.DONATION,
                title = "旧电脑捐赠",
                description = "一家企业愿意捐一批旧电脑，但设备安全和网络访问需要严格管控。",
                choices = listOf(
                    EventChoice("改造成离线教室", 1000L, reputationChange = 4, reformCreditChange = 30, resultSuccess = "旧电脑变成教育资源"),
                    EventChoice("卖掉换现金", -3500L, reputationChange = -2, resultSuccess = "现金到账，但捐赠方不太高兴"),
                    EventChoice("拒收", resultSuccess = "你避免了管理麻烦")
                ),
                conditions = EventConditions( requiredFacility = "CLASSROOM")
            ),
            EventTemplate(
                type = EventType.STAFF_COMPLAINT,
                title = "夜班咖啡机坏了",
                description = "夜班警卫集体抱怨咖啡机坏了，巡逻效率明显下降。",
                choices = listOf(
                    EventChoice("换新咖啡机", 700L, guardMoraleChange = 12f, pressureChange = -4, resultSuccess = "夜班巡逻恢复精神"),
                    EventChoice("发夜班补贴", 1200L, guardMoraleChange = 16f, resultSuccess = "警卫接受补贴"),
                    EventChoice("要求克服困难", guardMoraleChange = -10f, pressureChange = 5, resultSuccess = "夜班怨气上升")
                ),
                conditions = EventConditions(minGuards = 4)
            ),
            EventTemplate(
                type = EventType.EPIDEMIC,
                title = "流感季预警",
                description = "医务室报告流感季即将到来，拥挤牢房会让风险迅速放大。",
                choices = listOf(
                    EventChoice("提前采购药品", 1600L, healthChange = 6f, supplyChange = 6, pressureChange = -5, resultSuccess = "预防药品到位"),
                    EventChoice("安排错峰活动", 500L, behaviorChange = 3f, pressureChange = -4, resultSuccess = "人群密度下降"),
                    EventChoice("等出现病例再说", healthChange = -4f, mediaHeatChange = 4, resultSuccess = "风险被推迟但没有消失")
                ),
                conditions = EventConditions(minInmates = 12)
            ),
            EventTemplate(
                type = EventType.POLITICAL_PRESSURE,
                title = "议员突然视察",
                description = "本地议员临时要求参观监区，还带着摄影师。",
                choices = listOf(
                    EventChoice("展示改造成果", 900L, reputationChange = 6, mediaHeatChange = -4, reformCreditChange = 10, resultSuccess = "视察转为正面宣传"),
                    EventChoice("展示高戒备安保", 700L, 4, contrabandChange = -6, resultSuccess = "安保展示获得认可"),
                    EventChoice("以安全为由拒绝", reputationChange = -3, mediaHeatChange = 8, resultSuccess = "拒绝引发外界猜测")
                ),
                conditions = EventConditions()
            ),
            EventTemplate(
                type = EventType.HOLIDAY,
                title = "春节值班名单",
                description = "节日临近，警卫想轮休，囚犯也想给家里打电话。",
                choices = listOf(
                    EventChoice("增加节日预算", 2000L, inmateMoraleChange = 10f, guardMoraleChange = 10f, reputationChange = 4, resultSuccess = "节日安排稳定人心"),
                    EventChoice("只保障电话", 600L, inmateMoraleChange = 8f, reputationChange = 2, resultSuccess = "家属沟通缓解情绪"),
                    EventChoice("维持常规", inmateMoraleChange = -6f, guardMoraleChange = -6f, pressureChange = 5, resultSuccess = "节日气氛冷淡")
                ),
                conditions = EventConditions(minInmates = 8, minGuards = 3)
            ),
            EventTemplate(
                type = EventType.SECURITY_BREACH,
                title = "地下敲击声",
                description = "夜里有人听到墙后传来规律敲击声，像是维修，也像是挖掘。",
                choices = listOf(
                    EventChoice("立即封锁搜查", 1500L, 2, contrabandChange = -12, pressureChange = -5, resultSuccess = "敲击源被查明"),
                    EventChoice("布置监听", 600L, 4, contrabandChange = -18, probability = 0.6f, resultSuccess = "监听抓到越狱计划", resultFailure = "敲击声消失了"),
                    EventChoice("当作管道问题", contrabandChange = 8, pressureChange = 8, resultSuccess = "隐患继续发酵")
                ),
                conditions = EventConditions(minInmates = 10)
            ),
            EventTemplate(
                type = EventType.INMATE_LEADER,
                title = "牢区意见代表",
                description = "一名口才很好的囚犯开始替其他人向管理层提意见。",
                choices = listOf(
                    EventChoice("建立正式沟通机制", 600L, inmateMoraleChange = 6f, behaviorChange = 5f, reputationChange = 3, pressureChange = -4, resultSuccess = "意见渠道减少了冲突"),
                    EventChoice("单独谈话", behaviorChange = 3f, reformCreditChange = 8, resultSuccess = "你了解了牢区真实问题"),
                    EventChoice("视为威胁", inmateMoraleChange = -8f, pressureChange = 6, resultSuccess = "代表被压制，但不满扩散")
                ),
                conditions = EventConditions(minInmates = 16)
            ),
            EventTemplate(
                type = EventType.VISITOR_ARRIVAL,
                title = "探监室里的生日蛋糕",
                description = "家属带来一个不能进入监区的生日蛋糕，孩子隔着玻璃唱完了生日歌。",
                choices = listOf(
                    EventChoice("安排替代庆祝", 300L, inmateMoraleChange = 8f, reputationChange = 3, reformCreditChange = 8, resultSuccess = "玻璃两边都有人红了眼眶"),
                    EventChoice("严格拒绝物品", pressureChange = 2, resultSuccess = "规定被执行，但气氛冷了下来"),
                    EventChoice("改成家属视频", 500L, inmateMoraleChange = 6f, reputationChange = 4, resultSuccess = "视频被存进改造档案")
                ),
                conditions = EventConditions(minInmates = 8)
            ),
            EventTemplate(
                type = EventType.VISITOR_ARRIVAL,
                title = "受害者家属来信",
                description = "一封来自受害者家属的信被送到办公室：‘我不一定原谅，但我想知道他有没有变。’",
                choices = listOf(
                    EventChoice("启动修复性对话", 1200L, reputationChange = 5, reformCreditChange = 35, resultSuccess = "一次克制而艰难的对话开始了"),
                    EventChoice("先做心理评估", 600L, reformCreditChange = 18, resultSuccess = "评估避免了二次伤害"),
                    EventChoice("暂不接触", resultSuccess = "信被慎重封存")
                ),
                conditions = EventConditions(minInmates = 10)
            ),
            EventTemplate(
                type = EventType.INMATE_REQUEST,
                title = "小孩画的监狱",
                description = "探监结束后，桌上留下一张孩子画的监狱：高墙旁边有一个很小的太阳。",
                choices = listOf(
                    EventChoice("贴到改造教室", 100L, inmateMoraleChange = 6f, reputationChange = 2, reformCreditChange = 12, resultSuccess = "那张画让课堂安静了几分钟"),
                    EventChoice("寄回给家属", reputationChange = 1, resultSuccess = "画被寄回，背面多了一句祝福"),
                    EventChoice("按遗留物处理", resultSuccess = "画被放进失物箱")
                ),
                conditions = EventConditions(minInmates = 6)
            ),
            EventTemplate(
                type = EventType.MEDIA_ATTENTION,
                title = "家属排队的雨天",
                description = "暴雨中，探监家属排了很长的队。照片被传到网上，评论开始发酵。",
                choices = listOf(
                    EventChoice("搭建临时候访棚", 1500L, reputationChange = 6, mediaHeatChange = -8, resultSuccess = "候访秩序改善，舆论转向正面"),
                    EventChoice("开放分时预约", 700L, reputationChange = 4, pressureChange = -3, resultSuccess = "排队压力下降"),
                    EventChoice("强调安全规定", reputationChange = -4, mediaHeatChange = 8, resultSuccess = "规定没错，但人情味不足")
                ),
                conditions = EventConditions(minInmates = 12)
            ),
            EventTemplate(
                type = EventType.MARKET_CRASH,
                title = "合作工厂倒闭",
                description = "长期合作的外包工厂突然倒闭，一批半成品压在车间里。",
                choices = listOf(
                    EventChoice("寻找新买家", 800L, productionOrderChange = 35, probability = 0.65f, resultSuccess = "半成品找到新买家", resultFailure = "新买家压价严重"),
                    EventChoice("内部改造成物资", supplyChange = 12, productionOrderChange = 8, resultSuccess = "半成品被转为库存"),
                    EventChoice("低价清仓", -2500L, productionOrderChange = -10, resultSuccess = "现金回笼但产业信誉受损")
                ),
                conditions = EventConditions( requiredFacility = "WORKSHOP")
            )
        )
        // Appended rather than replaced, so the base templates built just before stay in the
        // catalogue.
        eventTemplates.addAll(pack)
    }

    /**
     * 尝试生成一个随机事件
     * 返回 null 表示本日无事件
     */
    fun generateEvent(state: GameState): EventTemplate? {
        // A personal or one-time story returned here skips the random roll, the condition filter
        // and the type cooldown below. Its own cooldown is written inside the story builders
        // instead.
        stateDrivenStoryEvent(state)?.let { return it }

        // 基于监狱状态的事件概率修正
        val eventChance = when {
            // when takes only the first matching branch, so these boosts never add up. Morale 30
            // with behavior 30 yields 0.08, not 0.14. The branches are ordered from the largest
            // boost down, with morale checked first.
            state.averageMorale < 35 -> 0.08f
            state.averageBehavior < 40 -> 0.06f
            // Low security adds risk only once the prison holds at least 10 inmates; with 9
            // inmates this branch is skipped and the profit check is tried next.
            state.securityLevel < 3 && state.currentInmateCount >= 10 -> 0.05f
            // A daily loss adds the smallest boost and applies only when none of the branches
            // above matched.
            state.netDailyProfit < 0 -> 0.03f
            else -> 0.00f
        }

        // Operating pressure adds 0.0012 per point and has no cap of its own; pressure 70 adds
        // 0.084. Only the final clamp below bounds it.
        val pressureBoost = state.operatingPressure * 0.0012f
        // Labor, lenient and accepted high-risk transfer scores raise the chance, while security
        // and reform scores lower it, clamped to -0.03..0.08. Example: labor 10, transfers 4 and
        // security 20 give 0.02 + 0.016 - 0.03 = 0.006.
        val policyBoost = (
            state.prison.laborRouteScore * 0.002f +
            state.prison.lenientRouteScore * 0.003f +
            state.prison.highRiskTransfersAccepted * 0.004f -
            state.prison.securityRouteScore * 0.0015f -
            state.prison.reformRouteScore * 0.001f
            ).coerceIn(-0.03f, 0.08f)
        // The tuning is looked up by the prison's balance group, and only its
        // eventChanceMultiplier is used here.
        val balanceTuning = BalanceExperiment.tuning(state.prison.balanceGroup)
        // The base 0.07 is scaled by the level and balance multipliers, then the additive terms
        // are added and the sum is held within 0.10..0.48. With both multipliers at 1, morale
        // below 35, pressure 70 and a 0.006 policy boost, the result is 0.07 + 0.08 + 0.084 +
        // 0.006 = 0.24. With no boosts, 0.07 is raised to the 0.10 floor, so roughly one call in
        // ten gets past the roll.
        val finalChance = (0.07f * GameBalance.getEventChanceMultiplier(state.prison.level) * balanceTuning.eventChanceMultiplier + eventChance + policyBoost + pressureBoost)
            .coerceIn(0.10f, 0.48f)

        // 随机判断是否触发事件
        if (Random.nextFloat() > finalChance) return null

        // 筛选满足条件的事件
        val eligibleEvents = eventTemplates.filter { event ->
            // 检查冷却
            val cooldownDay = eventCooldowns[event.type.name] ?: 0
            // A type never drawn has no entry and defaults to day 0. A stored day D blocks the
            // type while totalDays is below D and frees it on day D itself.
            if (state.prison.totalDays < cooldownDay) return@filter false

            // 检查条件
            val conditions = event.conditions
            // Both reputation bounds are inclusive. A template outside the range is dropped for
            // this draw only and can qualify again later.
            if (state.prison.reputation < conditions.minReputation || state.prison.reputation > conditions.maxReputation) return@filter false
            // The inmate count has both a floor and a ceiling, while the guard count and the level
            // below have only a floor.
            if (state.currentInmateCount < conditions.minInmates || state.currentInmateCount > conditions.maxInmates) return@filter false
            if (state.currentGuardCount < conditions.minGuards) return@filter false
            // There is no upper level limit, so once a template's minimum level is reached it
            // stays available on this axis.
            if (state.prison.level < conditions.minLevel) return@filter false

            // 检查所需设施
            conditions.requiredFacility?.let { required ->
                if (state.facilities.none { it.type == required && it.isOperational }) return@filter false
            }

            // Reaching here means every check passed, including the facility check just above.
            // That check needs at least one operational facility whose type string equals
            // requiredFacility; a template with no requiredFacility skips it.
            true
        }

        // When the roll succeeds but no template qualifies, the call yields no event and writes no
        // cooldown.
        if (eligibleEvents.isEmpty()) return null

        // After the pick, the chosen type's key is set to totalDays + cooldownDays. A cooldownDays
        // of 0 stores today, which blocks nothing. A value of 5 on day 20 blocks that type, and
        // every template sharing it, until day 25.
        val selected = chooseRouteWeightedEvent(state, eligibleEvents)

        // 设置冷却
        eventCooldowns[selected.type.name] = state.prison.totalDays + selected.conditions.cooldownDays

        return selected
    }

    // Each event appears in the pool as often as its weight, so heavier events are picked more often.
    private fun chooseRouteWeightedEvent(state: GameState, eligibleEvents: List<EventTemplate>): EventTemplate {
        // Expands each eligible template into as many copies as its weight. Example: template A at
        // weight 1 and B at weight 4 make a pool of five entries, so B is picked 80% of the time.
        // Since routeEventWeight returns 1 to 6, the pool is at most six times the number of
        // eligible templates.
        val weightedPool = eligibleEvents.flatMap { event ->
            val weight = routeEventWeight(state, event).coerceAtLeast(1)
            List(weight) { event }
        }
        // random() throws on an empty list. That cannot happen here, because generateEvent returns
        // early when no template qualifies and every weight is at least 1.
        return weightedPool.random(Random)
    }

    /**
     * Starts at 1 and only ever adds, so the result lies between 1 and 6 and the caller's
     * coerceAtLeast(1) never changes it. Each policy block is tested separately, so bonuses stack.
     * STAFF_COMPLAINT under both WORK_OPPORTUNITY and STRICT_LOCKDOWN gets 1 + 3 + 2 = 6, and
     * CONTRACT_OFFER under WORK_OPPORTUNITY with a daily loss also gets 6.
     */
    private fun routeEventWeight(state: GameState, event: EventTemplate): Int {
        var weight = 1
        // Policy ids are matched as exact strings in activePolicies. An id that does not match
        // adds nothing and raises no error.
        if (state.activePolicies.contains("WORK_OPPORTUNITY")) {
            if (event.type == EventType.CONTRACT_OFFER ||
                event.type == EventType.STAFF_COMPLAINT ||
                event.type == EventType.MARKET_CRASH
            ) {
                weight += 3
            }
            if (event.type == EventType.GOVERNMENT_FUND ||
                event.type == EventType.DONATION
            ) {
                weight += 1
            }
        }
        // Either education-side policy grants these bonuses, and holding both still grants them
        // only once.
        if ((state.activePolicies.contains("EDUCATION_PROGRAM") || state.activePolicies.contains("REHABILITATION"))) {
            if (event.type == EventType.STUDY_GROUP ||
                event.type == EventType.GOOD_BEHAVIOR ||
                event.type == EventType.MEDIA_ATTENTION
            ) {
                weight += 3
            }
            if (event.type == EventType.INMATE_REQUEST ||
                event.type == EventType.VISITOR_ARRIVAL
            ) {
                weight += 1
            }
        }
        // Strict lockdown raises security-discovery events by 3 and also raises political and
        // staff complaints by 2.
        if (state.activePolicies.contains("STRICT_LOCKDOWN")) {
            if (event.type == EventType.CONTRABAND_FOUND ||
                event.type == EventType.SECURITY_BREACH ||
                event.type == EventType.INSPECTION
            ) {
                weight += 3
            }
            if (event.type == EventType.POLITICAL_PRESSURE ||
                event.type == EventType.STAFF_COMPLAINT
            ) {
                weight += 2
            }
        }
        // The lenient policy raises festive and visiting events by 3, and escape plans and escapes
        // by 2, in the same pass.
        if (state.activePolicies.contains("LENIENT_POLICY")) {
            if (event.type == EventType.HOLIDAY ||
                event.type == EventType.SPORTS_TOURNAMENT ||
                event.type == EventType.VISITOR_ARRIVAL
            ) {
                weight += 3
            }
            if (event.type == EventType.ESCAPE_PLAN ||
                event.type == EventType.PRISONER_ESCAPE
            ) {
                weight += 2
            }
        }
        // At 60 or more contraband, CONTRABAND_FOUND gains 2 even with no policy active. Under
        // STRICT_LOCKDOWN it reaches 1 + 3 + 2 = 6.
        if (state.prison.contrabandLevel >= 60 && event.type == EventType.CONTRABAND_FOUND) {
            weight += 2
        }
        // A negative daily profit adds 2 to both contract offers and budget cuts. Combined with
        // WORK_OPPORTUNITY, a contract offer reaches 6 while a budget cut stays at 3.
        if (state.netDailyProfit < 0 && (event.type == EventType.CONTRACT_OFFER || event.type == EventType.BUDGET_CUT)) {
            weight += 2
        }
        return weight
    }

    /**
     * Thin factories that each construct one story object. story() calls them only through its ()
     * -> EventTemplate parameter, so an object is built only when that story is actually chosen,
     * and each must yield an EventTemplate.
     */
    private fun intakeBaseStory() = StateDrivenStory1()
    private fun basicChainStory() = StoryEvent2()
    private fun industryChainStory() = StoryEvent4()
    private fun reformChainStory() = StoryEvent5()
    private fun securityChainStory() = StoryEvent6()
    private fun contractReputationStory() = StoryEvent8()
    private fun highRiskTransferStory() = StoryEvent9()
    private fun strictReviewStory() = StateDrivenStory10()
    private fun reformReviewStory() = StateDrivenStory11()
    private fun laborPressureStory() = StateDrivenStory13()
    private fun lenientRiskStory() = StateDrivenStory14()
    private fun pressureControlStory() = StateDrivenStory15()
    private fun contrabandWarStory() = StateDrivenStory16()
    private fun publicTrustStory() = StateDrivenStory17()
    private fun industrialCampusStory() = StateDrivenStory18()
    private fun reformGraduatesStory() = StoryEvent19()
    private fun modelPrisonStory() = StoryEvent20()

    // Personal stories come first; otherwise the first story whose condition holds is returned.
    private fun stateDrivenStoryEvent(state: GameState): EventTemplate? {
        // A ready inmate chapter wins outright, and guards and one-time stories are not examined
        // on that call. The inmate builder may still return null, for instance when its pick is
        // cooling down, and then guard chapters get their turn.
        inmatePersonalStoryEvent(state)?.let { return it }
        // Guard chapters come second. Neither personal path reads or changes storyChosenThisTurn.
        guardPersonalStoryEvent(state)?.let { return it }
        // Reset here, after the personal paths, so the flag covers only the list built next.
        storyChosenThisTurn = false
        // List order is priority. The first story whose condition holds and whose key is unused is
        // built and its key used up, while every later story keeps its key for a future call. All
        // conditions, including the working-inmate counts, are evaluated up front whether or not
        // an earlier story wins. Each key can be used only once per engine, so each of these
        // stories appears at most once.
        val candidates = listOf(
            story("STORY_INTAKE_BASE", state.currentInmateCount >= 8) { intakeBaseStory() },
            story(
                "STORY_BASIC_CHAIN",
                hasOperational(state, FacilityType.CANTEEN) && hasOperational(state, FacilityType.YARD) && hasOperational(state, FacilityType.INFIRMARY)
            ) { basicChainStory() },
            story("STORY_INDUSTRY_CHAIN", hasOperational(state, FacilityType.WORKSHOP) && state.inmates.count { it.isWorking } >= 8) { industryChainStory() },
            story("STORY_REFORM_CHAIN", hasOperational(state, FacilityType.CLASSROOM) && hasOperational(state, FacilityType.LIBRARY)) { reformChainStory() },
            story("STORY_SECURITY_CHAIN", state.securityLevel >= 6 && state.currentInmateCount >= 20) { securityChainStory() },
            story("STORY_CONTRACT_REPUTATION", state.contracts.count { it.isCompleted } >= 5) { contractReputationStory() },
            story("STORY_HIGH_RISK_TRANSFER", state.prison.level >= 4 && state.securityLevel >= 5 && state.availableCellSpace >= 5) { highRiskTransferStory() },
            story("ROUTE_STRICT_REVIEW", state.activePolicies.contains("STRICT_LOCKDOWN") && state.currentInmateCount >= 12) { strictReviewStory() },
            story("ROUTE_REFORM_REVIEW", (state.activePolicies.contains("REHABILITATION") || state.activePolicies.contains("EDUCATION_PROGRAM")) && state.currentInmateCount >= 10) { reformReviewStory() },
            story("ROUTE_LABOR_PRESSURE", (state.activePolicies.contains("WORK_OPPORTUNITY") || state.activePolicies.contains("WORK_SKILL_TRAINING")) && state.inmates.count { it.isWorking } >= 8) { laborPressureStory() },
            story("ROUTE_LENIENT_RISK", state.activePolicies.contains("LENIENT_POLICY") && state.currentInmateCount >= 12) { lenientRiskStory() },
            story("MILESTONE_PRESSURE_CONTROL", state.operatingPressure >= 70 && state.prison.level >= 2) { pressureControlStory() },
            story("MILESTONE_CONTRABAND_WAR", state.prison.contrabandLevel >= 70 && state.currentGuardCount >= 4) { contrabandWarStory() },
            story("MILESTONE_PUBLIC_TRUST", state.prison.publicTrust >= 85 && state.prison.level >= 3) { publicTrustStory() },
            story("MILESTONE_INDUSTRIAL_CAMPUS", state.prison.totalWorkOrders >= 300 && hasOperational(state, FacilityType.WAREHOUSE)) { industrialCampusStory() },
            story("MILESTONE_REFORM_GRADUATES", state.prison.totalReformGraduates >= 5) { reformGraduatesStory() },
            story("MILESTONE_MODEL_PRISON", state.operationalDepthScore >= 180 && state.prison.level >= 5) { modelPrisonStory() }
        ).filterNotNull()
        // At most one element survives filterNotNull, because story() returns non-null only once
        // after the reset.
        return candidates.firstOrNull()
    }

    // Builds a personal story event for an inmate from the inmate's story arc and stage,
    // and keeps a cooldown for each such event.
    private fun inmatePersonalStoryEvent(state: GameState): EventTemplate? {
        // Personal inmate chapters start only from day 3 of the prison's run and need at least one
        // inmate.
        if (state.prison.totalDays < 3 || state.inmates.isEmpty()) return null

        // Eligible inmates have a non-blank arc and a stage below 3, the value that marks a
        // finished arc. Each chapter also needs 3 + 8 × stage days since intake: 3, 11 and 19 for
        // stages 0, 1 and 2. An inmate taken in on day 10 can get chapter one on day 13 and
        // chapter two on day 21, if chapter one was resolved by then. One inmate is picked
        // uniformly at random, and the cooldown is checked only after the pick.
        val candidate = state.inmates
            .filter { it.storyArc.isNotBlank() && it.storyStage < 3 }
            .filter { inmate ->
                val minimumAgeDays = 3 + inmate.storyStage * 8
                (state.prison.totalDays - inmate.intakeDay) >= minimumAgeDays
            }
            .randomOrNull() ?: return null

        // The key embeds id, stage and arc, so each chapter of each inmate has its own cooldown,
        // and a newly reached stage starts with no entry.
        val key = "INMATE_${candidate.id}_${candidate.storyStage}_${candidate.storyArc}"
        val earliestNextDay = eventCooldowns[key] ?: 0
        // If the random pick is still cooling down, the method gives up rather than trying another
        // inmate, and stateDrivenStoryEvent moves on to guard chapters.
        if (state.prison.totalDays < earliestNextDay) return null
        // Written when the chapter is offered, not when it is answered. If the player never
        // resolves it, the stage stays the same and the same chapter can return three days later:
        // offered on day 20, it is available again from day 23.
        eventCooldowns[key] = state.prison.totalDays + 3

        // Falls back to a generic relative word when no visitor name is stored. The value is
        // spliced into titles, descriptions and choice texts below.
        val relativeName = candidate.visitorName.ifBlank { "家属" }
        val stage = candidate.storyStage
        val arc  = candidate.storyArc

        // Each builder is a local function, so only the one selected by arc further down actually
        // runs. Each maps stages 0 and 1 explicitly and sends everything else to else. Selection
        // keeps only stages below 3, so else is always the final chapter, stage 2.
        fun firstMistakeEvent() = when (stage) {
            // These choices are positional, so each value's meaning follows EventChoice's declared
            // parameter order, unlike the named arguments used by the guard chapters. A new choice
            // must list every slot up to the result text in that same order.
            0 -> EventTemplate(
                EventType.VISITOR_ARRIVAL,
                "${candidate.name}的第一封信",
                "${candidate.name}收到${relativeName}寄来的信，信纸上只有一句：‘别让这一次变成你的一生。’",
                listOf(
                    EventChoice("安排回信", 100, 0, 8f, 0f, 5f, 0f, 0, 0, 0, 0, 10, 0, 0, 1f, "${candidate.name}第一次主动申请参加课程"),
                    EventChoice("转给心理辅导", 300, 0, 0f, 0f, 8f, 0f, 0, 0, 0, 0, 16, 0, 0, 1f, "辅导记录写下了真实悔意"),
                    EventChoice("按普通信件处理", 0, 0, 2f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 1f, "信件被放进个人档案")
                )
            )
            // A chapter's type still matters. applyChoiceEffects uses its category to pick which
            // inmates a choice touches and its identity for counters. These chapters bypass the
            // weighted draw, so routeEventWeight and the type cooldown never apply to them.
            1 -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}的道歉清单",
                "${candidate.name}列出一张想道歉的人名清单，其中第一个名字被反复划掉又写上。",
                listOf(
                    EventChoice("协助写道歉信", 200, 0, 0f, 0f, 8f, 0f, 2, 0, 0, 0, 18, 0, 0, 1f, "道歉信寄出后，${candidate.name}沉默了很久"),
                    EventChoice("让他公开分享", 0, 3, -2f, 0f, 0f, 0f, 0, 0, 0, 0, 12, 0, 0, 1f, "分享触动了一些低风险囚犯"),
                    EventChoice("认为还太早", 0, 0, 0f, 0f, 3f, 0f, 0, 0, 0, 0, 0, 0, 0, 1f, "你选择等待更合适的时机")
                )
            )
            else -> EventTemplate(
                EventType.INMATE_RELEASE,
                "${candidate.name}的第二次机会",
                "评估报告显示，${candidate.name}已经连续表现良好。他问：‘出去以后，我还能重新开始吗？’",
                listOf(
                    EventChoice("推荐就业项目", 800, 5, 0f, 0f, 0f, 0f, 4, 0, 0, 0, 24, 0, 0, 1f, "${candidate.name}获得了试用机会"),
                    EventChoice("联系${relativeName}接回", 300, 0, 10f, 0f, 0f, 0f, 3, 0, 0, 0, 0, 0, 0, 1f, "${relativeName}答应来接他"),
                    EventChoice("只按流程释放", 0, 1, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 1f, "流程完成，但故事少了一个尾声")
                )
            )
        }

        // Final-chapter choice order lines up with resolveInmateOutcome for FALSE_PROPHET:
        // evaluation gives 承认操纵, the public warning case gives 警示样本, and ignoring him gives 虚假回潮.
        // Reordering these choices would mismatch the labels.
        fun falseProphetEvent() = when (stage) {
            0 -> EventTemplate(
                EventType.INMATE_LEADER,
                "${candidate.name}的低声布道",
                "${candidate.name}开始在角落里给人讲‘出去后的新秩序’，听的人越来越多。",
                listOf(
                    EventChoice("邀请正规辅导介入", 800, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 16, 0, -4, 1f, "虚假的神秘感被专业辅导冲淡"),
                    EventChoice("严禁聚集", 0, 0, -6f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 5, 1f, "聚集被打散，低语还在"),
                    EventChoice("暗中观察", 0, 0, 0f, 0f, 0f, 0f, 0, 5, 0, 0, 0, 0, 0, 1f, "你暂时没有打草惊蛇")
                )
            )
            1 -> EventTemplate(
                EventType.SECURITY_BREACH,
                "${candidate.name}的名单",
                "警卫找到一张名单，上面是愿意‘听从安排’的人。${candidate.name}说那只是祈祷名单。",
                listOf(
                    EventChoice("彻查名单", 1000, 2, 0f, 0f, 0f, 0f, 0, -14, 0, 0, 0, 0, -5, 1f, "名单背后的组织被拆开"),
                    EventChoice("转化为正规小组", 600, 0, 5f, 0f, 0f, 0f, 0, 0, 0, 0, 20, 0, 0, 1f, "小组被纳入监管"),
                    EventChoice("没收名单", 0, 0, 0f, 0f, 0f, 0f, 0, -3, 0, 0, 0, 0, 0, 1f, "纸被没收，人还在")
                )
            )
            else -> EventTemplate(
                EventType.POLITICAL_PRESSURE,
                "${candidate.name}的公开忏悔",
                "在一次活动中，${candidate.name}突然承认自己利用过别人的恐惧。你不确定这是表演还是真心。",
                listOf(
                    EventChoice("让心理组评估", 900, 0, 0f, 0f, 5f, 0f, 0, 0, 0, 0, 22, 0, 0, 1f, "评估显示他第一次承认操纵"),
                    EventChoice("公开作为警示案例", 0, 3, -3f, 0f, 0f, 0f, 2, 0, 0, 0, 0, 0, 0, 1f, "案例震动了牢区"),
                    EventChoice("不予理会", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 4, 1f, "他又恢复了神秘微笑")
                )
            )
        }

        // Shared by MEDIATOR and CELL_BLOCK_SPEAKER. Stage 1 is typed GANG_CONFLICT, so answering
        // it raises totalFights and, if the choice changes an inmate stat, adds an incident to
        // each affected inmate. The final choices map to 圆桌调解人, 试点代表 and 声音熄灭 in that order.
        fun innerSwitchTemplate() = when (stage) {
            0 -> EventTemplate(
                EventType.INMATE_LEADER,
                "${candidate.name}的发言",
                "食堂排队时，${candidate.name}替几个囚犯把抱怨说清楚，没有煽动，也没有退缩。",
                listOf(
                    EventChoice("建立意见代表机制", 600, 0, 0f, 0f, 6f, 0f, 2, 0, 0, 0, 0, 0, -5, 1f, "抱怨有了出口"),
                    EventChoice("私下约谈", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 8, 0, 0, 1f, "你判断他更像调解者"),
                    EventChoice("压下发言", 0, 0, -6f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 5, 1f, "话被压下，不满还在")
                )
            )
            1 -> EventTemplate(
                EventType.GANG_CONFLICT,
                "${candidate.name}的调停",
                "两个小团体在洗衣房差点动手，${candidate.name}站在中间说：‘今天谁先动手，谁就输了。’",
                listOf(
                    EventChoice("支持调停", 400, 0, 0f, 0f, 8f, 0f, 0, 0, 0, 0, 15, 0, -8, 1f, "冲突没有爆发"),
                    EventChoice("让警卫接管", 700, 0, 0f, 0f, 0f, 0f, 0, -5, 0, 0, 0, 0, 0, 1f, "警卫压住了局面"),
                    EventChoice("不让囚犯插手", 0, 0, -4f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 4, 1f, "调停被中断")
                )
            )
            else -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}的圆桌",
                "你批准了一次小范围圆桌谈话。${candidate.name}没有替任何人开脱，只让每个人把话说完。",
                listOf(
                    EventChoice("制度化圆桌", 1000, 0, 0f, 0f, 0f, 0f, 5, 0, 0, 0, 25, 0, -8, 1f, "圆桌机制成为监区特色"),
                    EventChoice("保留为试点", 0, 0, 0f, 0f, 5f, 0f, 0, 0, 0, 0, 12, 0, 0, 1f, "试点继续运行"),
                    EventChoice("结束试点", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 3, 1f, "机制被叫停")
                )
            )
        }

        // Shared by FAMILY_PROMISE and OLD_REGRET. The final choices map to 修复家书, 安静和解 and 档案封存 by
        // index in resolveInmateOutcome.
        fun familyTemplate() = when (stage) {
            0 -> EventTemplate(
                EventType.VISITOR_ARRIVAL,
                "${candidate.name}的探监日",
                "${relativeName}来到探监室，隔着玻璃问${candidate.name}：‘你还记得回家的路吗？’",
                listOf(
                    EventChoice("延长探视时间", 200, 0, 10f, 0f, 4f, 0f, 2, 0, 0, 0, 0, 0, 0, 1f, "探视室里没有人说重话"),
                    EventChoice("安排家庭辅导", 700, 0, 0f, 0f, 6f, 0f, 0, 0, 0, 0, 20, 0, 0, 1f, "家庭辅导记录下关键转折"),
                    EventChoice("严格按时结束", 0, 0, -3f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 1f, "探视准时结束")
                )
            )
            1 -> EventTemplate(
                EventType.INMATE_REQUEST,
                "${candidate.name}的旧照片",
                "${candidate.name}申请保留一张旧照片，说那是他还没走错路时的自己。",
                listOf(
                    EventChoice("允许保留", 0, 0, 6f, 0f, 5f, 0f, 0, 0, 0, 0, 10, 0, 0, 1f, "照片被夹在书里"),
                    EventChoice("复制后入档", 100, 0, 0f, 0f, 0f, 0f, 1, 0, 0, 0, 8, 0, 0, 1f, "档案多了一份人味"),
                    EventChoice("拒绝", 0, 0, -6f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 3, 1f, "他低头把申请表揉皱")
                )
            )
            else -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}的家书",
                "${candidate.name}写给${relativeName}的信没有求原谅，只写了每天学到的一个字。",
                listOf(
                    EventChoice("纳入改造案例", 300, 4, 0f, 0f, 0f, 0f, 5, 0, 0, 0, 25, 0, 0, 1f, "这封信成为改造课程材料"),
                    EventChoice("私下寄出", 0, 0, 8f, 0f, 6f, 0f, 0, 0, 0, 0, 0, 0, 0, 1f, "信寄出后，他开始主动帮忙维持秩序"),
                    EventChoice("暂不处理", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 1f, "信留在档案袋里")
                )
            )
        }

        // Shared by ACCOUNTANT_SECRET, MASTER_MANIPULATOR and LETTER_FORGER. Stage 1 is typed
        // TAX_AUDIT, which has no counter branch in applyChoiceEffects. The final choices map to
        // 智识改造, 灰色顾问 and 重新封闭.
        fun choiceTemplate() = when (stage) {
            0 -> EventTemplate(
                EventType.CONTRABAND_FOUND,
                "${candidate.name}的漂亮字",
                "一份伪造申请几乎骗过了行政岗，落款笔迹和${candidate.name}的课堂作业很像。",
                listOf(
                    EventChoice("追查伪造链", 800, 3, 0f, 0f, 0f, 0f, 0, -12, 0, 0, 0, 0, 0, 1f, "伪造链被切断"),
                    EventChoice("让他协助反诈课程", 400, 0, 0f, 0f, 4f, 0f, 0, 0, 0, 0, 18, 0, 0, 1f, "他的技巧被转为教材"),
                    EventChoice("只没收材料", 0, 0, 0f, 0f, 0f, 0f, 0, -3, 0, 0, 0, 0, 0, 1f, "材料被没收，但人还在观察你")
                )
            )
            1 -> EventTemplate(
                EventType.TAX_AUDIT,
                "${candidate.name}指出账本漏洞",
                "${candidate.name}在劳动统计里指出一处账本漏洞：‘这不是错误，是有人故意留门。’",
                listOf(
                    EventChoice("让他协助审计", 600, 0, 0f, 0f, 0f, 0f, 3, -10, 0, 0, 12, 0, 0, 1f, "账本漏洞被堵上"),
                    EventChoice("怀疑他设局", 0, 0, 0f, 0f, -3f, 0f, 0, 0, 0, 0, 0, 0, 4, 1f, "你没有采信他的提醒"),
                    EventChoice("交给行政复核", 300, 2, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 1f, "行政岗确认了部分问题")
                )
            )
            else -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}的选择",
                "${candidate.name}可以继续操纵别人，也可以把聪明用在正路上。他把一份完整漏洞清单放在你桌上。",
                listOf(
                    EventChoice("授予改造积分", 0, 0, 0f, 0f, 10f, 0f, 3, 0, 0, 0, 35, 0, 0, 1f, "聪明终于被制度接住"),
                    EventChoice("秘密纳入顾问档案", 500, 3, 0f, 0f, 0f, 0f, 0, -18, 0, 0, 0, 0, 0, 1f, "你多了一双危险但有用的眼睛"),
                    EventChoice("拒绝合作", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 5, 1f, "他笑了笑，把清单收回去")
                )
            )
        }

        // Shared by NIGHT_TERROR, PARANOID_WITNESS and HIDDEN_TRUTH. The final choices map by
        // index to 司法证词, 受保护证人 and 真相封存, so their order must match resolveInmateOutcome.
        fun truthTemplate() = when (stage) {
            0 -> EventTemplate(
                EventType.MEDICAL_EMERGENCY,
                "${candidate.name}的夜惊",
                "深夜，${candidate.name}突然砸门，说有人在墙里说话。医务室认为这不是装病。",
                listOf(
                    EventChoice("安排心理干预", 900, 0, 5f, 0f, 0f, 6f, 0, 0, 0, 0, 14, 0, 0, 1f, "他终于睡了几个小时"),
                    EventChoice("换到安静牢房", 500, 0, 4f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, -4, 1f, "夜里安静了一些"),
                    EventChoice("按扰乱秩序处理", 0, 0, 0f, 0f, -3f, -4f, 0, 0, 0, 0, 0, 0, 5, 1f, "他更不相信任何人")
                )
            )
            1 -> EventTemplate(
                EventType.SECURITY_BREACH,
                "${candidate.name}看见的影子",
                "${candidate.name}坚持说夜里有人经过仓库。巡逻表没有记录，但他的描述细节太多。",
                listOf(
                    EventChoice("复查仓库监控", 700, 2, 0f, 0f, 0f, 0f, 0, -12, 0, 0, 0, 0, 0, 1f, "监控里确实有一段异常影子"),
                    EventChoice("让他画出路线", 0, 0, 0f, 0f, 0f, 0f, 0, -8, 0, 0, 10, 0, 0, 1f, "路线图帮警卫补上盲区"),
                    EventChoice("认为是幻觉", 0, 0, 0f, 0f, 0f, -3f, 0, 0, 0, 0, 0, 0, 4, 1f, "他把自己缩进被子里")
                )
            )
            else -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}说出的真相",
                "心理辅导持续数周后，${candidate.name}终于说出自己入狱前目击的一件事。那也许能帮另一个人。",
                listOf(
                    EventChoice("联系司法援助", 1000, 6, 0f, 0f, 0f, 0f, 5, 0, 0, 0, 25, 0, 0, 1f, "迟来的证词被正式记录"),
                    EventChoice("保护证人身份", 1500, 0, 0f, 0f, 0f, 0f, 3, 0, 0, 0, 0, 0, -6, 1f, "他第一次相信制度会保护人"),
                    EventChoice("暂不外传", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 1f, "真相继续锁在档案柜里")
                )
            )
        }

        // Default builder for every arc not named in the when below. Arcs such as SECOND_CHANCE,
        // WORKSHOP_REDEMPTION and BROKEN_BOXER get these chapters, while resolveInmateOutcome
        // still maps them to their own outcome labels by choice index.
        fun quietTemplate() = when (stage) {
            0 -> EventTemplate(
                EventType.INMATE_REQUEST,
                "${candidate.name}的沉默",
                "${candidate.name}最近很少说话，点名时总是慢半拍。值班记录建议关注。",
                listOf(
                    EventChoice("安排谈话", 300, 0, 6f, 0f, 0f, 0f, 0, 0, 0, 0, 8, 0, 0, 1f, "谈话让他开口说了第一句话"),
                    EventChoice("观察一周", 0, 0, 0f, 0f, 2f, 0f, 0, 0, 0, 0, 0, 0, 0, 1f, "你决定先观察"),
                    EventChoice("忽视", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 3, 1f, "沉默继续积累")
                )
            )
            1 -> EventTemplate(
                EventType.STUDY_GROUP,
                "${candidate.name}坐到前排",
                "课堂上，${candidate.name}第一次坐到了前排。老师说这可能是一个转折。",
                listOf(
                    EventChoice("鼓励继续学习", 200, 0, 0f, 0f, 5f, 0f, 0, 0, 0, 0, 16, 0, 0, 1f, "他完成了第一份作业"),
                    EventChoice("安排劳动岗位", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 4, 8, 0, 1f, "劳动让他找回节奏"),
                    EventChoice("不特别对待", 0, 0, 0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, 0, 1f, "他继续安静地坐在前排")
                )
            )
            else -> EventTemplate(
                EventType.GOOD_BEHAVIOR,
                "${candidate.name}的小变化",
                "有些改变不轰烈，只是少一次冲突、多一次点头、按时归队。${candidate.name}就是这样。",
                listOf(
                    EventChoice("记入良好表现", 0, 2, 0f, 0f, 6f, 0f, 0, 0, 0, 0, 12, 0, 0, 1f, "小变化被制度看见"),
                    EventChoice("给一次家属电话", 100, 0, 8f, 0f, 0f, 0f, 1, 0, 0, 0, 0, 0, 0, 1f, "电话那头沉默了很久"),
                    EventChoice("继续观察", 0, 0, 0f, 0f, 2f, 0f, 0, 0, 0, 0, 0, 0, 0, 1f, "观察记录更新")
                )
            )
        }

        fun riotTemplate() = when (stage) {
            // The choices here that pass a value below 1 in the last float slot also carry a
            // second outcome text. Every other choice in this file passes 1f and a single text.
            0 -> EventTemplate(
                EventType.SECURITY_BREACH,
                "${candidate.name}的冷笑",
                "监控拍到${candidate.name}在冲突爆发前对镜头笑了一下，像是在测试你的底线。",
                listOf(
                    EventChoice("升级观察等级", 700, 0, 0f, 0f, 4f, 0f, 0, -6, 0, 0, 0, 0, -4, 1f, "重点观察让他暂时收敛"),
                    EventChoice("安排谈判专家", 1000, 0, 0f, 0f, 10f, 0f, 0, 0, 0, 0, 8, 0, 0, 0.5f, "谈判撬开了一点缝隙", "他把谈判当成游戏"),
                    EventChoice("公开强硬处罚", 0, 0, -8f, 0f, 6f, 0f, 0, 0, 0, 0, 0, 0, 5, 1f, "纪律树立，但怨气上升")
                )
            )
            // Stage 1 is typed GANG_CONFLICT and the final chapter is typed RIOT, so answering
            // them raises totalFights and totalRiots whatever the choice. The final choices map to
            // 制度压制, 转高戒备 and 秘密交易 in that order.
            1 -> EventTemplate(
                EventType.GANG_CONFLICT,
                "${candidate.name}的棋子",
                "几个年轻囚犯开始替${candidate.name}跑腿，他没有亲自动手，却让牢区气氛紧绷。",
                listOf(
                    EventChoice("拆散跑腿圈", 900, 0, 0f, 0f, 5f, 0f, 0, -10, 0, 0, 0, 0, 0, 1f, "小圈子被拆散"),
                    EventChoice("策反其中一人", 500, 3, 0f, 0f, 0f, 0f, 0, -18, 0, 0, 0, 0, 0, 0.55f, "你拿到关键线索", "线人被识破"),
                    EventChoice("等待他露出破绽", 0, 0, 0f, 0f, 0f, 0f, 0, 8, 0, 0, 0, 0, 8, 1f, "等待让他继续扩张影响力")
                )
            )
            else -> EventTemplate(
                EventType.RIOT,
                "${candidate.name}的摊牌",
                "${candidate.name}终于公开挑战管理秩序。这个人也许不会被感化，但必须被制度压住。",
                listOf(
                    EventChoice("依法严控", 1500, 4, 0f, 0f, 0f, 0f, 0, -15, 0, 0, 0, 0, -8, 1f, "制度赢下了这次摊牌"),
                    EventChoice("转入高戒备", 2500, 6, -5f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0, -12, 1f, "高戒备转移稳定了牢区"),
                    EventChoice("秘密交易", -4000, 0, 0f, 0f, 0f, 0f, -8, 18, 0, 0, 0, 0, 0, 1f, "你换来短期平静，也埋下长期腐败")
                )
            )
        }

        // Arc strings must match exactly. Any other non-blank arc gets the quiet chapters.
        val template = when (arc) {
            "PURE_PREDATOR",
            "GANG_KNIFE" -> riotTemplate()
            "NIGHT_TERROR",
            "PARANOID_WITNESS",
            "HIDDEN_TRUTH" -> truthTemplate()
            "ACCOUNTANT_SECRET",
            "MASTER_MANIPULATOR",
            "LETTER_FORGER" -> choiceTemplate()
            "FAMILY_PROMISE",
            "OLD_REGRET" -> familyTemplate()
            "MEDIATOR",
            "CELL_BLOCK_SPEAKER" -> innerSwitchTemplate()
            "FIRST_MISTAKE" -> firstMistakeEvent()
            "FALSE_PROPHET" -> falseProphetEvent()
            else -> quietTemplate()
        }

        // copy keeps the built content and adds the routing fields that handleChoice needs.
        // Subject type and id find the inmate again, and the stage lets applyInmateStoryChoice
        // reject a template that has gone stale.
        return template.copy(
            storySubjectType = "inmate",
            storySubjectId = candidate.id,
            storyArc = candidate.storyArc,
            storyStage = stage
        )
    }


    /**
     * Guard counterpart of the inmate path, with different gates: it starts on day 5 of the run,
     * and tenure is measured in the guard's own daysEmployed rather than prison days.
     */
    private fun guardPersonalStoryEvent(state: GameState): EventTemplate? {
        if (state.prison.totalDays < 5 || state.guards.isEmpty()) return null

        // Tenure needed is 4 + 10 × stage days, giving 4, 14 and 24. A guard with 14 days employed
        // who has resolved the first chapter qualifies for the second. The guard is picked
        // uniformly at random before the cooldown check.
        val candidate = state.guards
            .filter { it.storyArc.isNotBlank() && it.storyStage < 3 }
            .filter { it.daysEmployed >= 4 + it.storyStage * 10 }
            .randomOrNull() ?: return null

        // Same key layout as inmates but with a GUARD_ prefix, so each chapter of each guard cools
        // down on its own.
        val cooldownKey = "GUARD_${candidate.id}_${candidate.storyStage}_${candidate.storyArc}"
        val nextReadyDay = eventCooldowns[cooldownKey] ?: 0
        // Here the stored values are daysEmployed counts, not prison days. A chapter offered at 14
        // days employed can come back at 17. A cooling-down pick returns null, and the one-time
        // stories are checked next.
        if (candidate.daysEmployed < nextReadyDay) return null
        eventCooldowns[cooldownKey] = candidate.daysEmployed + 3

        // Fallback for the family word, which only the first chapter of the default arc uses.
        val family = candidate.familyName.ifBlank { "家人" }
        val stage = candidate.storyStage
        // Only three arc groups have their own chapters. Every other arc, including ones that
        // resolveGuardOutcome names such as TEACHER_REFORMER, uses the family chapters in else.
        // Final choice order lines up with resolveGuardOutcome. For ROOKIE_IDEALIST, 任命为带教员 gives
        // 新人带教员, 推荐谈判专长 gives 谈判专长, and staying on patrol gives 一线坚守.
        val event = when (candidate.storyArc) {
            "ROOKIE_IDEALIST" -> when (stage) {
                0 -> EventTemplate(
                    type = EventType.STAFF_EXCELLENCE,
                    title = "${candidate.name}的第一份报告",
                    description = "新人${candidate.name}写了三页巡逻建议，字迹认真得像入职宣誓。",
                    choices = listOf(
                        EventChoice("采纳巡逻建议", moneyCost = 400, guardMoraleChange = 8f, contrabandChange = -4, resultSuccess = "新人发现自己真的能改变这里"),
                        EventChoice("安排老警卫带教", moneyCost = 300, reputationChange = 1, guardMoraleChange = 10f, resultSuccess = "带教让他少走弯路"),
                        EventChoice("让他先熟悉环境", guardMoraleChange = 2f, resultSuccess = "他把报告收回口袋"),
                    ),
                )
                // Guard chapters use named arguments, so any effect not given, such as
                // probability, takes EventChoice's default.
                1 -> EventTemplate(
                    type = EventType.GUARD_INJURY,
                    title = "${candidate.name}第一次受伤",
                    description = "一次拉架时，${candidate.name}被划伤手臂。他没有哭，只问自己是不是太天真。",
                    choices = listOf(
                        EventChoice("安排心理复盘", moneyCost = 500, guardMoraleChange = 10f, publicTrustChange = 1, resultSuccess = "复盘让他保住了初心"),
                        EventChoice("授予勇气表彰", moneyCost = 700, reputationChange = 2, guardMoraleChange = 14f, resultSuccess = "表彰让警卫队沉默鼓掌"),
                        EventChoice("按工伤流程处理", guardMoraleChange = 3f, resultSuccess = "流程完成，但没人多说一句"),
                    ),
                )
                else -> EventTemplate(
                    type = EventType.STAFF_EXCELLENCE,
                    title = "${candidate.name}的成熟",
                    description = "那个写三页报告的新人，现在能在冲突爆发前让双方放下拳头。",
                    choices = listOf(
                        EventChoice("任命为带教员", moneyCost = 900, reputationChange = 3, guardMoraleChange = 12f, resultSuccess = "他开始带新人"),
                        EventChoice("推荐谈判专长", moneyCost = 600, guardMoraleChange = 8f, resultSuccess = "他走向谈判专家路线"),
                        EventChoice("继续一线巡逻", guardMoraleChange = 4f, resultSuccess = "他选择留在最熟悉的走廊"),
                    ),
                )
            }
            "BURNOUT_VETERAN", "QUIET_HERO" -> when (stage) {
                // Shared by BURNOUT_VETERAN and QUIET_HERO. The final choices map to 训练官, 荣誉退线 and
                // 透支留岗 in resolveGuardOutcome.
                0 -> EventTemplate(
                    type = EventType.STAFF_COMPLAINT,
                    title = "${candidate.name}的沉默巡逻",
                    description = "老警卫${candidate.name}最近总是一个人巡最远的走廊，年轻人说他像一盏快没油的灯。",
                    choices = listOf(
                        EventChoice("调整排班", moneyCost = 500, guardMoraleChange = 10f, resultSuccess = "他终于睡了一个完整觉"),
                        EventChoice("安排新人协同", moneyCost = 300, guardMoraleChange = 6f, resultSuccess = "走廊不再只有一个脚步声"),
                        EventChoice("维持排班", guardMoraleChange = -8f, resultSuccess = "他什么也没说，只是继续巡逻"),
                    ),
                )
                1 -> EventTemplate(
                    type = EventType.SECURITY_BREACH,
                    title = "${candidate.name}发现的旧划痕",
                    description = "${candidate.name}在墙角发现几道很浅的划痕，说这不像新犯人能留下的。",
                    choices = listOf(
                        EventChoice("相信他的经验", moneyCost = 700, reputationChange = 2, contrabandChange = -12, resultSuccess = "旧经验抓住了新风险"),
                        EventChoice("安排专项排查", moneyCost = 1200, contrabandChange = -18, resultSuccess = "排查发现一条老暗线"),
                        EventChoice("认为他多虑", resultSuccess = "划痕被暂时忽略"),
                    ),
                )
                else -> EventTemplate(
                    type = EventType.STAFF_EXCELLENCE,
                    title = "${candidate.name}的最后一班岗",
                    description = "${candidate.name}申请把自己调到培训岗。他说：‘我不能永远巡逻，但我能教他们怎么活着回来。’",
                    choices = listOf(
                        EventChoice("设立培训岗", moneyCost = 1200, reputationChange = 4, guardMoraleChange = 12f, resultSuccess = "老警卫成了训练官"),
                        EventChoice("举办告别仪式", moneyCost = 600, publicTrustChange = 3, guardMoraleChange = 10f, resultSuccess = "警帽被郑重放进展柜"),
                        EventChoice("继续留在一线", guardMoraleChange = -4f, resultSuccess = "他点点头，继续上岗"),
                    ),
                )
            }
            "CORRUPTION_TEMPTED", "FAMILY_DEBT" -> when (stage) {
                // Shared by CORRUPTION_TEMPTED and FAMILY_DEBT. The final choices map to 拒腐举报人,
                // 调岗自救 and 腐败滑坡.
                0 -> EventTemplate(
                    type = EventType.GUARD_CORRUPTION,
                    title = "${candidate.name}的债务电话",
                    description = "夜班后，${candidate.name}躲在楼梯间接电话。你只听见一句：‘我会想办法还。’",
                    choices = listOf(
                        EventChoice("私下谈话", moneyCost = 200, guardMoraleChange = 4f, contrabandChange = -4, resultSuccess = "他承认家里出了事"),
                        EventChoice("提供紧急援助", moneyCost = 1800, publicTrustChange = 2, guardMoraleChange = 12f, contrabandChange = -8, resultSuccess = "援助让他远离灰色交易"),
                        EventChoice("严密监控", guardMoraleChange = -6f, contrabandChange = -6, resultSuccess = "风险下降，但信任也下降"),
                    ),
                )
                // The middle choice sets resultFailure without a probability argument. Its failure
                // text appears only if handleChoice's roll fails against the default probability.
                1 -> EventTemplate(
                    type = EventType.CONTRABAND_FOUND,
                    title = "${candidate.name}的储物柜",
                    description = "储物柜例检时，${candidate.name}的柜门迟迟没有打开。空气安静得不正常。",
                    choices = listOf(
                        EventChoice("当场检查", reputationChange = 3, guardMoraleChange = -4f, contrabandChange = -12, resultSuccess = "柜子里有线索，也有解释"),
                        EventChoice("给一次坦白机会", moneyCost = 300, guardMoraleChange = 8f, contrabandChange = -18, resultSuccess = "他交出了灰色联系人", resultFailure = "他选择继续隐瞒"),
                        EventChoice("压下检查", moneyCost = -2500, publicTrustChange = -6, contrabandChange = 15, resultSuccess = "你保住了表面平静，也放大了腐败"),
                    ),
                )
                else -> EventTemplate(
                    type = EventType.STAFF_COMPLAINT,
                    title = "${candidate.name}的选择",
                    description = "${candidate.name}把一张转账记录放在你桌上：‘我不想再欠他们了。’",
                    choices = listOf(
                        EventChoice("保护举报人", moneyCost = 1600, reputationChange = 5, contrabandChange = -20, publicTrustChange = 4, resultSuccess = "腐败线被切断"),
                        EventChoice("内部调岗", moneyCost = 600, guardMoraleChange = 6f, contrabandChange = -8, resultSuccess = "他离开了最危险的位置"),
                        EventChoice("要求他自己解决", guardMoraleChange = -10f, contrabandChange = 10, resultSuccess = "他再也没主动来找你"),
                    ),
                )
            }
            else -> when (stage) {
                0 -> EventTemplate(
                    type = EventType.STAFF_EXCELLENCE,
                    title = "${candidate.name}的家庭照片",
                    description = "${candidate.name}的柜门里贴着和${family}的合照，照片边缘已经磨白。",
                    choices = listOf(
                        EventChoice("关心近况", guardMoraleChange = 6f, resultSuccess = "他第一次聊起家里的事"),
                        EventChoice("安排轮休", moneyCost = 400, guardMoraleChange = 10f, resultSuccess = "轮休让他恢复不少"),
                        EventChoice("不干涉私事", resultSuccess = "照片继续贴在柜门里"),
                    ),
                )
                1 -> EventTemplate(
                    type = EventType.STAFF_COMPLAINT,
                    title = "${candidate.name}的请假条",
                    description = "${candidate.name}递来一张请假条，理由只写了两个字：家事。",
                    choices = listOf(
                        EventChoice("批准并调整排班", moneyCost = 500, guardMoraleChange = 10f, resultSuccess = "他记住了这份体面"),
                        EventChoice("要求换班补齐", guardMoraleChange = -3f, resultSuccess = "班表被硬挤出来"),
                        EventChoice("拒绝", guardMoraleChange = -12f, resultSuccess = "请假条被折回口袋"),
                    ),
                )
                else -> EventTemplate(
                    type = EventType.STAFF_EXCELLENCE,
                    title = "${candidate.name}留下的人情",
                    description = "一次冲突后，${candidate.name}替一个新人挡住了最危险的位置。新人说：‘我欠他一条命。’",
                    choices = listOf(
                        EventChoice("公开表彰", moneyCost = 700, reputationChange = 3, guardMoraleChange = 14f, resultSuccess = "警卫队的凝聚力提高"),
                        EventChoice("安排康复休息", moneyCost = 1000, guardMoraleChange = 10f, publicTrustChange = 2, resultSuccess = "他安全退下火线"),
                        EventChoice("只记录在案", guardMoraleChange = 2f, resultSuccess = "记录留下了，但没人知道"),
                    ),
                )
            }
        }

        // As for inmates, the routing fields let handleChoice send the answer back to this guard
        // and detect a stale stage.
        return event.copy(
            storySubjectType = "guard",
            storySubjectId = candidate.id,
            storyArc = candidate.storyArc,
            storyStage = stage,
        )
    }

    // Resolves event choices and the personal story arcs of inmates and guards.
    // Builds the story template only once per key; afterwards the key stays on cooldown.
    private fun story(key: String, condition: Boolean, factory: () -> EventTemplate): EventTemplate? {
        // All three must hold: no story has been taken yet in this list, this story's condition is
        // true, and its key has never been used.
        if (!storyChosenThisTurn && condition && !eventCooldowns.containsKey(key)) {
            storyChosenThisTurn = true
            // Only the key's presence is ever tested, so the value is just a marker. Writing it
            // before calling the factory means the key stays used even if the factory throws.
            eventCooldowns[key] = Int.MAX_VALUE
            return factory()
        }
        return null
    }

    /**
     * Compares each facility's type string with the enum's name. This matches the same strings
     * that the templates' requiredFacility holds, such as WORKSHOP.
     */
    private fun hasOperational(state: GameState, type: FacilityType): Boolean =
        state.facilities.any { it.type == type.name && it.isOperational }

    /**
     * Applies one answered event. The order is validation, the success roll, money and reputation,
     * the scaled shared effects, the personal story step, and finally the log and result. When it
     * returns early, nothing in the state has changed.
     */
    fun handleChoice(
        state: GameState,
        template: EventTemplate,
        choiceIndex: Int
    ): EventResult {
        // An out-of-range index, including a negative one, returns a failure result before any
        // state changes.
        if (choiceIndex !in template.choices.indices) {
            return EventResult(false, "无效选择")
        }

        val choice = template.choices[choiceIndex]

        // Affordability compares raw money with the cost, so an income choice with a negative cost
        // passes whenever money is at least that negative amount. The cooldown written when the
        // event was generated stays in place after this refusal.
        if (state.prison.money < choice.moneyCost) {
            return EventResult(false, "资金不足")
        }

        // nextFloat lies in [0, 1), so a probability of 1f always succeeds and 0.6f succeeds about
        // 60% of the time.
        val success = Random.nextFloat() < choice.probability
        // Money and reputation change in full whether or not the roll succeeded. Only
        // applyChoiceEffects and the personal story step scale their changes down on failure.
        state.prison.money = state.prison.money - choice.moneyCost
        // Reputation is clamped to 0..100, so 98 plus 5 is stored as 100.
        state.prison.reputation = (state.prison.reputation + choice.reputationChange).coerceIn(0, 100)

        // 应用基础效果
        applyChoiceEffects(state, template, choice, success)

        // 应用个人小故事独立支线
        val personalStoryResult = applyPersonalStoryChoice(state, template, choiceIndex, success)

        // A failed roll shows resultFailure, or the success text when no failure text was set.
        val baseResult = if (success) choice.resultSuccess else choice.resultFailure.ifEmpty { choice.resultSuccess }
        // Story progress is appended after a full-width bar, giving the form baseResult｜storyText.
        // Ordinary events return only baseResult.
        val extendedResult = if (personalStoryResult.isNotBlank()) "$baseResult｜$personalStoryResult" else baseResult

        // The log stores the negated cost, so income appears positive, together with the choice
        // text and date. It records neither the roll result nor the stat changes.
        state.eventRecords.add(
            EventRecordEntity(
                eventType = template.type.name,
                title = template.title,
                description = template.description,
                choiceText = choice.text,
                moneyChange = -choice.moneyCost,
                reputationChange = choice.reputationChange,
                day = state.prison.day,
                month = state.prison.month,
                year = state.prison.year
            )
        )

        // The first field is true once the choice has been applied, even if the roll failed; the
        // roll shows only in the text. The route delta is read from the success text regardless of
        // the roll, while the transfer count is 0 on failure.
        return EventResult(
            true,
            extendedResult,
            getRouteDelta(template, choice),
            getHighRiskTransferCount(template, choice, success)
        )
    }

    private fun applyPersonalStoryChoice(
        state: GameState,
        template: EventTemplate,
        choiceIndex: Int,
        success: Boolean
    ): String {
        // Templates without a subject type, or with a negative stage, add no story text.
        if (template.storySubjectType.isBlank() || template.storyStage < 0) return ""
        // Any other subject type string also adds nothing.
        return when (template.storySubjectType) {
            "inmate" -> applyInmateStoryChoice(state, template, choiceIndex, success)
            "guard" -> applyGuardStoryChoice(state, template, choiceIndex, success)
            else -> ""
        }
    }

    /**
     * Builds a one-based tag of stage, choice and outcome. Stage 1, choice 0 with success gives
     * 2-1S.
     */
    private fun appendStoryTrail(current: String, stage: Int, choiceIndex: Int, success: Boolean): String {
        val tag = "${stage + 1}-${choiceIndex + 1}${if (success) "S" else "F"}"
        // Splitting an empty trail yields one blank item, which the filter drops, so the first tag
        // is not preceded by a separator.
        val items = current.split(">").filter { it.isNotBlank() }
        // Keeps only the six most recent tags, so adding a seventh drops the oldest. Example:
        // 1-2S>2-1F plus 3-3S gives 1-2S>2-1F>3-3S.
        return (items + tag).takeLast(6).joinToString(">")
    }

    private fun applyInmateStoryChoice(
        state: GameState,
        template: EventTemplate,
        choiceIndex: Int,
        success: Boolean
    ): String {
        // If no inmate with this id is found any longer, there is no story step and no extra text.
        val inmate = state.inmates.find { it.id == template.storySubjectId } ?: return ""
        // The template's stage must equal the inmate's current stage. An older template answered
        // after the arc has moved on only reports the change and alters nothing.
        if (inmate.storyStage != template.storyStage) return "故事已发生变化"
        val stage = template.storyStage
        // The trail is updated before the stage moves, so the tag carries the stage of the chapter
        // being answered.
        inmate.storyChoiceTrail = appendStoryTrail(inmate.storyChoiceTrail, stage, choiceIndex, success)
        // The subject gets this share of the choice's inmate changes on top of any shared effects:
        // 75% on success, 35% on failure. behaviorChange 6 gives +4.5 or +2.1.
        val ratio = if (success) 0.75f else 0.35f
        val choice = template.choices[choiceIndex]
        // Each stat is clamped to 0..100 after scaling.
        inmate.morale = (inmate.morale + choice.inmateMoraleChange * ratio).coerceIn(0f, 100f)
        inmate.behavior = (inmate.behavior + choice.behaviorChange * ratio).coerceIn(0f, 100f)
        inmate.health = (inmate.health + choice.healthChange * ratio).coerceIn(0f, 100f)

        // Stages 0 and 1 advance one step with mid-story bookkeeping. Stage 2 resolves the whole
        // arc below.
        if (stage < 2) {
            inmate.storyStage = stage + 1
            updateInmateMidStoryState(state, inmate, choiceIndex, success)
            // The chapter number is the new stage plus one, so answering stage 0 reports chapter
            // 2.
            return "${inmate.name}的个人故事进入第${inmate.storyStage + 1}章"
        }

        // Stage 3 ends the arc, and inmatePersonalStoryEvent skips it, so no further chapters are
        // offered.
        inmate.storyStage = 3
        // The outcome is read from the flag as it stood before the final effects, which may
        // rewrite it.
        val outcome = resolveInmateOutcome(inmate.storyArc, inmate.storyFlag, choiceIndex, success)
        inmate.storyOutcome = outcome
        applyInmateFinalOutcome(state, inmate, outcome, choiceIndex, success)
        return "${inmate.name}阶段结果：$outcome"
    }

    private fun updateInmateMidStoryState(state: GameState, inmate: InmateEntity, choiceIndex: Int, success: Boolean) {
        // Dispatches on the flag. Tags are written only in the cases below, so an unlisted case
        // leaves riskTag unchanged.
        when (inmate.storyFlag) {
            "redeemable" -> if (choiceIndex <= 1 && success) {
                // For a redeemable inmate, only a successful choice 0 or 1 sets this tag, adds 5
                // good-behavior days and adds 5 reform credits capped at 999.
                inmate.riskTag = "改造苗子"
                inmate.goodBehaviorDays += 5
                state.prison.reformCredits = (state.prison.reformCredits + 5).coerceAtMost(999)
            }
            "secret" -> inmate.riskTag = if (choiceIndex == 0 && success) "线索提供者" else "秘密观察"
            "danger" -> {
                // For a dangerous inmate, any successful choice except the third sets the watched
                // tag and adds 3 drill points. The third choice or any failure sets the high-risk
                // tag, takes 4 behavior and adds 3 contraband within 0..100.
                if (choiceIndex != 2 && success) {
                    inmate.riskTag = "重点观察"
                    state.prison.securityDrillScore = (state.prison.securityDrillScore + 3).coerceAtMost(999)
                } else {
                    inmate.riskTag = "高危观察"
                    inmate.behavior = (inmate.behavior - 4f).coerceIn(0f, 100f)
                    state.prison.contrabandLevel = (state.prison.contrabandLevel + 3).coerceIn(0, 100)
                }
            }
            else -> if (choiceIndex <= 1 && success) inmate.riskTag = "稳定观察"
        }
    }

    /**
     * When the roll failed, the label depends only on the flag. When it succeeded, it depends only
     * on arc and choice index. Indices 0 and 1 have their own labels, and index 2 and above share
     * the last one. Example: FAMILY_PROMISE with choice 1 succeeding gives 安静和解; the same choice
     * failing with flag redeemable gives 救赎受阻.
     */
    private fun resolveInmateOutcome(arc: String, flag: String, choiceIndex: Int, success: Boolean): String {
        if (!success) {
            return when (flag) {
                "redeemable" -> "救赎受阻"
                "secret" -> "真相未明"
                "danger" -> "失控余波"
                else -> "悬而未决"
            }
        }
        // These arc groups must stay in step with the final-chapter choice order in the builders
        // above and with the label lists in applyInmateFinalOutcome.
        return when (arc) {
            "FIRST_MISTAKE", "SECOND_CHANCE", "WORKSHOP_REDEMPTION" -> when (choiceIndex) {
                0 -> "就业重启"
                1 -> "家人接回"
                else -> "流程释放"
            }
            "FAMILY_PROMISE", "OLD_REGRET" -> when (choiceIndex) {
                0 -> "修复家书"
                1 -> "安静和解"
                else -> "档案封存"
            }
            "MEDIATOR", "CELL_BLOCK_SPEAKER" -> when (choiceIndex) {
                0 -> "圆桌调解人"
                1 -> "试点代表"
                else -> "声音熄灭"
            }
            "FALSE_PROPHET" -> when (choiceIndex) {
                0 -> "承认操纵"
                1 -> "警示样本"
                else -> "虚假回潮"
            }
            "PURE_PREDATOR", "GANG_KNIFE", "BROKEN_BOXER" -> when (choiceIndex) {
                0 -> "制度压制"
                1 -> "转高戒备"
                else -> "秘密交易"
            }
            "ACCOUNTANT_SECRET", "LETTER_FORGER", "MASTER_MANIPULATOR" -> when (choiceIndex) {
                0 -> "智识改造"
                1 -> "灰色顾问"
                else -> "重新封闭"
            }
            "PARANOID_WITNESS", "HIDDEN_TRUTH", "NIGHT_TERROR" -> when (choiceIndex) {
                0 -> "司法证词"
                1 -> "受保护证人"
                else -> "真相封存"
            }
            else -> when (choiceIndex) {
                0 -> "良好表现"
                1 -> "家属电话"
                else -> "继续观察"
            }
        }
    }

    /**
     * The outcome label string is the only link to an effect bundle. Renaming a label in
     * resolveInmateOutcome without renaming it here sends it to the default branch.
     */
    private fun applyInmateFinalOutcome(
        state: GameState,
        inmate: InmateEntity,
        outcome: String,
        choiceIndex: Int,
        success: Boolean
    ) {
        // Sets the flag redeemable, which the graduate count at the end of this method checks.
        fun redeemable() {
            inmate.storyFlag = "redeemable"
            inmate.riskTag = "改造样板"
            inmate.behavior = (inmate.behavior + 12f).coerceIn(0f, 100f)
            inmate.morale = (inmate.morale + 8f).coerceIn(0f, 100f)
            inmate.goodBehaviorDays += 15
            state.prison.reformCredits = (state.prison.reformCredits + 18).coerceAtMost(999)
            state.prison.publicTrust = (state.prison.publicTrust + 3).coerceIn(0, 100)
        }
        // Keeps the label itself as the risk tag, so 制度压制 or 转高戒备 stays visible on the inmate.
        // Contraband drops by 8 within 0..100.
        fun contained() {
            inmate.storyFlag = "contained"
            inmate.riskTag = outcome
            inmate.behavior = (inmate.behavior + 6f).coerceIn(0f, 100f)
            inmate.morale = (inmate.morale - 5f).coerceIn(0f, 100f)
            state.prison.securityDrillScore = (state.prison.securityDrillScore + 10).coerceAtMost(999)
            state.prison.contrabandLevel = (state.prison.contrabandLevel - 8).coerceIn(0, 100)
        }
        // Leaves storyFlag untouched. Media heat rises by 3 plus the choice index, so choice 2
        // adds 5.
        fun shadow() {
            inmate.riskTag = "故事阴影"
            inmate.morale = (inmate.morale - 6f).coerceIn(0f, 100f)
            inmate.behavior = (inmate.behavior - 4f).coerceIn(0f, 100f)
            state.prison.mediaHeat = (state.prison.mediaHeat + 3 + choiceIndex).coerceIn(0, 100)
        }
        // Labels not listed, namely 流程释放, 档案封存, 承认操纵, 警示样本, 真相封存 and 继续观察, reach else and only
        // become the risk tag.
        when (outcome) {
            "圆桌调解人", "试点代表", "家人接回", "就业重启" -> redeemable()
            "司法证词", "受保护证人", "修复家书", "安静和解" -> redeemable()
            "良好表现", "家属电话", "智识改造" -> redeemable()
            "制度压制", "转高戒备" -> contained()
            "灰色顾问" -> {
                // 灰色顾问 is the result of choice 1 but flags the inmate secret, so it never counts
                // as a graduate below.
                inmate.storyFlag = "secret"
                inmate.riskTag = "灰色顾问"
                inmate.behavior = (inmate.behavior + 5f).coerceIn(0f, 100f)
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 8).coerceIn(0, 100)
                state.prison.publicTrust = (state.prison.publicTrust - 1).coerceIn(0, 100)
            }
            "秘密交易" -> {
                // Choice 2 result. It sets corrupted, adds 15 contraband and removes 8 public
                // trust, both within 0..100.
                inmate.storyFlag = "corrupted"
                inmate.riskTag = "灰色交易"
                inmate.behavior = (inmate.behavior - 10f).coerceIn(0f, 100f)
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 15).coerceIn(0, 100)
                state.prison.publicTrust = (state.prison.publicTrust - 8).coerceIn(0, 100)
            }
            "失控余波", "悬而未决", "救赎受阻", "真相未明", "重新封闭", "虚假回潮", "声音熄灭" -> shadow()
            else -> inmate.riskTag = outcome
        }
        // A graduate needs a successful roll, choice 0 or 1, and the flag redeemable after the
        // bundle above has run. 家人接回 (choice 1, success) counts. An else-branch label such as 承认操纵
        // counts only if the flag was already redeemable. The total feeds the
        // MILESTONE_REFORM_GRADUATES story, which needs 5.
        if (success && inmate.storyFlag == "redeemable" && choiceIndex <= 1) {
            state.prison.totalReformGraduates = state.prison.totalReformGraduates + 1
        }
    }

    /**
     * Guard version of the story step. It has the same stale-stage check, trail and 75%/35%
     * scaling, but only guard morale is scaled.
     */
    private fun applyGuardStoryChoice(
        state: GameState,
        template: EventTemplate,
        choiceIndex: Int,
        success: Boolean
    ): String {
        val guard = state.guards.find { it.id == template.storySubjectId } ?: return ""
        if (guard.storyStage != template.storyStage) return "故事已发生变化"
        val stage = template.storyStage
        guard.storyChoiceTrail = appendStoryTrail(guard.storyChoiceTrail, stage, choiceIndex, success)
        val ratio = if (success) 0.75f else 0.35f
        val choice = template.choices[choiceIndex]
        // The shared effects have already applied the full guardMoraleChange to every guard. With
        // a change of 10 on success, the subject ends up with +10 there and +7.5 here.
        guard.morale = (guard.morale + choice.guardMoraleChange * ratio).coerceIn(0f, 100f)
        if (stage < 2) {
            guard.storyStage = stage + 1
            updateGuardMidStoryState(state, guard, choiceIndex, success)
            // The chapter number is the new stage plus one, so stage 0 reports chapter 2.
            return "${guard.name}的个人故事进入第${guard.storyStage + 1}章"
        }
        // Stage 3 removes the guard from guardPersonalStoryEvent's candidates.
        guard.storyStage = 3
        val outcome = resolveGuardOutcome(guard.storyArc, guard.storyFlag, choiceIndex, success)
        guard.storyOutcome = outcome
        applyGuardFinalOutcome(state, guard, outcome, choiceIndex, success)
        return "${guard.name}阶段结果：$outcome"
    }

    /**
     * 中期事件的额外后果：根据狱警的故事标记、选择和成败，调整士气、技能、疲劳与违禁品水平。
     */
    private fun updateGuardMidStoryState(state: GameState, guard: GuardEntity, choiceIndex: Int, success: Boolean) {
        // Only the risk branch touches prison state; the hope and default branches change the
        // guard alone.
        when (guard.storyFlag) {
            "risk" -> {
                if (choiceIndex <= 1 && success) {
                    // A/B 成功 → 缓解部分风险
                    guard.morale = (guard.morale + 4f).coerceIn(0f, 100f)
                    state.prison.contrabandLevel = (state.prison.contrabandLevel - 4).coerceIn(0, 100)
                } else {
                    // Under risk, choice 2 or any failed roll adds a complaint and 5 contraband.
                    guard.complaints += 1
                    state.prison.contrabandLevel = (state.prison.contrabandLevel + 5).coerceIn(0, 100)
                }
            }
            "hope" -> {
                // Under hope, a failed roll or the third choice changes nothing.
                if (choiceIndex <= 1 && success) {
                    // A/B 成功 → 稳固希望
                    guard.skill = (guard.skill + 3f).coerceIn(0f, 100f)
                    guard.morale = (guard.morale + 3f).coerceIn(0f, 100f)
                }
            }
            else -> {
                if (choiceIndex == 2 || !success) {
                    // C 或失败 → 加速疲倦
                    guard.fatigue = (guard.fatigue + 6f).coerceIn(0f, 100f)
                }
            }
        }
    }

    /**
     * 结局判定：根据角色弧线、故事标记、选择和成败给出结局标签。
     */
    private fun resolveGuardOutcome(arc: String, flag: String, choiceIndex: Int, success: Boolean): String {
        if (!success) {
            // 失败降级
            return when {
                // A failed final roll ignores both arc and choice: risk gives 风险未除, hope gives
                // 理想受挫, and any other flag gives 疲惫延续.
                flag == "risk" -> "风险未除"
                flag == "hope" -> "理想受挫"
                else -> "疲惫延续"
            }
        }
        // Arcs share label triples chosen by index 0, 1 or other. CORRUPTION_TEMPTED, FAMILY_DEBT
        // and DEBT_WORKER all give 拒腐举报人, 调岗自救 or 腐败滑坡.
        return when (arc) {
            "ROOKIE_IDEALIST" -> when (choiceIndex) {
                0 -> "新人带教员"; 1 -> "谈判专长"; else -> "一线坚守"
            }
            "TEACHER_REFORMER" -> when (choiceIndex) {
                0 -> "改造导师"; 1 -> "课程守护者"; else -> "课堂边缘"
            }
            "PRISON_DOCTOR_OATH" -> when (choiceIndex) {
                0 -> "医疗骨干"; 1 -> "心理复原"; else -> "旧伤未愈"
            }
            "CORRUPTION_TEMPTED" -> when (choiceIndex) {
                0 -> "拒腐举报人"; 1 -> "调岗自救"; else -> "腐败滑坡"
            }
            "BURNOUT_VETERAN" -> when (choiceIndex) {
                0 -> "训练官"; 1 -> "荣誉退线"; else -> "透支留岗"
            }
            "FAMILY_DEBT" -> when (choiceIndex) {
                0 -> "拒腐举报人"; 1 -> "调岗自救"; else -> "腐败滑坡"
            }
            "QUIET_HERO" -> when (choiceIndex) {
                0 -> "训练官"; 1 -> "荣誉退线"; else -> "透支留岗"
            }
            "BOOK_DONOR" -> when (choiceIndex) {
                0 -> "改造导师"; 1 -> "课程守护者"; else -> "课堂边缘"
            }
            "EPIDEMIC_TRAUMA" -> when (choiceIndex) {
                0 -> "医疗骨干"; 1 -> "心理复原"; else -> "旧伤未愈"
            }
            "DEBT_WORKER" -> when (choiceIndex) {
                0 -> "拒腐举报人"; 1 -> "调岗自救"; else -> "腐败滑坡"
            }
            "OLD_ENGINEER" -> when (choiceIndex) {
                0 -> "训练官"; 1 -> "荣誉退线"; else -> "透支留岗"
            }
            "POLITICAL_SPY" -> when (choiceIndex) {
                0 -> "透明监督"; 1 -> "内部眼线"; else -> "政治暗线"
            }
            else -> when (choiceIndex) {
                // Unnamed arcs get these labels. 沉默留守 has no bundle of its own in
                // applyGuardFinalOutcome.
                0 -> "团队支柱"; 1 -> "家庭平衡"; else -> "沉默留守"
            }
        }
    }

    /**
     * 根据结局标签对狱警和监狱状态施加最终影响。
     */
    private fun applyGuardFinalOutcome(state: GameState, guard: GuardEntity, outcome: String, choiceIndex: Int, success: Boolean) {
        when (outcome) {
            // ── 受挫命运 ──
            "旧伤未愈", "理想受挫", "疲惫延续", "课堂边缘", "透支留岗" -> {
                // Setbacks keep the existing flag and raise media heat by 3 plus the choice index,
                // so choice 2 adds 5.
                guard.fatigue = (guard.fatigue + 15f).coerceIn(0f, 100f)
                guard.morale = (guard.morale - 8f).coerceIn(0f, 100f)
                state.prison.mediaHeat = (state.prison.mediaHeat + 3 + choiceIndex).coerceIn(0, 100)
            }
            // ── 风险弧线 ──
            "政治暗线", "腐败滑坡", "风险未除" -> {
                // Risk outcomes set the flag risk and apply the largest contraband rise in this
                // method, 18.
                guard.storyFlag = "risk"
                guard.complaints += 2
                guard.morale = (guard.morale - 12f).coerceIn(0f, 100f)
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 18).coerceIn(0, 100)
                state.prison.publicTrust = (state.prison.publicTrust - 8).coerceIn(0, 100)
                state.prison.mediaHeat = (state.prison.mediaHeat + 8).coerceIn(0, 100)
            }
            // ── 希望弧线 ──
            "新人带教员", "谈判专长",
            "改造导师", "课程守护者",
            "医疗骨干", "心理复原",
            "团队支柱", "家庭平衡",
            "训练官", "荣誉退线",
            "透明监督" -> {
                // Hope outcomes set the flag hope. wardenPrestige is the only value changed here
                // without a clamp.
                guard.storyFlag = "hope"
                guard.skill = (guard.skill + 10f).coerceIn(0f, 100f)
                guard.morale = (guard.morale + 10f).coerceIn(0f, 100f)
                guard.fatigue = (guard.fatigue - 12f).coerceIn(0f, 100f)
                state.prison.publicTrust = (state.prison.publicTrust + 3).coerceIn(0, 100)
                state.prison.wardenPrestige += 1
            }
            // ── 拒腐命运 ──
            "拒腐举报人", "调岗自救" -> {
                // Anti-corruption outcomes give smaller skill and morale gains than hope outcomes
                // but cut contraband by 16.
                guard.storyFlag = "hope"
                guard.skill = (guard.skill + 5f).coerceIn(0f, 100f)
                guard.morale = (guard.morale + 8f).coerceIn(0f, 100f)
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 16).coerceIn(0, 100)
                state.prison.publicTrust = (state.prison.publicTrust + 4).coerceIn(0, 100)
            }
            else -> {
                // Reached by 一线坚守, 内部眼线 and 沉默留守. Every failure label is listed above, so this
                // branch runs only after a successful roll and adds 3 morale.
                guard.morale = (guard.morale + (if (success) 3f else -3f)).coerceIn(0f, 100f)
            }
        }
    }

    /**
     * 将事件标题、选项文本和成功结果文本转换为四维度路线偏移量。
     */
    private fun getRouteDelta(template: EventTemplate, choice: EventChoice): RouteDelta {
        // Joins title, choice text and success text. The separators stop a keyword from matching
        // across the boundary between two parts. resultFailure is left out, so the delta does not
        // depend on the roll.
        val text = buildString {
            append(template.title)
            append('|')
            append(choice.text)
            append('|')
            append(choice.resultSuccess)
        }
        // Each dimension is 0 or 1 however many keywords match. 木工玩具订单|接公益订单|… contains 订单, so the
        // delta is (1, 0, 0, 0). 采纳巡逻建议 in a guard chapter sets the third dimension.
        val dimA = if (text.contains("劳动") || text.contains("订单") || text.contains("排班") || text.contains("产能")) 1 else 0
        val dimB = if (text.contains("改造") || text.contains("教育") || text.contains("课程") || text.contains("采访")) 1 else 0
        val dimC = if (text.contains("安保") || text.contains("巡逻") || text.contains("纪律") || text.contains("高戒备") || text.contains("认证")) 1 else 0
        val dimD = if (text.contains("宽松") || text.contains("自由") || text.contains("维持宽松")) 1 else 0
        // Positional, in the same order as computed above.
        return RouteDelta(dimA, dimB, dimC, dimD)
    }

    /**
     * Counts high-risk transfers only on an exact title match, so renaming such a template drops
     * its count to 0.
     */
    private fun getHighRiskTransferCount(
        template: EventTemplate,
        choice: EventChoice,
        success: Boolean
    ): Int {
        if (!success || (template.title != "高风险转入申请" && template.title != "高风险犯人转运")) {
            return 0
        }
        return when {
            // Checked in order, so a text containing 接受 or 接收转运 gives 4 even if it also says 分批.
            // For 高风险犯人转运, 接收转运 gives 4, 要求分批接收 gives 2 and 拒绝接收 gives 0.
            choice.text.contains("接受") || choice.text.contains("接收转运") -> 4
            choice.text.contains("分批") || choice.text.contains("配套警力") -> 2
            else -> 0
        }
    }

    /**
     * 应用选择效果到游戏状态
     */
    private fun applyChoiceEffects(
        state: GameState,
        template: EventTemplate,
        choice: EventChoice,
        success: Boolean
    ) {
        // Failure scales these effects to 45%, and toInt truncates each product toward zero.
        // contrabandChange -12 on failure gives -5.4, stored as -5; a change of 5 gives 2.25,
        // stored as 2.
        val multiplier = if (success) 1.0f else 0.45f

        state.prison.publicTrust = (state.prison.publicTrust + (choice.publicTrustChange * multiplier).toInt()).coerceIn(0, 100)
        state.prison.contrabandLevel = (state.prison.contrabandLevel + (choice.contrabandChange * multiplier).toInt()).coerceIn(0, 100)
        state.prison.supplyStockpile = (state.prison.supplyStockpile + (choice.supplyChange * multiplier).toInt()).coerceIn(0, 100)
        state.prison.mediaHeat = (state.prison.mediaHeat + (choice.mediaHeatChange * multiplier).toInt()).coerceIn(0, 100)
        // Reform credits stay within 0..999, and work orders have a floor of 0 but no ceiling,
        // unlike the 0..100 stats above.
        state.prison.reformCredits = (state.prison.reformCredits + (choice.reformCreditChange * multiplier).toInt()).coerceIn(0, 999)
        state.prison.totalWorkOrders = (state.prison.totalWorkOrders + (choice.productionOrderChange * multiplier).toInt()).coerceAtLeast(0)

        // pressureChange is neither scaled by the roll nor stored directly; it is spread over
        // other stats using integer division. -5 adds 2 supply and -1 media heat, 8 adds 4 media
        // heat and 2 contraband, and -2 adds 1 supply and 0 media heat.
        if (choice.pressureChange < 0) {
            state.prison.supplyStockpile = (state.prison.supplyStockpile + (-choice.pressureChange / 2)).coerceIn(0, 100)
            state.prison.mediaHeat = (state.prison.mediaHeat + (choice.pressureChange / 3)).coerceIn(0, 100)
        } else if (choice.pressureChange > 0) {
            state.prison.mediaHeat = (state.prison.mediaHeat + choice.pressureChange / 2).coerceIn(0, 100)
            state.prison.contrabandLevel = (state.prison.contrabandLevel + choice.pressureChange / 3).coerceIn(0, 100)
        }

        // Skipped when the choice leaves all three inmate stats unchanged, which also skips the
        // incident count below.
        if (choice.inmateMoraleChange != 0f || choice.behaviorChange != 0f || choice.healthChange != 0f) {
            // Inmate-wide categories touch everyone. Other categories touch the first half of the
            // list in stored order, at least one inmate: 9 inmates gives 4, 1 gives 1, and an
            // empty list stays empty.
            val affected = when (template.type.category) {
                "inmate" -> state.inmates
                "social" -> state.inmates
                "medical" -> state.inmates
                "security" -> state.inmates
                else -> state.inmates.take((state.inmates.size / 2).coerceAtLeast(1))
            }
            affected.forEach { inmate ->
                inmate.morale = (inmate.morale + choice.inmateMoraleChange * multiplier).coerceIn(0f, 100f)
                inmate.behavior = (inmate.behavior + choice.behaviorChange * multiplier).coerceIn(0f, 100f)
                inmate.health = (inmate.health + choice.healthChange * multiplier).coerceIn(0f, 100f)
                // Only fight, riot and gang-conflict events add an incident, once per affected
                // inmate, and only when the choice changed an inmate stat. 隔离双方, for example, adds
                // none.
                if (template.type == EventType.PRISONER_FIGHT || template.type == EventType.RIOT || template.type == EventType.GANG_CONFLICT) {
                    inmate.incidents += 1
                }
            }
        }

        // Guard morale applies to every guard. incidentsHandled rises only for security or guard
        // categories, and only when morale changes.
        if (choice.guardMoraleChange != 0f) {
            state.guards.forEach { guard ->
                guard.morale = (guard.morale + choice.guardMoraleChange * multiplier).coerceIn(0f, 100f)
                if (template.type.category == "security" || template.type.category == "guard") {
                    guard.incidentsHandled += 1
                }
            }
        }

        // These counters depend only on event type and result text, not on any stat change, so
        // every answer to a RIOT event counts a riot.
        when (template.type) {
            com.dalroza.yuzhang.config.EventType.RIOT -> {
                state.prison.totalRiots++
            }
            com.dalroza.yuzhang.config.EventType.PRISONER_FIGHT,
            com.dalroza.yuzhang.config.EventType.GANG_CONFLICT -> {
                state.prison.totalFights++
            }
            com.dalroza.yuzhang.config.EventType.PRISONER_ESCAPE -> {
                // Success alone is not enough, because a result text containing 逃脱 counts as an
                // escape. 全力追捕 succeeding stops an escape. 放弃追捕 gives 囚犯逃脱 and counts an escape
                // even though the roll succeeded. Any failed roll also counts an escape.
                if (success && !choice.resultSuccess.contains("逃脱")) {
                    state.prison.escapesStopped++
                } else {
                    state.prison.totalPrisonersEscaped++
                }
            }
            com.dalroza.yuzhang.config.EventType.ESCAPE_PLAN -> {
                // A failed roll on an escape plan changes neither escape counter.
                if (success) {
                    state.prison.escapesStopped++
                }
            }
            com.dalroza.yuzhang.config.EventType.INSPECTION -> {
                // A success whose result text says "通过" passes the inspection; a pass other than a
                // bare "基本通过" is also perfect. Any other inspection leaves both unchanged.
                if (success && choice.resultSuccess.contains("通过")) {
                    // 检查通过 and 审查顺利通过 count as passed and perfect, 基本通过 counts as passed only, and
                    // 材料补齐 changes neither counter.
                    if (!choice.resultSuccess.contains("基本通过")) state.prison.perfectInspections++
                    state.prison.inspectionsPassed++
                }
            }
            else -> {}
        }
    }

    /**
     * 获取事件模板总数
     */
    fun getEventCount(): Int = eventTemplates.size
}
