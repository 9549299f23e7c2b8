package com.dalroza.yuzhang.ui

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdHelper
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.dalroza.yuzhang.navigation.NavGraph
import com.dalroza.yuzhang.ui.components.rememberPrisonSoundEffects
import com.dalroza.yuzhang.ui.screens.ContractScreen
import com.dalroza.yuzhang.viewmodel.GameViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.teltalor.StandInAdServer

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

        // a second tap inside the cooldown
        compose.onNodeWithText("看广告领履约保证金").performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("广告冷却中，请 "))
        assertEquals(before + 8000, viewModel.state.value.prison.money)
    }

    @Test
    fun usedUpDailyQuotaShowsItsMessage() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        app.getSharedPreferences("ad_helper", Context.MODE_PRIVATE).edit()
            .putString("count_day", today).putInt("count", AdHelper.DAILY_LIMIT).commit()
        compose.setContent { ContractScreen(viewModel, rememberNavController()) }
        compose.onNodeWithText("看广告领履约保证金").performClick()
        assertEquals("今日广告次数已用尽，明天再来吧", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun positionWithoutSourceShowsTheLoadFailure() {
        StandInAdServer.setPosition(
            AdHelper.REWARD_POSITION_ID,
            """{"biddingType":1,"parallelNum":1,"biddingTime":5000,"targetTime":5000,"totalTime":15000}"""
        )
        try {
            compose.setContent { ContractScreen(viewModel, rememberNavController()) }
            compose.onNodeWithText("看广告领履约保证金").performClick()
            AdTestRig.waitFor({ "no toast" }) { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("广告加载失败：广告位未配置广告源", ShadowToast.getTextOfLatestToast())
            compose.onNode(isDialog()).assertDoesNotExist()
        } finally {
            StandInAdServer.setPosition(AdHelper.REWARD_POSITION_ID, null)
        }
    }

    @Test
    fun homeRepairAidAdAddsMoneyAndRepairsTheWorstFacility() {
        val canteen = viewModel.state.value.facilities.first { it.type == "CANTEEN" }
        canteen.condition = 30f
        compose.setContent { NavGraph(rememberNavController(), viewModel, rememberPrisonSoundEffects()) }
        val before = viewModel.state.value.prison.money
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("看广告领维修补助"))
        compose.onNodeWithText("看广告领维修补助").performClick()
        AdTestRig.watchVideo(compose.activity)
        compose.waitForIdle()

        assertEquals(before + 4500, viewModel.state.value.prison.money)
        assertEquals(48f, viewModel.state.value.facilities.first { it.id == canteen.id }.condition)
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
