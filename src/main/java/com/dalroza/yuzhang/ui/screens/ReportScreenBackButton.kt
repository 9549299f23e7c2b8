/*
 * A back-arrow icon button whose click pops the current destination off the NavController it was
 * built with.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class ReportScreenBackButton(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        val navController = navController
        // The Boolean from popBackStack is ignored, so a click with nothing to pop shows no
        // change.
        androidx.compose.material3.IconButton(
            onClick = { navController.popBackStack() },
            content = { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
        )
    }
}
