package com.seldenix.ssp.ad.api

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.seldenix.ssp.ad.api.draw.SADrawAd
import com.seldenix.ssp.ad.api.draw.SADrawAdInteractionListener
import com.seldenix.ssp.ad.api.draw.SADrawAdLoadListener
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAd
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdLoadListener
import com.seldenix.ssp.ad.api.reward.SARewardVideoAd
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdInteractionListener
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdLoadListener
import com.seldenix.ssp.ad.api.splash.SASplashAd
import com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener
import com.seldenix.ssp.ad.bean.RewardInfo
import com.seldenix.ssp.ad.core.impl.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Each YouT ad entry loads through the stand-in service and reports back. */
@RunWith(RobolectricTestRunner::class)
class SAAllianceAdTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()
    private val sdk = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
    private fun params(id: String?) = SAAllianceAdParams().apply { posId = id }
    private fun idle() = ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)

    @Test
    fun rewardVideoPlaysInTheAdActivityAndRewards() {
        sdk.loadSARewardAd(params("r1"), object : SARewardVideoAdLoadListener {
            override fun onRewardVideoAdLoad(ad: SARewardVideoAd) {
                events += "load ${ad.ecpm}"
                ad.setRewardVideoAdInteractionListener(object : SARewardVideoAdInteractionListener {
                    override fun onAdShow() { events += "show" }
                    override fun onAdClick() { events += "click" }
                    override fun onVideoComplete() { events += "complete" }
                    override fun onVideoError() { events += "error" }
                    override fun onRewardVerify(rewardInfo: RewardInfo) { events += "reward ${rewardInfo.isRewardVerify}" }
                    override fun onAdClose() { events += "close" }
                })
            }
            override fun onResourceLoad() { sdk.showRewardAd(activity) }
            override fun onError(code: Int, message: String?) { events += "error" }
        })
        idle()
        val player = Robolectric.buildActivity(AdActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        (player.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        idle()
        assertEquals(listOf("load 0", "show", "click", "complete", "reward true", "close"), events)
        assertTrue(player.isFinishing)
    }

    @Test
    fun interstitialWithoutPositionIdFails() {
        sdk.loadSAInterstitialAd(params(null), object : SAInterstitialAdLoadListener {
            override fun onInterstitialAdLoad(ad: SAInterstitialAd?) { events += "load" }
            override fun onResourceLoad() {}
            override fun onError(code: Int, message: String?) { events += "error $code" }
        })
        idle()
        assertEquals(listOf("error 40001"), events)
    }

    @Test
    fun splashShowsIsClickedAndTimesOut() {
        sdk.loadSASplashAd(params("s1"), null, 3000, object : SASplashAdLoadListener {
            override fun onSplashAdLoad(ad: SASplashAd) {
                ad.setSplashAdInteractionListener(object : SASplashAdInteractionListener {
                    override fun onAdShow() { events += "show"; container.getChildAt(0).performClick() }
                    override fun onAdClick() { events += "click" }
                    override fun onAdSkip() {}
                    override fun onAdTimeOver() { events += "timeOver" }
                })
            }
            override fun onResourceLoad() { sdk.showSplash(container) }
            override fun onTimeOut() {}
            override fun onError(code: Int, message: String?) { events += "error" }
        })
        idle()
        assertEquals(listOf("show", "click", "timeOver"), events)
        assertEquals(0, container.childCount)
    }

    @Test
    fun drawAdRendersAndShows() {
        sdk.loadSADrawAd(params("d1"), object : SADrawAdLoadListener {
            override fun onDrawAdLoad(ad: SADrawAd) {
                ad.setDrawAdInteractionListener(object : SADrawAdInteractionListener {
                    override fun onRenderSuccess(view: View) { events += "rendered"; container.addView(view) }
                    override fun onRenderFail(code: Int, message: String?) {}
                    override fun onAdShow() { events += "show" }
                    override fun onAdClick() {}
                })
                ad.render()
            }
            override fun onResourceLoad() {}
            override fun onError(code: Int, message: String?) { events += "error" }
        })
        idle()
        assertEquals(listOf("rendered", "show"), events)
    }
}
