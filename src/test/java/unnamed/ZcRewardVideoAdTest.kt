package unnamed

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.dalroza.yuzhang.adsdk.RewardEvents
import com.selvavio.open.api.StarsSdkEntryTest
import com.selvavio.sa.bean.SARewardServerCallBackInf
import com.teltalor.sdk.loadAd.bannerAd.BannerAd
import com.teltalor.sdk.loadAd.bannerAd.config.BannerConfig
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A Teltalor rewarded-video load for position 20004, whose one source is ZC (stand-in ad server app 10004):
 * the adapter factory hands it to ZcRewardVideoAd, and the ZC SDK's events come back through the Teltalor
 * listener (so do the splash, interstitial, banner and feed entries). The ZC config servers cannot be reached, so ZC and its
 * Stars SDK start from cached configs (slot 1001, a Stars source; Stars slot 1001).
 */
@RunWith(RobolectricTestRunner::class)
class ZcRewardVideoAdTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    private fun startZc() {
        val source = JSONObject(mapOf(
            "third_slot_id" to "1001", "debug_log" to false, "slot_id" to 1001, "third_app_id" to "506", "third_app_key" to "k6",
            "media_slot_key" to "m", "platform" to 6, "slot_type" to 4, "head_bidding" to true, "is_bottom" to false,
            "sort_price" to 0, "imp_freq_by_day" to 0, "imp_freq_by_hour" to 0, "min_imp_interval" to 0, "ext_data" to ""))
        val data = JSONObject()
            .put("app_config", JSONObject().put("media_id", 1).put("id", 7)
                .put("log_config", JSONObject().put("debug_log", false).put("upload_now", false).put("cache_log_size", 10)))
            .put("third_config", JSONArray().put(JSONObject().put("1001", JSONArray().put(source))))
        app.getSharedPreferences("sa_sp", Context.MODE_PRIVATE).edit()
            .putString("init_config", JSONObject().put("encrypted", false).put("data", data.toString()).toString()).commit()
        StarsSdkEntryTest.cacheConfig(app)
        AdTestRig.startAds(app, 10004L)
    }

    /** ZC's rewarded video is the Stars SDK's own: the ad comes from its stand-in ad server and plays on its reward page. */
    @Test
    fun rewardedVideoFromZcPlaysOnTheStarsPage() {
        startZc()
        val ad = RewardVideoAd(activity, RewardVideoConfig.Builder().codeId("20004").build())
        ad.loadAd(RewardEvents(events) { ad.show(activity) })
        AdTestRig.waitFor({ "events=$events" }) { shadowOf(activity).peekNextStartedActivity() != null || "loadFail" in events }
        StarsSdkEntryTest.playRewardPage(activity)
        AdTestRig.waitFor({ "events=$events" }) { "close" in events }
        assertEquals(listOf("loaded", "show", "complete", "reward", "close"), events)
    }

    private val listener = AdEvents(events)

    private fun waitFor(event: String) = AdTestRig.waitFor({ "events=$events" }) { event in events || "loadFail" in events }

    private val container by lazy { FrameLayout(activity).also { activity.setContentView(it) } }

    @Test
    fun splashFromZc() {
        startZc()
        val splash = SplashAd(activity, SplashConfig.Builder().codeId("20004").build())
        splash.loadAd(listener)
        waitFor("loaded")
        splash.show(container)
        waitFor("show")
        StarsSdkEntryTest.skipSplash(container)
        waitFor("close")
        assertEquals(listOf("loaded", "show", "close"), events)
    }

    @Test
    fun interstitialFromZc() {
        startZc()
        val interstitial = InterstitialAd(activity, InterstitialConfig.Builder().codeId("20004").build())
        interstitial.loadAd(listener)
        waitFor("loaded")
        interstitial.show(activity)
        waitFor("show")
        StarsSdkEntryTest.closeInterstitial()
        waitFor("close")
        assertEquals(listOf("loaded", "show", "close"), events)
    }

    @Test
    fun bannerFromZc() {
        startZc()
        val banner = BannerAd(activity, BannerConfig.Builder().codeId("20004").build())
        banner.loadAd(listener)
        waitFor("loaded")
        banner.show(container)
        waitFor("show")
        assertEquals(listOf("loaded", "show"), events)
    }

    /** The feed's width reaches the Stars SDK, which refuses an express ad without one (24009). */
    @Test
    fun feedFromZc() {
        startZc()
        FeedAd(activity, FeedConfig.Builder().codeId("20004").size(360, 0).build()).loadAd(listener)
        waitFor("loaded:1")
        assertEquals(listOf("loaded:1"), events)
        assertEquals(1, (listener.views.single().view as FrameLayout).childCount) // the express ad drawn into its container
    }

    /** The Stars SDK reports one finished video both as a reward and with its server reward info: one reward. */
    @Test
    fun rewardAndServerRewardInfoRewardOnce() {
        val ad = ZcRewardVideoAd {}
        ad.setRewardVideoListener(RewardEvents(events))
        val starsListener = StarsRewardVideoListener(ad, LoadAd())
        starsListener.onAdReward()
        starsListener.onRewardServerInf(SARewardServerCallBackInf())
        assertEquals(listOf("reward"), events)
    }
}
