package com.dalroza.yuzhang.adsdk

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.teltalor.StandInAdServer
import unnamed.LocalAdDataStore

/** AdHelper against the SDK, the AdView stand-in network and the stand-in ad server. */
@RunWith(RobolectricTestRunner::class)
class AdHelperTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() = AdTestRig.startAds(app)

    @After
    fun tearDown() = StandInAdServer.setPosition(AdHelper.REWARD_POSITION_ID, null)

    private fun waitFor(condition: () -> Boolean) = AdTestRig.waitFor({ "events=$events" }, condition)

    private fun watchVideo() = AdTestRig.watchVideo(activity)

    private fun showAd() = AdHelper.showRewardAd(
        activity,
        onReward = { events += "reward" },
        onFailed = { events += "failed" },
        onStartLoading = { events += "start" },
        onStopLoading = { events += "stop" },
        onRateLimited = { events += "limited:" + (if (it > 0) "cooldown" else "quota") },
        onLoadFailure = { events += "loadFailure:$it" }
    )

    /** The behaviour types (SDKRequestBehaviorTypeEnum) uploaded after the first `skip` uploads. */
    private fun behaviours(skip: Int) = StandInAdServer.requests().filter { it.startsWith("/api/behaviorData/v1/addRequestAdData ") }
        .drop(skip).map { JSONObject(it.substringAfter(' ')).optInt("requestBehaviorType") }

    @Test
    fun rewardedAdReportsItsBehaviours() {
        val uploaded = behaviours(0).size
        showAd()
        watchVideo()
        // the loading dialog closes when the video shows, and again at its close
        assertEquals(listOf("start", "stop", "reward", "stop"), events)
        // load, loaded, show, reward, close
        waitFor { behaviours(uploaded).size >= 5 }
        assertEquals(listOf(1, 2, 4, 6, 7), behaviours(uploaded).sorted()) // uploads may arrive in any order
    }

    @Test
    fun dailyCountStartsAgainOnANewDay() {
        activity.getSharedPreferences("ad_helper", Context.MODE_PRIVATE).edit()
            .putString("count_day", "2000-01-01").putInt("count", AdHelper.DAILY_LIMIT).commit()
        showAd()
        watchVideo()
        assertEquals(listOf("start", "stop", "reward", "stop"), events)
    }

    @Test
    fun floorSourceLoadsWhenNoBidAndUnknownSourceFails() {
        val source = """{"thirdAppId":"standin-adview-app","thirdPositionId":"standin-adview-reward","thirdSourceId":"%s","pr":10000}"""
        val timings = """"biddingType":1,"parallelNum":1,"biddingTime":5000,"targetTime":5000,"totalTime":15000"""
        StandInAdServer.setPosition(AdHelper.REWARD_POSITION_ID, """{$timings,"floorPositions":[${source.format("adview")}]}""")
        showAd()
        watchVideo()
        assertEquals(listOf("start", "stop", "reward", "stop"), events)

        events.clear()
        activity.getSharedPreferences("ad_helper", Context.MODE_PRIVATE).edit().clear().commit()
        LocalAdDataStore.getInstance(app).putString("posin_data_${AdHelper.REWARD_POSITION_ID}", "").apply()
        StandInAdServer.setPosition(AdHelper.REWARD_POSITION_ID, """{$timings,"biddingPositions":[${source.format("no-such-network")}]}""")
        showAd()
        waitFor { events.size == 2 }
        assertEquals(listOf("start", "loadFailure:广告加载异常"), events)
    }
}
