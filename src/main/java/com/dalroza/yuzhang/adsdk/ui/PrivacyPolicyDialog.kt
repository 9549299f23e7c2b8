package com.dalroza.yuzhang.adsdk.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import com.dalroza.yuzhang.adsdk.PrivacyPolicyManager

/**
 * The privacy policy and user agreement; accepting stores the consent before [onAccept] runs.
 */
@Composable
fun PrivacyPolicyDialog(onAccept: () -> Unit, onDecline: () -> Unit, appName: String) {
    val context = LocalContext.current
    val privacyManager = remember { PrivacyPolicyManager(context) }
    AlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        title = { Text(text = "隐私政策与用户协议") },
        text = {
            Text(
                text = "欢迎使用《$appName》。请阅读《用户协议》与《隐私政策》：登录时我们通过 TapTap 获取您的账号标识，" +
                    "用于实名认证与防沉迷；游戏中的激励视频广告由广告 SDK 提供，会读取必要的设备信息。" +
                    "点击“同意”即表示您已阅读并同意上述内容；点击“不同意”将退出游戏。"
            )
        },
        confirmButton = {
            TextButton(onClick = {
                privacyManager.setPrivacyAccepted(true)
                onAccept()
            }) { Text(text = "同意") }
        },
        dismissButton = {
            TextButton(onClick = onDecline) { Text(text = "不同意") }
        }
    )
}
