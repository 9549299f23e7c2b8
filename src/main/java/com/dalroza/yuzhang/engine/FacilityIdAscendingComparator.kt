/*
 * Orders facilities by id, with the smallest id first.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.FacilityEntity

private class FacilityIdAscendingComparator : Comparator<FacilityEntity> {
    override fun compare(a: FacilityEntity, b: FacilityEntity): Int {
        return compareValues(a.id, b.id)
    }

}
