package com.tapsdk.tapad

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.tapsdk.tapad.internal.tracker.ExposureTrackerObject
import com.tapsdk.tapad.internal.tracker.TapADTrackerObject
import com.tapsdk.tapad.model.entities.AdInfo
import com.tapsdk.tapad.model.entities.MaterialInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The splash's rules: when its skip button takes clicks, that a skip cancels the time over, and that the time over waits for a visible splash. */
@RunWith(RobolectricTestRunner::class)
class SplashAdViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()
    private val listener = object : TapSplashAd.AdInteractionListener {
        override fun onAdClick() { events += "click" }
        override fun onAdShow() { events += "show" }
        override fun onAdSkip() { events += "skip" }
        override fun onAdTimeOver() { events += "timeOver" }
        override fun onAdValidShow() { events += "validShow" }
    }

    private fun show(adInfo: AdInfo = AdInfo().apply { materialInfo = MaterialInfo() }): SplashViewManager {
        val view = SplashViewManager(activity, adInfo, listener)
        container.addView(view.rootLayout)
        idleFor(0)
        // Robolectric's window stays GONE for its views: the test plays it showing
        container.dispatchWindowVisibilityChanged(View.VISIBLE)
        return view
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun skipTakesClicksAfterTwoSecondsAndCancelsTheTimeOver() {
        val view = show()
        assertEquals("跳过 5秒", view.skipView.countdownText.text.toString())
        view.skipView.performClick()
        idleFor(1999)
        view.skipView.performClick()
        assertEquals(listOf("validShow", "show"), events)
        idleFor(1)
        view.skipView.performClick()
        idleFor(5000)
        assertEquals(listOf("validShow", "show", "skip"), events)
    }

    @Test
    fun skipDelayIsTheLongestEnabledThresholdButAtMostFiveSeconds() {
        val tracker = ExposureTrackerObject().apply {
            timeThresholdEnabled = true; timeThresholdMillis = 1000
            secondaryThresholdEnabled = true; secondaryThresholdMillis = 8000
            tertiaryThresholdEnabled = false; tertiaryThresholdMillis = 9000
        }
        val view = show(AdInfo().apply {
            materialInfo = MaterialInfo()
            tapADTrackerObject = TapADTrackerObject().apply { exposureTracker = tracker }
        })
        idleFor(4999)
        assertFalse(view.skipView.isEnabled)
        idleFor(1)
        assertTrue(view.skipView.isEnabled)
    }

    @Test
    fun timeOverWaitsUntilTheSplashIsVisibleAgain() {
        show()
        container.dispatchWindowVisibilityChanged(View.GONE)
        idleFor(6000)
        assertEquals(listOf("validShow", "show"), events)
        container.dispatchWindowVisibilityChanged(View.VISIBLE)
        idleFor(0)
        assertEquals(listOf("validShow", "show", "timeOver"), events)
    }
}
