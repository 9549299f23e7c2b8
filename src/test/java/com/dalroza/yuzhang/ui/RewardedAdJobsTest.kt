package com.dalroza.yuzhang.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.dalroza.yuzhang.viewmodel.GameViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game's rewarded ads, each from its own screen, through the SDK and the stand-in network. */
@RunWith(RobolectricTestRunner::class)
class RewardedAdJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun crisisOverlayAdCalmsTheCrisis() {
        AdTestRig.startAds(app)
        val viewModel = GameViewModel(app)
        viewModel.newGame("测试监狱")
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
