/*
 * Returns one fixed dinner announcement and never reads the game state.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState

internal object DinnerMessage : (GameState) -> String {
    override fun invoke(state: GameState): String {
        return "晚餐开始供应，夜班警卫准备接管走廊巡逻。"
    }

}
