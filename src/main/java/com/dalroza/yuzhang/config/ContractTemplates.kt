/*
 * Defines a fixed catalogue of contract templates and filters it by a level. The single list is
 * built once, when the object is first accessed, and is read-only afterwards. getAvailable is the
 * only query, and its result depends only on each entry's requiredLevel, so adding, removing or
 * re-levelling a contract means editing just the list. Entries fall into single-objective
 * contracts per category and two-objective chain contracts. In numbered follow-ups such as
 * chain_labor_2, chain_reform_2 and chain_security_2, the route target rises from 2 to 6 and the
 * required level is higher than in the first link.
 */
package com.dalroza.yuzhang.config

/**
 * As a Kotlin object it has exactly one shared instance, so every caller reads the same list and
 * no per-caller state exists.
 */
object ContractTemplates {

    /**
     * Arguments are positional, in the order of ContractTemplate's constructor: after the
     * objectives come moneyReward, reputationReward, moneyPenalty, reputationPenalty, deadlineDays
     * and an optional requiredLevel. For example, con_rep_2 reads as a reward of 25000 money and
     * 15 reputation, a penalty of 10000 money and 8 reputation, 60 days and level 3. con_rep_1
     * omits the last number and so defaults to level 1. Integer literals are typed as Long where
     * the parameter is Long. The ids are all distinct as written, but nothing here checks that,
     * nor that objective type strings are spelled consistently. Repeated keys such as
     * monthly_income (50000 in con_fin_2, 80000 in chain_labor_2) differ only in their target.
     * This list order is the order getAvailable returns.
     */
    val all: List<ContractTemplate> = listOf(
        // === Reputation (REP) ===
        ContractTemplate("con_rep_1", ContractType.REPUTATION, "声望提升", "将声望提升到60",
            listOf(ContractObjective("reputation", 60, "声望达到60")),
            10000, 10, 5000, 5, 30),
        ContractTemplate("con_rep_2", ContractType.REPUTATION, "声望之星", "将声望提升到80",
            listOf(ContractObjective("reputation", 80, "声望达到80")),
            25000, 15, 10000, 8, 60, 3),

        // === Facility (FAC) ===
        ContractTemplate("con_fac_1", ContractType.FACILITY, "基础设施", "建造2个新设施",
            listOf(ContractObjective("build_facility", 2, "建造2个新设施")),
            8000, 5, 3000, 3, 30),
        ContractTemplate("con_fac_2", ContractType.FACILITY, "设施升级", "将3个设施升级到2级",
            listOf(ContractObjective("upgrade_facility", 3, "升级3个设施到2级")),
            15000, 8, 5000, 5, 45, 2),

        // === Inmate (INM) ===
        ContractTemplate("con_inm_1", ContractType.INMATE, "人员管理", "管理50名囚犯",
            listOf(ContractObjective("inmate_count", 50, "同时管理50名囚犯")),
            12000, 8, 5000, 5, 30),
        ContractTemplate("con_inm_2", ContractType.INMATE, "教育先锋", "让20名囚犯完成教育",
            listOf(ContractObjective("education_complete", 20, "20名囚犯完成教育")),
            20000, 12, 8000, 6, 60, 2),
        ContractTemplate("con_inm_3", ContractType.INMATE, "模范释放", "释放30名表现良好的囚犯",
            listOf(ContractObjective("good_release", 30, "释放30名良好表现囚犯")),
            30000, 15, 12000, 8, 90, 3),

        // === Staff (STF) ===
        ContractTemplate("con_stf_1", ContractType.STAFF, "团队建设", "雇佣10名员工",
            listOf(ContractObjective("hire_guard", 10, "雇佣10名员工")),
            8000, 5, 3000, 3, 30),
        ContractTemplate("con_stf_2", ContractType.STAFF, "精英团队", "培养5名精英警卫",
            listOf(ContractObjective("elite_guard", 5, "培养5名精英警卫")),
            25000, 12, 10000, 6, 60, 3),

        // === Financial (FIN) ===
        ContractTemplate("con_fin_1", ContractType.FINANCIAL, "收支平衡", "连续15天盈利",
            listOf(ContractObjective("profit_streak", 15, "连续15天盈利")),
            10000, 5, 4000, 3, 30),
        ContractTemplate("con_fin_2", ContractType.FINANCIAL, "财源滚滚", "单月收入超过5万",
            listOf(ContractObjective("monthly_income", 50000, "月收入超过5万")),
            20000, 10, 8000, 5, 30, 2),

        // === Security (SEC) ===
        ContractTemplate("con_sec_1", ContractType.SECURITY, "安全保障", "连续30天无事故",
            listOf(ContractObjective("no_incident", 30, "连续30天无事故")),
            15000, 10, 6000, 5, 30),
        ContractTemplate("con_sec_2", ContractType.SECURITY, "铁壁防御", "阻止5次越狱企图",
            listOf(ContractObjective("stop_escape", 5, "阻止5次越狱")),
            20000, 12, 8000, 6, 45, 2),
        ContractTemplate("con_sec_3", ContractType.SECURITY, "火眼金睛", "发现10次违禁品",
            listOf(ContractObjective("find_contraband", 10, "发现10次违禁品")),
            12000, 8, 5000, 4, 30),

        // === Contract chains ===
        ContractTemplate("chain_labor_1", ContractType.FINANCIAL, "劳动试点", "让8名囚犯参与劳动并保持盈利",
            listOf(
                ContractObjective("labor_route", 2, "形成劳动经营倾向"),
                ContractObjective("work_inmates", 8, "8名囚犯参与劳动")
            ),
            18000, 6, 7000, 4, 45, 2),
        ContractTemplate("chain_labor_2", ContractType.FINANCIAL, "生产承包", "建立稳定劳动经营路线",
            listOf(
                ContractObjective("labor_route", 6, "劳动经营路线达到6"),
                ContractObjective("monthly_income", 80000, "本月收入达到8万")
            ),
            45000, 12, 18000, 8, 60, 4),
        ContractTemplate("chain_reform_1", ContractType.INMATE, "改造试点", "证明教育改造路线有效",
            listOf(
                ContractObjective("reform_route", 2, "形成改造声望倾向"),
                ContractObjective("education_mid", 10, "10名囚犯教育达到60")
            ),
            16000, 10, 6000, 5, 50, 2),
        ContractTemplate("chain_reform_2", ContractType.REPUTATION, "示范改造监区", "通过改造和释放建立社会声望",
            listOf(
                ContractObjective("reform_route", 6, "改造声望路线达到6"),
                ContractObjective("good_release", 20, "释放20名囚犯")
            ),
            42000, 18, 16000, 8, 80, 4),
        ContractTemplate("chain_security_1", ContractType.SECURITY, "高戒备试点", "建立高戒备安保能力",
            listOf(
                ContractObjective("security_route", 2, "形成高戒备路线"),
                ContractObjective("stop_escape", 3, "阻止3次越狱")
            ),
            20000, 8, 9000, 5, 50, 3),
        ContractTemplate("chain_security_2", ContractType.SECURITY, "高风险收押中心", "接收并稳定管理高风险转入",
            listOf(
                ContractObjective("security_route", 6, "高戒备路线达到6"),
                ContractObjective("high_risk_transfer", 8, "接收8名高风险转入")
            ),
            52000, 16, 22000, 10, 75, 5),
        ContractTemplate("chain_inspection_1", ContractType.REPUTATION, "监管样板", "多次通过周期监管审查",
            listOf(
                ContractObjective("inspection_passed", 3, "通过3次监管审查"),
                ContractObjective("no_incident", 15, "连续15天无事故")
            ),
            30000, 14, 12000, 8, 70, 3),
        ContractTemplate("chain_public_1", ContractType.REPUTATION, "公众信任重建", "用稳定运营和媒体开放日恢复社会信任",
            listOf(
                ContractObjective("public_trust", 70, "公众信任达到70"),
                ContractObjective("operating_pressure_low", 45, "运营压力控制在55以下")
            ),
            26000, 12, 10000, 7, 45, 2),
        ContractTemplate("chain_contraband_1", ContractType.SECURITY, "违禁品清网", "压低违禁品网络并证明安保体系有效",
            listOf(
                ContractObjective("contraband_control", 75, "违禁品控制达到75"),
                ContractObjective("find_contraband", 8, "累计查获8批违禁品")
            ),
            24000, 10, 11000, 7, 50, 2),
        ContractTemplate("chain_industry_1", ContractType.FINANCIAL, "外包生产订单", "建立可持续产业收入，而不是只靠收押拨款",
            listOf(
                ContractObjective("work_orders", 160, "累计完成160份生产订单"),
                ContractObjective("work_inmates", 10, "10名囚犯稳定劳动")
            ),
            36000, 10, 14000, 7, 60, 3),
        ContractTemplate("chain_reform_3", ContractType.REPUTATION, "再社会化示范", "让改造课程产生真实结业成果",
            listOf(
                ContractObjective("reform_graduates", 4, "累计4名囚犯完成改造结业"),
                ContractObjective("public_trust", 72, "公众信任达到72")
            ),
            48000, 20, 18000, 9, 90, 4),
        ContractTemplate("chain_institution_1", ContractType.REPUTATION, "区域样板机构", "把监区从收押点做成稳定运营机构",
            listOf(
                ContractObjective("institution_score", 150, "机构评级达到150"),
                ContractObjective("operating_pressure_low", 60, "运营压力控制在40以下")
            ),
            65000, 24, 26000, 12, 100, 5)
    )

    /**
     * Returns the templates whose requiredLevel is at most level, keeping catalogue order. With
     * the levels as listed, level 1 yields 7 templates, level 2 yields 15, level 3 yields 21,
     * level 4 yields 24, and level 5 or higher yields all 26. Since the lowest requiredLevel is 1,
     * a level of zero or below yields an empty list.
     */
    fun getAvailable(level: Int): List<ContractTemplate> {
        // filter allocates a fresh list on every call rather than caching per level; the result is
        // never null, only possibly empty.
        return all.filter { it.requiredLevel <= level }
    }
}
