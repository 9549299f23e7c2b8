package com.dalroza.yuzhang.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dalroza.yuzhang.R
import com.dalroza.yuzhang.adsdk.ui.RewardedAdButton
import com.dalroza.yuzhang.ui.components.ActionButton
import com.dalroza.yuzhang.ui.components.MenuDialogButton
import com.dalroza.yuzhang.ui.components.PixelDialog
import com.dalroza.yuzhang.ui.components.PrisonAudioController
import com.dalroza.yuzhang.ui.theme.DangerRed
import com.dalroza.yuzhang.ui.theme.DarkSurfaceVariant
import com.dalroza.yuzhang.ui.theme.Gold
import com.dalroza.yuzhang.ui.theme.PrimaryBlue
import com.dalroza.yuzhang.ui.theme.PrimaryBlueDark
import com.dalroza.yuzhang.ui.theme.SuccessGreenDark
import com.dalroza.yuzhang.ui.theme.TextPrimary
import com.dalroza.yuzhang.ui.theme.TextSecondary
import com.dalroza.yuzhang.ui.theme.WarningYellow
import com.dalroza.yuzhang.viewmodel.GameViewModel
import kotlinx.coroutines.delay

/** 主菜单发给 MainActivity 的动作 */
enum class StartAction { NewGame, ContinueGame }

/** 开局广告奖励的资金 */
private const val STARTER_BONUS = 20_000L

@Composable
fun MainMenuScreen(viewModel: GameViewModel, audioController: PrisonAudioController, onAction: (StartAction) -> Unit) {
    var hasSave by remember { mutableStateOf(viewModel.hasSave()) }
    var corruptedSave by remember { mutableStateOf(viewModel.hasCorruptedSaveBackup()) }
    var showNewGame by remember { mutableStateOf(false) }
    var message by remember { mutableStateOf<String?>(null) }
    var continueRequested by remember { mutableStateOf(0) }

    // 读档成功时 MainActivity 切到游戏，本界面随之离开；仍停在这里就是读档失败
    LaunchedEffect(continueRequested) {
        if (continueRequested == 0) return@LaunchedEffect
        delay(500)
        corruptedSave = viewModel.hasCorruptedSaveBackup()
        hasSave = viewModel.hasSave()
        message = if (corruptedSave) "存档已损坏，无法继续。" else "读取存档失败，请稍后重试或开始新任期。"
        audioController.error()
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(R.drawable.warden_title_logo), contentDescription = null, modifier = Modifier.size(120.dp))
        Text("狱长我来当", color = Gold, fontWeight = FontWeight.Black, style = MaterialTheme.typography.headlineMedium)
        Text("接管一座监狱，撑过每一天。", color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
        ActionButton(text = "新的任期", onClick = { audioController.menu(); showNewGame = true }, color = PrimaryBlueDark, modifier = Modifier.fillMaxWidth())
        if (hasSave) {
            ActionButton(
                text = "继续任期",
                onClick = {
                    audioController.menu()
                    message = null
                    onAction(StartAction.ContinueGame)
                    continueRequested++
                },
                color = SuccessGreenDark,
                modifier = Modifier.fillMaxWidth()
            )
        }
        message?.let { Text(it, color = DangerRed, style = MaterialTheme.typography.bodySmall) }
    }

    if (corruptedSave) {
        PixelDialog(
            title = "存档损坏",
            onDismiss = { viewModel.clearCorruptedSaveBackup(); corruptedSave = false },
            accentColor = DangerRed,
            content = { Text("上次的存档无法读取，已另存一份备份。可以开始新的任期。", color = TextPrimary) },
            actions = {
                MenuDialogButton(text = "知道了", color = DangerRed, modifier = Modifier.weight(1f)) {
                    viewModel.clearCorruptedSaveBackup()
                    corruptedSave = false
                }
            }
        )
    }

    if (showNewGame) {
        var name by remember { mutableStateOf("") }
        var error by remember { mutableStateOf<String?>(null) }
        var bonusWatched by remember { mutableStateOf(false) }
        PixelDialog(
            title = "给监狱命名",
            onDismiss = { showNewGame = false },
            accentColor = WarningYellow,
            content = {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it; error = null },
                    label = { Text("监狱名称（1到4个字）") },
                    suffix = { Text("监狱") },
                    singleLine = true
                )
                error?.let { Text(it, color = DangerRed, style = MaterialTheme.typography.bodySmall) }
                RewardedAdButton(
                    text = if (bonusWatched) "开局资金已领取" else "看广告领开局资金",
                    subtitle = "+¥$STARTER_BONUS",
                    enabled = !bonusWatched,
                    onReward = { bonusWatched = true; audioController.reward() }
                )
            },
            actions = {
                MenuDialogButton(text = "取消", color = DarkSurfaceVariant, modifier = Modifier.weight(1f)) { showNewGame = false }
                MenuDialogButton(text = "开始", color = PrimaryBlue, modifier = Modifier.weight(1f)) {
                    val problem = viewModel.validatePrisonName(name)
                    if (problem != null) {
                        audioController.error()
                        error = problem
                    } else {
                        // 奖励先记入，newGame 开局时才计入资金
                        if (bonusWatched) viewModel.grantStarterBonus(STARTER_BONUS)
                        viewModel.newGame(viewModel.formatPrisonName(name))
                        showNewGame = false
                        onAction(StartAction.NewGame)
                    }
                }
            }
        )
    }
}
