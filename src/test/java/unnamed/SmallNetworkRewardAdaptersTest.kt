package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdHelper
import com.dalroza.yuzhang.adsdk.RewardEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.seldenix.ssp.ad.core.impl.AdActivity
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.teltalor.StandInAdServer

/** A rewarded position whose source is one of the small networks: the SDK reaches its adapter and the events come back. */
@RunWith(RobolectricTestRunner::class)
class SmallNetworkRewardAdaptersTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() = AdTestRig.startAds(app)

    @After
    fun tearDown() = StandInAdServer.setPosition(AdHelper.REWARD_POSITION_ID, null)

    private fun watchRewardedAd(source: String, positionId: String = "standin-$source-reward"): List<String> {
        StandInAdServer.setPosition(AdHelper.REWARD_POSITION_ID, """{"biddingType":1,"parallelNum":1,"biddingTime":5000,
            "targetTime":5000,"totalTime":15000,"biddingPositions":[{"thirdAppId":"standin-$source-app",
            "thirdPositionId":"$positionId","thirdSourceId":"$source","pr":10000}]}""")
        val ad = RewardVideoAd(activity, RewardVideoConfig.Builder().codeId(AdHelper.REWARD_POSITION_ID).build())
        ad.loadAd(RewardEvents(events) { ad.show(activity) })
        // YouT's ads play in its own activity
        AdTestRig.waitFor({ "events=$events" }) { AdTestRig.openStarted(activity, AdActivity::class.java); "show" in events || "loadFail" in events }
        // the stand-in video plays for a second on the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return events
    }

    private val watched = listOf("loaded", "show", "complete", "reward", "close")

    @Test
    fun youT() = assertEquals(watched, watchRewardedAd("yout"))

    @Test
    fun juT() = assertEquals(watched, watchRewardedAd("jut"))

    @Test
    fun milavex() = assertEquals(listOf("loaded", "show", "reward", "close"), watchRewardedAd("milavex"))

    @Test
    fun meishu() = assertEquals(watched, watchRewardedAd("meishu"))

    @Test
    fun wangmai() = assertEquals(watched, watchRewardedAd("maimeng"))
}
