package com.fl.saas.s2s

import androidx.activity.ComponentActivity
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.windmill.sdk.custom.WMCustomRewardAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ToBid's part: it creates FunLink's custom reward adapter by its class name, loads it and shows the ad. */
@RunWith(RobolectricTestRunner::class)
class FLToBidHostTest {
    @Test
    fun customRewardAdapterLoadsAndShowsThroughTheHost() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val adapter = Class.forName("com.fl.saas.s2s.tobid.FLToBidVideoAdapter")
            .getDeclaredConstructor().newInstance() as WMCustomRewardAdapter
        adapter.hostListener = WMCustomRewardAdapter.HostListener { call, _ -> calls += call }
        adapter.loadAd(activity, mapOf("userId" to "u1"), mapOf("placementId" to "fl-slot"))
        AdTestRig.waitFor({ "calls=$calls" }) { calls.isNotEmpty() }
        adapter.showAd(activity, HashMap(), emptyMap())
        assertEquals(listOf("loadSuccess", "show", "complete", "reward", "close"), calls)
    }
}
