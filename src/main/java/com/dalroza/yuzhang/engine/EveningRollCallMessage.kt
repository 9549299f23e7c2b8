/*
 * Chooses the evening roll-call announcement from the inmates' average morale.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState

internal object EveningRollCallMessage : (GameState) -> String {
    override fun invoke(state: GameState): String {
        // Only morale strictly below 40 gives the low-morale text, so exactly 40 reads as a normal
        // roll call.
        val text = if (state.averageMorale < 40f) {
            "晚点名时队伍情绪低落，有囚犯拒绝回应警号。"
        } else {
            "晚点名开始，警卫队核对牢房和走廊人数。"
        }
        return text
    }

}
