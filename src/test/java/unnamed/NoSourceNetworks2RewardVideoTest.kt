package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Teltalor rewarded videos whose position's one source is BeiZi, UBiX, Vlion, AdVista or MiPai, and JD's splash
 * (stand-in ad server app 10022, positions 20501-20506): the adapter factory hands each load to the network's adapter, and the network's
 * events (or its failure) come back through the Teltalor listener.
 */
@RunWith(RobolectricTestRunner::class)
class NoSourceNetworks2RewardVideoTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun play(position: String): List<String> {
        AdTestRig.startAds(app, 10022L)
        return AdTestRig.playRewardVideo(activity, position)
    }

    @Test
    fun beiZi() = assertEquals(listOf("loaded", "show", "complete", "reward", "close"), play("20501"))

    @Test
    fun uBiX() = assertEquals(listOf("loaded", "show", "complete", "reward", "close"), play("20502"))

    @Test
    fun vlion() = assertEquals(listOf("loaded", "show", "complete", "reward", "close"), play("20503"))

    @Test
    fun adVista() = assertEquals(listOf("loaded", "show", "reward", "close"), play("20504"))

    @Test
    fun miPaiHasNoAd() = assertEquals(listOf("loadFail"), play("20505"))

    @Test
    fun jdSplashHasNoAd() {
        AdTestRig.startAds(app, 10022L)
        val events = mutableListOf<String>()
        SplashAd(activity, SplashConfig.Builder().codeId("20506").build()).loadAd(AdEvents(events))
        AdTestRig.waitFor({ "events=$events" }) { events.isNotEmpty() }
        assertEquals(listOf("loadFail"), events)
    }
}
