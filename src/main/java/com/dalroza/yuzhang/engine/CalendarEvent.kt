/*
 * Defines five calendar triggers as singleton objects of a sealed class, so a when over
 * CalendarEvent can cover every case without an else branch.
 */
package com.dalroza.yuzhang.engine

// =====================================================================
// Calendar & Time System
// =====================================================================

sealed class CalendarEvent {
    object QuarterlyRelease : CalendarEvent()
    object NewIntakeMonth : CalendarEvent()
    object AnnualRatingUpdate : CalendarEvent()
    object ReformAssessment : CalendarEvent()
    object ContractRefresh : CalendarEvent()
}
