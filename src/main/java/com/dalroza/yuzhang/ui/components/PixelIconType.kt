/*
 * Maps each pixel-art icon kind to a drawable resource id, so callers choose an icon by enum
 * constant and load its image through resId.
 */
package com.dalroza.yuzhang.ui.components

import com.dalroza.yuzhang.R

/**
 * Each constant keeps its own R.drawable id, so reordering the constants changes their ordinals
 * but not the image each one points to.
 */
enum class PixelIconType(val resId: Int) {
    Prisoner(R.drawable.icon_prisoner_pixel),
    Guard(R.drawable.icon_guard_pixel),
    Facility(R.drawable.icon_facility_pixel),
    Contract(R.drawable.icon_contract_pixel),
    Policy(R.drawable.icon_policy_pixel),
    Research(R.drawable.icon_research_pixel),
    Report(R.drawable.icon_report_pixel),
    Schedule(R.drawable.icon_schedule_pixel),
    Money(R.drawable.icon_money_pixel),
    Alert(R.drawable.icon_alert_pixel),
    PoliceCap(R.drawable.pixel_police_cap),
    ContrabandSearch(R.drawable.pixel_contraband_search),
    MediaBriefing(R.drawable.pixel_media_briefing),
    RehabClass(R.drawable.pixel_rehab_class)
}
