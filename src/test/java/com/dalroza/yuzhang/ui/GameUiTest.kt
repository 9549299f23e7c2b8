package com.dalroza.yuzhang.ui

import android.app.Application
import android.media.MediaPlayer
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import org.junit.After
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.R
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.dalroza.yuzhang.viewmodel.GameViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The game UI's jobs, driven as a player would: MainActivity past its gates, the menu, then the home screen. */
@RunWith(RobolectricTestRunner::class)
class GameUiTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity

    @After fun close() { if (::scenario.isInitialized) scenario.close() }

    /** Launches the program and passes the privacy, sign-in and compliance gates; returns the activity's game. */
    private fun launchToMenu(privacyAccepted: Boolean = false): GameViewModel {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        if (!privacyAccepted) rule.onNodeWithText("同意").performClick()
        rule.onNodeWithText("TapTap 登录").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.waitForIdle()
        lateinit var vm: GameViewModel
        scenario.onActivity { activity = it; vm = ViewModelProvider(it)[GameViewModel::class.java] }
        return vm
    }

    private fun newGame(name: String) {
        rule.onNodeWithText("新的任期").performClick()
        rule.onNodeWithText("监狱名称（1到4个字）").performTextInput(name)
        rule.onNodeWithText("开始").performClick()
        rule.waitForIdle()
    }

    private fun startedGame(): GameViewModel = launchToMenu().also { newGame("北山") }

    /** Runs the game loop for n ticks of 1.6 s. */
    private fun ticks(n: Int) {
        repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)) }
        rule.waitForIdle()
    }

    private fun clickOnHome(label: String) {
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(label))
        rule.onNodeWithText(label).performClick()
        rule.waitForIdle()
    }

    @Test fun newGameWithAValidNameReachesHomeWithMoneyAndDay() {
        val vm = launchToMenu()
        newGame("北山")
        val prison = vm.state.value.prison
        assertEquals("北山监狱", prison.name)
        rule.onNodeWithText("资金 ¥${prison.money}").assertExists()
        rule.onNodeWithText("${prison.year}年${prison.month}月${prison.day}日").assertExists()
    }

    @Test fun anEmptyNameIsRefused() {
        val vm = launchToMenu()
        rule.onNodeWithText("新的任期").performClick()
        rule.onNodeWithText("开始").performClick()
        rule.onNodeWithText(vm.validatePrisonName("")!!).assertExists()
        assertFalse(vm.isRunning.value)
    }

    @Test fun continueLoadsTheSavedGame() {
        launchToMenu()
        newGame("南湖")
        scenario.close()
        val vm = launchToMenu(privacyAccepted = true)
        rule.onNodeWithText("继续任期").performClick()
        rule.waitForIdle()
        assertEquals("南湖监狱", vm.state.value.prison.name)
        rule.onNodeWithText("南湖监狱").assertExists()
    }

    @Test fun pausingStopsTheClockAndAFasterSpeedAdvancesItMore() {
        val vm = startedGame()
        AdTestRig.startAds(app)
        fun minutes() = vm.state.value.prison.let { it.totalDays * 1440 + it.hour * 60 + it.minute }
        rule.onNodeWithText("暂停").performClick()
        val paused = minutes()
        ticks(6)
        assertEquals(paused, minutes())

        rule.onNodeWithText("继续").performClick()
        var start = minutes()
        ticks(6)
        val atOne = minutes() - start
        assertTrue(atOne > 0)

        // 3x is locked until the rewarded ad unlocks 2x/3x for 20 minutes
        rule.onNodeWithText("广告3x").performClick()
        rule.onNodeWithText("看广告解锁 3x").performClick()
        AdTestRig.watchVideo(activity)
        rule.waitForIdle()
        assertTrue(vm.isSpeedBoostUnlocked())
        start = minutes()
        ticks(6)
        assertEquals(3 * atOne, minutes() - start)
    }

    @Test fun anAlertChoiceShowsItsResultAndChangesTheState() {
        val vm = startedGame()
        var guard = 0
        while (vm.currentAlert.value?.id?.startsWith("transfer-") != true && guard++ < 3000) {
            if (vm.currentAlert.value != null) vm.dismissAlert()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        }
        rule.waitForIdle()
        val inmates = vm.state.value.inmates.size
        rule.onNodeWithText("批准收押").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("处理结果", substring = true).assertExists()
        assertTrue(vm.state.value.inmates.size > inmates)
        rule.onNodeWithText(vm.currentAlert.value!!.choices.first()).performClick()
        rule.waitForIdle()
        assertEquals(null, vm.currentAlert.value)
    }

    @Test fun aTermThatEndsShowsItsReasonAndLeadsBackToTheMenu() {
        val vm = startedGame()
        vm.state.value.prison.reputation = -100
        clickOnHome("推进到明天")
        assertTrue(vm.state.value.prison.gameOver)
        rule.onNodeWithText("声望崩塌").assertExists()
        rule.onNodeWithText("监狱丑闻持续发酵，上级已撤销典狱长职务。").assertExists()
        rule.onNodeWithText("好的").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("新的任期").assertExists()
    }

    @Test fun homeNavigationOpensEachRoutedScreen() {
        startedGame()
        rule.onNodeWithText("跳过引导").performClick()
        // tab, button on the home screen, a text the opened screen shows
        val routes = listOf(
            Triple("总览", "犯人", "犯人管理"),
            Triple("总览", "警卫", "警卫管理"),
            Triple("总览", "设施", "设施管理"),
            Triple("总览", "地图", "监狱实时地图"),
            Triple("总览", "合同", "合同中心"),
            Triple("总览", "报告", "经营日报与月报"),
            Triple("名册", "财务", "员工薪资"),
            Triple("名册", "日程", "作息日程"),
            Triple("归档", "人物档案", "人物档案墙"),
            Triple("归档", "成就", "成就 ("),
            Triple("归档", "游戏引导", "经营引导"),
            Triple("归档", "政策", "路线进度"),
            Triple("归档", "研究", "研究（资金"),
            Triple("归档", "帮派", "帮派监控"),
            Triple("总览", "设置", "音效开关"),
        )
        for ((tab, button, title) in routes) {
            rule.onNodeWithText(tab).performClick()
            rule.waitForIdle()
            if (button == "设置") rule.onNodeWithText(button).performClick() else clickOnHome(button)
            rule.waitForIdle()
            rule.onNodeWithText(title, substring = true).assertExists()
            rule.runOnIdle { }
            androidx.test.espresso.Espresso.pressBack()
            rule.waitForIdle()
        }
    }

    @Test fun theSettingsMusicSwitchStopsAndRestartsTheMusic() {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        fun music() = players.last { shadowOf(it).sourceResId == R.raw.warden_shift }
        startedGame()
        rule.onNodeWithText("设置").performClick()
        rule.waitForIdle()
        val playing = music()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(playing).state)
        rule.onAllNodes(isToggleable())[1].performClick() // 背景音开关 off
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).state)
        rule.onAllNodes(isToggleable())[1].performClick() // and on again
        assertTrue(music() !== playing)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music()).state)
    }
}
