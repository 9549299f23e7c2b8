package com.milavex.sdk.api

import android.app.Activity
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Each Milavex ad entry loads through the stand-in service and reports back. */
@RunWith(RobolectricTestRunner::class)
class MilaVexAdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private fun request(id: String?) = AdRequest.Builder().setCodeId(id).build()
    private fun idle() = ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)

    @Test
    fun rewardLoadsPlaysAndRewards() {
        lateinit var ad: RewardAd
        ad = RewardAd(request("r1"), object : RewardAdListener {
            override fun onRewardAdLoadSuccess() {}
            override fun onRewardAdLoadCached() { events += "cached"; ad.showAd(activity) }
            override fun onRewardAdLoadError(error: AdError?) { events += "error" }
            override fun onRewardAdShow() { events += "show" }
            override fun onRewardAdShowError(error: AdError?) { events += "showError" }
            override fun onRewardAdPlayStart() {}
            override fun onRewardAdClick() {}
            override fun onRewardAdPlayEnd() { events += "end" }
            override fun onRewardVerify() { events += "verify" }
            override fun onAdSkip() {}
            override fun onRewardAdClosed() { events += "closed" }
        })
        ad.loadAd()
        idle()
        assertEquals(listOf("cached", "show", "end", "verify", "closed"), events)
        assertEquals(false, ad.isReady)
    }

    @Test
    fun interstitialWithoutCodeIdFails() {
        val ad = InterstitialAd(request(""), object : InterstitialAdListener {
            override fun onInterstitialAdLoadSuccess() {}
            override fun onInterstitialAdLoadCached() { events += "cached" }
            override fun onInterstitialAdLoadError(error: AdError?) { events += "error ${error?.errorCode}" }
            override fun onInterstitialAdShow() {}
            override fun onInterstitialAdShowError(error: AdError?) { events += "showError" }
            override fun onInterstitialAdClick() {}
            override fun onInterstitialAdPlayEnd() {}
            override fun onInterstitialAdClosed() {}
        })
        ad.loadAd()
        idle()
        ad.showAd(activity)
        assertEquals(listOf("error 40001", "showError"), events)
    }

    @Test
    fun splashShowsIsClickedAndCloses() {
        val container = FrameLayout(activity)
        lateinit var ad: SplashAd
        ad = SplashAd(request("s1"), object : SplashAdListener {
            override fun onAdLoadSuccess() {}
            override fun onAdCacheSuccess() { events += "cached"; ad.showAd(container) }
            override fun onSplashAdLoadFail(error: AdError?) { events += "fail" }
            override fun onSplashAdShow() { events += "show"; container.getChildAt(0).performClick() }
            override fun onSplashAdShowError(error: AdError?) {}
            override fun onSplashAdClick() { events += "click" }
            override fun onSplashAdClose(isGoMain: Boolean) { events += "close" }
        }, 5000L)
        ad.loadAd()
        idle()
        assertEquals(listOf("cached", "show", "click", "close"), events)
    }
}
