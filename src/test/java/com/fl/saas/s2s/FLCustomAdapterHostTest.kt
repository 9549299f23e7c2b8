package com.fl.saas.s2s

import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoaderBase
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.windmill.sdk.custom.WMCustomAdapterBase
import com.windmill.sdk.custom.WMCustomRewardAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The mediations' part: each creates FunLink's custom reward adapter by its class name, loads it and shows the ad. */
@RunWith(RobolectricTestRunner::class)
class FLCustomAdapterHostTest {
    @Test
    fun customRewardAdapterLoadsAndShowsThroughTheHost() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val adapter = Class.forName("com.fl.saas.s2s.tobid.FLToBidVideoAdapter")
            .getDeclaredConstructor().newInstance() as WMCustomRewardAdapter
        adapter.hostListener = WMCustomAdapterBase.HostListener { call, _ -> calls += call }
        adapter.loadAd(activity, mapOf("userId" to "u1"), mapOf("placementId" to "fl-slot"))
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        adapter.showAd(activity, HashMap(), emptyMap())
        assertEquals(listOf("loadSuccess", "show", "complete", "reward", "close"), calls)
    }

    @Test
    fun groMoreCustomRewardLoaderLoadsAndShowsThroughTheHost() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val loader = Class.forName("com.fl.saas.s2s.gromore.FLGromoreRewardVideoLoader")
            .getDeclaredConstructor().newInstance() as MediationCustomRewardVideoLoader
        loader.hostListener = MediationCustomLoaderBase.HostListener { call, _ -> calls += call }
        loader.load(activity, AdSlot.Builder().build(), MediationCustomServiceConfig("fl-slot"))
        AdTestRig.waitFor({ "calls=$calls" }) { "loadSuccess" in calls }
        loader.showAd(activity)
        assertEquals(listOf("loadSuccess", "videoCache", "show", "complete", "reward", "close"), calls)
    }
}
