package com.valnolix.ads.core

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialAd
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialListener
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.nativeex.NativeExpressAd
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressADListener
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressAd
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressAdLoadListener
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAd
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAdListener
import com.valnolix.ads.core.splash.ValnoLixSplashAd
import com.valnolix.ads.core.splash.ValnoLixSplashListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Each JuT ad entry loads through the stand-in service, shows, and reports back. */
@RunWith(RobolectricTestRunner::class)
class ValnoLixAdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private fun slot(id: String?) = ValnoLixAdSlot.Builder().setSlotId(id).setAdType(5).build()
    private fun idle() = ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)

    @Test
    fun splashLoadsShowsAndCloses() {
        val container = FrameLayout(activity)
        lateinit var ad: ValnoLixSplashAd
        ad = ValnoLixSplashAd(activity, slot("s1"), object : ValnoLixSplashListener {
            override fun onAdLoaded(data: IValnoLixBiddingAdData?) { events += "loaded"; ad.show(container) }
            override fun onNoAd(error: AdError?) { events += "noAd" }
            override fun onAdPresent() { events += "present"; container.getChildAt(0).performClick() }
            override fun onAdClicked() { events += "click" }
            override fun onAdDismissed() { events += "dismissed" }
            override fun onShowError(error: AdError?) { events += "showError" }
        })
        ad.loadAd()
        idle()
        assertEquals(listOf("loaded", "present", "click", "dismissed"), events)
        assertEquals(0, container.childCount)
    }

    @Test
    fun interstitialWithoutSlotIdHasNoAd() {
        val ad = ValnoLixInterstitialAd(activity, slot(null), object : ValnoLixInterstitialListener {
            override fun onAdLoaded(data: IValnoLixBiddingAdData?) { events += "loaded" }
            override fun onNoAd(error: AdError?) { events += "noAd ${error?.code}" }
            override fun onAdPresent() {}
            override fun onAdClicked() {}
            override fun onAdDismissed() {}
            override fun onShowError(error: AdError?) { events += "showError" }
        })
        ad.loadAd()
        idle()
        ad.show(activity)
        assertEquals(listOf("noAd 40001", "showError"), events)
    }

    @Test
    fun rewardVideoPlaysAndRewards() {
        lateinit var ad: ValnoLixRewardVideoAd
        ad = ValnoLixRewardVideoAd(activity, slot("r1"), object : ValnoLixRewardVideoAdListener {
            override fun onAdLoaded(data: IValnoLixBiddingAdData?) { events += "loaded"; ad.show(activity) }
            override fun onVideoCached() {}
            override fun onNoAd(error: AdError?) { events += "noAd" }
            override fun onAdPresent() { events += "present" }
            override fun onAdClicked() {}
            override fun onVideoAdComplete() { events += "complete" }
            override fun onVideoRewarded() { events += "rewarded" }
            override fun onVideoSkipped() {}
            override fun onAdDismissed() { events += "dismissed" }
            override fun onShowError(error: AdError?) { events += "showError" }
        })
        ad.loadAd()
        idle()
        assertEquals(listOf("loaded", "present", "complete", "rewarded", "dismissed"), events)
        assertEquals(false, ad.isValid)
    }

    @Test
    fun expressAdsRenderAndShow() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val slot = ValnoLixAdSlot.Builder().setSlotId("n1").setMaxAdNum(2).build()
        ValnoLixNativeExpressAd(activity, slot, object : ValnoLixNativeExpressAdLoadListener {
            override fun onAdLoadSuccess(ads: MutableList<NativeExpressAd>) {
                events += "loaded ${ads.size}"
                ads[0].render(object : ValnoLixNativeExpressADListener {
                    override fun onRenderSuccess(view: View) { events += "rendered"; container.addView(view) }
                    override fun onRenderFail(error: AdError?) { events += "renderFail" }
                    override fun onAdPresent() { events += "present" }
                    override fun onAdClicked() {}
                    override fun onAdClosed(view: View?) {}
                })
            }
            override fun onAdLoadFail(error: AdError?) { events += "fail" }
        }).loadAd()
        idle()
        assertEquals(listOf("loaded 2", "rendered", "present"), events)
    }
}
