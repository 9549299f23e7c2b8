package com.tapsdk.tapad

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tapsdk.tapad.model.entities.AdInfo
import com.tapsdk.tapad.model.entities.AppInfo
import com.tapsdk.tapad.model.entities.InteractionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The reward screen's ActivityLifecycleDelegate: exposure, the ad's track event, the keep time, the app-open reminder. */
@RunWith(RobolectricTestRunner::class)
class TapAdScreenDelegateTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<String>()

    private fun open(adInfo: AdInfo) = openRewardScreen(adInfo, events)

    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun validShowComesOnExposureAndTheAdsDisposeFinishesItsScreenOnly() {
        val (ad, screen) = open(AdInfo())
        val (_, other) = open(AdInfo())
        advance(100)
        assertEquals(listOf("show", "validShow", "show", "validShow"), events)
        ad.dispose()
        assertTrue(screen.isFinishing)
        assertFalse(other.isFinishing)
        assertEquals(4, events.size)
    }

    @Test
    fun theKeepTimeClosesTheScreen() {
        val (_, screen) = open(AdInfo().apply { interstitialAdKeepTime = 5 })
        advance(4_900)
        assertFalse(screen.isFinishing)
        advance(200)
        assertEquals(listOf("show", "validShow", "close"), events)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theReminderOfAnInstalledAppPausesTheCountdownUntilItCloses() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.game" })
        val (_, screen) = open(AdInfo().apply {
            appInfo = AppInfo().apply { packageName = "com.example.game"; appName = "Game" }
            showApkOpenDialog = 1
            btnInteractionInfo = InteractionInfo().apply { interactionType = 1 }
        })
        advance(3_000)
        assertEquals(10_000L, screen.rewardCountdown.remainingMillis)
        ShadowDialog.getLatestDialog().dismiss()
        advance(3_000)
        assertTrue(screen.rewardCountdown.remainingMillis < 8_000L)
    }
}
