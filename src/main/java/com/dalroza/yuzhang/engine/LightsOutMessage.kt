/*
 * Chooses the lights-out announcement; the night-gap warning needs both a security level below 3
 * and at least 10 inmates.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState

internal object LightsOutMessage : (GameState) -> String {
    override fun invoke(state: GameState): String {
        val text = if (state.securityLevel < 3 && state.currentInmateCount >= 10) {
            "熄灯后安保覆盖不足，外围走廊存在夜间空档。"
        } else {
            "熄灯完成，囚犯返回牢房，夜巡路线启动。"
        }
        return text
    }

}
