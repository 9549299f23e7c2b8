/*
 * Icon button that leaves the map screen by popping the navigation back stack.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.dalroza.yuzhang.ui.theme.TextMuted
import androidx.navigation.NavController

@Composable
internal fun PrisonMapBackButton(navController: NavController) {
    // With no earlier entry, popBackStack returns false and this ignores it.
    IconButton(onClick = { navController.popBackStack() }) {
        // The auto-mirrored arrow flips in right-to-left layouts; the description is what
        // accessibility services read out.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回",
            tint = TextMuted
        )
    }
}
