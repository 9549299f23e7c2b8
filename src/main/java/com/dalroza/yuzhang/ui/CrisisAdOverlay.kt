package com.dalroza.yuzhang.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.adsdk.ui.RewardedAdButton
import com.dalroza.yuzhang.engine.CrisisLevel
import com.dalroza.yuzhang.viewmodel.GameViewModel

/**
 * Drawn above every game screen: while crises are active or the crisis level is HIGH or worse,
 * offers the rewarded ad that calms them.
 */
@Composable
fun CrisisAdOverlay(viewModel: GameViewModel) {
    val crises by viewModel.activeCrises.collectAsState()
    val level by viewModel.crisisLevel.collectAsState()
    if (crises.isEmpty() && level < CrisisLevel.HIGH) return

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(Color(0xE01A120C))
                .padding(12.dp)
        ) {
            Text(
                text = "危机：${level.displayName}" + if (crises.isEmpty()) "" else
                    crises.joinToString(prefix = "（", postfix = "）", separator = "、") { it.type.displayName },
                color = Color(0xFFE8D5B0)
            )
            RewardedAdButton(
                text = "看广告平息危机",
                subtitle = "清除全部危机，危机等级降为${CrisisLevel.LOW.displayName}",
                onReward = { viewModel.calmCrisisViaAd() }
            )
        }
    }
}
