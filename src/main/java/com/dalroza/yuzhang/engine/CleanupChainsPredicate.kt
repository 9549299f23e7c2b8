/*
 * Function object that is true for inactive chains whose stage is neither RESOLVED nor FAILED.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.EventChainEntity

// 谓词：链条未激活且阶段不是终态（RESOLVED / FAILED）
internal object CleanupChainsPredicate : (EventChainEntity) -> Boolean {
    override fun invoke(it: EventChainEntity) = !it.isActive && it.stage != "RESOLVED" && it.stage != "FAILED"
}
