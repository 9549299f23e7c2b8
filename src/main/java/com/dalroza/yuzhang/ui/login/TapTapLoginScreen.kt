package com.dalroza.yuzhang.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.taptap.sdk.login.TapTapAccount
import com.taptap.sdk.login.TapTapLogin
import com.taptap.sdk.login.TapTapLoginCallback

/**
 * Signs in through TapTap; a failed login shows its message and the screen stays.
 */
@Composable
fun TapTapLoginScreen(onLoginSuccess: (TapTapAccount) -> Unit) {
    var message by remember { mutableStateOf<String?>(null) }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "请使用 TapTap 账号登录", color = Color(0xFFD4A853))
        Button(
            modifier = Modifier.padding(top = 16.dp),
            onClick = {
                message = null
                TapTapLogin.login(object : TapTapLoginCallback {
                    override fun onSuccess(account: TapTapAccount) = onLoginSuccess(account)
                    override fun onFail(error: String) {
                        message = "登录失败：$error"
                    }
                })
            }
        ) { Text(text = "TapTap 登录") }
        message?.let { Text(text = it, color = Color(0xFFE05555), modifier = Modifier.padding(top = 12.dp)) }
    }
}
