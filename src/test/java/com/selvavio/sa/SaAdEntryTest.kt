package com.selvavio.sa

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.selvavio.core.api.InitCallback
import com.selvavio.core.bean.SelvaVioConfig
import com.selvavio.core.bean.StarsAdError
import com.selvavio.open.api.StarsSdkEntryTest
import com.selvavio.sa.api.SAAdBanner
import com.selvavio.sa.api.SAAdInterstitial
import com.selvavio.sa.api.SAAdManager
import com.selvavio.sa.api.SAAdNativeExpress
import com.selvavio.sa.api.SAAdRewardVideo
import com.selvavio.sa.api.SAAdSDK
import com.selvavio.sa.api.SAAdSplash
import com.selvavio.sa.facade.SplashAdWrapper
import java.lang.reflect.Proxy
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The ZC SDK's own entries (SAAdSDK, SAAdManager) as the Teltalor adapters call them: slot "1001"
 * has a Qumeng, a Ptg and a Stars source (platforms 2, 4, 6); the first two answer "no ad", the
 * Stars SDK (started from its cached config, Stars slot 1001) answers with an ad, which wins and is shown.
 */
@RunWith(RobolectricTestRunner::class)
class SaAdEntryTest {
    private lateinit var activity: Activity
    private val events = mutableListOf<String>()

    /** A listener of type T that records each callback's name (onAdFailed with the error code). */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "recorder"
            else -> { events += m.name + if (m.name == "onAdFailed") ":" + (args?.get(0) as StarsAdError?)?.code else ""; null }
        }
    } as T

    private fun source(platform: Int) = JSONObject(mapOf(
        "third_slot_id" to "1001", "debug_log" to false, "slot_id" to 1001, "third_app_id" to "50$platform",
        "third_app_key" to "k$platform", "media_slot_key" to "m", "platform" to platform, "slot_type" to 4,
        "head_bidding" to true, "is_bottom" to false, "sort_price" to 0, "imp_freq_by_day" to 0,
        "imp_freq_by_hour" to 0, "min_imp_interval" to 0, "ext_data" to ""))

    @Before
    fun initSdk() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val data = JSONObject()
            .put("app_config", JSONObject().put("media_id", 1).put("id", 7)
                .put("log_config", JSONObject().put("debug_log", false).put("upload_now", false).put("cache_log_size", 10)))
            .put("third_config", JSONArray().put(JSONObject().put("1001", JSONArray(listOf(2, 4, 6).map(::source)))))
        activity.getSharedPreferences("sa_sp", Context.MODE_PRIVATE).edit()
            .putString("init_config", JSONObject().put("encrypted", false).put("data", data.toString()).toString()).commit()
        StarsSdkEntryTest.cacheConfig(activity)
        SAAdSDK.init(activity, SelvaVioConfig(7, "00112233445566778899aabbccddeeff", SelvaVioConfig.PrivacyConfig()), recorder<InitCallback>())
        assertEquals(listOf("onSuccess"), events)
        events.clear()
    }

    private fun loaded(load: () -> Unit) {
        load()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onAdSucceed"), events.filter { it != "onVideoCached" })
        events.clear()
    }

    @Test
    fun rewardVideo() {
        val ad = SAAdManager.createRewardVideoAd(activity, "1001")
        ad.setADListener(recorder<SAAdRewardVideo.SARewardVideoListener>())
        loaded(ad::load)
        ad.show(activity)
        StarsSdkEntryTest.playRewardPage(activity)
        assertEquals(listOf("onAdExposure", "onVideoComplete", "onAdReward", "onAdClose"), events)
    }

    @Test
    fun interstitial() {
        val ad = SAAdManager.createInterstitialAd(activity, "1001")
        ad.setADListener(recorder<SAAdInterstitial.SAInterstitialListener>())
        loaded(ad::load)
        ad.show(activity)
        ShadowLooper.idleMainLooper()
        StarsSdkEntryTest.closeInterstitial()
        assertEquals(listOf("onAdExposure", "onAdClose"), events)
    }

    @Test
    fun aShowDuringAReloadRunsOnceTheAdArrives() {
        val ad = SAAdManager.createInterstitialAd(activity, "1001")
        ad.setADListener(recorder<SAAdInterstitial.SAInterstitialListener>())
        loaded(ad::load)
        ad.load()
        ad.show(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onAdSucceed", "onAdExposure"), events)
    }

    @Test
    fun splash() {
        val container = FrameLayout(activity)
        val ad = SAAdManager.createSplashAd(activity, container, "1001")
        ad.setADListener(recorder<SAAdSplash.SASplashListener>())
        loaded(ad::load)
        ad.show(activity, container)
        ShadowLooper.idleMainLooper()
        StarsSdkEntryTest.skipSplash(container)
        assertEquals(listOf("onAdExposure", "onAdClose"), events)
    }

    @Test
    fun theSecondPriceIsTheRunnerUpInAnyOrder() {
        val ad = SAAdManager.createSplashAd(activity, FrameLayout(activity), "1001") as SplashAdWrapper
        ad.setADListener(recorder<SAAdSplash.SASplashListener>())
        loaded(ad::load)
        val winner = ad.splashAd.loaders.keys.first() as String
        ad.splashAd.onReceiveResult(linkedMapOf("x" to 50, winner to 80, "y" to 60), "", "")
        assertEquals(60 to "y", ad.splashAd.biddingResult.secondPrice to ad.splashAd.biddingResult.secondId)
    }

    @Test
    fun aRoundWithNoResultsAfterALoadTimesOut() {
        val ad = SAAdManager.createSplashAd(activity, FrameLayout(activity), "1001") as SplashAdWrapper
        ad.setADListener(recorder<SAAdSplash.SASplashListener>())
        loaded(ad::load)
        ad.splashAd.onReceiveResult(emptyMap<String, Int>(), "", "")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onAdFailed:9998"), events)
    }

    @Test
    fun bannerIsShownOncePlaced() {
        val ad = SAAdManager.createBannerAd(activity, FrameLayout(activity), "1001")
        ad.setADListener(recorder<SAAdBanner.SABannerListener>())
        loaded(ad::load)
        ad.show()
        activity.setContentView(ad.bannerAdView)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onAdExposure"), events)
    }

    @Test
    fun nativeExpressIsShownInItsContainer() {
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val ad = SAAdManager.createNativeExpressAd(activity, "1001")
        ad.setADListener(recorder<SAAdNativeExpress.SANativeExpressListener>())
        ad.setAdContainer(container)
        ad.setExpressViewSize(360, 0)
        loaded(ad::load)
        ad.show()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onAdExposure"), events)
        assertEquals(1, container.childCount)
    }

    @Test
    fun aSlotTheSdkDoesNotKnowFailsWithTheSlotError() {
        val ad = SAAdManager.createRewardVideoAd(activity, "2002")
        ad.setADListener(recorder<SAAdRewardVideo.SARewardVideoListener>())
        ad.load()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onAdFailed:9907"), events)
    }

    @Test
    fun initRejectsAMissingAppIdWithItsMessage() {
        var error: StarsAdError? = null
        SAAdSDK.init(activity, SelvaVioConfig(0, "k", SelvaVioConfig.PrivacyConfig()), object : InitCallback {
            override fun onSuccess() {}
            override fun onFail(e: StarsAdError) { error = e }
        })
        assertEquals("10003" to "appId参数错误", error?.code to error?.msg)
    }
}
