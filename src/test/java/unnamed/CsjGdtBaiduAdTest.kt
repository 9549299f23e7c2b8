package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.interstitial.InterstitialListener
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.SplashListener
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
    fun csjInterstitial(): Unit {
        AdTestRig.startAds(app, 10021L)
        val ad = InterstitialAd(activity, InterstitialConfig.Builder().codeId("22101").build())
        ad.loadAd(object : InterstitialListener {
            override fun onLoadSuccess() { events += "loaded"; ad.show(activity) }
            override fun onLoadFail(error: AdError?) { events += "loadFail" }
            override fun onShow() { events += "show" }
            override fun onClick() { events += "click" }
            override fun onAdClose() { events += "close" }
            override fun onShowFail(error: String?) { events += "showFail" }
        })
        assertEquals(listOf("loaded", "show", "close"), waitFor { "close" in events || "loadFail" in events })
    }

    @Test
    fun csjSplash() {
        AdTestRig.startAds(app, 10021L)
        val splash = SplashAd(activity, SplashConfig.Builder().codeId("22102").build())
        splash.loadAd(object : SplashListener {
            override fun onLoadSuccess() { events += "loaded"; splash.show(container) }
            override fun onLoadFail(error: AdError?) { events += "loadFail" }
            override fun onShow() { events += "show:${container.childCount}" }
            override fun onClick() { events += "click" }
            override fun onAdClose() { events += "close:${container.childCount}" }
            override fun onShowFail(error: String?) { events += "showFail" }
        })
        waitFor { events.any { it.startsWith("show") || it == "loadFail" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("loaded", "show:1", "close:0"), events)
    }
}
