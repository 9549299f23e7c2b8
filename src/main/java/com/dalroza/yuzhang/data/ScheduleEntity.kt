package com.dalroza.yuzhang.data

/**
 * 时间表条目
 */
data class ScheduleEntity(
    val id: Int = 0,
    var timeSlot: Int = 0,
    var activityType: String = "COUNT",
    var location: String = "cells",
    var description: String = ""
)
