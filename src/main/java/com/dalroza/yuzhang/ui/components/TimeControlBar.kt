/*
 * Shows the in-game date and clock from the view model's state flow, with a pause/resume button
 * and 1x, 2x and 3x speed buttons. Speeds above 1 are gated by a boost expiry timestamp from the
 * view model, compared against a wall-clock value that is refreshed once a second. Tapping a gated
 * speed stores that speed in local state, and that state opens a dialog. The dialog either
 * switches to the speed directly, if the boost has since been unlocked, or offers a rewarded ad
 * whose reward unlocks it. TimeControlButton gives every button the same look and highlights the
 * active choice.
 */
package com.dalroza.yuzhang.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalroza.yuzhang.adsdk.ui.RewardedAdButton
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.components.PixelDialog
import com.dalroza.yuzhang.ui.theme.darkSurfaceVariant
import com.dalroza.yuzhang.ui.theme.gold
import com.dalroza.yuzhang.ui.theme.pixelBorder
import com.dalroza.yuzhang.ui.theme.primaryBlue
import com.dalroza.yuzhang.ui.theme.primaryBlueDark
import com.dalroza.yuzhang.ui.theme.successGreen
import com.dalroza.yuzhang.ui.theme.textPrimary
import com.dalroza.yuzhang.ui.theme.textSecondary
import com.dalroza.yuzhang.ui.theme.warningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel

import kotlinx.coroutines.delay

@Composable
fun TimeControlBar(viewModel: GameViewModel) {
    val state by viewModel.state.collectAsState()
    val isPaused = state.prison.isPaused
    val isRunning = !isPaused
    val gameSpeed = state.prison.gameSpeed
    // Zero means no dialog is open. A value above 1 is the gated speed the player tapped. It is
    // reset to 0 on dismiss, cancel, switch or reward, and each of these closes the dialog.
    var lockedSpeedRequest by remember { mutableIntStateOf(0) }
    // Held as Compose state so that each tick triggers recomposition. Without it,
    // speedBoostUnlocked would only be re-evaluated when some other state changed.
    var currentWallTime by remember { mutableStateOf(System.currentTimeMillis()) }
    val speedBoostUnlockedUntil by viewModel.speedBoostUnlockedUntil.collectAsState()
    // The comparison is strict. With an expiry at t=1,200,000 ms, a tick at 1,199,000 counts as
    // unlocked but a tick at 1,200,000 does not. This bar only relabels the buttons on expiry and
    // does not change the speed itself.
    val speedBoostUnlocked = speedBoostUnlockedUntil > currentWallTime

    // Refresh the wall clock every second so the boost expiry is re-evaluated
    LaunchedEffect(Unit) {
        // The loop runs for as long as the composable is shown. LaunchedEffect cancels it on
        // leaving composition, and delay is where that cancellation takes effect.
        while (true) {
            currentWallTime = System.currentTimeMillis()
            delay(1_000)
        }
    }

    // Only the 2x and 3x buttons ever set this value, so the dialog is titled with 2 or 3.
    if (lockedSpeedRequest > 1) {
        val lockedSpeed = lockedSpeedRequest
        // Rounds down to whole minutes, and an expired boost clamps to 0. For example, 150,000 ms
        // left gives 2.
        val remainingMinutes = ((speedBoostUnlockedUntil - currentWallTime).coerceAtLeast(0) / 60_000L).toInt()
        PixelDialog(
            title = "解锁 ${lockedSpeed}x 加速",
            onDismiss = { lockedSpeedRequest = 0 },
            accentColor = warningYellow,
            content = {
                Text(
                    text = "1x 为默认经营速度。2x/3x 需要观看一次激励视频解锁。",
                    color = textPrimary,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = "看完后可使用 2x 和 3x 加速 20 分钟；到期自动恢复 1x。",
                    color = textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
                if (speedBoostUnlocked) {
                    // Clamped to 1 so that a boost with under a minute left reads "1" rather than
                    // "0".
                    Text(
                        text = "当前加速剩余约 ${remainingMinutes.coerceAtLeast(1)} 分钟。",
                        color = successGreen,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            },
            actions = {
                MenuDialogButton(
                    text = "取消",
                    color = darkSurfaceVariant,
                    modifier = Modifier.weight(1f)
                ) { lockedSpeedRequest = 0 }
                if (speedBoostUnlocked) {
                    // The boost can become unlocked while the dialog is open, so the direct switch
                    // replaces the ad button in that case.
                    MenuDialogButton(
                        text = "切到 ${lockedSpeed}x",
                        color = primaryBlue,
                        modifier = Modifier.weight(1f)
                    ) {
                        viewModel.setGameSpeed(lockedSpeed)
                        lockedSpeedRequest = 0
                    }
                } else {
                    // The requested speed is passed to unlockSpeedBoostByAd. Clearing the request
                    // afterwards closes the dialog.
                    RewardedAdButton(
                        text = "看广告解锁 ${lockedSpeed}x",
                        subtitle = "解锁 20 分钟",
                        containerColor = gold,
                        contentColor = Color(0xFF1A120C),
                        modifier = Modifier.weight(1f),
                        onReward = {
                            viewModel.unlockSpeedBoostByAd(lockedSpeed)
                            lockedSpeedRequest = 0
                        }
                    )
                }
            }
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(primaryBlueDark.copy(alpha = 0.9f), RoundedCornerShape(8.dp))
            .border(BorderStroke(3.dp, gold), RoundedCornerShape(8.dp))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the date column take the leftover width, so the button row keeps its
        // natural size.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "${state.prison.year}年${state.prison.month}月${state.prison.day}日",
                color = textSecondary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
            // Zero-padded. Hour 7 and minute 5 render as "07:05".
            Text(
                text = "%02d:%02d".format(state.prison.hour, state.prison.minute),
                color = warningYellow,
                fontSize = 20.sp,
                fontWeight = FontWeight.Black
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label names the action the button will take. The button is highlighted while the
            // game is paused.
            TimeControlButton(
                label = if (isRunning) "暂停" else "继续",
                isActive = isPaused,
                onClick = {
                    if (isRunning) {
                        viewModel.pauseGame()
                    } else {
                        // The stored speed is clamped to at least 1, so a stored 0 is passed as 1.
                        viewModel.setGameSpeed(gameSpeed.coerceAtLeast(1))
                    }
                }
            )

            // requiresAd is recomputed on every recomposition, and 1x is never gated. With the
            // boost expired, the 3x button reads "广告3x", and tapping it sets lockedSpeedRequest to
            // 3, which opens the dialog.
            listOf(1, 2, 3).forEach { speed ->
                val requiresAd = speed > 1 && !speedBoostUnlocked
                // A speed button is highlighted only while the game is running at that speed.
                // While paused, none of the speed buttons is highlighted.
                TimeControlButton(
                    label = "${if (requiresAd) "广告" else ""}${speed}x",
                    isActive = isRunning && gameSpeed == speed,
                    onClick = {
                        if (requiresAd) {
                            lockedSpeedRequest = speed
                        } else {
                            viewModel.setGameSpeed(speed)
                        }
                    }
                )
            }
        }
    }
}

/**
 * A fixed-height button with white bold text. The active state switches the container color from
 * darkSurfaceVariant to primaryBlue, and the pixelBorder outline stays the same.
 */
@Composable
fun TimeControlButton(
    label: String,
    isActive: Boolean,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier.height(34.dp),
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isActive) primaryBlue else darkSurfaceVariant
        ),
        border = BorderStroke(2.dp, pixelBorder),
        contentPadding = PaddingValues(horizontal = 9.dp, vertical = 6.dp)
    ) {
        Text(
            text = label,
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
