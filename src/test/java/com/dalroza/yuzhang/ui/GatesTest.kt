package com.dalroza.yuzhang.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.yuzhang.TapSdkInitializer
import com.dalroza.yuzhang.ui.login.ComplianceManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GatesTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    /** MainActivity falls back to "unknown" when the account has no ids: compliance must not pass it. */
    @Test fun complianceRefusesUnknownUserAndReloginGoesBack() {
        TapSdkInitializer.ensureInitialized(rule.activity)
        var passed = false
        var back = false
        ComplianceManager.startup(rule.activity, "unknown")
        rule.setContent { ComplianceGateScreen(onPassed = { passed = true }, onBack = { ComplianceManager.exit(); back = true }) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.onNodeWithText("用户 unknown 未在本机登录 TapTap").assertExists()
        rule.onNodeWithText("重新登录").performClick()
        assertTrue(back)
        assertFalse(passed)
    }
}
