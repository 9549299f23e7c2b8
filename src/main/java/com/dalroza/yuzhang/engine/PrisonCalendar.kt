/*
 * Reads the current day, month and year from GameState and returns the calendar events due on that
 * day. Each event fires at most once per date, because string keys for fired events are kept in
 * two sets. Calling again on the same day returns an empty list until reset clears both sets.
 * getNextMilestone picks its preview text from the day of month alone.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState

/**
 * PrisonCalendar - 狱务日历系统。
 *
 * 日历事件（Calendar Events）：
 *   - 每月 1 日：新囚犯入狱窗口
 *   - 每月 15 日：改造评估日
 *   - 每季度末月 28 日：释放审批日
 *   - 每年 12 月 30 日：年度评定
 *   - 每 7 日：合同刷新
 */
class PrisonCalendar {

    /**
     * Holds "year-month-day-category" keys added by markOnce; only reset removes them.
     */
    private val triggeredDay = mutableSetOf<String>()

    fun checkMilestones(state: GameState): List<CalendarEvent> {
        val events = mutableListOf<CalendarEvent>()
        val day = state.prison.day
        val month = state.prison.month
        val year = state.prison.year

        // 每月1日：新囚犯入狱
        if (day == 1 && "$year-$month" !in triggeredMonthly) {
            // The intake event is keyed by year and month in its own set rather than through
            // markOnce.
            triggeredMonthly.add("$year-$month")
            events.add(CalendarEvent.NewIntakeMonth)
        }

        // 每月15日：改造评估
        if (day == 15 && markOnce(year, month, day, "reform")) {
            events.add(CalendarEvent.ReformAssessment)
        }

        // 每季度28日：释放审批
        if (day == 28 && listOf(3, 6, 9, 12).contains(month) && markOnce(year, month, day, "release")) {
            events.add(CalendarEvent.QuarterlyRelease)
        }

        // 每年12/30：年度评定
        if (day == 30 && month == 12 && markOnce(year, month, day, "annual")) {
            events.add(CalendarEvent.AnnualRatingUpdate)
        }

        // 每7日：合同刷新
        if (day % 7 == 0 && markOnce(year, month, day, "contract")) {
            events.add(CalendarEvent.ContractRefresh)
        }

        return events
    }

    private val triggeredMonthly = mutableSetOf<String>()

    /**
     * Returns true only on the first call for a key and records that key, so the caller adds its
     * event once.
     */
    private fun markOnce(year: Int, month: Int, day: Int, category: String): Boolean {
        val key = "$year-$month-$day-$category"
        if (key in triggeredDay) return false
        triggeredDay.add(key)
        return true
    }

    fun reset() {
        triggeredDay.clear()
        triggeredMonthly.clear()
    }

    /** 返回下一个里程碑预告。 */
    fun getNextMilestone(state: GameState): String {
        val day = state.prison.day
        val month = state.prison.month
        // Days 1–14 preview the 15th, days 15–27 the release, and day 28 onward the next month's
        // intake.
        return when {
            day < 15 -> "每月15日：改造评估"
            day < 28 -> "每月末：季度释放"
            else -> "下月1日：新囚犯入狱"
        }
    }
}
