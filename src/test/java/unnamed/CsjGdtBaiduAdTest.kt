package unnamed

import android.app.Application
import android.os.Looper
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
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The CSJ (GroMore), GDT and Baidu adapters beyond the rewarded video (stand-in ad server app 10021, positions
 * 22101-22109): a load of a position whose one source is the network reaches its adapter through the adapter
 * factory, and the network's events come back through the Teltalor listener.
 */
@RunWith(RobolectricTestRunner::class)
class CsjGdtBaiduAdTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()

    private fun waitFor(done: () -> Boolean): List<String> {
        AdTestRig.waitFor({ "events=$events" }, done)
        return events
    }

    @Test
    fun csjInterstitial() {
        AdTestRig.startAds(app, 10021L)
        assertEquals(listOf("loaded", "show", "close"), AdTestRig.playInterstitial(activity, "22101"))
    }

    @Test
    fun csjSplash() {
        AdTestRig.startAds(app, 10021L)
        val splash = SplashAd(activity, SplashConfig.Builder().codeId("22102").build())
        splash.loadAd(object : AdEvents(events, { splash.show(container) }) {
            override fun onShow() { events += "show:${container.childCount}" }
            override fun onAdClose() { events += "close:${container.childCount}" }
        })
        waitFor { events.any { it.startsWith("show") || it == "loadFail" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("loaded", "show:1", "close:0"), events)
    }

    /** Loads a feed (or draw) position, then puts its first view on screen: the events until its exposure. */
    private fun playViews(position: String, draw: Boolean = false): List<String> {
        AdTestRig.startAds(app, 10021L)
        val config = FeedConfig.Builder().codeId(position).loadCount(2).build()
        val listener = AdEvents(events) { container.addView(views[0].view) }
        if (draw) DrawAd(activity, config).loadAd(listener) else FeedAd(activity, config).loadAd(listener)
        return waitFor { "show" in events || "loadFail" in events }
    }

    @Test
    fun csjFeed() = assertEquals(listOf("loaded:2", "show"), playViews("22103"))

    @Test
    fun groMoreFeed() = assertEquals(listOf("loaded:2", "show"), playViews("22104"))

    @Test
    fun csjDraw() = assertEquals(listOf("loaded:2", "show", "videoStart"), playViews("22105", draw = true))

    @Test
    fun baiduFeed() = assertEquals(listOf("loaded:1", "show"), playViews("22109"))

    @Test
    fun groMoreDraw() = assertEquals(listOf("loaded:2", "show"), playViews("22106", draw = true))

    private fun playBanner(position: String): List<String> {
        AdTestRig.startAds(app, 10021L)
        return AdTestRig.playBanner(activity, container, position)
    }

    @Test
    fun csjBanner() = assertEquals(listOf("loaded", "show:1"), playBanner("22107"))

    @Test
    fun gdtBanner() = assertEquals(listOf("loaded", "show:1"), playBanner("22108"))
}
