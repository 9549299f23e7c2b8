package unnamed

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.loadAd.bannerAd.BannerAd
import com.teltalor.sdk.loadAd.bannerAd.config.BannerConfig
import com.teltalor.sdk.loadAd.drawAd.DrawAd
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Teltalor positions whose source is JuT, Wangmai, Milavex, Meishu or YouT (stand-in ad server app 10061, whose only
 * networks are these five, so its init runs through their init branches; positions 224xx) reach the networks' adapters,
 * and the events come back through the Teltalor listeners.
 */
@RunWith(RobolectricTestRunner::class)
class SmallNetsTeltalorAdTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()
    private val listener = AdEvents(events)

    @Before
    fun startAds() = AdTestRig.startAds(app, 10061L)

    private fun waitLoaded() = AdTestRig.waitFor({ "events=$events" }) { events.isNotEmpty() }

    private fun splash(position: String): List<String> {
        val splash = SplashAd(activity, SplashConfig.Builder().codeId(position).build())
        splash.loadAd(listener)
        waitLoaded()
        splash.show(container)
        container.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return events
    }

    private fun feed(position: String) = playView { FeedAd(activity, FeedConfig.Builder().codeId(position).build()).loadAd(listener) }

    private fun draw(position: String) = playView { DrawAd(activity, FeedConfig.Builder().codeId(position).build()).loadAd(listener) }

    /** Loads a feed (or draw), puts its one view on screen and clicks it: the events. */
    private fun playView(load: () -> Unit): List<String> {
        load()
        waitLoaded()
        val view = listener.views.single().view!!
        container.addView(view)
        view.performClick()
        return events
    }

    @Test
    fun juTFeed() = assertEquals(listOf("loaded:1", "show", "click"), feed("22401"))

    @Test
    fun wangmaiSplash() {
        assertEquals(listOf("loaded", "show", "click", "close"), splash("22402"))
        assertEquals(0, container.childCount)
    }

    @Test
    fun meishuSplash() {
        assertEquals(listOf("loaded", "show", "click", "close"), splash("22405"))
        assertEquals(0, container.childCount)
    }

    @Test
    fun meishuBanner() {
        val banner = BannerAd(activity, BannerConfig.Builder().codeId("22406").build())
        banner.loadAd(listener)
        waitLoaded()
        banner.show(container)
        shadowOf(Looper.getMainLooper()).idle()
        container.getChildAt(0).performClick()
        assertEquals(listOf("loaded", "show", "click"), events)
    }

    @Test
    fun meishuDraw() = assertEquals(listOf("loaded:1", "show", "click"), draw("22407"))

    @Test
    fun youTSplash() {
        assertEquals(listOf("loaded", "show", "click", "close"), splash("22408"))
        assertEquals(0, container.childCount)
    }

    @Test
    fun youTDraw() = assertEquals(listOf("loaded:1", "show", "videoStart", "click"), draw("22409"))

    @Test
    fun milavexSplash() {
        assertEquals(listOf("loaded", "show", "click", "close"), splash("22403"))
        assertEquals(0, container.childCount)
    }

    /** Milavex's stand-in service has no fill for native ads: the failure reaches the feed listener. */
    @Test
    fun milavexFeedNoFill() {
        FeedAd(activity, FeedConfig.Builder().codeId("22404").build()).loadAd(listener)
        waitLoaded()
        assertEquals(listOf("loadFail"), events)
    }

    @Test
    fun youTFeed() = assertEquals(listOf("loaded:1", "show", "click"), feed("22410"))
}
