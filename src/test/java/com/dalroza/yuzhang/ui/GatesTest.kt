package com.dalroza.yuzhang.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.yuzhang.TapSdkInitializer
import com.dalroza.yuzhang.adsdk.PrivacyPolicyManager
import com.dalroza.yuzhang.adsdk.ui.PrivacyPolicyDialog
import com.dalroza.yuzhang.ui.login.ComplianceManager
import com.dalroza.yuzhang.ui.login.TapTapLoginScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    private fun stored() = runBlocking { PrivacyPolicyManager(rule.activity).isPrivacyAccepted().first() }

    @Test fun acceptStoresConsentDeclineDoesNot() {
        var answer = ""
        rule.setContent { PrivacyPolicyDialog(onAccept = { answer = "accept" }, onDecline = { answer = "decline" }, appName = "狱长我来当") }
        rule.onNodeWithText("不同意").performClick()
        assertEquals("decline", answer)
        assertFalse(stored())
        rule.onNodeWithText("同意").performClick()
        assertEquals("accept", answer)
        assertTrue(stored())
    }

    @Test fun loginLeadsThroughCompliance() {
        TapSdkInitializer.ensureInitialized(rule.activity)
        var passed = false
        rule.setContent {
            var loggedIn by remember { mutableStateOf(false) }
            if (!loggedIn) TapTapLoginScreen(onLoginSuccess = { account ->
                ComplianceManager.startup(rule.activity, account.openId ?: account.unionId ?: "unknown")
                loggedIn = true
            }) else ComplianceGateScreen(onPassed = { passed = true }, onBack = {})
        }
        rule.onNodeWithText("TapTap 登录").performClick()
        rule.onNodeWithText("重新登录").assertExists()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.waitForIdle()
        assertTrue(passed)
    }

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
