package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventConditions
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * 随机事件引擎
 * 处理随机事件的触发、选项和结果
 */
class EventEngine {
    /**
     * Starts empty for every new engine, so cooldown state belongs to one instance and is never
     * shared between engines. Keyed by String with an Int value; nothing in this class fills it
     * during construction.
     */
    private val eventCooldowns: MutableMap<String, Int> = mutableMapOf()
    /**
     * Filled once in the constructor, in the order written below, with the preset templates first.
     * EventType is not unique here: CONTRACT_OFFER, INSPECTION and NEW_INMATE_ARRIVAL each appear
     * twice with different titles, costs and triggers. A lookup or map keyed by type alone would
     * return or keep only one of each pair.
     */
    private val eventTemplates: MutableList<EventTemplate> = mutableListOf()
    
    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this block must stay
     * below the declaration of eventTemplates. If it moved above, initEventTemplates would call
     * addAll on a list that is still null and fail at construction time.
     */
    init {
        // 初始化预设事件模板
        initEventTemplates()
    }
    
    /**
     * 初始化事件模板
     */
    private fun initEventTemplates() {
        eventTemplates.addAll(listOf(
            // 囚犯斗殴事件
            EventTemplate(
                type = EventType.PRISONER_FIGHT,
                title = "囚犯斗殴",
                description = "两名囚犯因琐事发生激烈冲突。",
                choices = listOf(
                    EventChoice(
                        description = "隔离处理",
                        costMoney = 500,
                        resultSecurity = 2,
                        resultDescription = "成功隔离"
                    ),
                    EventChoice(
                        description = "口头警告",
                        resultSecurity = -1,
                        resultDescription = "口头警告"
                    ),
                    EventChoice(
                        description = "强制镇压",
                        costMoney = 200,
                        resultMorale = -10f,
                        resultDescription = "强制镇压"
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
                        description = "全力追捕",
                        costMoney = 800,
                        resultSecurity = 3,
                        resultDescription = "成功抓获"
                    ),
                    EventChoice(
                        description = "通知警方",
                        resultSecurity = 5,
                        resultDescription = "警方协助抓获"
                    ),
                    EventChoice(
                        description = "放弃追捕",
                        resultSecurity = -10,
                        resultDescription = "囚犯逃脱"
                    )
                ),
                trigger = EventConditions(prisonerCount = 3)
            ),
            
            // 发现违禁品事件
            EventTemplate(
                type = EventType.CONTRABAND_FOUND,
                title = "发现违禁品",
                description = "在例行检查中发现了违禁品。",
                choices = listOf(
                    EventChoice(
                        description = "没收警告",
                        resultSecurity = 3,
                        resultDescription = "违禁品被没收"
                    ),
                    EventChoice(
                        description = "严厉惩罚",
                        resultSecurity = 1,
                        resultMorale = -15f,
                        resultDescription = "囚犯被关禁闭"
                    ),
                    EventChoice(
                        description = "收受贿赂",
                        costMoney = -1000,
                        resultSecurity = -5,
                        resultDescription = "收受贿赂"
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
                        description = "紧急救治",
                        costMoney = 1500,
                        resultSecurity = 5,
                        resultDescription = "囚犯得到救治"
                    ),
                    EventChoice(
                        description = "心理辅导",
                        costMoney = 800,
                        resultSecurity = 3,
                        resultDescription = "开始心理辅导"
                    ),
                    EventChoice(
                        description = "忽视",
                        resultSecurity = -20,
                        resultDescription = "情况恶化"
                    )
                ),
                trigger = EventConditions(prisonerCount = 5)
            ),
            
            // 囚犯绝食抗议事件
            EventTemplate(
                type = EventType.PRISONER_HUNGER_STRIKE,
                title = "绝食抗议",
                description = "部分囚犯发起绝食抗议，要求改善待遇。",
                choices = listOf(
                    EventChoice(
                        description = "满足要求",
                        costMoney = 2000,
                        resultSecurity = 2,
                        resultMorale = 20f,
                        resultDescription = "抗议结束"
                    ),
                    EventChoice(
                        description = "强制喂食",
                        costMoney = 500,
                        resultMorale = -15f,
                        resultDescription = "强制喂食"
                    ),
                    EventChoice(
                        description = "等待",
                        resultSecurity = -5,
                        successRate = 0.5f,
                        resultDescription = "抗议自然结束",
                        failureDescription = "局势恶化"
                    )
                ),
                trigger = EventConditions(prisonerCount = 8)
            ),
            
            // 囚犯改造成功事件
            EventTemplate(
                type = EventType.PRISONER_IMPROVEMENT,
                title = "囚犯进步",
                description = "一名囚犯在教育和行为方面取得显著进步。",
                choices = listOf(
                    EventChoice(
                        description = "公开表彰",
                        costMoney = 300,
                        resultSecurity = 3,
                        resultMorale = 10f,
                        resultDescription = "囚犯受到鼓舞"
                    ),
                    EventChoice(
                        description = "减刑推荐",
                        resultSecurity = 5,
                        resultDescription = "推荐减刑"
                    ),
                    EventChoice(
                        description = "不作回应",
                        resultMorale = -5f,
                        resultDescription = "囚犯失望"
                    )
                ),
                trigger = EventConditions(prisonerCount = 3)
            ),
            
            // 新囚犯入狱事件
            EventTemplate(
                type = EventType.NEW_INMATE_ARRIVAL,
                title = "新囚犯入狱",
                description = "一名新囚犯即将入狱，需要安排。",
                choices = listOf(
                    EventChoice(
                        description = "标准接收",
                        resultDescription = "囚犯正常入狱"
                    ),
                    EventChoice(
                        description = "特殊关照",
                        costMoney = 200,
                        resultDescription = "囚犯感到受欢迎"
                    ),
                    EventChoice(
                        description = "严格审查",
                        costMoney = 300,
                        resultSecurity = 2,
                        resultDescription = "完成安全审查"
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
                        description = "正常释放",
                        resultDescription = "囚犯顺利释放"
                    ),
                    EventChoice(
                        description = "就业推荐",
                        costMoney = 200,
                        resultSecurity = 3,
                        resultDescription = "推荐就业"
                    ),
                    EventChoice(
                        description = "延期释放",
                        resultSecurity = -3,
                        resultDescription = "申请延期释放"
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
                        description = "妥善处理",
                        costMoney = 500,
                        resultSecurity = -2,
                        resultDescription = "妥善处理后事"
                    ),
                    EventChoice(
                        description = "通知家属",
                        resultSecurity = 1,
                        resultDescription = "通知家属"
                    ),
                    EventChoice(
                        description = "低调处理",
                        resultSecurity = -5,
                        resultDescription = "低调处理"
                    )
                ),
                trigger = EventConditions(prisonerCount = 3)
            ),
            
            // 帮派冲突事件
            EventTemplate(
                type = EventType.GANG_CONFLICT,
                title = "帮派冲突",
                description = "两个帮派之间发生冲突。",
                choices = listOf(
                    EventChoice(
                        description = "紧急隔离",
                        costMoney = 500,
                        resultSecurity = 2,
                        resultMorale = -10f,
                        resultDescription = "冲突被平息"
                    ),
                    EventChoice(
                        description = "隔离双方",
                        costMoney = 300,
                        resultDescription = "双方被隔离"
                    ),
                    EventChoice(
                        description = "调解谈判",
                        resultSecurity = 3,
                        successRate = 0.6f,
                        resultDescription = "谈判成功",
                        failureDescription = "谈判失败"
                    )
                ),
                trigger = EventConditions(prisonerCount = 10)
            ),
            
            // 囚犯请求事件
            EventTemplate(
                type = EventType.INMATE_REQUEST,
                title = "囚犯请求",
                description = "一名囚犯提出特殊请求。",
                choices = listOf(
                    EventChoice(
                        description = "同意请求",
                        costMoney = 200,
                        resultMorale = 10f,
                        resultDescription = "囚犯感激"
                    ),
                    EventChoice(
                        description = "拒绝请求",
                        resultMorale = -5f,
                        resultDescription = "囚犯失望"
                    ),
                    EventChoice(
                        description = "部分满足",
                        costMoney = 100,
                        resultMorale = 5f,
                        resultDescription = "折中处理"
                    )
                ),
                trigger = EventConditions(prisonerCount = 3)
            ),
            
            // 囚犯学习小组事件
            EventTemplate(
                type = EventType.STUDY_GROUP,
                title = "学习小组",
                description = "囚犯自发组织学习小组。",
                choices = listOf(
                    EventChoice(
                        description = "支持并资助",
                        costMoney = 300,
                        resultSecurity = 2,
                        resultMorale = 10f,
                        resultDescription = "学习小组成功"
                    ),
                    EventChoice(
                        description = "允许但不资助",
                        resultMorale = 3f,
                        resultDescription = "学习小组进行中"
                    ),
                    EventChoice(
                        description = "禁止",
                        resultSecurity = -2,
                        resultMorale = -8f,
                        resultDescription = "囚犯不满"
                    )
                ),
                trigger = EventConditions(prisonerCount = 5)
            ),
            
            // 上级检查事件
            EventTemplate(
                type = EventType.INSPECTION,
                title = "上级检查",
                description = "上级部门即将对监狱进行例行检查。",
                choices = listOf(
                    EventChoice(
                        description = "全面准备",
                        costMoney = 2000,
                        resultSecurity = 10,
                        resultDescription = "检查通过"
                    ),
                    EventChoice(
                        description = "简单准备",
                        costMoney = 500,
                        resultSecurity = 3,
                        resultDescription = "基本通过"
                    ),
                    EventChoice(
                        description = "不准备",
                        resultSecurity = -10,
                        resultDescription = "检查发现问题"
                    )
                ),
                trigger = EventConditions(prisonerCount = 5)
            ),
            
            // 设备故障事件
            EventTemplate(
                type = EventType.EQUIPMENT_BREAK,
                title = "设备故障",
                description = "监狱关键设备出现故障。",
                choices = listOf(
                    EventChoice(
                        description = "立即维修",
                        costMoney = 800,
                        resultDescription = "设备修复"
                    ),
                    EventChoice(
                        description = "暂时应急",
                        costMoney = 200,
                        successRate = 0.8f,
                        resultDescription = "应急处理",
                        failureDescription = "应急失败"
                    ),
                    EventChoice(
                        description = "不处理",
                        resultSecurity = -10,
                        resultDescription = "设备故障影响运营"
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
                        description = "全力灭火",
                        costMoney = 3000,
                        resultSecurity = 5,
                        resultDescription = "火灾被扑灭"
                    ),
                    EventChoice(
                        description = "疏散人员",
                        costMoney = 1000,
                        resultSecurity = 3,
                        resultDescription = "人员安全疏散"
                    ),
                    EventChoice(
                        description = "等待消防队",
                        resultSecurity = -8,
                        successRate = 0.6f,
                        resultDescription = "消防队到达",
                        failureDescription = "火灾蔓延"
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
                        description = "紧急发电",
                        costMoney = 600,
                        resultSecurity = 2,
                        resultDescription = "电力恢复"
                    ),
                    EventChoice(
                        description = "手动巡逻",
                        costMoney = 200,
                        successRate = 0.7f,
                        resultDescription = "巡逻成功",
                        failureDescription = "巡逻期间发生意外"
                    ),
                    EventChoice(
                        description = "等待恢复",
                        resultSecurity = -8,
                        successRate = 0.5f,
                        resultDescription = "电力恢复",
                        failureDescription = "停电期间发生越狱"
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
                        description = "紧急修复",
                        costMoney = 1000,
                        resultDescription = "供水恢复"
                    ),
                    EventChoice(
                        description = "送水车",
                        costMoney = 500,
                        resultDescription = "送水车到达"
                    ),
                    EventChoice(
                        description = "限制用水",
                        resultSecurity = -5,
                        resultDescription = "限制用水"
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
                        description = "热情接待",
                        costMoney = 300,
                        resultSecurity = 2,
                        resultMorale = 15f,
                        resultDescription = "家属满意"
                    ),
                    EventChoice(
                        description = "正常接待",
                        resultMorale = 5f,
                        resultDescription = "探视正常"
                    ),
                    EventChoice(
                        description = "限制探视",
                        resultSecurity = -2,
                        resultMorale = -10f,
                        resultDescription = "囚犯不满"
                    )
                ),
                trigger = EventConditions(prisonerCount = 3)
            ),
            
            // 安保漏洞事件
            EventTemplate(
                type = EventType.SECURITY_BREACH,
                title = "安保漏洞",
                description = "发现安保系统存在漏洞。",
                choices = listOf(
                    EventChoice(
                        description = "立即修复",
                        costMoney = 1500,
                        resultSecurity = 3,
                        resultDescription = "漏洞修复"
                    ),
                    EventChoice(
                        description = "加强巡逻",
                        costMoney = 500,
                        resultDescription = "加强巡逻"
                    ),
                    EventChoice(
                        description = "忽视",
                        resultSecurity = -15,
                        resultDescription = "漏洞被利用"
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
                        description = "接受拨款",
                        costMoney = -5000,
                        resultSecurity = 3,
                        resultDescription = "获得5000拨款"
                    ),
                    EventChoice(
                        description = "申请更多",
                        costMoney = -10000,
                        successRate = 0.6f,
                        resultSecurity = 5,
                        resultDescription = "获得10000拨款",
                        failureDescription = "申请被拒"
                    )
                ),
                trigger = EventConditions(securityLevel = 40)
            ),
            
            // 预算削减事件
            EventTemplate(
                type = EventType.BUDGET_CUT,
                title = "预算削减",
                description = "政府宣布削减监狱预算。",
                choices = listOf(
                    EventChoice(
                        description = "申请豁免",
                        costMoney = 500,
                        resultSecurity = 2,
                        successRate = 0.5f,
                        resultDescription = "获得豁免",
                        failureDescription = "申请被拒"
                    ),
                    EventChoice(
                        description = "接受削减",
                        resultSecurity = -3,
                        resultDescription = "预算减少"
                    ),
                    EventChoice(
                        description = "抗议",
                        resultSecurity = -5,
                        successRate = 0.3f,
                        resultDescription = "抗议成功",
                        failureDescription = "抗议失败"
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
                        description = "接受捐赠",
                        costMoney = -3000,
                        resultSecurity = 5,
                        resultDescription = "获得3000捐赠"
                    ),
                    EventChoice(
                        description = "婉拒",
                        resultSecurity = -1,
                        resultDescription = "婉拒捐赠"
                    )
                ),
                trigger = EventConditions(securityLevel = 30)
            ),
            
            // 税务审计事件
            EventTemplate(
                type = EventType.TAX_AUDIT,
                title = "税务审计",
                description = "税务局来审计监狱财务。",
                choices = listOf(
                    EventChoice(
                        description = "配合审计",
                        resultSecurity = 2,
                        resultDescription = "审计通过"
                    ),
                    EventChoice(
                        description = "聘请律师",
                        costMoney = 1000,
                        resultSecurity = 1,
                        resultDescription = "律师协助"
                    ),
                    EventChoice(
                        description = "拒绝审计",
                        resultSecurity = -10,
                        resultDescription = "审计问题"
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
                        description = "接受合同",
                        costMoney = -500,
                        resultSecurity = 3,
                        resultDescription = "合同签订"
                    ),
                    EventChoice(
                        description = "婉拒",
                        resultDescription = "婉拒合同"
                    ),
                    EventChoice(
                        description = "谈判条件",
                        costMoney = 200,
                        successRate = 0.7f,
                        resultDescription = "谈判成功",
                        failureDescription = "谈判失败"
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
                        description = "稳健竞标",
                        costMoney = 1200,
                        resultSecurity = 4,
                        successRate = 0.8f,
                        resultDescription = "稳健方案中标",
                        failureDescription = "报价缺乏吸引力"
                    ),
                    EventChoice(
                        description = "低价抢标",
                        costMoney = -4500,
                        resultSecurity = -2,
                        resultMorale = -4f,
                        resultDescription = "低价抢标成功"
                    ),
                    EventChoice(
                        description = "放弃竞标",
                        resultDescription = "保留运营余力"
                    )
                ),
                trigger = EventConditions(
                    prisonerCount = 15,
                    oldInmateCount = 3,
                    minDay = 18
                )
            ),
            
            // 突击监管审查
            EventTemplate(
                type = EventType.INSPECTION,
                title = "突击监管审查",
                description = "监管部门临时抽查容量、医疗和安保记录。",
                choices = listOf(
                    EventChoice(
                        description = "全面配合",
                        costMoney = 1600,
                        resultSecurity = 6,
                        resultDescription = "审查顺利通过"
                    ),
                    EventChoice(
                        description = "重点补材料",
                        costMoney = 600,
                        resultSecurity = 2,
                        successRate = 0.65f,
                        resultDescription = "材料补齐",
                        failureDescription = "部分记录被质疑"
                    ),
                    EventChoice(
                        description = "拖延应对",
                        resultSecurity = -6,
                        resultDescription = "审查关系恶化"
                    )
                ),
                trigger = EventConditions(
                    prisonerCount = 20,
                    oldInmateCount = 3,
                    minDay = 20
                )
            ),
            
            // 高风险犯人转运（高收益、高风险）
            EventTemplate(
                type = EventType.NEW_INMATE_ARRIVAL,
                title = "高风险犯人转运",
                description = "一批高风险犯人等待转运接收，奖励更高但会冲击安保和士气。",
                choices = listOf(
                    EventChoice(
                        description = "接收转运",
                        costMoney = -5000,
                        resultSecurity = 3,
                        resultMorale = -5f,
                        resultDescription = "转运完成"
                    ),
                    EventChoice(
                        description = "要求分批接收",
                        costMoney = -2500,
                        resultSecurity = 2,
                        resultDescription = "分批接收降低压力"
                    ),
                    EventChoice(
                        description = "拒绝接收",
                        resultSecurity = -4,
                        resultDescription = "你拒绝了高风险转运"
                    )
                ),
                trigger = EventConditions(
                    oldInmateCount = 4,
                    staffCount = 6,
                    minDay = 24
                )
            ),
            
            // 通货膨胀事件
            EventTemplate(
                type = EventType.INFLATION,
                title = "通货膨胀",
                description = "物价上涨，运营成本增加。",
                choices = listOf(
                    EventChoice(
                        description = "调整预算",
                        resultSecurity = -2,
                        resultDescription = "预算调整"
                    ),
                    EventChoice(
                        description = "削减开支",
                        resultMorale = -5f,
                        resultDescription = "开支削减"
                    ),
                    EventChoice(
                        description = "申请补贴",
                        costMoney = -2000,
                        successRate = 0.4f,
                        resultDescription = "获得补贴",
                        failureDescription = "申请被拒"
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
                        description = "止损",
                        costMoney = 2000,
                        resultDescription = "止损成功"
                    ),
                    EventChoice(
                        description = "等待恢复",
                        costMoney = -5000,
                        successRate = 0.5f,
                        resultDescription = "市场恢复",
                        failureDescription = "继续亏损"
                    ),
                    EventChoice(
                        description = "分散投资",
                        costMoney = 1000,
                        resultDescription = "分散投资"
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
                        description = "改善条件",
                        costMoney = 1500,
                        resultSecurity = 3,
                        resultSatisfaction = 20f,
                        resultDescription = "员工满意"
                    ),
                    EventChoice(
                        description = "安抚",
                        resultSatisfaction = 5f,
                        resultDescription = "暂时安抚"
                    ),
                    EventChoice(
                        description = "无视",
                        resultSecurity = -3,
                        resultSatisfaction = -15f,
                        resultDescription = "员工不满加剧"
                    )
                ),
                trigger = EventConditions(staffCount = 3)
            ),
            
            // 员工辞职事件
            EventTemplate(
                type = EventType.STAFF_QUIT,
                title = "员工辞职",
                description = "一名经验丰富的员工辞职。",
                choices = listOf(
                    EventChoice(
                        description = "挽留",
                        costMoney = 2000,
                        resultDescription = "员工留下"
                    ),
                    EventChoice(
                        description = "接受辞职",
                        resultDescription = "员工离开"
                    ),
                    EventChoice(
                        description = "竞业禁止",
                        costMoney = 1000,
                        resultSecurity = -2,
                        resultDescription = "签署竞业协议"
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
                        description = "颁发奖金",
                        costMoney = 1000,
                        resultSatisfaction = 15f,
                        resultDescription = "员工受到激励"
                    ),
                    EventChoice(
                        description = "公开表彰",
                        resultSecurity = 2,
                        resultSatisfaction = 10f,
                        resultDescription = "员工受到表彰"
                    ),
                    EventChoice(
                        description = "不作回应",
                        resultSatisfaction = -5f,
                        resultDescription = "员工失望"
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
                        description = "医疗救治",
                        costMoney = 1500,
                        resultDescription = "警卫得到治疗"
                    ),
                    EventChoice(
                        description = "工伤补偿",
                        costMoney = 2000,
                        resultDescription = "支付补偿金"
                    ),
                    EventChoice(
                        description = "忽视",
                        resultSecurity = -5,
                        resultSatisfaction = -20f,
                        resultDescription = "员工不满"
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
                        description = "立即解雇",
                        resultSecurity = 5,
                        resultDescription = "腐败警卫被解雇"
                    ),
                    EventChoice(
                        description = "内部调查",
                        costMoney = 500,
                        successRate = 0.7f,
                        resultDescription = "调查成功",
                        failureDescription = "调查失败"
                    ),
                    EventChoice(
                        description = "包庇",
                        resultSecurity = -15,
                        resultDescription = "腐败行为继续"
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
                        description = "紧急送医",
                        costMoney = 1000,
                        resultSecurity = 5,
                        resultDescription = "囚犯得到治疗"
                    ),
                    EventChoice(
                        description = "狱内治疗",
                        costMoney = 300,
                        successRate = 0.7f,
                        resultDescription = "治疗成功",
                        failureDescription = "治疗失败"
                    ),
                    EventChoice(
                        description = "不处理",
                        resultSecurity = -15,
                        resultDescription = "囚犯状况恶化"
                    )
                ),
                trigger = EventConditions(prisonerCount = 3)
            ),
            
            // 食物中毒事件
            EventTemplate(
                type = EventType.FOOD_POISONING,
                title = "食物中毒",
                description = "部分囚犯出现食物中毒症状。",
                choices = listOf(
                    EventChoice(
                        description = "紧急医疗",
                        costMoney = 1200,
                        resultSecurity = 5,
                        resultDescription = "囚犯得到治疗"
                    ),
                    EventChoice(
                        description = "简单处理",
                        costMoney = 400,
                        successRate = 0.6f,
                        resultDescription = "处理成功",
                        failureDescription = "处理失败"
                    ),
                    EventChoice(
                        description = "忽视",
                        resultSecurity = -15,
                        resultDescription = "情况恶化"
                    )
                ),
                trigger = EventConditions(prisonerCount = 3)
            ),
            
            // 传染病爆发事件
            EventTemplate(
                type = EventType.EPIDEMIC,
                title = "传染病爆发",
                description = "监狱内爆发传染病。",
                choices = listOf(
                    EventChoice(
                        description = "全面隔离",
                        costMoney = 3000,
                        resultSecurity = 5,
                        resultDescription = "传染病得到控制"
                    ),
                    EventChoice(
                        description = "药物治疗",
                        costMoney = 2000,
                        successRate = 0.6f,
                        resultDescription = "治疗成功",
                        failureDescription = "治疗失败"
                    ),
                    EventChoice(
                        description = "忽视",
                        resultSecurity = -20,
                        resultDescription = "传染病蔓延"
                    )
                ),
                trigger = EventConditions(prisonerCount = 10)
            ),
            
            // 外部叛乱势力事件
            EventTemplate(
                type = EventType.INSURGENT_ATTACK,
                title = "外部安保威胁",
                description = "监狱外围出现严重安保威胁，需要立即处置。",
                choices = listOf(
                    EventChoice(
                        description = "全力防御",
                        costMoney = 2000,
                        resultSecurity = 5,
                        resultDescription = "成功防御"
                    ),
                    EventChoice(
                        description = "请求支援",
                        resultSecurity = 3,
                        resultDescription = "警方支援到达"
                    ),
                    EventChoice(
                        description = "投降",
                        resultSecurity = -20,
                        resultDescription = "监狱被占领"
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
                        description = "挫败阴谋",
                        resultSecurity = 8,
                        resultDescription = "阴谋被挫败"
                    ),
                    EventChoice(
                        description = "逮捕主谋",
                        costMoney = 500,
                        resultSecurity = 5,
                        resultDescription = "主谋被逮捕"
                    ),
                    EventChoice(
                        description = "监视",
                        resultSecurity = 2,
                        successRate = 0.6f,
                        resultDescription = "监视成功",
                        failureDescription = "阴谋得逞"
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
                        description = "紧急管控",
                        costMoney = 3000,
                        resultSecurity = 5,
                        resultMorale = -20f,
                        resultDescription = "群体事件被控制"
                    ),
                    EventChoice(
                        description = "谈判",
                        resultSecurity = 3,
                        resultMorale = 10f,
                        successRate = 0.4f,
                        resultDescription = "谈判成功",
                        failureDescription = "谈判失败"
                    ),
                    EventChoice(
                        description = "等待",
                        resultSecurity = -15,
                        resultDescription = "暴动持续"
                    )
                ),
                trigger = EventConditions(prisonerCount = 15)
            ),

            // 人质事件
            EventTemplate(
                type = EventType.HOSTAGE,
                title = "人质事件",
                description = "囚犯劫持了人质！",
                choices = listOf(
                    EventChoice(
                        description = "谈判专家",
                        costMoney = 2000,
                        successRate = 0.6f,
                        resultSecurity = 5,
                        resultDescription = "人质获救",
                        failureDescription = "谈判失败"
                    ),
                    EventChoice(
                        description = "强行解救",
                        costMoney = 3000,
                        resultSecurity = 3,
                        resultDescription = "人质获救"
                    ),
                    EventChoice(
                        description = "等待",
                        resultSecurity = -10,
                        successRate = 0.3f,
                        resultDescription = "人质获救",
                        failureDescription = "人质受伤"
                    )
                ),
                trigger = EventConditions(staffCount = 5)
            ),

            // 节假日事件
            EventTemplate(
                type = EventType.HOLIDAY,
                title = "节假日活动",
                description = "即将到来的节假日。",
                choices = listOf(
                    EventChoice(
                        description = "举办庆祝",
                        costMoney = 800,
                        resultSecurity = 3,
                        resultMorale = 20f,
                        resultDescription = "庆祝活动成功"
                    ),
                    EventChoice(
                        description = "简单庆祝",
                        costMoney = 200,
                        resultMorale = 8f,
                        resultDescription = "简单庆祝"
                    ),
                    EventChoice(
                        description = "不庆祝",
                        resultSecurity = -2,
                        resultMorale = -5f,
                        resultDescription = "囚犯失望"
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
                        description = "举办活动",
                        costMoney = 1000,
                        resultMorale = 10f,
                        resultSecurity = 8,
                        resultDescription = "活动成功"
                    ),
                    EventChoice(
                        description = "捐款",
                        costMoney = 500,
                        resultSecurity = 5,
                        resultDescription = "捐款完成"
                    ),
                    EventChoice(
                        description = "不参与",
                        resultSecurity = -3,
                        resultDescription = "错失机会"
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
                        description = "举办比赛",
                        costMoney = 500,
                        resultMorale = 15f,
                        resultDescription = "比赛成功"
                    ),
                    EventChoice(
                        description = "允许自发",
                        resultMorale = 5f,
                        resultDescription = "囚犯自发比赛"
                    ),
                    EventChoice(
                        description = "禁止",
                        resultMorale = -10f,
                        resultDescription = "囚犯不满"
                    )
                ),
                trigger = EventConditions(prisonerCount = 8)
            ),

            // 文化节
            EventTemplate(
                type = EventType.CULTURAL_FESTIVAL,
                title = "文化节",
                description = "举办文化活动丰富囚犯生活。",
                choices = listOf(
                    EventChoice(
                        description = "举办活动",
                        costMoney = 600,
                        resultMorale = 12f,
                        resultSecurity = 3,
                        resultDescription = "活动成功"
                    ),
                    EventChoice(
                        description = "简单安排",
                        costMoney = 200,
                        resultMorale = 5f,
                        resultDescription = "简单安排"
                    ),
                    EventChoice(
                        description = "不举办",
                        resultMorale = -3f,
                        resultDescription = "囚犯失望"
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
                        description = "颁发奖励",
                        costMoney = 500,
                        resultSecurity = 3,
                        resultMorale = 15f,
                        resultDescription = "囚犯受到鼓舞"
                    ),
                    EventChoice(
                        description = "口头表扬",
                        resultMorale = 5f,
                        resultDescription = "囚犯受到认可"
                    ),
                    EventChoice(
                        description = "不作回应",
                        resultMorale = -5f,
                        resultDescription = "囚犯失望"
                    )
                ),
                trigger = EventConditions(prisonerCount = 5)
            ),

            // 政治压力事件
            EventTemplate(
                type = EventType.POLITICAL_PRESSURE,
                title = "政治压力",
                description = "政治人物对监狱管理提出质疑。",
                choices = listOf(
                    EventChoice(
                        description = "公开回应",
                        resultSecurity = 3,
                        resultDescription = "成功回应"
                    ),
                    EventChoice(
                        description = "私下沟通",
                        costMoney = 1000,
                        resultSecurity = 2,
                        resultDescription = "沟通成功"
                    ),
                    EventChoice(
                        description = "无视",
                        resultSecurity = -8,
                        resultDescription = "政治压力加大"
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
                        description = "正面宣传",
                        costMoney = 1000,
                        resultSecurity = 5,
                        resultDescription = "正面报道"
                    ),
                    EventChoice(
                        description = "保持低调",
                        resultSecurity = 0,
                        resultDescription = "保持低调"
                    ),
                    EventChoice(
                        description = "拒绝采访",
                        resultSecurity = -3,
                        resultDescription = "媒体报道负面"
                    )
                )
            )
        ))

        // Runs only after the preset list has been added, so whatever it does with eventTemplates
        // sees every preset entry already in place. Moving it before the addAll would change where
        // its entries sit relative to the presets in list order.
        addFlavorEventPack()
    }

}
