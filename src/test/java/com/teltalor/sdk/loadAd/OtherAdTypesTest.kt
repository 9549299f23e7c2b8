package com.teltalor.sdk.loadAd

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.loadAd.bannerAd.BannerAd
import com.teltalor.sdk.loadAd.bannerAd.config.BannerConfig
import com.teltalor.sdk.loadAd.drawAd.DrawAd
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.VideoData
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import com.teltalor.sdk.loadAd.video.LoadVideo
import com.teltalor.sdk.loadAd.video.VideoListener
import com.teltalor.sdk.loadAd.video.config.VideoConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.teltalor.StandInAdServer
import unnamed.BannerAdLoader2
import unnamed.InterstitialAd2
import unnamed.JalnotraSplashAd

/** The splash, interstitial, banner, feed, draw and content-video entries against the stand-in server and networks. */
@RunWith(RobolectricTestRunner::class)
class OtherAdTypesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()
    private val listener = AdEvents(events)

    @Before
    fun setUp() = AdTestRig.startAds(app)

    private fun waitFor(event: String) = AdTestRig.waitFor({ "events=$events" }) { event in events }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The behaviour types (SDKRequestBehaviorTypeEnum) uploaded for a position. */
    private fun behaviours(positionId: String) = StandInAdServer.requests()
        .filter { it.startsWith("/api/behaviorData/v1/addRequestAdData ") }
        .map { JSONObject(it.substringAfter(' ')) }.filter { it.optString("gameAdId") == positionId }
        .map { it.optInt("requestBehaviorType") }

    @Test
    fun splashLoadsIntoItsContainerThenShowsAndCloses() {
        val splash = SplashAd(activity, SplashConfig.Builder().codeId("20301").build())
        splash.loadAd(listener)
        waitFor("loaded")
        splash.show(container)
        assertEquals(1, container.childCount)
        assertEquals(listOf("loaded", "show"), events)
        idle(2)
        assertEquals(listOf("loaded", "show", "close"), events)
        assertEquals(0, container.childCount)
        // load, loaded, show, close
        AdTestRig.waitFor({ "uploads=${behaviours("20301")}" }) { behaviours("20301").size >= 4 }
        assertEquals(listOf(1, 2, 4, 6), behaviours("20301").sorted()) // uploads may arrive in any order
    }

    @Test
    fun interstitialLoadsAndShows() {
        val interstitial = InterstitialAd(activity, InterstitialConfig.Builder().codeId("20302").build())
        interstitial.loadAd(listener)
        waitFor("loaded")
        interstitial.show(activity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle(2)
        assertEquals(listOf("loaded", "show", "close"), events)
    }

    /** AdView's interstitial, splash and banner adapters are ready once their ads have loaded, not while the loads run. */
    @Test
    fun adViewAdaptersAreReadyOnlyOnceLoaded() {
        val load = LoadAd(appId = "standin-adview-app", codeId = "standin-adview-slot")
        val ads = listOf(InterstitialAd2 {}.also { it.loadInterstitial(activity, load) },
            JalnotraSplashAd {}.also { it.load(activity, load) }, BannerAdLoader2 {}.also { it.loadBanner(activity, load) })
        assertEquals(listOf(false, false, false), ads.map { it.isReady() })
        idle(1)
        assertEquals(listOf(true, true, true), ads.map { it.isReady() })
    }

    @Test
    fun bannerLoadsIntoItsContainer() {
        val banner = BannerAd(activity, BannerConfig.Builder().codeId("20303").build())
        banner.loadAd(listener)
        waitFor("loaded")
        banner.show(container)
        idle(1)
        assertEquals(1, container.childCount)
        assertEquals(listOf("loaded", "show"), events)
    }

    @Test
    fun feedLoadReturnsItsViews() {
        FeedAd(activity, FeedConfig.Builder().codeId("20304").loadCount(2).build()).loadAd(listener)
        waitFor("loaded:2")
        assertEquals(2, listener.views.count { it.view != null })
        container.addView(listener.views[0].view)
        assertEquals(listOf("loaded:2", "show"), events)
    }

    @Test
    fun drawLoadReturnsItsViews() {
        DrawAd(activity, FeedConfig.Builder().codeId("20305").build()).loadAd(listener)
        waitFor("loaded:1")
        container.addView(listener.views.single().view)
        assertEquals(listOf("loaded:1", "show", "videoStart"), events)
    }

    @Test
    fun contentVideoPageLoadsItsFragment() {
        var page: Fragment? = null
        LoadVideo(activity, VideoConfig.Builder().codeId("20306").build()).loadVideo(object : VideoListener {
            override fun loadVideoSuccess(mContentPage: Fragment) { page = mContentPage }
            override fun loadVideoError(error: String) { events += "error" }
            override fun onPageLeave() {}
            override fun onVideoPlayCompleted(videoData: VideoData) {}
            override fun onVideoPlayError(videoData: VideoData, error: String) {}
            override fun onVideoPlayPaused(videoData: VideoData) {}
            override fun onVideoPlayResume(videoData: VideoData) {}
            override fun onVideoPlayStart(videoData: VideoData) { events += "play" }
        })
        AdTestRig.waitFor({ "events=$events" }) { page != null }
        container.id = View.generateViewId()
        activity.supportFragmentManager.beginTransaction().add(container.id, page!!).commitNow()
        assertEquals(listOf("play"), events)
    }

    @Test
    fun positionWithoutSourceFailsWithTheSdkError() {
        SplashAd(activity, SplashConfig.Builder().codeId("20307").build()).loadAd(object : AdEvents(events) {
            override fun onLoadFail(error: AdError?) { events += "loadFail:${error?.errorCode}" }
        })
        waitFor("loadFail:30003")
    }
}
