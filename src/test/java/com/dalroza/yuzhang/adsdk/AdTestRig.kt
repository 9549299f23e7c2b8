package com.dalroza.yuzhang.adsdk

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.kyview.AdViewVideoActivity
import com.teltalor.sdk.loadAd.bannerAd.BannerAd
import com.teltalor.sdk.loadAd.bannerAd.BannerListener
import com.teltalor.sdk.loadAd.bannerAd.config.BannerConfig
import com.teltalor.sdk.loadAd.drawAd.DrawListener
import com.teltalor.sdk.loadAd.feedAd.FeedListener
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.interstitial.InterstitialListener
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import com.teltalor.sdk.loadAd.splash.SplashListener
import com.teltalor.sdk.initsdk.init.InitListener
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.initsdk.init.TosinSDK
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.teltalor.StandInAdServer
import unnamed.LocalAdDataStore

/** The ad side of a test: the stand-in server, the SDK's init, and watching the network's video. */
object AdTestRig {

    fun startAds(app: Application, appId: Long = TosinAdInitializer.APP_ID) {
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        StandInAdServer.start(meta.getString("com.teltalor.sdk.configHost")!!)
        // The SDK's store keeps the first SharedPreferences it saw; each test starts from its own empty ones.
        LocalAdDataStore::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.set(null, null)
        var initDone = false
        TosinSDK.instance.init(app, TosinInitConfig.Builder().appId(appId).build(), object : InitListener {
            override fun onInitSuccess() { initDone = true }
            override fun onInitFail(error: String?) = error(error ?: "init failed")
        })
        waitFor({ "init" }) { initDone }
    }

    fun waitFor(what: () -> String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out: ${what()}", condition())
    }

    /** Loads position's interstitial, shows it once loaded: what its listener heard until it closed (or failed to load). */
    fun playInterstitial(activity: Activity, position: String): List<String> {
        val events = mutableListOf<String>()
        val ad = InterstitialAd(activity, InterstitialConfig.Builder().codeId(position).build())
        ad.loadAd(AdEvents(events) { ad.show(activity) })
        waitFor({ "events=$events" }) { "close" in events || "loadFail" in events }
        return events
    }

    /**
     * Loads position's banner, shows it in container once loaded: what its listener heard until it showed ("show:<views
     * in container>") or failed to load; the list goes on hearing it.
     */
    fun playBanner(activity: Activity, container: ViewGroup, position: String): List<String> {
        val events = mutableListOf<String>()
        val banner = BannerAd(activity, BannerConfig.Builder().codeId(position).build())
        banner.loadAd(object : AdEvents(events, { banner.show(container) }) {
            override fun onShow() { events += "show:${container.childCount}" }
        })
        waitFor({ "events=$events" }) { events.any { it.startsWith("show") } || "loadFail" in events }
        return events
    }

    /** Loads position's rewarded video, shows it once loaded: what its listener heard until it closed (or failed to load). */
    fun playRewardVideo(activity: Activity, position: String): List<String> {
        val events = mutableListOf<String>()
        val ad = RewardVideoAd(activity, RewardVideoConfig.Builder().codeId(position).build())
        ad.loadAd(RewardEvents(events) { ad.show(activity) })
        waitFor({ "events=$events" }) { "close" in events || "loadFail" in events }
        return events
    }

    /** Plays the system's part for a network whose ads play in its own activity (page): opens it once activity started it. */
    fun openStarted(activity: Activity, page: Class<out Activity>) {
        if (shadowOf(activity).peekNextStartedActivity()?.component?.className != page.name) return
        Robolectric.buildActivity(page, shadowOf(activity).nextStartedActivity).setup()
    }

    /** Plays the video the network opened from activity, as the user watches it to its end. */
    fun watchVideo(activity: Activity) {
        waitFor({ "no video opened" }) { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdViewVideoActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(AdViewVideoActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(player.get().isFinishing)
        player.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * The listener of a splash, interstitial, banner, feed or draw ad (and of their adapters): it writes what it hears into
 * events as "loaded" (a feed or draw load: "loaded:<count>", its views kept), "loadFail", "show", "click", "close",
 * "showFail", "videoStart"; onLoaded runs after a load (e.g. to show the ad at once).
 */
open class AdEvents(val events: MutableList<String> = mutableListOf(), private val onLoaded: AdEvents.() -> Unit = {}) :
    SplashListener, InterstitialListener, BannerListener, FeedListener, DrawListener {
    var views: List<NativeAdView> = emptyList()
    override fun onLoadSuccess() { events += "loaded"; onLoaded() }
    override fun onLoadSuccess(views: List<NativeAdView>) { this.views = views; events += "loaded:${views.size}"; onLoaded() }
    override fun onLoadFail(error: AdError?) { events += "loadFail" }
    override fun onShow() { events += "show" }
    override fun onClick() { events += "click" }
    override fun onAdClose() { events += "close" }
    override fun onShowFail(error: String?) { events += "showFail" }
    override fun onADShow(view: View?) = onShow()
    override fun onClick(view: View?) = onClick()
    override fun onAdClose(view: View?) = onAdClose()
    override fun onVideoStart() { events += "videoStart" }
    override fun onVideoPause() {}
    override fun onVideoResume() {}
    override fun onVideoCompleted() {}
}

/** The rewarded video's listener (and its adapters'): the words of AdEvents, and "complete", "reward". */
open class RewardEvents(val events: MutableList<String> = mutableListOf(), private val onLoaded: () -> Unit = {}) :
    RewardVideoListener, AdRewardVideoListener {
    override fun onLoadSuccess() { events += "loaded"; onLoaded() }
    override fun onLoadFail(error: AdError?) { events += "loadFail" }
    override fun onShow() { events += "show" }
    override fun onClick() { events += "click" }
    override fun onAdClose() { events += "close" }
    override fun onVideoComplete() { events += "complete" }
    override fun onRewardVerify() { events += "reward" }
    override fun onShowFail(error: String) { events += "showFail" }
}
