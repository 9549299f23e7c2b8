package com.dalroza.yuzhang.config

/**
 * 日程时间槽
 */
data class ScheduleSlot(
    val timeSlot: Int,
    val activity: ScheduleActivity,      // 活动类型
    val description: String              // 描述
)
