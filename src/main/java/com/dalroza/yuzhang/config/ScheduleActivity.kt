/*
 * Lists the activities a prisoner's day can be filled with, each pairing a display name with a
 * lowercase location key.
 */
package com.dalroza.yuzhang.config

// ============================================================================
// 囚犯日程细化系统
// ============================================================================

/**
 * 日程活动类型
 */
enum class ScheduleActivity(val displayName: String, val location: String) {
    /**
     * The first ten constants run in daily order from morning count to lights out. Several share a
     * location key, such as the three meals in canteen.
     */
    MORNING_COUNT("早盘点", "cells"),
    BREAKFAST("早餐", "canteen"),
    WORK_MORNING("上午劳动", "workshop"),
    EDUCATION("教育课程", "classroom"),
    LUNCH("午餐", "canteen"),
    WORK_AFTERNOON("下午劳动", "workshop"),
    RECREATION("自由活动", "yard"),
    DINNER("晚餐", "canteen"),
    EVENING_COUNT("晚盘点", "cells"),
    LIGHTS_OUT("熄灯就寝", "cells"),
    EXERCISE("锻炼时间", "yard"),
    LIBRARY_TIME("图书馆时间", "library"),
    COUNSELING("心理辅导", "chapel"),
    MEDICAL_CHECK("医疗检查", "infirmary"),
    FREE_TIME("自由时间", "recreation")
}
