/*
 * A function object that, when invoked, passes its fixed speed value to onLockedSpeedRequest if
 * locked is true and to onSpeedChange otherwise.
 */
package com.dalroza.yuzhang.ui.components

internal class ResourceBarSpeedAction(
    private val locked: Boolean,
    private val onLockedSpeedRequest: (Int) -> Unit,
    private val value: Int,
    private val onSpeedChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        val callback = if (locked) onLockedSpeedRequest else onSpeedChange
        callback(value)
    }
}
