package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A Teltalor rewarded video whose position's source is DM reaches the DM adapter and the DM SDK. */
@RunWith(RobolectricTestRunner::class)
class DomobRewardVideoTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    private val listener = object : RewardVideoListener {
        override fun onLoadSuccess() { events += "loaded" }
        override fun onLoadFail(error: AdError?) { events += "loadFail" }
        override fun onShow() { events += "show" }
        override fun onClick() { events += "click" }
        override fun onAdClose() { events += "close" }
        override fun onVideoComplete() { events += "complete" }
        override fun onRewardVerify() { events += "reward" }
        override fun onShowFail(error: String) { events += "showFail" }
    }

    @Test
    fun rewardedVideoFromDmLoadsShowsAndRewards() {
        AdTestRig.startAds(app)
        val ad = RewardVideoAd(activity, RewardVideoConfig.Builder().codeId("20101").build())
        ad.loadAd(listener)
        AdTestRig.waitFor({ "events=$events" }) { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)
        ad.show(activity)
        AdTestRig.waitFor({ "events=$events" }) { "close" in events }
        assertEquals(listOf("loaded", "show", "complete", "reward", "close"), events)
    }
}
