package com.tapsdk.tapad

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.tapsdk.tapad.model.entities.AdInfo
import com.tapsdk.tapad.model.entities.InteractionInfo
import com.tapsdk.tapad.model.entities.RewardPopupObject
import com.tapsdk.tapad.stub.activity.Stub_Standard_Portrait_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rewarded video's listener: each callback's word goes into events ("reward=verify,msg" for the reward). */
class RewardAdEvents(private val events: MutableList<String>) : TapRewardVideoAd.RewardAdInteractionListener {
    override fun onAdClick(a: TapRewardVideoAd) { events += "click" }
    override fun onAdClose(a: TapRewardVideoAd) { events += "close" }
    override fun onAdShow(a: TapRewardVideoAd) { events += "show" }
    override fun onAdValidShow(a: TapRewardVideoAd) { events += "validShow" }
    override fun onRewardVerify(a: TapRewardVideoAd, verify: Boolean, amount: Int, name: String?, code: Int, msg: String?) {
        events += "reward=$verify,$msg"
    }
    override fun onSkippedVideo(a: TapRewardVideoAd) { events += "skip" }
    override fun onVideoComplete(a: TapRewardVideoAd) { events += "complete" }
    override fun onVideoError(a: TapRewardVideoAd) { events += "videoError" }
}

/** Opens the reward screen of adInfo's rewarded video (10 s incentive time, extra1 "e1"), its listener writing into events. */
fun openRewardScreen(adInfo: AdInfo, events: MutableList<String>): Pair<TapRewardVideoAd, Stub_Standard_Portrait_Activity> {
    adInfo.trackId = "t${System.nanoTime()}"
    adInfo.incentiveTime = 10
    adInfo.expireTime = Long.MAX_VALUE / 1000L
    val ad = TapRewardVideoAd(AdRequest.Builder().withSpaceId(1L).withExtra1("e1").build(), adInfo)
    ad.setRewardAdInteractionListener(RewardAdEvents(events))
    val app = ApplicationProvider.getApplicationContext<Application>()
    return ad to Robolectric.buildActivity(Stub_Standard_Portrait_Activity::class.java,
        Stub_Standard_Portrait_Activity.createIntent(app, ad)).setup().get()
}

/** The reward screen's rules: the reward after 90% of the incentive time, the close after the countdown, skip and accelerate. */
@RunWith(RobolectricTestRunner::class)
class TapRewardScreenTest {
    private val events = mutableListOf<String>()

    private fun open(skipValue: Int = 0) = openRewardScreen(AdInfo().apply {
        btnInteractionInfo = InteractionInfo().apply { value = skipValue }
        rewardPopupObject = RewardPopupObject().apply { accelerateTime = 3 }
    }, events).second

    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun rewardComesAfterNinetyPercentAndCloseAfterTheCountdown() {
        val screen = open()
        advance(8_000)
        assertEquals(listOf("show", "validShow"), events)
        assertEquals(View.GONE, screen.closeButton.visibility)
        advance(1_000)
        assertEquals(listOf("show", "validShow", "reward=true,e1"), events)
        advance(1_000)
        assertEquals(View.VISIBLE, screen.closeButton.visibility)
        assertEquals(View.GONE, screen.skipButton.visibility)
        screen.closeButton.performClick()
        assertEquals(listOf("show", "validShow", "reward=true,e1", "complete", "close"), events)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun skipSkipsWithoutRewardAndASecondClickWithinASecondIsIgnored() {
        val screen = open()
        advance(2_000)
        screen.skipButton.performClick()
        screen.skipButton.performClick()
        advance(300)
        assertEquals(listOf("show", "validShow", "skip", "close"), events)
        assertTrue(screen.isFinishing)
        advance(10_000)
        assertEquals(listOf("show", "validShow", "skip", "close"), events)
    }

    @Test
    fun accelerateCutsTheCountdownToItsTimeAndShowsTheTip() {
        val screen = open(skipValue = 1)
        advance(1_000)
        screen.skipButton.performClick()
        assertEquals(3_000L, screen.rewardCountdown.remainingMillis)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tapad_accelerate_tip)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tapad_install_floating_layer)!!.visibility)
        Thread.sleep(1_200)
        advance(3_000)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tapad_accelerate_tip)!!.visibility)
        assertEquals(View.VISIBLE, screen.closeButton.visibility)
        assertEquals(listOf("show", "validShow"), events)
        assertFalse(screen.isFinishing)
    }
}
