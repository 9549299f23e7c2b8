package unnamed

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * TopOn's banner, feed and interstitial (stand-in ad server app 10021, positions 22200-22202): the adapter factory
 * hands each load to the TopOn adapter, and the stand-in's events come back through the Teltalor listener.
 */
@RunWith(RobolectricTestRunner::class)
class TopOnAdTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()

    @Test
    fun banner() {
        AdTestRig.startAds(app, 10021L)
        val events = AdTestRig.playBanner(activity, container, "22200")
        (container.getChildAt(0) as FrameLayout).getChildAt(0).performClick()
        assertEquals(listOf("loaded", "show:1", "click"), events)
    }

    @Test
    fun feedRendersTheSelfRenderViewAndClosesIt() {
        AdTestRig.startAds(app, 10021L)
        val listener = AdEvents(events)
        FeedAd(activity, FeedConfig.Builder().codeId("22201").loadCount(1).build()).loadAd(listener)
        AdTestRig.waitFor({ "events=$events" }) { events.any { it.startsWith("loaded") } || "loadFail" in events }
        val view = listener.views[0].view!!
        container.addView(view)
        assertEquals("TopOn stand-in ad", view.findViewById<android.widget.TextView>(R.id.native_title)!!.text)
        view.findViewById<View>(R.id.native_close)!!.performClick()
        assertEquals(listOf("loaded:1", "close"), events)
    }

    @Test
    fun interstitial() {
        AdTestRig.startAds(app, 10021L)
        assertEquals(listOf("loaded", "show", "close"), AdTestRig.playInterstitial(activity, "22202"))
    }
}
