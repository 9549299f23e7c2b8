package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.interstitial.InterstitialListener
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import com.teltalor.sdk.loadAd.feedAd.FeedListener
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.SplashListener
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import com.fl.saas.adx.api.FLConfig
import com.fl.saas.adx.api.FLInterstitial
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener
import com.teltalor.sdk.loadAd.bannerAd.BannerAd
import com.teltalor.sdk.loadAd.bannerAd.BannerListener
import com.teltalor.sdk.loadAd.bannerAd.config.BannerConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Teltalor positions whose source is FunLink reach the FunLink adapters, and the FunLink events come back through the Teltalor listeners. */
@RunWith(RobolectricTestRunner::class)
class FunLinkAdTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()
    private var views: List<NativeAdView>? = null

    private open inner class Events {
        fun onLoadSuccess() { events += "loaded" }
        fun onLoadSuccess(views: List<NativeAdView>) { this@FunLinkAdTest.views = views; events += "loaded" }
        fun onLoadFail(error: AdError?) { events += "fail" }
        fun onShow() { events += "show" }
        fun onClick() { events += "click" }
        fun onAdClose() { events += "close" }
        fun onShowFail(error: String?) { events += "showFail" }
    }

    private fun waitLoaded() = AdTestRig.waitFor({ "events=$events" }) { events.isNotEmpty() }

    @Test
    fun rewardedVideoShowsAndRewards() {
        AdTestRig.startAds(app)
        val ad = RewardVideoAd(activity, RewardVideoConfig.Builder().codeId("21501").build())
        ad.loadAd(object : RewardVideoListener {
            override fun onLoadSuccess() { events += "loaded" }
            override fun onLoadFail(error: AdError?) { events += "fail" }
            override fun onShow() { events += "show" }
            override fun onClick() { events += "click" }
            override fun onAdClose() { events += "close" }
            override fun onVideoComplete() { events += "complete" }
            override fun onRewardVerify() { events += "reward" }
            override fun onShowFail(error: String) { events += "showFail" }
        })
        waitLoaded()
        ad.show(activity)
        assertEquals(listOf("loaded", "show", "complete", "reward", "close"), events)
    }

    @Test
    fun splashShowsInItsContainerReportsClickThenCloses() {
        AdTestRig.startAds(app)
        val splash = SplashAd(activity, SplashConfig.Builder().codeId("21502").build())
        splash.loadAd(object : Events(), SplashListener {})
        waitLoaded()
        splash.show(container)
        container.getChildAt(0).performClick()
        assertEquals(listOf("loaded", "show", "click"), events)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "show", "click", "close"), events)
        assertEquals(0, container.childCount)
    }

    @Test
    fun interstitialShowsAndCloses() {
        AdTestRig.startAds(app)
        val interstitial = InterstitialAd(activity, InterstitialConfig.Builder().codeId("21503").build())
        interstitial.loadAd(object : Events(), InterstitialListener {})
        waitLoaded()
        interstitial.show(activity)
        assertEquals(listOf("loaded", "show", "close"), events)
    }

    @Test
    fun feedViewReportsImpressionAndClick() {
        AdTestRig.startAds(app)
        FeedAd(activity, FeedConfig.Builder().codeId("21505").build()).loadAd(object : Events(), FeedListener {
            override fun onADShow(view: View?) { events += "show" }
            override fun onClick(view: View?) { events += "click" }
            override fun onAdClose(view: View?) {}
        })
        waitLoaded()
        container.addView(views!!.single().view)
        views!!.single().view!!.performClick()
        assertEquals(listOf("loaded", "show", "click"), events)
    }

    @Test
    fun bannerShowsInItsContainerAndReportsClick() {
        AdTestRig.startAds(app)
        val banner = BannerAd(activity, BannerConfig.Builder().codeId("21504").build())
        banner.loadAd(object : Events(), BannerListener {})
        waitLoaded()
        banner.show(container)
        shadowOf(Looper.getMainLooper()).idle()
        container.getChildAt(0).performClick()
        assertEquals(listOf("loaded", "show", "click"), events)
    }

    @Test
    fun appWithOnlyFunLinkInitsThroughFunLinksInit() {
        AdTestRig.startAds(app, 10011)
        assertEquals("standin-funlink-app", FLConfig.getInstance().appId)
    }

    @Test
    fun sdkRequestWithoutKeyReportsItsError() {
        var code = 0
        FLInterstitial.Builder(activity).setInterstitialListener(object : AdViewInterstitialListener {
            override fun onAdReady() {}
            override fun onAdFailed(error: FLError?) { code = error!!.code }
            override fun onAdDisplay() {}
            override fun onAdClick(adId: String?) {}
            override fun onAdClosed() {}
        }).build().requestInterstitial()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, code)
    }
}
