/*
 * Draws a small back icon button. Clicking it pops the given navigation controller's back stack.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

internal class FacilityBackButton(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = { navController.popBackStack() }) {
            AppSymbol("返回", Modifier.size(8.dp))
        }
    }
}
