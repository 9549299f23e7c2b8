package unnamed

import android.os.Looper
import com.dalroza.yuzhang.adsdk.AdEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import android.util.Pair
import androidx.activity.ComponentActivity
import com.seldenix.ssp.ad.core.impl.AdActivity
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The adapter factory with an interstitial source of a small network: the test plays the Teltalor entry's part
 * (loads through AdLoader, sets the listener, shows).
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
        ad.setInterstitialListener(AdEvents(events))
        ad.setShowActivity(activity)
        ad.show()
        AdTestRig.openStarted(activity, AdActivity::class.java) // YouT's ads play in its own activity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return events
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

    /** YouT's video is skipped, then the ad dismissed: one close. */
    @Test
    fun youTSkipThenDismissClosesOnce() {
        val adapter = YouTInterstitialAdapter {}
        adapter.setInterstitialListener(AdEvents(events))
        InterstitialInteractionCallback(adapter).apply { onSkippedVideo(); onAdDismiss() }
        assertEquals(listOf("close"), events)
    }

}
