/*
 * Wraps another inmate comparator and only breaks its ties, putting the inmate with the higher
 * behavior value first.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.InmateEntity

private class BehaviorDescendingThenComparator(private val base: Comparator<InmateEntity>) : Comparator<InmateEntity> {
    override fun compare(a: InmateEntity, b: InmateEntity): Int {
        val compare = base.compare(a, b)
        if (compare != 0) return compare
        // The arguments are swapped to get descending order: if the base says equal, behavior 8
        // sorts before behavior 5.
        return compareValues(b.behavior, a.behavior)
    }

}
