package com.dalroza.yuzhang.ui

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.taptap.sdk.kit.internal.TapTapKit
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The gates before the menu, as MainActivity runs them. */
@RunWith(RobolectricTestRunner::class)
class MainActivityGatesTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun launch() = ActivityScenario.launch(MainActivity::class.java).also { rule.waitForIdle() }

    private fun acceptAndLogin() {
        rule.onNodeWithText("同意").performClick()
        rule.onNodeWithText("TapTap 登录").performClick()
    }

    /** Lets the compliance service's answer arrive. */
    private fun answer() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.waitForIdle()
    }

    @Test fun firstLaunchShowsPrivacyDialog() {
        launch().use { rule.onNodeWithText("隐私政策与用户协议").assertExists() }
    }

    @Test fun acceptInitialisesSdksAndShowsLogin() {
        launch().use {
            rule.onNodeWithText("同意").performClick()
            rule.onNodeWithText("TapTap 登录").assertExists()
            assertSame(ApplicationProvider.getApplicationContext<Application>(), TapTapKit.context)
        }
    }

    @Test fun secondLaunchSkipsDialog() {
        launch().use { rule.onNodeWithText("同意").performClick() }
        launch().use {
            rule.onNodeWithText("隐私政策与用户协议").assertDoesNotExist()
            rule.onNodeWithText("TapTap 登录").assertExists()
        }
    }

    @Test fun declineFinishesActivity() {
        launch().use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            rule.onNodeWithText("不同意").performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test fun loginLeadsThroughComplianceToMenu() {
        launch().use {
            acceptAndLogin()
            answer()
            rule.onNodeWithText("新的任期").assertExists()
        }
    }

    @Test fun reloginOnComplianceGateReturnsToLogin() {
        launch().use {
            acceptAndLogin()
            rule.onNodeWithText("重新登录").performClick()
            answer()
            rule.onNodeWithText("TapTap 登录").assertExists()
        }
    }
}
