/*
 * Picks the breakfast announcement from the current inmate count, warning about crowding above
 * eight inmates.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState

internal object BreakfastMessage : (GameState) -> String {
    override fun invoke(state: GameState): String {
        // This is the same as count > 8: with 9 inmates, 9 - 8 = 1 selects the crowded text, while
        // 8 selects the stable one.
        val text = if (state.currentInmateCount - 8 > 0) {
            "食堂开始供应早餐，排队人数偏多，满意度可能下降。"
        } else {
            "食堂开始供应早餐，队列暂时稳定。"
        }
        return text
    }

}
