/*
 * Shows a modal spinner dialog while visible is true and composes nothing when it is false.
 */
package com.dalroza.yuzhang.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun AdLoadingOverlay(visible: Boolean) {
    // Only the caller can close the dialog, by passing false so that it leaves composition.
    if (visible) {
        // Setting usePlatformDefaultWidth to false lets the spinner box size itself instead of
        // taking the platform dialog width.
        Dialog(
            onDismissRequest = { }, // 无法关闭
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            Box(contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
