package com.welbetia.sdk.custom

import android.content.res.Configuration
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoaderBase
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.welbetia.sdk.HxPageRig
import com.welbetia.sdk.ui.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** GroMore's part: it creates HX's custom loaders by their class names, loads them and shows the ad. */
@RunWith(RobolectricTestRunner::class)
class HXGroMoreHostTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val host = MediationCustomLoaderBase.HostListener { call, _ -> synchronized(calls) { calls += call } }

    @Test
    fun customRewardLoaderLoadsAndShowsThroughTheHost() {
        val loader = Class.forName("com.welbetia.sdk.custom.gromore.HXCustomRewardLoader")
            .getDeclaredConstructor().newInstance() as MediationCustomRewardVideoLoader
        loader.hostListener = host
        loader.load(activity, AdSlot.Builder().build(), MediationCustomServiceConfig("hx-slot"))
        AdTestRig.waitFor({ "calls=$calls" }) { synchronized(calls) { calls.isNotEmpty() } }
        loader.showAd(activity)
        HxPageRig.closeMark(HxPageRig.openPage(activity)).performClick()
        assertEquals(listOf("loadSuccess", "show", "complete", "reward", "close"), calls)
    }

    @Test
    fun customSplashLoaderShowsInTheHostsContainer() {
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val loader = Class.forName("com.welbetia.sdk.custom.gromore.HXCustomSplashLoader")
            .getDeclaredConstructor().newInstance() as MediationCustomSplashLoader
        loader.hostListener = host
        loader.load(activity, AdSlot.Builder().build(), MediationCustomServiceConfig("hx-slot"))
        AdTestRig.waitFor({ "calls=$calls" }) { synchronized(calls) { calls.isNotEmpty() } }
        loader.showAd(container)
        AdTestRig.waitFor({ "calls=$calls" }) { synchronized(calls) { "dismiss" in calls } }
        assertEquals(listOf("loadSuccess", "show", "dismiss"), calls)
    }

    /** GroMore loads HX's custom interstitial loader by its class name and shows the ad once loaded. */
    private fun showInterstitial() {
        val loader = Class.forName("com.welbetia.sdk.custom.gromore.HXCustomInterstitialLoader")
            .getDeclaredConstructor().newInstance() as MediationCustomInterstitialLoader
        loader.hostListener = host
        loader.load(activity, AdSlot.Builder().build(), MediationCustomServiceConfig("hx-slot"))
        AdTestRig.waitFor({ "calls=$calls" }) { synchronized(calls) { calls.isNotEmpty() } }
        loader.showAd(activity)
    }

    @Test
    fun customInterstitialLoaderShowsThroughTheHost() {
        showInterstitial()
        HxPageRig.closeMark(HxPageRig.openPage(activity)).performClick()
        AdTestRig.waitFor({ "calls=$calls" }) { synchronized(calls) { "close" in calls } }
        assertEquals(listOf("loadSuccess", "show", "close"), calls)
    }

    @Test
    fun interstitialPageKeepsItsAdWhenRotated() {
        showInterstitial()
        AdTestRig.waitFor({ "no HX page opened" }) { shadowOf(activity).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(AdActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val rotated = Configuration(controller.get().resources.configuration)
        rotated.orientation = if (rotated.orientation == Configuration.ORIENTATION_LANDSCAPE)
            Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
        controller.configurationChange(rotated)
        shadowOf(Looper.getMainLooper()).idle()
        val page = controller.get()
        assertFalse(page.isFinishing)
        HxPageRig.closeMark(page).performClick()
        AdTestRig.waitFor({ "calls=$calls" }) { synchronized(calls) { "close" in calls } }
        assertEquals(listOf("loadSuccess", "show", "close"), calls)
    }

    @Test
    fun customFeedLoaderRendersAnAdThatReportsShowAndClick() {
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        var ads: List<MediationCustomNativeAd>? = null
        val loader = Class.forName("com.welbetia.sdk.custom.gromore.HXCustomFeedLoader")
            .getDeclaredConstructor().newInstance() as MediationCustomNativeLoader
        loader.hostListener = MediationCustomLoaderBase.HostListener { call, arg ->
            @Suppress("UNCHECKED_CAST")
            if (call == "loadSuccess") ads = arg as List<MediationCustomNativeAd> else calls += call
        }
        loader.load(activity, AdSlot.Builder().build(), MediationCustomServiceConfig("hx-slot"))
        AdTestRig.waitFor({ "calls=$calls" }) { ads != null || calls.isNotEmpty() }
        val ad = ads!!.single()
        ad.hostListener = MediationCustomNativeAd.HostListener { call, _ -> calls += call }
        ad.render()
        container.addView(ad.expressView)
        ad.expressView.performClick()
        assertEquals(listOf("renderSuccess", "show", "click"), calls)
    }
}
