/*
 * Orders inmates by education in ascending order, so the lowest education comes first.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.InmateEntity

private class EducationAscendingComparator : Comparator<InmateEntity> {
    override fun compare(a: InmateEntity, b: InmateEntity): Int {
        return compareValues(a.education, b.education)
    }

}
