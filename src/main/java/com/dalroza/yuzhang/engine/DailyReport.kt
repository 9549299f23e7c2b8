package com.dalroza.yuzhang.engine

/**
 * 日报告数据
 */
data class DailyReport(
    val day: Int,
    val month: Int,
    val year: Int,
    val money: Long,
    val moneyChange: Long,
    val reputation: Int,
    val inmateCount: Int,
    val guardCount: Int,
    val averageMorale: Float,
    val averageBehavior: Float,
    val securityLevel: Int,
    val operatingPressure: Int,
    val publicTrust: Int,
    val contrabandLevel: Int,
    val supplyStockpile: Int,
    val totalWorkOrders: Int,
    val totalReformGraduates: Int,
    val managementGrade: String,
    val incomeBreakdown: List<String>,
    val expenseBreakdown: List<String>,
    val diagnosis: List<String>,
    val recommendedActions: List<String>,
    val incidentsToday: Int,
    val eventsToday: List<String>
)
