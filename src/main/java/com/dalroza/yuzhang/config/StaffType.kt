/*
 * Lists staff roles, each with display text, daily salary, skill cap, fatigue rate and weapon
 * permission.
 */
package com.dalroza.yuzhang.config

enum class StaffType(val displayName: String, val description: String, val dailySalary: Long, val maxSkill: Float, val fatigueRate: Float, val canCarryWeapon: Boolean) {
    GUARD("狱警", "负责日常安保和巡逻", 200, 100f, 2f, true),
    DOCTOR("医生", "治疗生病的囚犯和员工", 300, 80f, 1.5f, false),
    COOK("厨师", "为囚犯和员工准备餐食", 150, 70f, 1.0f, false),
    TEACHER("教师", "为囚犯提供教育课程", 250, 80f, 1.0f, false),
    ADMIN("行政", "处理行政事务和文书工作", 350, 90f, 1.0f, false),
    MAINTENANCE("维修工", "维护设施和设备", 180, 75f, 1.5f, false),
    CHIEF("首席警卫", "负责警卫团队的领导和调度", 400, 100f, 3f, true);

    /**
     * Hiring costs five days' salary and training two, so a GUARD at 200 costs 1000 to hire and
     * 400 to train.
     */
    val hireCost: Long get() = dailySalary * 5
    val trainingCost: Long get() = dailySalary * 2
}
