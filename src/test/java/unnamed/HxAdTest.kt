package unnamed

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdEvents
import com.dalroza.yuzhang.adsdk.RewardEvents
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.nativeAd.FeedAd
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import com.welbetia.sdk.HxPageRig
import com.welbetia.sdk.api.HXConfig
import com.welbetia.sdk.api.HXSdk
import com.welbetia.sdk.api.listener.HXOnInitListener
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAd
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdListener
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Teltalor positions whose source is HX reach the HX adapters, and the HX events come back through the Teltalor listeners. */
@RunWith(RobolectricTestRunner::class)
class HxAdTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()
    private val listener = AdEvents(events)

    private fun waitLoaded() = AdTestRig.waitFor({ "events=$events" }) { events.isNotEmpty() }

    @Test
    fun rewardedVideoShowsAndRewards() {
        AdTestRig.startAds(app)
        val ad = RewardVideoAd(activity, RewardVideoConfig.Builder().codeId("21201").build())
        ad.loadAd(RewardEvents(events))
        waitLoaded()
        ad.show(activity)
        val page = HxPageRig.openPage(activity)
        assertEquals(listOf("loaded", "show", "complete", "reward"), events)
        HxPageRig.closeMark(page).performClick()
        assertEquals(listOf("loaded", "show", "complete", "reward", "close"), events)
        assertTrue(page.isFinishing)
    }

    @Test
    fun splashShowsInItsContainerReportsClickThenCloses() {
        AdTestRig.startAds(app)
        val splash = SplashAd(activity, SplashConfig.Builder().codeId("21202").build())
        splash.loadAd(listener)
        waitLoaded()
        splash.show(container)
        container.getChildAt(0).performClick()
        assertEquals(listOf("loaded", "show", "click"), events)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "show", "click", "close"), events)
        assertEquals(0, container.childCount)
    }

    @Test
    fun interstitialShowsAndCloses() {
        AdTestRig.startAds(app)
        val interstitial = InterstitialAd(activity, InterstitialConfig.Builder().codeId("21203").build())
        interstitial.loadAd(listener)
        waitLoaded()
        interstitial.show(activity)
        val page = HxPageRig.openPage(activity)
        assertEquals(listOf("loaded", "show"), events)
        HxPageRig.closeMark(page).performClick()
        assertEquals(listOf("loaded", "show", "close"), events)
        assertTrue(page.isFinishing)
    }

    @Test
    fun feedLoadReturnsItsView() {
        AdTestRig.startAds(app)
        FeedAd(activity, FeedConfig.Builder().codeId("21204").build()).loadAd(listener)
        waitLoaded()
        assertEquals(listOf("loaded:1"), events)
        assertEquals(1, listener.views.count { it.view != null })
    }

    @Test
    fun appWithOnlyHxInitsThroughHxSdkInit() {
        HXSdk.getInstance().destroy()
        AdTestRig.startAds(app, 22600)
        assertEquals(true, HXSdk.getInstance().isInit)
        assertEquals("standin-hx-app", HXSdk.getInstance().appId)
    }

    @Test
    fun sdkInitWithoutAppIdFailsAndCanBeRetried() {
        HXSdk.getInstance().destroy()
        val results = mutableListOf<String>()
        val listener = object : HXOnInitListener {
            override fun onSuccess() { results += "success" }
            override fun onFail(code: Int, message: String?) { results += "fail $code" }
        }
        HXSdk.getInstance().setOnInitListener(listener).init(app, HXConfig())
        HXSdk.getInstance().init(app, HXConfig().apply { appId = "standin-hx-app" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("fail 10001", "success"), results)
    }

    @Test
    fun sdkLoadWithoutSlotIdReportsItsError() {
        var code = 0
        HXRewardVideoAd(app, HXRewardVideoAdRequest.Builder().build(), object : HXRewardVideoAdListener {
            override fun onAdLoadSuccess(ad: HXRewardVideoAd?) {}
            override fun onAdLoadError(error: com.welbetia.sdk.api.AdError?) { code = error!!.code }
        }).loadAd()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(40001, code)
    }
}
