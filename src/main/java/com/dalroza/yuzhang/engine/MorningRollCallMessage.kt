/*
 * Builds the morning roll-call text as a fixed prefix plus a sentence chosen by guard coverage.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState

internal object MorningRollCallMessage : (GameState) -> String {
    override fun invoke(state: GameState): String {
        // Required guards are inmates / 4 with integer division, at least 2. For example, 13
        // inmates need 3, so 2 guards trigger the warning.
        val pressure = if (state.currentGuardCount < (state.currentInmateCount / 4).coerceAtLeast(2)) {
            "警卫覆盖偏低，点名队列显得有些躁动。"
        } else {
            "囚犯已从牢房区集合，警卫队开始核对人数。"
        }
        return "早班点名开始。$pressure"
    }

}
