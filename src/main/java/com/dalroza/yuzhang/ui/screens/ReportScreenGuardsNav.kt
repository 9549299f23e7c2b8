/*
 * A function object that, when called, navigates its NavController to the Guards screen route.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.navigation.NavController
import com.dalroza.yuzhang.navigation.Screen

class ReportScreenGuardsNav(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Guards.route)
    }
}
