package unnamed

import android.os.Looper
import com.dalroza.yuzhang.adsdk.AdEvents
import android.util.Pair
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.seldenix.ssp.ad.api.splash.SASplashAd
import com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener
import com.teltalor.sdk.loadAd.model.LoadAd
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The adapter factory with a JuT splash source; the test plays the Teltalor splash entry's part. */
@RunWith(RobolectricTestRunner::class)
class SmallNetworkSplashAdaptersTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()

    @Test
    fun juTSplashShowsIsClickedAndCloses() {
        var result: Pair<Boolean, BaseAdController>? = null
        val position = PositionData.PositionsData(thirdPositionId = "standin-jut-splash", thirdSourceId = "jut")
        AdLoader(activity, null, PostionEnum.TYPE_splash.code).loadAd("track-1", position) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        val splash = result!!.second
        assertEquals(true, result!!.first && splash.isReady())
        splash.setSplashListener(AdEvents(events))
        splash.setViewGroup(container)
        splash.show()
        container.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(listOf("show", "click", "close"), events)
        assertEquals(0, container.childCount)
    }

    /** YouT's splash comes with a fractional price: it loads, the price cut to whole units. */
    @Test
    fun youTSplashWithAFractionalPriceLoads() {
        var result: Pair<Boolean, BaseAdController>? = null
        val adapter = SplashAdapter { result = it }
        val ad = object : SASplashAd {
            override fun getEcpm() = "12.5"
            override fun setSplashAdInteractionListener(listener: SASplashAdInteractionListener?) {}
            override fun destroy() {}
        }
        SaSplashLoadListener(adapter, LoadAd()).onSplashAdLoad(ad)
        assertEquals(true, result?.first)
        assertEquals(12, adapter.getEcpm())
    }
}
