package unnamed

import android.os.Looper
import android.util.Pair
import androidx.activity.ComponentActivity
import com.seldenix.ssp.ad.core.impl.AdActivity
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The adapter factory with an interstitial source of a small network (the Teltalor interstitial entry is not in
 * the build): the test plays the entry's part (loads through AdLoader, sets the listener, shows).
 */
@RunWith(RobolectricTestRunner::class)
class SmallNetworkInterstitialAdaptersTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    private fun showInterstitial(source: String): List<String> {
        var result: Pair<Boolean, BaseAdController>? = null
        val position = PositionData.PositionsData(thirdPositionId = "standin-$source-interstitial", thirdSourceId = source)
        AdLoader(activity, null, PostionEnum.TYPE_interaction.code).loadAd("track-1", position) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        events += "loaded ${result?.first}"
        val ad = result!!.second
        ad.setInterstitialListener(object : AdInterstitialListener {
            override fun onShow() { events += "show" }
            override fun onClick() { events += "click" }
            override fun onAdClose() { events += "close" }
            override fun onShowFail(error: String?) { events += "showFail" }
        })
        ad.setShowActivity(activity)
        ad.show()
        openYouTPlayer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return events
    }

    /** Plays the system's part for YouT, whose ads play in the SDK's own activity: opens it once started. */
    private fun openYouTPlayer() {
        if (shadowOf(activity).peekNextStartedActivity()?.component?.className != AdActivity::class.java.name) return
        Robolectric.buildActivity(AdActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
    }

    private val shown = listOf("loaded true", "show", "close")

    @Test
    fun youT() = assertEquals(shown, showInterstitial("yout"))

    @Test
    fun milavex() = assertEquals(shown, showInterstitial("milavex"))

    @Test
    fun wangmai() = assertEquals(shown, showInterstitial("maimeng"))

    @Test
    fun juT() = assertEquals(shown, showInterstitial("jut"))

    @Test
    fun meishu() = assertEquals(shown, showInterstitial("meishu"))

}
