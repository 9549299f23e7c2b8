/*
 * Holds the fixed table of 50 achievement definitions and answers lookups by id, by category or
 * for the whole list. The table is built once, on first access to the object, and never changes
 * afterwards. Every caller therefore sees the same entries in declaration order. Entries only
 * store a threshold and rewards; nothing here tracks progress or grants anything. Some entries,
 * such as fin_1 to fin_3 and fin_8, give no money and only reputation.
 */
package com.dalroza.yuzhang.config

/**
 * 成就系统
 * 共50个成就。
 */
object Achievements {

    /**
     * Arguments are positional: id, category, name, description, targetValue, rewardMoney,
     * rewardReputation. For example, mgmt_1 has a target of 2 (level 2 by its description) and
     * gives 5000 money and 5 reputation. targetValue has no shared unit and may be a level, a
     * count, a day streak, a score or a percentage, as its description says. The seven entries
     * after spc_5 join existing categories, so the section header counts cover only the earlier
     * entries. MANAGEMENT holds 13 in all, FINANCIAL 9, SOCIAL 10, SECURITY 8, RESEARCH 5 and
     * SPECIAL 5.
     */
    private val all = listOf(
        // === 管理成就 (10) ===
        AchievementDef("mgmt_1", AchievementCategory.MANAGEMENT,
            "初出茅庐", "管理监狱达到第2级", 2, 5000, 5),
        AchievementDef("mgmt_2", AchievementCategory.MANAGEMENT,
            "经验丰富", "管理监狱达到第5级", 5, 20000, 10),
        AchievementDef("mgmt_3", AchievementCategory.MANAGEMENT,
            "监狱大师", "管理监狱达到第10级", 10, 50000, 20),
        AchievementDef("mgmt_4", AchievementCategory.MANAGEMENT,
            "人口大国", "同时管理100名囚犯", 100, 10000, 5),
        AchievementDef("mgmt_5", AchievementCategory.MANAGEMENT,
            "人满为患", "同时管理200名囚犯", 200, 30000, 10),
        AchievementDef("mgmt_6", AchievementCategory.MANAGEMENT,
            "模范监狱", "连续30天无事故", 30, 15000, 15),
        AchievementDef("mgmt_7", AchievementCategory.MANAGEMENT,
            "和平使者", "连续90天无事故", 90, 50000, 25),
        AchievementDef("mgmt_8", AchievementCategory.MANAGEMENT,
            "日理万机", "运营监狱超过365天", 365, 20000, 10),
        AchievementDef("mgmt_9", AchievementCategory.MANAGEMENT,
            "千年老店", "运营监狱超过1000天", 1000, 100000, 30),
        AchievementDef("mgmt_10", AchievementCategory.MANAGEMENT,
            "铁腕治监", "成功处理10次暴动", 10, 25000, 15),

        // === 财务成就 (8) ===
        AchievementDef("fin_1", AchievementCategory.FINANCIAL,
            "小有积蓄", "累计赚取10万", 100000, 0, 5),
        AchievementDef("fin_2", AchievementCategory.FINANCIAL,
            "财源广进", "累计赚取100万", 1000000, 0, 10),
        AchievementDef("fin_3", AchievementCategory.FINANCIAL,
            "亿万富翁", "累计赚取1000万", 10000000, 0, 20),
        AchievementDef("fin_4", AchievementCategory.FINANCIAL,
            "日进斗金", "单日收入超过1万", 10000, 5000, 5),
        AchievementDef("fin_5", AchievementCategory.FINANCIAL,
            "精打细算", "连续30天盈利", 30, 10000, 5),
        AchievementDef("fin_6", AchievementCategory.FINANCIAL,
            "投资高手", "完成5个合同", 5, 15000, 10),
        AchievementDef("fin_7", AchievementCategory.FINANCIAL,
            "合同大王", "完成20个合同", 20, 50000, 20),
        AchievementDef("fin_8", AchievementCategory.FINANCIAL,
            "身无分文", "资金降到0以下再恢复", 1, 0, 10),

        // === 社会成就 (8) ===
        AchievementDef("soc_1", AchievementCategory.SOCIAL,
            "名扬四海", "声望达到80", 80, 10000, 10),
        AchievementDef("soc_2", AchievementCategory.SOCIAL,
            "德高望重", "声望达到95", 95, 30000, 20),
        AchievementDef("soc_3", AchievementCategory.SOCIAL,
            "释放百人", "释放100名囚犯", 100, 20000, 10),
        AchievementDef("soc_4", AchievementCategory.SOCIAL,
            "教育家", "完成50名囚犯的教育", 50, 15000, 10),
        AchievementDef("soc_5", AchievementCategory.SOCIAL,
            "慈善家", "接受10次慈善捐赠", 10, 5000, 5),
        AchievementDef("soc_6", AchievementCategory.SOCIAL,
            "媒体宠儿", "声望达到90且无事故60天", 90, 25000, 15),
        AchievementDef("soc_7", AchievementCategory.SOCIAL,
            "帮派终结者", "消灭3个帮派", 3, 20000, 15),
        AchievementDef("soc_8", AchievementCategory.SOCIAL,
            "社会栋梁", "释放的囚犯再犯罪率低于10%", 10, 30000, 20),
        
        // === 安全成就 (7) ===
        AchievementDef("sec_1", AchievementCategory.SECURITY,
            "铜墙铁壁", "安保等级达到5", 5, 10000, 5),
        AchievementDef("sec_2", AchievementCategory.SECURITY,
            "固若金汤", "安保等级达到10", 10, 25000, 10),
        AchievementDef("sec_3", AchievementCategory.SECURITY,
            "零逃跑", "连续100天无越狱", 100, 20000, 10),
        AchievementDef("sec_4", AchievementCategory.SECURITY,
            "火眼金睛", "发现20次违禁品", 20, 8000, 5),
        AchievementDef("sec_5", AchievementCategory.SECURITY,
            "完美检查", "获得5次完美检查", 5, 15000, 10),
        AchievementDef("sec_6", AchievementCategory.SECURITY,
            "铁血警卫", "警卫处理50次事件", 50, 12000, 8),
        AchievementDef("sec_7", AchievementCategory.SECURITY,
            "无懈可击", "连续365天无越狱", 365, 100000, 30),

        // === 研究成就 (5) ===
        AchievementDef("res_1", AchievementCategory.RESEARCH,
            "学术先锋", "完成5个研究", 5, 10000, 5),
        AchievementDef("res_2", AchievementCategory.RESEARCH,
            "科研达人", "完成15个研究", 15, 30000, 15),
        AchievementDef("res_3", AchievementCategory.RESEARCH,
            "全能学者", "完成所有安保研究", 5, 20000, 10),
        AchievementDef("res_4", AchievementCategory.RESEARCH,
            "医学专家", "完成所有医疗研究", 5, 20000, 10),
        AchievementDef("res_5", AchievementCategory.RESEARCH,
            "博学多才", "完成所有研究", 25, 100000, 50),

        // === 特殊成就 (5) ===
        AchievementDef("spc_1", AchievementCategory.SPECIAL,
            "白手起家", "从零开始达到第5级", 5, 50000, 25),
        AchievementDef("spc_2", AchievementCategory.SPECIAL,
            "力挽狂澜", "在破产边缘恢复盈利", 1, 20000, 15),
        AchievementDef("spc_3", AchievementCategory.SPECIAL,
            "传奇人物", "所有声望类别达到90+", 5, 200000, 50),
        AchievementDef("spc_4", AchievementCategory.SPECIAL,
            "永不解雇", "连续365天不解雇任何员工", 365, 30000, 20),
        AchievementDef("spc_5", AchievementCategory.SPECIAL,
            "和平主义", "不使用禁闭室的情况下运营100天", 100, 25000, 15),
        AchievementDef("ops_1", AchievementCategory.MANAGEMENT,
            "稳定接管", "运营压力控制到40以下", 60, 12000, 6),
        AchievementDef("ops_2", AchievementCategory.MANAGEMENT,
            "区域样板", "机构评级达到150", 150, 35000, 15),
        AchievementDef("ops_3", AchievementCategory.MANAGEMENT,
            "典狱长集团", "机构评级达到230", 230, 80000, 30),
        AchievementDef("sec_8", AchievementCategory.SECURITY,
            "清网行动", "累计查获50批违禁品", 50, 22000, 10),
        AchievementDef("soc_9", AchievementCategory.SOCIAL,
            "公众信任", "公众信任达到90", 90, 30000, 18),
        AchievementDef("fin_9", AchievementCategory.FINANCIAL,
            "外包产业", "累计完成800份生产订单", 800, 60000, 18),
        AchievementDef("soc_10", AchievementCategory.SOCIAL,
            "再社会化样板", "累计10名囚犯完成改造结业", 10, 65000, 25),
    )

    /**
     * Scans the list in order. Every id in the table is distinct, so at most one entry matches,
     * and an unknown id returns null instead of throwing.
     */
    fun getById(id: String): AchievementDef? = all.find { it.id == id }
    /**
     * Builds a new list on each call and keeps declaration order, so MANAGEMENT returns mgmt_1 to
     * mgmt_10 and then ops_1 to ops_3. Each category has at least five entries, so no result is
     * empty.
     */
    fun getByCategory(category: AchievementCategory) = all.filter { it.category == category }
    /**
     * Returns the shared read-only list itself, not a copy, so every call yields the same 50
     * entries.
     */
    fun getAll() = all
}
