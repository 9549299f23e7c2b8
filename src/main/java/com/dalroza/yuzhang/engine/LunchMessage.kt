/*
 * Chooses the lunch announcement, switching to the contraband-suspicion text when the prison's
 * contraband level is 45 or more.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState

internal object LunchMessage : (GameState) -> String {
    override fun invoke(state: GameState): String {
        val text = if (state.prison.contrabandLevel >= 45) {
            "午餐队伍中出现几次短暂停留和交头接耳，警卫怀疑有人交换违禁品。"
        } else {
            "午餐开始，食堂和走廊进入人流高峰。"
        }
        return text
    }

}
