package com.jalnotra.ad

import android.app.Application
import com.dalroza.yuzhang.adsdk.AdEvents
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.interfaces.AdViewInstlListener
import com.jalnotra.utils.AdUtils
import com.teltalor.sdk.loadAd.bannerAd.BannerAd
import com.teltalor.sdk.loadAd.bannerAd.config.BannerConfig
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Teltalor splash, interstitial, banner and feed loads whose source is AdView (positions 20301-20304), where the AdView
 * server answers with sources of other networks: the AdView manager hands the load to its adapter for that
 * network's SDK, and the ad's events come back through the Teltalor listener. Also AdView's own interstitial shown
 * twice, and its managers' calls before a load.
 */
@RunWith(RobolectricTestRunner::class)
class AdViewOtherNetworkAdTypesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()
    private val listener = AdEvents(events)

    @Before
    fun setUp() = AdTestRig.startAds(app)

    @After
    fun restore() = listOf("splash", "interstitial", "banner", "feed").forEach { AdUtils.setAggregatedSources("standin-adview-$it", null) }

    private fun sources(slot: String, sources: String) = AdUtils.setAggregatedSources("standin-adview-$slot", sources)

    private fun waitFor(event: String) = AdTestRig.waitFor({ "events=$events" }) { event in events }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    // The JD stand-in fails its load, so the splash hands over to the Dydroid source.
    @Test
    fun splashFromAFailingJdSourceToDydroid() {
        sources("splash", """[{"aggsrc":"jd","appid":"j-app","posid":"j-pos"},{"aggsrc":"kd","appid":"k-app","posid":"k-pos"}]""")
        val splash = SplashAd(activity, SplashConfig.Builder().codeId("20301").build())
        splash.loadAd(listener)
        waitFor("loaded")
        splash.show(container)
        assertEquals(1, container.childCount)
        idle(2)
        assertEquals(listOf("loaded", "show", "close"), events)
        assertEquals(0, container.childCount)
    }

    @Test
    fun interstitialThroughGdt() {
        sources("interstitial", """[{"aggsrc":"gdt","appid":"g-app","posid":"g-pos"}]""")
        val interstitial = InterstitialAd(activity, InterstitialConfig.Builder().codeId("20302").build())
        interstitial.loadAd(listener)
        waitFor("loaded")
        interstitial.show(activity)
        waitFor("close")
        assertEquals(listOf("loaded", "show", "close"), events)
    }

    @Test
    fun bannerThroughCsj() {
        sources("banner", """[{"aggsrc":"tt","appid":"t-app","posid":"t-pos"}]""")
        val banner = BannerAd(activity, BannerConfig.Builder().codeId("20303").build())
        banner.loadAd(listener)
        waitFor("loaded")
        banner.show(container)
        idle(1)
        // the CSJ banner in the adapter's container inside AdView's banner layout
        ((container.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        assertEquals(listOf("loaded", "show", "click"), events)
    }

    @Test
    fun feedThroughDydroid() {
        sources("feed", """[{"aggsrc":"kd","appid":"k-app","posid":"k-pos"}]""")
        FeedAd(activity, FeedConfig.Builder().codeId("20304").build()).loadAd(listener)
        waitFor("loaded:1")
        val view = listener.views.single().view!!
        container.addView(view)
        view.performClick()
        assertEquals(listOf("loaded:1", "show", "click"), events)
    }

    // The JD stand-in fails its load, so the feed hands over to the Dydroid source.
    @Test
    fun feedFromAFailingJdSourceToDydroid() {
        sources("feed", """[{"aggsrc":"jd","appid":"j-app","posid":"j-pos"},{"aggsrc":"kd","appid":"k-app","posid":"k-pos"}]""")
        FeedAd(activity, FeedConfig.Builder().codeId("20304").build()).loadAd(listener)
        waitFor("loaded:1")
        assertEquals(listOf("loaded:1"), events)
    }

    // AdView's own interstitial shown again after it closed: its ad view goes into the new dialog.
    @Test
    fun ownInterstitialShowsAgainAfterItCloses() {
        val instl = AdManager.createInstlAd()
        instl.loadInstlAd(activity, "a-app", "a-pos", false)
        instl.setInstlListener(object : AdViewInstlListener {
            override fun onAdReceived() {}
            override fun onAdFailedReceived(msg: String) {}
            override fun onAdReady() { events += "ready" }
            override fun onAdDisplayed() { events += "show" }
            override fun onAdClicked() {}
            override fun onAdClosed() { events += "close" }
        })
        waitFor("ready")
        repeat(2) {
            instl.showInstl(activity)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            idle(2)
        }
        assertEquals(listOf("ready", "show", "close", "show", "close"), events)
    }

    // Calls that come before any load, or after one with empty ids, are ignored.
    @Test
    fun managersIgnoreCallsBeforeALoad() {
        val loss = AdLossInfo(1, "1007", "other")
        AdManager.createSpreadAd().apply { loadSpreadAd(activity, "", ""); showAd(container); notifyWinPrice(1); notifyLossReason(loss) }
        AdManager.createInstlAd().apply { notifyWinPrice(1); notifyLossReason(loss) }
        AdManager.createVideoAd().apply { notifyWinPrice(1); notifyLossReason(loss) }
        assertEquals(0, container.childCount)
    }
}
