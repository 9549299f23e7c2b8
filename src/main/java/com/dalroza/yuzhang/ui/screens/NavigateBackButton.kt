/*
 * Draws an icon button showing ContractBackIcon; a click pops the NavController back stack to the
 * previous destination.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class NavigateBackButton(
    private val navController: NavController
) {
    @Composable
    operator fun invoke() {
        IconButton(
            { navController.popBackStack() }
        ) { ContractBackIcon() }
    }
}
