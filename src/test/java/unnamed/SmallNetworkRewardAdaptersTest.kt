package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdHelper
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.seldenix.ssp.ad.core.impl.AdActivity
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener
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
        ad.loadAd(object : RewardVideoListener {
            override fun onLoadSuccess() { events += "loaded"; ad.show(activity) }
            override fun onLoadFail(error: AdError?) { events += "loadFail" }
            override fun onShow() { events += "show" }
            override fun onClick() { events += "click" }
            override fun onAdClose() { events += "close" }
            override fun onVideoComplete() { events += "complete" }
            override fun onRewardVerify() { events += "reward" }
            override fun onShowFail(error: String) { events += "showFail" }
        })
        AdTestRig.waitFor({ "events=$events" }) { openYouTPlayer(); "show" in events || "loadFail" in events }
        // the stand-in video plays for a second on the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return events
    }

    /** Plays the system's part for YouT, whose ads play in the SDK's own activity: opens it once started. */
    private fun openYouTPlayer() {
        if (shadowOf(activity).peekNextStartedActivity()?.component?.className != AdActivity::class.java.name) return
        Robolectric.buildActivity(AdActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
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
