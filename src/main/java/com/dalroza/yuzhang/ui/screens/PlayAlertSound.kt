/*
 * Maps a warden alert's severity to one of four controller sounds, from the menu sound for INFO up
 * to the riot sound for CRITICAL. Any severity not listed falls to the empty else branch and plays
 * nothing.
 */
package com.dalroza.yuzhang.ui.screens

import com.dalroza.yuzhang.engine.AlertSeverity
import com.dalroza.yuzhang.engine.WardenAlert
import com.dalroza.yuzhang.ui.components.PrisonAudioController

internal fun playAlertSound(alert: WardenAlert, sounds: PrisonAudioController) {
    when (alert.severity) {
        AlertSeverity.INFO -> sounds.menu()
        AlertSeverity.WARNING -> sounds.alert()
        AlertSeverity.IMPORTANT -> sounds.error()
        AlertSeverity.CRITICAL -> sounds.riot()
        else -> {}
    }
}
