package unnamed

import android.os.Looper
import android.util.Pair
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.dalroza.yuzhang.adsdk.AdEvents
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The adapter factory with a TapAd source: the test plays the Teltalor entry's part (loads through AdLoader,
 * sets the listener, shows).
 */
@RunWith(RobolectricTestRunner::class)
class TapAdLoaderTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()

    private fun load(type: PostionEnum): BaseAdController {
        var result: Pair<Boolean, BaseAdController>? = null
        val source = PositionData.PositionsData(thirdPositionId = "30001", thirdSourceId = "taptap")
        AdLoader(activity, null, type.code).loadAd("track-1", source) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(result!!.first)
        assertTrue(result!!.second.isReady())
        return result!!.second
    }

    @Test
    fun bannerShowsInTheContainerAndReportsClick() {
        val banner = load(PostionEnum.TYPE_banner)
        banner.setBannerListener(AdEvents(events))
        banner.setViewGroup(container)
        banner.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((banner as TapBannerAdLoader).tapBannerAd is com.tapsdk.tapad.BannerAdImpl)
        container.getChildAt(0).performClick()
        assertEquals(listOf("show", "click"), events)
        banner.destroy4()
        assertEquals(0, container.childCount)
    }

    @Test
    fun interstitialShowsAndCloses() {
        val interstitial = load(PostionEnum.TYPE_interaction)
        interstitial.setInterstitialListener(AdEvents(events))
        interstitial.setShowActivity(activity)
        interstitial.show()
        assertEquals(listOf("show", "close"), events)
    }

    @Test
    fun splashShowsThenClosesWhenItsTimeIsOver() {
        val splash = load(PostionEnum.TYPE_splash)
        splash.setSplashListener(AdEvents(events))
        splash.setViewGroup(container)
        splash.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("show"), events)
        // Robolectric's window stays GONE for its views: the test plays it showing
        container.dispatchWindowVisibilityChanged(android.view.View.VISIBLE)
        // the SDK's splash view counts down its 5 seconds (from its first frame)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(listOf("show", "close"), events)
    }
}
