package com.tapsdk.tapad

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TapAdLifecycleTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The SDK's init registers the lifecycle tracker; the deferred check after the last screen stops finds the app in the background. */
    @Test
    fun initTracksTheAppGoingToTheBackground() {
        LifecycleTracker.instance = null
        val clients = ObservabilityManager.getInstance().clients
        val before = clients.size
        AdTestRig.startAds(ApplicationProvider.getApplicationContext<Application>(), 22700L)
        AdTestRig.waitFor({ "no init-success event" }) { clients.drop(before).any { "1ea8f9c4" in it.reported } }
        val tracker = LifecycleTracker.instance!!
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        assertFalse(tracker.inBackground)
        screen.pause().stop()
        idle()
        assertTrue(tracker.inBackground)
        screen.start()
        assertFalse(tracker.inBackground)
    }

    /** The tracking params: the builder's own values stand, the media's custom params join except under those keys. */
    @Test
    fun customParamsJoinTheEventWithoutOverridingItsOwnKeys() {
        val params = TrackingParamsBuilder().setSpaceId(1001L).withAdInfo(AdType.Banner).setAdType("req-1")
            .setCustomParams(mapOf("space_id" to 9L, "request_id" to "x", "level" to 3)).toMap()
        assertEquals(1001L, params["space_id"])
        assertEquals("req-1", params["request_id"])
        assertEquals("Banner", params["ad_type"])
        assertEquals(3, params["level"])
    }
}
