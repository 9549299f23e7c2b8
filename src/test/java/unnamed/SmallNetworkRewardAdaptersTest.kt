package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.RewardEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.seldenix.ssp.ad.core.impl.AdActivity
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rewarded positions of the small networks (stand-in ad server app 10061, positions 22411-22415): the SDK reaches
 * each network's adapter and the events come back.
 */
@RunWith(RobolectricTestRunner::class)
class SmallNetworkRewardAdaptersTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() = AdTestRig.startAds(app, 10061L)

    private fun watchRewardedAd(position: String): List<String> {
        val ad = RewardVideoAd(activity, RewardVideoConfig.Builder().codeId(position).build())
        ad.loadAd(RewardEvents(events) { ad.show(activity) })
        // YouT's ads play in its own activity
        AdTestRig.waitFor({ "events=$events" }) { AdTestRig.openStarted(activity, AdActivity::class.java); "show" in events || "loadFail" in events }
        // the stand-in video plays for a second on the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return events
    }

    private val watched = listOf("loaded", "show", "complete", "reward", "close")

    @Test
    fun youT() = assertEquals(watched, watchRewardedAd("22415"))

    @Test
    fun juT() = assertEquals(watched, watchRewardedAd("22411"))

    @Test
    fun milavex() = assertEquals(listOf("loaded", "show", "reward", "close"), watchRewardedAd("22413"))

    @Test
    fun meishu() = assertEquals(watched, watchRewardedAd("22414"))

    @Test
    fun wangmai() = assertEquals(watched, watchRewardedAd("22412"))

    /** Meishu's video is skipped, then the ad closed: one close. */
    @Test
    fun meishuSkipThenCloseClosesOnce() {
        val adapter = MsRewardVideoAdapter {}
        adapter.setRewardVideoListener(RewardEvents(events))
        MeishuRewardMediaListener(adapter, LoadAd()).onSkippedVideo()
        MeishuRewardListener(adapter, LoadAd()).onAdClosed()
        assertEquals(listOf("close"), events)
    }
}
