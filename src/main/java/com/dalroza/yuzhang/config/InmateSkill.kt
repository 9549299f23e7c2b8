/*
 * Lists the inmate skills as constants, each pairing a display name with a short description, with
 * no level or numeric value attached.
 */
package com.dalroza.yuzhang.config

/**
 * 囚犯技能系统 / Inmate skill system
 */
enum class InmateSkill(
    val displayName: String,
    val description: String
) {
    LITERACY("识字", "阅读和写作能力"),
    COOKING("烹饪", "厨房工作技能"),
    CLEANING("清洁", "清洁工作技能"),
    CARPENTRY("木工", "车间工作技能"),
    ELECTRICAL("电工", "电气维修技能"),
    TUTORING("辅导", "帮助其他囚犯学习"),
    LEADERSHIP("领导力", "影响其他囚犯的能力"),
    NEGOTIATION("谈判", "与管理层沟通的能力"),
    STEALTH("潜行", "避开监控的能力"),
    FARMING("农耕", "农业工作技能")
}
