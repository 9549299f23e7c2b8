package com.fl.saas.s2s

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoaderBase
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.fl.saas.adx.api.FLConfig
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.windmill.sdk.custom.WMCustomAdapterBase
import com.windmill.sdk.custom.WMCustomAdapterProxy
import com.windmill.sdk.custom.WMCustomBannerAdapter
import com.windmill.sdk.WindMillError
import com.windmill.sdk.custom.WMCustomInterstitialAdapter
import com.windmill.sdk.custom.WMCustomNativeAdapter
import com.windmill.sdk.natives.WMNativeAdData
import com.windmill.sdk.custom.WMCustomSplashAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The mediations' part for FunLink's other custom adapters: each is created by its class name, loaded and shown. */
@RunWith(RobolectricTestRunner::class)
class FLGroMoreToBidHostTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val calls = mutableListOf<String>()
    private val host = WMCustomAdapterBase.HostListener { call, _ -> calls += call }
    private val groMoreHost = MediationCustomLoaderBase.HostListener { call, _ -> calls += call }
    private val server = mapOf<String, Any>("placementId" to "fl-slot")

    private fun <T> create(name: String) = Class.forName(name).getDeclaredConstructor().newInstance() as T

    @Test
    fun groMoreInterstitial() {
        val loader = create<MediationCustomInterstitialLoader>("com.fl.saas.s2s.gromore.FLGromoreInterstitialLoader")
        loader.hostListener = groMoreHost
        loader.load(activity, AdSlot.Builder().build(), MediationCustomServiceConfig("fl-slot"))
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        loader.showAd(activity)
        AdTestRig.waitFor({ "calls=$calls" }) { "close" in calls }
        assertEquals(listOf("loadSuccess", "show", "close"), calls)
    }

    @Test
    fun groMoreSplash() {
        val loader = create<MediationCustomSplashLoader>("com.fl.saas.s2s.gromore.FLGromoreSplashLoader")
        loader.hostListener = groMoreHost
        loader.load(activity, AdSlot.Builder().build(), MediationCustomServiceConfig("fl-slot"))
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        loader.showAd(container)
        AdTestRig.waitFor({ "calls=$calls" }) { "dismiss" in calls }
        assertEquals(listOf("loadSuccess", "show", "dismiss"), calls)
    }

    @Test
    fun toBidSplash() {
        val adapter = create<WMCustomSplashAdapter>("com.fl.saas.s2s.tobid.FLToBidSplashAdapter")
        adapter.hostListener = host
        adapter.loadAd(activity, container, emptyMap(), server)
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        adapter.showAd(activity, container, emptyMap())
        AdTestRig.waitFor({ "calls=$calls" }) { "close" in calls }
        assertEquals(listOf("loadSuccess", "show", "close"), calls)
    }

    @Test
    fun toBidInterstitial() {
        val adapter = create<WMCustomInterstitialAdapter>("com.fl.saas.s2s.tobid.FLToBidInterstitialAdapter")
        adapter.hostListener = host
        adapter.biddingType = 1
        adapter.loadAd(activity, emptyMap(), server)
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        adapter.showAd(activity, HashMap(), emptyMap())
        assertEquals(listOf("loadBiddingSuccess", "loadSuccess", "show", "close"), calls)
    }

    @Test
    fun toBidBanner() {
        val adapter = create<WMCustomBannerAdapter>("com.fl.saas.s2s.tobid.FLToBidBannerAdapter")
        adapter.hostListener = host
        adapter.loadAd(activity, mapOf("ad_key_width" to 320, "ad_key_height" to 50), server)
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        container.addView(adapter.bannerView)
        adapter.bannerView.performClick()
        assertEquals(listOf("loadSuccess", "show", "click"), calls)
    }

    @Test
    fun groMoreBanner() {
        val loader = create<MediationCustomBannerLoader>("com.fl.saas.s2s.gromore.FLGromoreBannerLoader")
        loader.hostListener = groMoreHost
        loader.load(activity, AdSlot.Builder().setExpressViewAcceptedSize(320f, 50f).build(), MediationCustomServiceConfig("fl-slot"))
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        container.addView(loader.adView)
        loader.adView.performClick()
        assertEquals(listOf("loadSuccess", "show", "click"), calls)
    }

    @Test
    fun groMoreInitThenToBidInitSetUpFunLink() {
        val init = create<MediationCustomInitLoader>("com.fl.saas.s2s.gromore.FLGromoreCustomInit")
        init.hostListener = groMoreHost
        init.initializeADN(activity, MediationCustomInitConfig("fl-app"), emptyMap())
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        assertEquals("fl-app", FLConfig.getInstance().appId)
        val proxy = create<WMCustomAdapterProxy>("com.fl.saas.s2s.tobid.FLToBidCustomerProxy")
        proxy.hostListener = host
        proxy.initializeADN(activity, mapOf("custom_info" to "{\"appId\":\"fl-app2\"}"))
        proxy.initializeADN(activity, emptyMap())
        assertEquals(listOf("initSuccess", "initSuccess", "initFail"), calls)
        assertEquals("fl-app2", FLConfig.getInstance().appId)
    }

    @Test
    fun groMoreNativeLoadsAnExpressAdThatRendersAndShows() {
        val loader = create<MediationCustomNativeLoader>("com.fl.saas.s2s.gromore.FLGromoreNativeLoader")
        var ads: List<*> = emptyList<Any>()
        loader.hostListener = MediationCustomLoaderBase.HostListener { call, arg -> calls += call; ads = arg as List<*> }
        loader.load(activity, AdSlot.Builder().setExpressViewAcceptedSize(320f, 200f).build(), MediationCustomServiceConfig("fl-slot"))
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        val ad = ads.single() as MediationCustomNativeAd
        ad.hostListener = MediationCustomNativeAd.HostListener { call, _ -> calls += call }
        ad.render()
        container.addView(ad.expressView)
        assertEquals(listOf("loadSuccess", "renderSuccess", "show"), calls)
    }

    @Test
    fun toBidNativeLoadsAnExpressAdThatRendersAndShows() {
        val adapter = create<WMCustomNativeAdapter>("com.fl.saas.s2s.tobid.FLToBidNativeAdapter")
        adapter.hostListener = host
        adapter.loadAd(activity, emptyMap(), server)
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        val ad = adapter.nativeAdDataList.single()
        ad.setInteractionListener(object : WMNativeAdData.NativeAdInteractionListener {
            override fun onADExposed(adInfo: Any?) { calls += "app:exposed" }
            override fun onADClicked(adInfo: Any?) { calls += "app:clicked" }
            override fun onADRenderSuccess(adInfo: Any?, view: android.view.View?, width: Float, height: Float) { calls += "app:rendered" }
            override fun onADError(adInfo: Any?, error: WindMillError?) { calls += "app:error" }
        })
        ad.render()
        container.addView(ad.expressAdView)
        assertEquals(listOf("loadSuccess", "app:rendered", "app:exposed", "show"), calls)
    }

    @Test
    fun toBidNativeAdapterIsReadyOnceLoaded() {
        val adapter = create<WMCustomNativeAdapter>("com.fl.saas.s2s.tobid.FLToBidNativeAdapter")
        adapter.hostListener = host
        adapter.loadAd(activity, emptyMap(), server)
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        assertTrue(adapter.isReady)
    }
}
