/*
 * Runs the whole app's Compose UI in one activity, first moving the user through a gate of privacy
 * consent, TapTap login and a compliance check before any game screen appears. The stored privacy
 * choice is read as a flow. Once it is true, the SDKs are initialized and the gate moves on to
 * login. After login, the account id starts ComplianceManager, and passing the check opens the
 * menu and game flow. That flow shares one GameViewModel and one audio controller across the menu,
 * the nav graph and the crisis ad overlay.
 */
package com.dalroza.yuzhang.ui

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.dalroza.yuzhang.TapSdkInitializer
import com.dalroza.yuzhang.adsdk.PrivacyPolicyManager
import com.dalroza.yuzhang.adsdk.TosinAdInitializer
import com.dalroza.yuzhang.adsdk.ui.PrivacyPolicyDialog
import com.dalroza.yuzhang.navigation.NavGraph
import com.dalroza.yuzhang.ui.components.rememberPrisonAudioController
import com.dalroza.yuzhang.ui.login.ComplianceManager
import com.dalroza.yuzhang.ui.login.TapTapLoginScreen
import com.dalroza.yuzhang.ui.screens.MainMenuScreen
import com.dalroza.yuzhang.ui.screens.StartAction
import com.dalroza.yuzhang.ui.theme.PrisonWardenTheme
import com.dalroza.yuzhang.ui.theme.darkBackground
import com.dalroza.yuzhang.viewmodel.GameViewModel

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            PrisonWardenTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = darkBackground) {
                    // Obtained from the activity's ViewModel store, so the same instance is kept
                    // while the gate stages and the menu and game flows swap screens.
                    val gameViewModel = viewModel<GameViewModel>()
                    val audioController = rememberPrisonAudioController()

                    // Both stages are held with remember rather than saved state, so recreating
                    // the activity starts again from Privacy and Menu.
                    var currentFlow by remember { mutableStateOf<AppFlow>(AppFlow.Menu) }
                    var currentGateStage by remember { mutableStateOf(GateStage.Privacy) }

                    val privacyManager = remember { PrivacyPolicyManager(this@MainActivity) }
                    // The initial null means the stored value has not arrived yet. Because the
                    // stage already starts at Privacy, the dialog is drawn during that wait.
                    val isAccepted by privacyManager.isPrivacyAccepted().collectAsState(initial = null)

                    // 监听隐私政策状态
                    LaunchedEffect(isAccepted) {
                        // Keyed on isAccepted, so this reruns on each emitted change. An earlier
                        // acceptance skips the dialog and goes straight to SDK setup and login.
                        when (isAccepted) {
                            false -> currentGateStage = GateStage.Privacy
                            true -> {
                                initAllSdks()
                                currentGateStage = GateStage.Login
                            }
                            null -> { /* 等待加载 */ }
                        }
                    }

                    when (currentGateStage) {
                        GateStage.Privacy -> {
                            // Accepting here runs initAllSdks too, so both the dialog and the
                            // effect above can trigger SDK setup.
                            PrivacyPolicyDialog(
                                onAccept = {
                                    initAllSdks()
                                    currentGateStage = GateStage.Login
                                },
                                onDecline = { finishAffinity() },
                                appName = "狱长我来当"
                            )
                        }
                        GateStage.Login -> {
                            // The user id prefers openId, then unionId, and only falls back to the
                            // literal "unknown" when both are null.
                            TapTapLoginScreen(onLoginSuccess = { account ->
                                val tapUserId = account.openId ?: account.unionId ?: "unknown"
                                ComplianceManager.startup(this@MainActivity, tapUserId)
                                currentGateStage = GateStage.Compliance
                            })
                        }
                        GateStage.Compliance -> {
                            // Backing out stops the compliance session with exit before returning
                            // to login, so the next login calls startup again.
                            ComplianceGateScreen(
                                onPassed = { currentGateStage = GateStage.Done },
                                onBack = {
                                    ComplianceManager.exit()
                                    currentGateStage = GateStage.Login
                                }
                            )
                        }
                        GateStage.Done -> {
                            when (currentFlow) {
                                AppFlow.Menu -> {
                                    MainMenuScreen(
                                        viewModel = gameViewModel,
                                        audioController = audioController,
                                        onAction = { action ->
                                            when (action) {
                                                // Only the sound and the screen switch happen here;
                                                // this branch does not touch the view model's state.
                                                StartAction.NewGame -> {
                                                    audioController.clang()
                                                    currentFlow = AppFlow.Game
                                                }
                                                StartAction.ContinueGame -> {
                                                    // The callback reports whether loading worked; on
                                                    // false the menu simply stays shown.
                                                    gameViewModel.loadGame { success ->
                                                        if (success) currentFlow = AppFlow.Game
                                                    }
                                                }
                                                else -> {}
                                            }
                                        }
                                    )
                                }
                                AppFlow.Game -> {
                                    // Created inside the Game branch, so going back to Menu
                                    // discards it and the next game starts with a fresh back
                                    // stack.
                                    val navController = rememberNavController()
                                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                                        NavGraph(navController = navController, viewModel = gameViewModel, audioController = audioController, onExitToMenu = { currentFlow = AppFlow.Menu })
                                        // Declared after NavGraph in the Box, so it draws above
                                        // whichever game screen is showing.
                                        CrisisAdOverlay(viewModel = gameViewModel)
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tap is set up before the ad SDK. Any exception is logged and swallowed, so a Tap failure
     * skips the ad init while the gate still advances to login.
     */
    fun initAllSdks() {
        try {
            TapSdkInitializer.ensureInitialized(this)
            TosinAdInitializer.instance.init(this.application)
            Log.i("MainActivity", "All SDKs initialized successfully")
        } catch (e: Exception) {
            Log.e("MainActivity", "SDK init failed", e)
        }
    }
}
