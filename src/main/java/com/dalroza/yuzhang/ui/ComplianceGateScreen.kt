package com.dalroza.yuzhang.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.ui.login.ComplianceManager

/**
 * Waits for the compliance answer; a pass moves on, "重新登录" goes back to login.
 */
@Composable
fun ComplianceGateScreen(onPassed: () -> Unit, onBack: () -> Unit) {
    val result by ComplianceManager.result.collectAsState()
    LaunchedEffect(result) {
        if (result?.passed == true) onPassed()
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = result?.message ?: "正在进行实名认证与防沉迷检查…", color = Color(0xFFD4A853))
        Button(onClick = onBack, modifier = Modifier.padding(top = 16.dp), content = reloginButtonLabel)
    }
}
