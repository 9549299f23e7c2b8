package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.loadAd.bannerAd.BannerAd
import com.teltalor.sdk.loadAd.bannerAd.BannerListener
import com.teltalor.sdk.loadAd.bannerAd.config.BannerConfig
import com.teltalor.sdk.loadAd.drawAd.DrawAd
import com.teltalor.sdk.loadAd.drawAd.DrawListener
import com.teltalor.sdk.loadAd.feedAd.FeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.SplashListener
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
    private var views: List<NativeAdView>? = null

    private open inner class Events {
        fun onLoadSuccess() { events += "loaded" }
        fun onLoadSuccess(views: List<NativeAdView>) { this@SmallNetsTeltalorAdTest.views = views; events += "loaded" }
        fun onLoadFail(error: AdError?) { events += "fail" }
        fun onShow() { events += "show" }
        fun onClick() { events += "click" }
        fun onAdClose() { events += "close" }
        fun onShowFail(error: String?) { events += "showFail" }
    }

    private open inner class FeedEvents : Events(), FeedListener {
        override fun onADShow(view: View?) { events += "show" }
        override fun onClick(view: View?) { events += "click" }
        override fun onAdClose(view: View?) { events += "close" }
    }

    @Before
    fun startAds() = AdTestRig.startAds(app, 10061L)

    private fun waitLoaded() = AdTestRig.waitFor({ "events=$events" }) { events.isNotEmpty() }

    private fun splash(position: String): List<String> {
        val splash = SplashAd(activity, SplashConfig.Builder().codeId(position).build())
        splash.loadAd(object : Events(), SplashListener {})
        waitLoaded()
        splash.show(container)
        container.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return events
    }

    private fun feed(position: String): List<String> {
        FeedAd(activity, FeedConfig.Builder().codeId(position).build()).loadAd(FeedEvents())
        waitLoaded()
        val view = views!!.single().view!!
        container.addView(view)
        view.performClick()
        return events
    }

    private fun draw(position: String): List<String> {
        DrawAd(activity, FeedConfig.Builder().codeId(position).build()).loadAd(object : Events(), DrawListener {
            override fun onVideoStart() { events += "video" }
            override fun onVideoPause() {}
            override fun onVideoResume() {}
            override fun onVideoCompleted() {}
        })
        waitLoaded()
        val view = views!!.single().view!!
        container.addView(view)
        view.performClick()
        return events
    }

    @Test
    fun juTFeed() = assertEquals(listOf("loaded", "show", "click"), feed("22401"))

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
        banner.loadAd(object : Events(), BannerListener {})
        waitLoaded()
        banner.show(container)
        shadowOf(Looper.getMainLooper()).idle()
        container.getChildAt(0).performClick()
        assertEquals(listOf("loaded", "show", "click"), events)
    }

    @Test
    fun meishuDraw() = assertEquals(listOf("loaded", "show", "click"), draw("22407"))

    @Test
    fun youTSplash() {
        assertEquals(listOf("loaded", "show", "click", "close"), splash("22408"))
        assertEquals(0, container.childCount)
    }

    @Test
    fun youTDraw() = assertEquals(listOf("loaded", "show", "video", "click"), draw("22409"))

    @Test
    fun milavexSplash() {
        assertEquals(listOf("loaded", "show", "click", "close"), splash("22403"))
        assertEquals(0, container.childCount)
    }

    /** Milavex's stand-in service has no fill for native ads: the failure reaches the feed listener. */
    @Test
    fun milavexFeedNoFill() {
        FeedAd(activity, FeedConfig.Builder().codeId("22404").build()).loadAd(FeedEvents())
        waitLoaded()
        assertEquals(listOf("fail"), events)
    }

    @Test
    fun youTFeed() = assertEquals(listOf("loaded", "show", "click"), feed("22410"))
}
