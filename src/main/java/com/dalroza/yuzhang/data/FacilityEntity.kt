/*
 * Holds one facility's mutable state, with its type stored as an enum constant name, and looks up
 * daily maintenance from FacilityType.
 */
package com.dalroza.yuzhang.data

import com.dalroza.yuzhang.config.FacilityType

data class FacilityEntity(
    var id: Int = 0,
    var type: String = "CELL",
    var level: Int = 1,
    var capacity: Int = 10,
    var currentUsage: Int = 0,
    var condition: Float = 100f,
    var isOperational: Boolean = true,
    var securityLevel: Int = 1,
    var assignedGuardIds: String = "[]",
    var lastMaintenanceDay: Int = 0
) {
    fun currentMaintenance(): Long {
        return try {
            FacilityType.valueOf(type).getDailyMaintenance(level)
        } catch (e: Exception) {
            // valueOf throws when the type string matches no FacilityType constant. That failure,
            // or any other exception, gives a flat cost of 50.
            50L
        }
    }
}

fun FacilityEntity.isOperational(): Boolean = isOperational
