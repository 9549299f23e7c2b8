/*
 * Composable back-arrow icon button that pops the navigation back stack when clicked; calling the
 * class instance draws the button.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class GuardBackButton(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        // A new PopBackAction holding only the NavController is built on each recomposition.
        IconButton(
            onClick = PopBackAction(navController),
            content = {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            },
        )
    }
}
