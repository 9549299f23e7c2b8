/*
 * Reusable function object that returns an event chain's title as a CharSequence.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.EventChainEntity

// 选取链条标题
internal object ChainTitleSelector : (EventChainEntity) -> CharSequence {
    override fun invoke(it: EventChainEntity) = it.title
}
