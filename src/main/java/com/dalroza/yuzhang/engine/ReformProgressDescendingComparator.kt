/*
 * Orders inmates by reform progress, highest first, by comparing the arguments in swapped order.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.InmateEntity

private class ReformProgressDescendingComparator : Comparator<InmateEntity> {
    override fun compare(a: InmateEntity, b: InmateEntity): Int {
        return compareValues(b.reformProgress, a.reformProgress)
    }

}
