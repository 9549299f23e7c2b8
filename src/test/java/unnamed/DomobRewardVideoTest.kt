package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdEvents
import com.dalroza.yuzhang.adsdk.RewardEvents
import com.bririvan.sdk.DMAdSdkTest
import com.dalroza.yuzhang.adsdk.AdTestRig
import android.widget.FrameLayout
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import org.junit.Assert.assertEquals
import android.view.View
import android.view.MotionEvent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A Teltalor rewarded video (splash, interstitial) whose position's source is DM reaches the DM adapter and the DM SDK. */
@RunWith(RobolectricTestRunner::class)
class DomobRewardVideoTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    /** DM's rewarded video is its own: the ad comes from the stand-in DM ad server and shows on its reward page, which rewards at the countdown's end and closes from its close button. */
    @Test
    fun rewardedVideoFromDmLoadsShowsAndRewards() {
        AdTestRig.startAds(app)
        DMAdSdkTest.serveAds(app)
        val ad = RewardVideoAd(activity, RewardVideoConfig.Builder().codeId("20101").build())
        ad.loadAd(RewardEvents(events))
        AdTestRig.waitFor({ "events=$events" }) { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)
        ad.show(activity)
        DMAdSdkTest.playRewardPage(app, events)
        AdTestRig.waitFor({ "events=$events" }) { "close" in events }
        assertEquals(listOf("loaded", "show", "reward", "complete", "close"), events)
    }

    /** DM's splash is its own view: the ad comes from the stand-in DM ad server, and it closes when its countdown ends. */
    @Test
    fun splashFromDm() {
        AdTestRig.startAds(app)
        DMAdSdkTest.serveAds(app)
        val splash = SplashAd(activity, SplashConfig.Builder().codeId("20102").build())
        splash.loadAd(AdEvents(events))
        AdTestRig.waitFor({ "events=$events" }) { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)
        splash.show(FrameLayout(activity).also { activity.setContentView(it) })
        AdTestRig.waitFor({ "events=$events" }) { "show" in events }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        AdTestRig.waitFor({ "events=$events" }) { "close" in events }
        assertEquals(listOf("loaded", "show", "close"), events)
    }

    /** DM's interstitial is its own page: the ad comes from the stand-in DM ad server, the page closes from its close button. */
    @Test
    fun interstitialFromDm() {
        AdTestRig.startAds(app)
        DMAdSdkTest.serveAds(app)
        val interstitial = InterstitialAd(activity, InterstitialConfig.Builder().codeId("20103").build())
        interstitial.loadAd(AdEvents(events))
        AdTestRig.waitFor({ "events=$events" }) { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)
        interstitial.show(activity)
        AdTestRig.waitFor({ "events=$events" }) { "show" in events }
        val close = ShadowDialog.getLatestDialog().findViewById<View>(com.bririvan.sdk.ads.R.id.dm_ads_interaction_close)!!
        close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        AdTestRig.waitFor({ "events=$events" }) { "close" in events }
        assertEquals(listOf("loaded", "show", "close"), events)
    }

    /** DM's template feed is its own view: the ad comes from the stand-in DM ad server, and it reports its exposure once on screen. */
    @Test
    fun feedTemplateFromDmLoadsItsRenderedView() {
        AdTestRig.startAds(app)
        DMAdSdkTest.serveAds(app)
        val listener = AdEvents(events)
        FeedAd(activity, FeedConfig.Builder().codeId("22500").build()).loadAd(listener)
        AdTestRig.waitFor({ "events=$events" }) { events.isNotEmpty() }
        assertEquals(listOf("loaded:1"), events)
        activity.setContentView(listener.views.single().view)
        AdTestRig.waitFor({ "events=$events" }) { "show" in events }
        assertEquals(listOf("loaded:1", "show"), events)
    }
}
