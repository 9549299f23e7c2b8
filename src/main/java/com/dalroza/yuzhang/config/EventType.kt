/*
 * Lists every event kind, each with a Chinese display name and a category string that groups it as
 * inmate, facility, economy, guard, medical, security or social. The category is a plain string
 * rather than a type, so any code that filters on it must use these exact spellings.
 */
package com.dalroza.yuzhang.config

enum class EventType(val displayName: String, val category: String) {
    // 囚犯相关事件
    PRISONER_FIGHT("囚犯斗殴", "inmate"),
    PRISONER_ESCAPE("囚犯逃跑", "inmate"),
    CONTRABAND_FOUND("发现违禁品", "inmate"),
    /**
     * The display name describes a psychological crisis, but the constant keeps its own name, so
     * code that matches on the constant uses PRISONER_SUICIDE.
     */
    PRISONER_SUICIDE("囚犯严重心理危机", "inmate"),
    PRISONER_HUNGER_STRIKE("绝食抗议", "inmate"),
    PRISONER_IMPROVEMENT("囚犯进步", "inmate"),
    NEW_INMATE_ARRIVAL("新囚犯入狱", "inmate"),
    INMATE_RELEASE("囚犯释放", "inmate"),
    INMATE_DEATH("囚犯医疗事故", "inmate"),
    GANG_CONFLICT("帮派冲突", "inmate"),
    GANG_ALLIANCE("帮派结盟", "inmate"),
    INMATE_LEADER("囚犯领袖崛起", "inmate"),
    SICK_INMATE("囚犯生病", "inmate"),
    INMATE_REQUEST("囚犯请求", "inmate"),
    STUDY_GROUP("学习小组", "inmate"),
    
    // 设施相关事件
    INSPECTION("上级检查", "facility"),
    EQUIPMENT_BREAK("设备故障", "facility"),
    FIRE("火灾", "facility"),
    POWER_OUTAGE("停电事故", "facility"),
    WATER_SUPPLY("供水问题", "facility"),
    /**
     * This entry is tagged facility, which keeps it apart from the security category used further
     * down.
     */
    SECURITY_BREACH("安保漏洞", "facility"),
    FACILITY_UPGRADE("设施升级完成", "facility"),
    FLOOD("洪水", "facility"),
    VISITOR_ARRIVAL("家属探视日", "facility"),
    
    // 经济相关事件
    GOVERNMENT_FUND("政府拨款", "economy"),
    BUDGET_CUT("预算削减", "economy"),
    DONATION("慈善捐赠", "economy"),
    TAX_AUDIT("税务审计", "economy"),
    CONTRACT_OFFER("合同邀约", "economy"),
    INFLATION("通货膨胀", "economy"),
    MARKET_CRASH("市场崩盘", "economy"),
    
    // 管理相关事件
    STAFF_COMPLAINT("员工投诉", "guard"),
    STAFF_QUIT("员工辞职", "guard"),
    STAFF_EXCELLENCE("优秀员工", "guard"),
    GUARD_INJURY("警卫受伤", "guard"),
    GUARD_CORRUPTION("警卫腐败", "guard"),
    NEW_HIRE("新员工入职", "guard"),
    
    // 医疗相关事件
    MEDICAL_EMERGENCY("医疗紧急", "medical"),
    FOOD_POISONING("食物中毒", "medical"),
    EPIDEMIC("传染病爆发", "medical"),
    
    // 安保相关事件
    INSURGENT_ATTACK("外部安保威胁", "security"),
    ESCAPE_PLAN("越狱阴谋", "security"),
    RIOT("暴动", "security"),
    HOSTAGE("人质事件", "security"),
    
    // 特殊事件
    HOLIDAY("节假日", "social"),
    CHARITY_EVENT("慈善活动", "social"),
    SPORTS_TOURNAMENT("体育比赛", "social"),
    CULTURAL_FESTIVAL("文化节", "social"),
    GOOD_BEHAVIOR("良好行为表彰", "social"),
    POLITICAL_PRESSURE("政治压力", "social"),
    MEDIA_ATTENTION("媒体关注", "social")
}
