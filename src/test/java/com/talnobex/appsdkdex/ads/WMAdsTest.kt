package com.talnobex.appsdkdex.ads

import android.app.Activity
import android.os.Bundle
import com.talnobex.common.Ilistener
import com.talnobex.common.bean.WMAdSlot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Each Wangmai ad entry loads through the stand-in service and reports back. */
@RunWith(RobolectricTestRunner::class)
class WMAdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private fun slot(id: String?) = WMAdSlot.Builder().setSlotId(id).builder()
    private fun idle() = ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)

    @Test
    fun rewardVideoLoadsPlaysAndRewards() {
        lateinit var ad: WMAdRewardVideo
        ad = WMAdRewardVideo(slot("r1"), object : Ilistener.XAdRewardVideoListener {
            override fun onAdRequest() {}
            override fun onAdLoad() { events += "load"; ad.show(activity) }
            override fun onNoAd(message: String?) { events += "noAd" }
            override fun onAdDownloadSuccess() {}
            override fun onAdDownloadFail(message: String?) {}
            override fun onExposure() { events += "exposure" }
            override fun onExposureFailed(message: String?) { events += "exposureFailed" }
            override fun onClick() {}
            override fun onVideoComplete() { events += "complete" }
            override fun onVideoError(message: String?) {}
            override fun onRewarded(rewarded: Boolean, extra: Bundle?) { events += "rewarded $rewarded" }
            override fun onAdClose() { events += "close" }
        })
        ad.load()
        idle()
        assertEquals(listOf("load", "exposure", "complete", "rewarded true", "close"), events)
        assertEquals(false, ad.isReady)
    }

    @Test
    fun interstitialWithoutSlotIdHasNoAd() {
        val ad = WMAdInterstitial(slot(null), object : Ilistener.XAdInterstitialListener {
            override fun onAdRequest() { events += "request" }
            override fun onNoAd(message: String?) { events += "noAd" }
            override fun onAdDownloadSuccess() {}
            override fun onAdDownloadFail(message: String?) {}
            override fun onExposure() { events += "exposure" }
            override fun onExposureFailed(message: String?) { events += "exposureFailed" }
            override fun onClick() {}
            override fun onAdClose() {}
        })
        ad.load()
        idle()
        ad.show(activity)
        assertEquals(listOf("noAd", "exposureFailed"), events)
    }

    @Test
    fun splashLoads() {
        WMAdSplashad(slot("s1"), object : Ilistener.XAdSplashListener {
            override fun onAdRequest() { events += "request" }
            override fun onNoAd(message: String?) { events += "noAd" }
            override fun onAdDownloadSuccess() {}
            override fun onAdDownloadFail(message: String?) {}
            override fun onExposure() {}
            override fun onExposureFailed(message: String?) {}
            override fun onClick() {}
            override fun onAdDismissed() {}
            override fun onAdZoomOut() {}
            override fun onAdZoomOutClick() {}
            override fun onAdZoomOutDismissed() {}
        }).load()
        idle()
        assertEquals(listOf("request"), events)
    }
}
