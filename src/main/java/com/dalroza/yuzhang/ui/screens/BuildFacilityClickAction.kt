/*
 * Binds one facility type to the build callback as a no-argument click handler.
 */
package com.dalroza.yuzhang.ui.screens

import com.dalroza.yuzhang.config.FacilityType

internal class BuildFacilityClickAction(
    private val onBuild: (FacilityType) -> Unit,
    private val type: FacilityType
) : () -> Unit {
    override fun invoke() { onBuild(type) }
}
