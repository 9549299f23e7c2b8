/*
 * A back-arrow icon button for the settings screen. The class itself implements a @Composable ()
 * -> Unit, so an instance can be passed to any slot expecting composable content.
 */
package com.dalroza.yuzhang.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.dalroza.yuzhang.ui.theme.textSecondary

// 角色：设置页返回上一页的按钮内容。
private class SettingsBackButtonContent(
    private val navController: NavController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clicking pops the NavController back stack, which returns to the previous destination.
        IconButton(
            onClick = {
                navController.popBackStack()
            }
        ) {
            androidx.compose.material3.Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "返回",
                tint = textSecondary
            )
        }
    }
}
