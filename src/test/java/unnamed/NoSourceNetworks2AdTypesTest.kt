package unnamed

import android.app.Application
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.loadAd.drawAd.DrawAd
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The banner, feed, draw, interstitial and splash adapters of BeiZi, UBiX, Vlion, AdVista and MiPai through the
 * Teltalor entries (stand-in ad server app 10022, positions 22300-22309): the adapter factory hands each load to the
 * network's adapter, and the network's events (or its failure) come back through the Teltalor listener.
 */
@RunWith(RobolectricTestRunner::class)
class NoSourceNetworks2AdTypesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()

    private fun waitFor(done: () -> Boolean) = AdTestRig.waitFor({ "events=$events" }, done)

    /** Loads a banner position and shows it in the container; the first view in it is clicked. */
    private fun playBanner(position: String): List<String> {
        AdTestRig.startAds(app, 10022L)
        val events = AdTestRig.playBanner(activity, container, position)
        container.getChildAt(0)?.performClick()
        return events
    }

    /** Loads a feed (or draw) position, puts its first view on screen and clicks it. */
    private fun playViews(position: String, draw: Boolean = false): List<String> {
        AdTestRig.startAds(app, 10022L)
        val config = FeedConfig.Builder().codeId(position).loadCount(1).build()
        val listener = AdEvents(events) {
            container.addView(views[0].view)
            views[0].view!!.performClick()
        }
        if (draw) DrawAd(activity, config).loadAd(listener) else FeedAd(activity, config).loadAd(listener)
        waitFor { "click" in events || "loadFail" in events }
        return events
    }

    private fun playInterstitial(position: String): List<String> {
        AdTestRig.startAds(app, 10022L)
        return AdTestRig.playInterstitial(activity, position)
    }

    @Test
    fun vlionBanner() = assertEquals(listOf("loaded", "show:1", "click"), playBanner("22300"))

    @Test
    fun vlionFeed() = assertEquals(listOf("loaded:1", "show", "click"), playViews("22301"))

    @Test
    fun vlionDraw() = assertEquals(listOf("loaded:1", "show", "videoStart", "click"), playViews("22302", draw = true))

    @Test
    fun beiZiFeed() = assertEquals(listOf("loaded:1", "show", "click"), playViews("22303"))

    @Test
    fun uBiXInterstitial() = assertEquals(listOf("loaded", "show", "close"), playInterstitial("22304"))

    @Test
    fun uBiXFeed() = assertEquals(listOf("loaded:1", "show", "click"), playViews("22305"))

    @Test
    fun adVistaSplash() {
        AdTestRig.startAds(app, 10022L)
        val splash = SplashAd(activity, SplashConfig.Builder().codeId("22308").build())
        splash.loadAd(AdEvents(events) { splash.show(container) })
        waitFor { "close" in events || "loadFail" in events }
        assertEquals(listOf("loaded", "show", "close"), events)
    }

    /** The MiPai (Ptg) stand-in has no ad: the adapter hears the network's error, and the failure reaches the caller. */
    private fun miPaiFails(play: () -> List<String>) {
        AdDebugConfig.isDebug = true
        try {
            assertEquals(listOf("loadFail"), play())
            assertTrue(ShadowLog.getLogs().any { "loadInterstitial___MiPai___onError___code=3001" in it.msg })
        } finally {
            AdDebugConfig.isDebug = false
        }
    }

    @Test
    fun miPaiBannerHasNoAd() = miPaiFails { playBanner("22306") }

    @Test
    fun miPaiInterstitialHasNoAd() = miPaiFails { playInterstitial("22307") }

    @Test
    fun miPaiFeedHasNoAd() = miPaiFails { playViews("22309") }
}
