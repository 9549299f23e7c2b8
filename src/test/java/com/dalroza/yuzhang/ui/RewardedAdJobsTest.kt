package com.dalroza.yuzhang.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.dalroza.yuzhang.ui.screens.ContractScreen
import com.dalroza.yuzhang.viewmodel.GameViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The game's rewarded ads, each from its own screen, through the SDK and the stand-in network. (The
 * speed unlock is in GameUiTest's time-control test.)
 */
@RunWith(RobolectricTestRunner::class)
class RewardedAdJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var viewModel: GameViewModel

    @Before
    fun setUp() {
        AdTestRig.startAds(app)
        viewModel = GameViewModel(app)
        viewModel.newGame("测试监狱")
    }

    @Test
    fun contractDepositAdShowsLoadingThenAddsMoney() {
        compose.setContent { ContractScreen(viewModel, rememberNavController()) }
        val before = viewModel.state.value.prison.money
        compose.onNodeWithText("看广告领履约保证金").performClick()
        compose.onNode(isDialog()).assertExists()

        AdTestRig.watchVideo(compose.activity)
        compose.waitForIdle()
        compose.onNode(isDialog()).assertDoesNotExist()
        assertEquals(before + 8000, viewModel.state.value.prison.money)
    }

    @Test
    fun crisisOverlayAdCalmsTheCrisis() {
        viewModel.engine.state.value.prison.money = 0
        viewModel.engine.advanceDay()
        assertTrue("no crisis", viewModel.activeCrises.value.isNotEmpty())

        compose.setContent { CrisisAdOverlay(viewModel) }
        compose.onNodeWithText("看广告平息危机").performClick()
        AdTestRig.watchVideo(compose.activity)
        compose.waitForIdle()

        assertTrue(viewModel.activeCrises.value.isEmpty())
        compose.onNodeWithText("看广告平息危机").assertDoesNotExist()
    }
}
