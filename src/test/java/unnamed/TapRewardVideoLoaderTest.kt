package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdHelper
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.dalroza.yuzhang.adsdk.RewardEvents
import com.tapsdk.tapad.stub.activity.Stub_Standard_Portrait_Activity
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.teltalor.StandInAdServer
import java.time.Duration

/**
 * A rewarded position whose source is TapAd (stand-in ad server app 22700, position 22701): the Teltalor SDK reaches the
 * Tap adapter, the SDK's reward screen plays, and its events come back.
 */
@RunWith(RobolectricTestRunner::class)
class TapRewardVideoLoaderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() = AdTestRig.startAds(app, 22700L)

    @After
    fun tearDown() = StandInAdServer.setPosition(AdHelper.REWARD_POSITION_ID, null)

    private fun waitFor(condition: () -> Boolean) = AdTestRig.waitFor({ "events=$events" }, condition)

    private fun load(position: String) {
        val ad = RewardVideoAd(activity, RewardVideoConfig.Builder().codeId(position).build())
        ad.loadAd(object : RewardEvents(events, { ad.show(activity) }) {
            override fun onLoadFail(error: AdError?) { events += "loadFail:${error?.errorCode},${error?.errorMsg}" }
        })
    }

    @Test
    fun tapSourceLoadsShowsAndRewards() {
        load("22701")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(Stub_Standard_Portrait_Activity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        screen.closeButton.performClick()
        assertEquals(listOf("loaded", "show", "reward", "complete", "close"), events)
    }

    @Test
    fun tapSourceWithoutSpaceIdFailsTheLoad() {
        StandInAdServer.setPosition(AdHelper.REWARD_POSITION_ID, """{"biddingType":1,"parallelNum":1,"biddingTime":5000,
            "targetTime":5000,"totalTime":15000,"biddingPositions":[{"thirdAppId":"standin-tap-app",
            "thirdPositionId":"0","thirdSourceId":"taptap","pr":10000}]}""")
        load(AdHelper.REWARD_POSITION_ID)
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("loadFail:${com.tapsdk.tapad.TapAdNative.ERROR_INVALID_SPACE_ID},invalid space id: 0"), events)
    }
}
