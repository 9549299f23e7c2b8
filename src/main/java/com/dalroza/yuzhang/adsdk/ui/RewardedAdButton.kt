/*
 * Renders a full-width Material 3 button that, when clicked, asks AdHelper to show a rewarded ad
 * from the hosting Activity. The outcome reaches the caller through onReward and onFailed. A
 * remembered loading flag is raised and cleared by AdHelper's callbacks, and it drives an
 * AdLoadingOverlay shown alongside the button. If unwrapping the Compose context finds no
 * Activity, the click shows a toast and reports failure without calling AdHelper.
 */
package com.dalroza.yuzhang.adsdk.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.adsdk.AdHelper
import com.dalroza.yuzhang.ui.components.AdLoadingOverlay
import kotlin.ranges.coerceAtLeast

@Composable
fun RewardedAdButton(
    text: String,
    subtitle: String? = null,
    containerColor: Color = Color(0xFFD4A853),
    contentColor: Color = Color(0xFF1A120C),
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onReward: () -> Unit,
    onFailed: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Resolved again on every recomposition; it is null when the context chain holds no Activity,
    // which the click handler checks before anything else.
    val activity = context.findActivity()
    // Survives recomposition; the onFailed, onStopLoading, onRateLimited and onLoadFailure
    // callbacks each set it back to false so the overlay is taken down.
    var loading by remember { mutableStateOf(false) }

    if (loading) {
        AdLoadingOverlay(visible = true)
    }

    // Rate-limit toasts round the remaining time up to whole seconds: 1500 ms gives (1500 + 999) /
    // 1000 = 2, and 1 ms gives 1. A remaining time of zero or less picks the other message
    // instead. A load-failure detail is appended after a colon only when it is non-blank.
    Button(
        onClick = {
            if (activity == null) {
                Toast.makeText(context, "广告暂时不可用：当前页面无法打开广告", Toast.LENGTH_SHORT).show()
                onFailed?.invoke()
                // Leaves only the onClick lambda, so AdHelper is never reached without an
                // Activity.
                return@Button
            }

            AdHelper.showRewardAd(
                activity = activity,
                onReward = onReward,
                onFailed = {
                    loading = false
                    onFailed?.invoke()
                },
                onStartLoading = { loading = true },
                onStopLoading = { loading = false },
                onRateLimited = { remainingMillis ->
                    loading = false
                    val seconds = ((remainingMillis + 999) / 1000).coerceAtLeast(1)
                    val message = if (remainingMillis <= 0L) {
                        "今日广告次数已用尽，明天再来吧"
                    } else {
                        "广告冷却中，请 $seconds 秒后再试"
                    }
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                },
                onLoadFailure = { detail ->
                    val suffix = detail?.takeIf { it.isNotBlank() }?.let { "：$it" }.orEmpty()
                    loading = false
                    Toast.makeText(context, "广告加载失败$suffix", Toast.LENGTH_SHORT).show()
                }
            )
        },
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = Color(0xFF5A4A3A)
        )
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Text colour is set here rather than through buttonColors; it switches to a fixed
            // muted colour when the button is disabled.
            Text(
                text = text,
                color = if (enabled) contentColor else Color(0xFF8B7355),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
            // A null subtitle omits the second line, but an empty string still adds a Text.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = if (enabled) contentColor else Color(0xFF8B7355),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Follows baseContext links until it meets an Activity, and returns null once a context is not a
 * ContextWrapper.
 */
private fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
