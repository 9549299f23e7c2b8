package com.selvavio.open.api

import android.app.Activity
import android.content.Context
import android.view.View
import com.selvavio.ad.InterstitialAdImpl
import com.selvavio.ad.InterstitialLoadHandler
import com.selvavio.ad.SplashAdImpl
import com.selvavio.ad.SplashLoadHandler
import com.selvavio.core.api.InitCallback
import com.selvavio.core.bean.AdSlot
import com.selvavio.core.bean.SelvaVioConfig
import com.selvavio.core.bean.StarsAdError
import com.selvavio.core.util.ResourcesUtils
import com.selvavio.open.widget.ad.reward.RewardActivity
import java.lang.reflect.Proxy
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The Stars SDK's own entries (SelvaVioSDK's ad manager), one load per ad type: slot 1001 (floor 50)
 * is in the cached config, the stand-in ad server answers its bid, and the listener hears the loaded
 * ad at that price; a slot the config lacks fails with the type's slot error.
 */
@RunWith(RobolectricTestRunner::class)
class StarsSdkEntryTest {
    private lateinit var activity: Activity
    private val events = mutableListOf<String>()

    /** A listener of type T that records each callback: its name and the ad's price or the error code. */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "recorder"
            else -> {
                val arg = args?.getOrNull(0)
                events += m.name + ":" + if (arg is StarsAdError) arg.code else arg?.javaClass?.getMethod("getECPM")?.invoke(arg)
                null
            }
        }
    } as T

    @Before
    fun initSdk() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        cacheConfig(activity)
        SelvaVioSDK.init(activity, SelvaVioConfig(7, "00112233445566778899aabbccddeeff", SelvaVioConfig.PrivacyConfig()), recorder<InitCallback>())
        assertEquals(listOf("onSuccess:null"), events)
        events.clear()
    }

    private fun load(slotId: Long, load: (StarsAdManage, AdSlot) -> Unit): List<String> {
        load(SelvaVioSDK.getAdManager(), AdSlot.Builder().slotId(slotId).build())
        ShadowLooper.idleMainLooper()
        return events.filter { !it.contains("Cached") }
    }

    @Test
    fun rewardVideo() = assertEquals(listOf("onRewardVideoLoadSuccess:50"),
        load(1001) { m, s -> m.loadRewardVideoAd(s, activity, recorder()) })

    @Test
    fun interstitial() = assertEquals(listOf("onInterstitialLoadSuccess:50"),
        load(1001) { m, s -> m.loadInterstitialAD(s, activity, recorder()) })

    @Test
    fun splash() = assertEquals(listOf("onSplashLoadSuccess:50"),
        load(1001) { m, s -> m.loadSplashAd(s, activity, recorder()) })

    @Test
    fun banner() = assertEquals(listOf("onBannerLoadSuccess:50"),
        load(1001) { m, s -> m.loadBannerAd(s, activity, recorder()) })

    @Test
    fun nativeExpress() = assertEquals(listOf("onNativeExpressLoadSuccess:50"),
        load(1001) { m, s -> m.loadNativeExpressAd(s, activity, 360, recorder()) })

    @Test
    fun nativeAd() = assertEquals(listOf("onNativeLoadSuccess:50"),
        load(1001) { m, s -> m.loadNativeAd(s, activity, recorder()) })

    @Test
    fun aSlotTheConfigLacksFailsWithTheSlotError() = assertEquals(listOf("onRewardVideoLoadFail:22001"),
        load(2002) { m, s -> m.loadRewardVideoAd(s, activity, recorder()) })

    @Test
    fun aSplashAnswerWithoutAdsFailsWhenNoAdIsCached() {
        val listener = recorder<StarsAdManage.StarsSplashListener>()
        val ad = SplashAdImpl(AdSlot.Builder().slotId(2002).build(), activity, listener)
        events.clear()
        SplashLoadHandler(ad, listener).onSuccess("""{"count":0}""")
        assertEquals(listOf("onSplashLoadFail:20006"), events)
    }

    @Test
    fun anEmptyInterstitialAnswerFailsWhenNoAdIsCached() {
        val listener = recorder<StarsAdManage.StarsInterstitialListener>()
        val ad = InterstitialAdImpl(AdSlot.Builder().slotId(2002).build(), activity, listener)
        events.clear()
        InterstitialLoadHandler(ad, listener).onSuccess("")
        assertEquals(listOf("onInterstitialLoadFail:21006"), events)
    }

    companion object {
        /** The Stars SDK's config as its config server (not reachable here) would have left it cached: slot 1001, floor 50. */
        fun cacheConfig(context: Context) {
            val slot = JSONObject().put("slot_id", 1001).put("bid_floor", 50).put("timeout", 0).put("template_styles", JSONArray().put(1))
            val data = JSONObject()
                .put("app_config", JSONObject().put("media_id", 1).put("app_list", JSONArray())
                    .put("log_config", JSONObject().put("debug_log", false).put("upload_now", false).put("cache_log_size", 10)))
                .put("slot_config", JSONArray().put(slot))
            context.getSharedPreferences("stars_shared_prefs", Context.MODE_PRIVATE).edit()
                .putString("init_config", JSONObject().put("encrypted", false).put("data", data.toString()).toString()).commit()
        }

        /** Opens the reward page a show started from [from]: the video plays through on it, then the page is left (finished). */
        fun playRewardPage(from: Activity) {
            val page = Robolectric.buildActivity(RewardActivity::class.java, shadowOf(from).nextStartedActivity).setup()
            ShadowLooper.idleMainLooper()
            page.get().finish()
            ShadowLooper.idleMainLooper()
        }

        /** Taps the skip area of the splash shown in [container]. */
        fun skipSplash(container: View) =
            container.findViewById<View>(ResourcesUtils.getViewId(container.context, "starsad_skip_view_area"))!!.performClick()

        /** Taps the close button of the interstitial dialog on screen. */
        fun closeInterstitial() = ShadowDialog.getLatestDialog().let {
            it.findViewById<View>(ResourcesUtils.getViewId(it.context, "starsad_interstitial_close"))!!.performClick()
        }
    }
}
