package com.dalroza.yuzhang.engine

/**
 * MonthlyReport - 月度狱务报告。
 */
data class MonthlyReport(
    val month: Int,
    val year: Int,
    val totalIncome: Long,
    val totalExpenses: Long,
    val netProfit: Long,
    val reputationChange: Int,
    val inmateCount: Int,
    val guardCount: Int,
    val releasedCount: Int,
    val incidentCount: Int,
    val averageMorale: Float,
    val averageBehavior: Float,
    val securityLevel: Int,
    val topEvents: List<String>,
)
