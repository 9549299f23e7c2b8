package com.dalroza.yuzhang.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalroza.yuzhang.ui.theme.Gold
import com.dalroza.yuzhang.ui.theme.PrimaryBlueDark
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellow

/**
 * 首页顶部的资源条：日期时间、声望、在押/容量、警卫，以及暂停和 1x/2x/3x 速度按钮。
 * 未解锁时 2x/3x 只发出 onLockedSpeed，由首页弹出解锁对话框。
 */
@Composable
fun ResourceBar(
    year: Int,
    month: Int,
    day: Int,
    hour: Int,
    minute: Int,
    reputation: Int,
    gameSpeed: Int,
    isPaused: Boolean,
    currentInmates: Int,
    totalCapacity: Int,
    currentGuards: Int,
    maxGuards: Int,
    speedBoostUnlocked: Boolean,
    onSetSpeed: (Int) -> Unit,
    onLockedSpeed: (Int) -> Unit,
    onTogglePause: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(PrimaryBlueDark.copy(alpha = 0.9f))
            .border(BorderStroke(3.dp, Gold))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text("${year}年${month}月${day}日", color = TextSecondary, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                Text("%02d:%02d".format(hour, minute), color = WarningYellow, fontSize = 20.sp, fontWeight = FontWeight.Black)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text("声望 $reputation", color = Gold, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Text("在押 $currentInmates/$totalCapacity · 警卫 $currentGuards/$maxGuards", color = TextSecondary, fontSize = 11.sp)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TimeControlButton(label = if (isPaused) "继续" else "暂停", isActive = isPaused, onClick = onTogglePause)
            listOf(1, 2, 3).forEach { speed ->
                val locked = speed > 1 && !speedBoostUnlocked
                TimeControlButton(
                    label = "${if (locked) "广告" else ""}${speed}x",
                    isActive = !isPaused && gameSpeed == speed,
                    onClick = ResourceBarSpeedAction(locked, onLockedSpeed, speed, onSetSpeed)
                )
            }
        }
    }
}
