/*
 * Creates audio objects from the application context and remembers them so they survive
 * recomposition. The music variant starts playback on entering composition, starts and stops it
 * with the host's lifecycle when the context is a LifecycleOwner, and releases the controller on
 * dispose. The sound-effects variant only releases on dispose.
 */
package com.dalroza.yuzhang.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun rememberAudioSettingsStore(): AudioSettingsStore {
    val context = LocalContext.current
    return remember { AudioSettingsStore(context.applicationContext) }
}

@Composable
fun rememberPrisonAudioController(): PrisonAudioController {
    val context = LocalContext.current
    // When the context is not a LifecycleOwner this is null: music still starts but is never
    // stopped on ON_STOP.
    val lifecycleOwner = context as? LifecycleOwner
    val controller = remember { PrisonAudioController(context.applicationContext) }

    // Keyed on both, so the observer is re-registered if either changes.
    DisposableEffect(controller, lifecycleOwner) {
        controller.startMusic()
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> controller.startMusic()
                Lifecycle.Event.ON_STOP -> controller.stopMusic()
                else -> Unit
            }
        }
        lifecycleOwner?.lifecycle?.addObserver(observer)
        onDispose {
            // The observer is removed before release, so no later lifecycle event reaches a
            // released controller.
            lifecycleOwner?.lifecycle?.removeObserver(observer)
            controller.release()
        }
    }

    return controller
}

@Composable
fun rememberPrisonSoundEffects(): PrisonAudioController {
    val context = LocalContext.current
    // This controller never has startMusic called here.
    val controller = remember { PrisonAudioController(context.applicationContext) }

    DisposableEffect(controller) {
        onDispose {
            controller.release()
        }
    }

    return controller
}
