/*
 * Immutable record of one guard candidate: id, name, staff type, skill, salary and trait.
 */
package com.dalroza.yuzhang.ui.screens

import com.dalroza.yuzhang.config.StaffType

internal data class GuardCandidate(
    val id: Int,
    val name: String,
    val type: StaffType,
    val skill: Int,
    val salary: Long,
    val trait: String,
)
