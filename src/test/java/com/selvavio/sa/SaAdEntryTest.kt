package com.selvavio.sa

import android.app.Activity
import android.content.Context
import com.selvavio.core.api.InitCallback
import com.selvavio.core.bean.SelvaVioConfig
import com.selvavio.core.bean.StarsAdError
import com.selvavio.sa.api.SAAdManager
import com.selvavio.sa.api.SAAdRewardVideo
import com.selvavio.sa.api.SAAdSDK
import com.selvavio.sa.bean.SARewardServerCallBackInf
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The ZC SDK's own entry (SAAdSDK / SAAdManager), as the Teltalor adapters call it. */
@RunWith(RobolectricTestRunner::class)
class SaAdEntryTest {
    private lateinit var activity: Activity
    private val events = mutableListOf<String>()

    /** One slot "1001" with three sources: QM (platform 2), Ptg (4) and Stars (6). */
    private fun source(platform: Int) = JSONObject(mapOf(
        "third_slot_id" to "s$platform", "debug_log" to false, "slot_id" to 1001, "third_app_id" to "50$platform",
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
        SAAdSDK.init(activity, SelvaVioConfig(7, "00112233445566778899aabbccddeeff", SelvaVioConfig.PrivacyConfig()),
            object : InitCallback {
                override fun onSuccess() { events += "init" }
                override fun onFail(error: StarsAdError) { events += "initFail:${error.code}" }
            })
        assertEquals(listOf("init"), events)
        events.clear()
    }

    @Test
    fun rewardVideoLoadsThroughTheStandInServiceAndReportsEachStep() {
        val ad = SAAdManager.createRewardVideoAd(activity, "1001")
        ad.setADListener(object : SAAdRewardVideo.SARewardVideoListener {
            override fun onAdSucceed() { events += "succeed" }
            override fun onAdFailed(e: StarsAdError?) { events += "failed:${e?.code}" }
            override fun onAdClose() { events += "close" }
            override fun onAdExposure() { events += "exposure" }
            override fun onAdClicked() { events += "click" }
            override fun onVideoCached() { events += "cached" }
            override fun onAdReward() { events += "reward" }
            override fun onVideoComplete() { events += "complete" }
            override fun onVideoSkip() { events += "skip" }
            override fun onRewardServerInf(callBackInf: SARewardServerCallBackInf?) {}
        })
        ad.load()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("cached", "succeed"), events)
        events.clear()
        ad.show(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("exposure", "reward", "complete", "close"), events)
    }

    @Test
    fun aSlotWithNoAdAnywhereReportsNoAd() {
        val ad = SAAdManager.createInterstitialAd(activity, "1001")
        ad.setADListener(object : com.selvavio.sa.api.SAAdInterstitial.SAInterstitialListener {
            override fun onAdSucceed() { events += "succeed" }
            override fun onAdFailed(e: StarsAdError?) { events += "failed:${e?.code}" }
            override fun onAdClose() {}
            override fun onAdExposure() {}
            override fun onAdClicked() {}
        })
        ad.load()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("failed:9999"), events)
    }
}
