package unnamed

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdEvents
import com.dalroza.yuzhang.adsdk.RewardEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import com.fl.saas.adx.api.FLConfig
import com.fl.saas.adx.api.FLInterstitial
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener
import com.teltalor.sdk.loadAd.bannerAd.BannerAd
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
    private val listener = AdEvents(events)

    private fun waitLoaded() = AdTestRig.waitFor({ "events=$events" }) { events.isNotEmpty() }

    @Test
    fun rewardedVideoShowsAndRewards() {
        AdTestRig.startAds(app)
        val ad = RewardVideoAd(activity, RewardVideoConfig.Builder().codeId("21501").build())
        ad.loadAd(RewardEvents(events))
        waitLoaded()
        ad.show(activity)
        assertEquals(listOf("loaded", "show", "complete", "reward", "close"), events)
    }

    @Test
    fun splashShowsInItsContainerReportsClickThenCloses() {
        AdTestRig.startAds(app)
        val splash = SplashAd(activity, SplashConfig.Builder().codeId("21502").build())
        splash.loadAd(listener)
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
        interstitial.loadAd(listener)
        waitLoaded()
        interstitial.show(activity)
        assertEquals(listOf("loaded", "show", "close"), events)
    }

    @Test
    fun feedViewReportsImpressionAndClick() {
        AdTestRig.startAds(app)
        FeedAd(activity, FeedConfig.Builder().codeId("21505").build()).loadAd(listener)
        waitLoaded()
        container.addView(listener.views.single().view)
        listener.views.single().view!!.performClick()
        assertEquals(listOf("loaded:1", "show", "click"), events)
    }

    @Test
    fun bannerShowsInItsContainerAndReportsClick() {
        AdTestRig.startAds(app)
        val banner = BannerAd(activity, BannerConfig.Builder().codeId("21504").build())
        banner.loadAd(listener)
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
