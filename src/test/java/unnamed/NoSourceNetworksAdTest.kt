package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import android.os.Looper
import com.kwad.sdk.api.KsDrawAd
import com.teltalor.sdk.loadAd.drawAd.DrawAd
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import android.widget.FrameLayout
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Teltalor rewarded videos (and interstitials, splashes) whose position's one source is CSJ, GDT, KS, Baidu, Sigmob or TopOn
 * (and feeds, draws; stand-in ad server app 10021, positions 20401-20423): the app inits through the CSJ-first path, the adapter factory hands
 * each load to the network's adapter, and the network's events come back through the Teltalor listener.
 */
@RunWith(RobolectricTestRunner::class)
class NoSourceNetworksAdTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun play(position: String): List<String> {
        AdTestRig.startAds(app, 10021L)
        return AdTestRig.playRewardVideo(activity, position)
    }

    @Test
    fun csj() = assertEquals(listOf("loaded", "show", "complete", "reward", "close"), play("20401"))

    @Test
    fun gdt() = assertEquals(listOf("loaded", "show", "complete", "reward", "close"), play("20402"))

    @Test
    fun ks() = assertEquals(listOf("loaded", "show", "reward", "complete", "close"), play("20403"))

    @Test
    fun baidu() = assertEquals(listOf("loaded", "show", "reward", "complete", "close"), play("20404"))

    @Test
    fun sigmob() = assertEquals(listOf("loaded", "show", "complete", "reward", "close"), play("20405"))

    @Test
    fun topOn() = assertEquals(listOf("loaded", "show", "complete", "reward", "close"), play("20406"))

    @Test
    fun aNetworkWithoutAdFailsTheLoad() = assertEquals(listOf("loadFail"), play("20408"))

    private fun playInterstitial(position: String): List<String> {
        AdTestRig.startAds(app, 10021L)
        return AdTestRig.playInterstitial(activity, position)
    }

    @Test
    fun ksInterstitial() = assertEquals(listOf("loaded", "show", "close"), playInterstitial("20411"))

    @Test
    fun sigmobInterstitial() = assertEquals(listOf("loaded", "show", "close"), playInterstitial("20412"))

    @Test
    fun gdtInterstitial() = assertEquals(listOf("loaded", "show", "close"), playInterstitial("20413"))

    @Test
    fun baiduInterstitial() = assertEquals(listOf("loaded", "show", "close"), playInterstitial("20414"))

    private fun playSplash(position: String): List<String> {
        AdTestRig.startAds(app, 10021L)
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val events = mutableListOf<String>()
        val splash = SplashAd(activity, SplashConfig.Builder().codeId(position).build())
        splash.loadAd(object : AdEvents(events, { splash.show(container) }) {
            override fun onShow() { events += "show:${container.childCount}" }
            override fun onAdClose() { events += "close:${container.childCount}" }
        })
        AdTestRig.waitFor({ "events=$events" }) { events.any { it.startsWith("show") || it == "loadFail" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return events
    }

    @Test
    fun sigmobSplash() = assertEquals(listOf("loaded", "show:1", "close:0"), playSplash("20415"))

    @Test
    fun gdtSplash() = assertEquals(listOf("loaded", "show:1", "close:0"), playSplash("20416"))

    @Test
    fun ksSplash() = assertEquals(listOf("loaded", "show:1", "close:0"), playSplash("20417"))

    @Test
    fun baiduSplash() = assertEquals(listOf("loaded", "show:1", "close:0"), playSplash("20418"))

    @Test
    fun topOnSplash() = assertEquals(listOf("loaded", "show:1", "close:0"), playSplash("20419"))

    /** Loads a feed (or draw) position, then puts its first view on screen: the events until its exposure. */
    private fun playViews(position: String, draw: Boolean = false): List<String> {
        AdTestRig.startAds(app, 10021L)
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val events = mutableListOf<String>()
        val config = FeedConfig.Builder().codeId(position).loadCount(2).build()
        val listener = AdEvents(events) { container.addView(views[0].view) }
        if (draw) DrawAd(activity, config).loadAd(listener) else FeedAd(activity, config).loadAd(listener)
        AdTestRig.waitFor({ "events=$events" }) { "show" in events || "loadFail" in events }
        return events
    }

    @Test
    fun gdtFeed() = assertEquals(listOf("loaded:2", "show"), playViews("20420"))

    @Test
    fun gdtDraw() = assertEquals(listOf("loaded:2", "show"), playViews("20421", draw = true))

    @Test
    fun ksFeed() = assertEquals(listOf("loaded:2", "show"), playViews("20422"))

    /** The KS draw ads a load gave hear the bidding's win. */
    @Test
    fun ksDrawAdsHearTheWin() {
        val wins = mutableListOf<Int>()
        val loader = KsDrawAdLoader {}
        val ad = object : KsDrawAd() { override fun setBidEcpm(ecpm: Int, highestLossPrice: Int) { wins += ecpm } }
        DrawAdLoadListener2(loader, LoadAd(), activity).onDrawAdLoad(mutableListOf(ad))
        loader.notifyWin(null, null)
        assertEquals(listOf(0), wins)
    }

    @Test
    fun ksBanner() {
        AdTestRig.startAds(app, 10021L)
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        assertEquals(listOf("loaded", "show:1"), AdTestRig.playBanner(activity, container, "20423"))
    }
}
