/*
 * Holds a day's ordered activity slots and fills an empty list with eight default slots at
 * construction, so a new schedule is never empty.
 */
package com.dalroza.yuzhang.config

/** 每日时间表 */
data class DailySchedule(
    val slots: MutableList<ScheduleSlot> = mutableListOf()
) {
    /**
     * A non-empty caller list is kept as given; an empty one is filled in place.
     */
    init {
        if (slots.isEmpty()) {
            slots.addAll(defaultSchedule())
        }
    }

    companion object {
        /**
         * Builds a new list on each call, with indices 0 to 7 in day order.
         */
        fun defaultSchedule(): List<ScheduleSlot> = listOf(
            ScheduleSlot(0, ScheduleActivity.MORNING_COUNT, "早盘点名"),
            ScheduleSlot(1, ScheduleActivity.BREAKFAST, "早餐时间"),
            ScheduleSlot(2, ScheduleActivity.WORK_MORNING, "上午劳动"),
            ScheduleSlot(3, ScheduleActivity.LUNCH, "午餐时间"),
            ScheduleSlot(4, ScheduleActivity.WORK_AFTERNOON, "下午劳动"),
            ScheduleSlot(5, ScheduleActivity.RECREATION, "自由活动"),
            ScheduleSlot(6, ScheduleActivity.DINNER, "晚餐时间"),
            ScheduleSlot(7, ScheduleActivity.LIGHTS_OUT, "熄灯就寝")
        )
    }
}
