/*
 * Lists the prestige event kinds as a sealed hierarchy, so a `when` over them can be exhaustive;
 * only the two media events carry an amount.
 */
package com.dalroza.yuzhang.data

/**
 * 声望事件类型
 */
sealed class PrestigeEvent {
    object SuccessfulReform : PrestigeEvent()  // 成功改造
    object MajorIncident : PrestigeEvent()     // 重大事故
    data class PositiveMedia(val amount: Int) : PrestigeEvent()  // 正面媒体
    data class NegativeMedia(val amount: Int) : PrestigeEvent()  // 负面媒体
    object Promotion : PrestigeEvent()  // 晋升推荐
}
