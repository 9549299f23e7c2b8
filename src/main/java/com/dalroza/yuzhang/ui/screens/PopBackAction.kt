/*
 * Click handler that pops the top destination off the navigation back stack.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.navigation.NavController

internal class PopBackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
