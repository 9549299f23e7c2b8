package com.welbetia.sdk.custom

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.welbetia.sdk.HxPageRig
import com.welbetia.sdk.api.HXSdk
import com.yd.saas.api.mixNative.NativeAdView
import com.yd.saas.api.mixNative.NativePrepareInfo
import com.yd.saas.base.custom.mixnative.CustomMixNativeHandler
import com.yd.saas.base.custom.mixnative.CustomNativeAd
import com.yd.saas.base.custom.rewardvideo.CustomRewardVideoAdapter
import com.yd.saas.base.custom.spread.CustomSpreadAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Mediatom's part: it creates HX's custom adapters by their class names, loads them with its server's ids and shows the ad. */
@RunWith(RobolectricTestRunner::class)
class HXMediatomHostTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val extra = mapOf<String, Any>("app_id" to "mediatom-hx-app", "slot_id" to "hx-slot")
    private val calls = mutableListOf<String>()

    private fun <T> create(name: String) = Class.forName("com.welbetia.sdk.custom.mediatom.$name").getDeclaredConstructor().newInstance() as T

    @Test
    fun rewardVideoAdapterStartsHxAndRewards() {
        HXSdk.getInstance().destroy()
        val adapter = create<CustomRewardVideoAdapter>("HXCustomRewardVideoAdapter")
        adapter.mLoadListener = object : CustomRewardVideoAdapter.LoadListener {
            override fun onAdDataLoaded() { calls += "loaded" }
            override fun onAdLoadError(code: String, message: String) { calls += "error $code" }
        }
        adapter.mImpressionEventListener = object : CustomRewardVideoAdapter.ImpressionEventListener {
            override fun onRewardedVideoAdPlayStart() { calls += "start" }
            override fun onRewardedVideoAdPlayEnd() { calls += "end" }
            override fun onReward() { calls += "reward" }
            override fun onRewardedVideoAdClosed() { calls += "close" }
            override fun onRewardedVideoAdPlayClicked() { calls += "click" }
        }
        adapter.loadCustomNetworkAd(activity, extra, emptyMap())
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() && HXSdk.getInstance().isInit }
        assertEquals("mediatom-hx-app", HXSdk.getInstance().appId)
        adapter.show(activity)
        HxPageRig.closeMark(HxPageRig.openPage(activity)).performClick()
        assertEquals(listOf("loaded", "start", "end", "reward", "close"), calls)
    }

    @Test
    fun spreadAdapterShowsInTheHostsContainer() {
        val adapter = create<CustomSpreadAdapter>("HXCustomSpreadAdapter")
        adapter.mLoadListener = object : CustomSpreadAdapter.LoadListener {
            override fun onAdDataLoaded() { calls += "loaded" }
            override fun onAdLoadError(code: String, message: String) { calls += "error $code" }
        }
        adapter.mImpressionListener = object : CustomSpreadAdapter.ImpressionListener {
            override fun onSplashAdShow() { calls += "show" }
            override fun onSplashAdClicked() { calls += "click" }
            override fun onSplashAdDismiss() { calls += "dismiss" }
        }
        adapter.loadCustomNetworkAd(activity, extra, emptyMap())
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        adapter.show(container)
        container.getChildAt(0).performClick()
        AdTestRig.waitFor({ "calls=$calls" }) { "dismiss" in calls }
        assertEquals(listOf("loaded", "show", "click", "dismiss"), calls)
    }

    @Test
    fun mixNativeSelfRenderedAdReportsShowAndClick() {
        val handler = create<CustomMixNativeHandler>("HXCustomMixNative")
        var ad: CustomNativeAd<Any>? = null
        handler.hostListener = object : CustomMixNativeHandler.HostListener {
            @Suppress("UNCHECKED_CAST")
            override fun onLoaded(loaded: CustomNativeAd<*>) { ad = loaded as CustomNativeAd<Any> }
            override fun onLoadError(code: Int, message: String) { calls += "error $code" }
        }
        handler.loadNative(activity, extra)
        AdTestRig.waitFor({ "calls=$calls" }) { ad != null || calls.isNotEmpty() }
        val clickView = FrameLayout(activity)
        ad!!.setEventListener(object : CustomNativeAd.EventListener {
            override fun onNativeAdShow() { calls += "show" }
            override fun onNativeAdClicked() { calls += "click" }
            override fun onNativeAdClose() { calls += "close" }
            override fun onNativeAdError(code: Int, message: String) { calls += "error $code" }
        })
        ad!!.render(ad!!.nativeAd, NativePrepareInfo(activity, listOf(clickView), null))
        val adView = NativeAdView(activity).also { container.addView(it) }
        ad!!.renderAdContainer(adView, ad!!.container)
        clickView.performClick()
        assertEquals(listOf("show", "click"), calls)
    }
}
