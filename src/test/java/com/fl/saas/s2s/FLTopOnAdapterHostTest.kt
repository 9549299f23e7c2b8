package com.fl.saas.s2s

import androidx.activity.ComponentActivity
import com.anythink.banner.unitgroup.api.CustomBannerAdapter
import com.anythink.banner.unitgroup.api.CustomBannerEventListener
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingNotice
import com.anythink.core.api.ATCustomLoadListener
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener
import com.dalroza.yuzhang.adsdk.AdTestRig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** TopOn's part: it creates FunLink's custom adapters by class name, bids or loads through them and shows the ad. */
@RunWith(RobolectricTestRunner::class)
class FLTopOnAdapterHostTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val serverInfo = mapOf<String, Any>("app_id" to "fl-app", "slot_id" to "fl-slot")
    private val loadListener = object : ATCustomLoadListener {
        override fun onAdCacheLoaded() { calls += "loaded" }
        override fun onAdLoadError(code: String?, msg: String?) { calls += "error:$msg" }
    }

    @Test
    fun interstitialBidsThenLoadsFromTheBidCacheAndShows() {
        val adapter = Class.forName("com.fl.saas.s2s.topon.FLTopOnInterstitialAdapter")
            .getDeclaredConstructor().newInstance() as CustomInterstitialAdapter
        var payload: String? = null
        adapter.internalBid(activity, serverInfo, emptyMap(), loadListener, ATBiddingListener { result, _ ->
            calls += "bid:${result.isSuccess}:${result.currency}"; payload = result.token
        })
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        adapter.internalLoad(activity, serverInfo + ("payload" to payload!!), emptyMap(), loadListener)
        adapter.internalLoad(activity, serverInfo + ("payload" to payload!!), emptyMap(), loadListener)
        adapter.internalShow(activity, object : CustomInterstitialEventListener {
            override fun onInterstitialAdShow() { calls += "show" }
            override fun onInterstitialAdClicked() { calls += "click" }
            override fun onInterstitialAdClose() { calls += "close" }
        })
        assertEquals(listOf("bid:true:RMB", "loaded", "loaded", "error:FL: Bidding Cache is empty.", "show", "close"), calls)
    }

    @Test
    fun interstitialTakenFromTheBidCacheByAnotherAdapterIsReadyAndReportsItsShow() {
        fun newAdapter() = Class.forName("com.fl.saas.s2s.topon.FLTopOnInterstitialAdapter")
            .getDeclaredConstructor().newInstance() as CustomInterstitialAdapter
        var payload: String? = null
        newAdapter().internalBid(activity, serverInfo, emptyMap(), loadListener, ATBiddingListener { result, _ ->
            calls += "bid:${result.isSuccess}"; payload = result.token
        })
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        val shower = newAdapter()
        shower.internalLoad(activity, serverInfo + ("payload" to payload!!), emptyMap(), loadListener)
        assertTrue(shower.isAdReady)
        shower.internalShow(activity, object : CustomInterstitialEventListener {
            override fun onInterstitialAdShow() { calls += "show" }
            override fun onInterstitialAdClicked() { calls += "click" }
            override fun onInterstitialAdClose() { calls += "close" }
        })
        assertEquals(listOf("bid:true", "loaded", "loaded", "show", "close"), calls)
    }

    @Test
    fun interstitialWhoseBidIsLostOrWhoseAdapterIsDestroyedLeavesNothingInTheBidCache() {
        fun newAdapter() = Class.forName("com.fl.saas.s2s.topon.FLTopOnInterstitialAdapter")
            .getDeclaredConstructor().newInstance() as CustomInterstitialAdapter
        for (end in listOf<(CustomInterstitialAdapter) -> Unit>({ (it as ATBiddingNotice).notifyBidLoss("other", 1.0, emptyMap()) }, { it.destory() })) {
            var payload: String? = null
            val bidder = newAdapter()
            bidder.internalBid(activity, serverInfo, emptyMap(), loadListener, ATBiddingListener { result, _ -> payload = result.token })
            AdTestRig.waitFor({ "calls=$calls" }) { payload != null }
            end(bidder)
            newAdapter().internalLoad(activity, serverInfo + ("payload" to payload!!), emptyMap(), loadListener)
        }
        assertEquals(listOf("loaded", "error:FL: Bidding Cache is empty.", "loaded", "error:FL: Bidding Cache is empty."), calls)
    }

    @Test
    fun bannerLoadsAndReportsItsViewShown() {
        val adapter = Class.forName("com.fl.saas.s2s.topon.FLTopOnBannerAdapter")
            .getDeclaredConstructor().newInstance() as CustomBannerAdapter
        adapter.internalLoad(activity, serverInfo, emptyMap(), loadListener, object : CustomBannerEventListener {
            override fun onBannerAdShow() { calls += "show" }
            override fun onBannerAdClicked() { calls += "click" }
            override fun onBannerAdClose() { calls += "close" }
        })
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        activity.setContentView(adapter.bannerView)
        adapter.bannerView.performClick()
        assertEquals(listOf("loaded", "show", "click"), calls)
    }
}
