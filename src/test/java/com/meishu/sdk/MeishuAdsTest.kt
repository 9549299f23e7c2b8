package com.meishu.sdk

import android.app.Activity
import android.widget.FrameLayout
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.banner.BannerAdEventLoader
import com.meishu.sdk.core.ad.banner.BannerAdLoadListener
import com.meishu.sdk.core.ad.banner.IBannerAd
import com.meishu.sdk.core.ad.draw.DrawAdEventLoader
import com.meishu.sdk.core.ad.draw.DrawAdLoadListener
import com.meishu.sdk.core.ad.draw.IDrawAd
import com.meishu.sdk.core.ad.interstitial.InterstitialAdEventLoader
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoadListener
import com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener
import com.meishu.sdk.core.ad.recycler.RecyclerAdData
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoadListener
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdEventLoader
import com.meishu.sdk.core.ad.reward.RewardAdLoadListener
import com.meishu.sdk.core.ad.reward.RewardAdMediaListener
import com.meishu.sdk.core.ad.reward.RewardInteractionListener
import com.meishu.sdk.core.ad.reward.RewardVideoAd
import com.meishu.sdk.core.ad.reward.RewardVideoEventLoader
import com.meishu.sdk.core.ad.splash.ISplashAd
import com.meishu.sdk.core.ad.splash.SplashAdEventLoader
import com.meishu.sdk.core.ad.splash.SplashAdLoadListener
import com.meishu.sdk.core.ad.splash.SplashInteractionListener
import com.meishu.sdk.core.loader.InteractionListener
import com.meishu.sdk.core.utils.AdError
import com.meishu.sdk.own.intertitial.OwnIntertitialAdapter
import com.meishu.sdk.platform.ad_adapter.interstitial.InterstitialAdDelegate
import com.meishu.sdk.platform.custom.CustomInfo
import com.meishu.sdk.platform.custom.ca.listener.IAdapterChangeListener
import com.meishu.sdk.platform.custom.ca.listener.IChangeAdCall
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Each Meishu ad entry loads through the stand-in service and reports back. */
@RunWith(RobolectricTestRunner::class)
class MeishuAdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()
    private fun slot(pid: String = "p1", count: Int = 1) = MsAdSlot.Builder().setPid(pid).setFetchCount(count).build()
    private fun idle() = ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
    private val interaction = object : InteractionListener {
        override fun onAdExposure() { events += "exposure" }
        override fun onAdClicked() { events += "click" }
        override fun onAdClosed() { events += "closed" }
    }

    @Test
    fun rewardVideoLoadsPlaysAndRewards() {
        RewardVideoEventLoader(activity, slot(), object : RewardAdLoadListener {
            override fun onLoadSuccess(ad: RewardVideoAd?) { events += "loaded" }
            override fun onRenderSuccess(ad: RewardVideoAd) {
                ad.setInteractionListener(object : RewardInteractionListener {
                    override fun onAdExposure() { events += "exposure" }
                    override fun onAdClicked() {}
                    override fun onReward(data: MutableMap<Any?, Any?>?) { events += "reward" }
                    override fun onAdClosed() { events += "closed" }
                })
                ad.setMediaListener(object : RewardAdMediaListener {
                    override fun onVideoStart() {}
                    override fun onVideoPause() {}
                    override fun onVideoResume() {}
                    override fun onVideoError() {}
                    override fun onVideoCompleted() { events += "completed" }
                    override fun onSkippedVideo() {}
                })
                ad.showAd(activity)
            }
            override fun onLoadFail(error: AdError?) { events += "fail" }
            override fun onAdFail(ad: RewardVideoAd?, error: AdError?, position: Int) {}
        }).loadAd()
        idle()
        assertEquals(listOf("loaded", "exposure", "completed", "reward", "closed"), events)
    }

    @Test
    fun interstitialWithoutPositionIdFails() {
        InterstitialAdEventLoader(activity, slot(pid = ""), object : InterstitialAdLoadListener {
            override fun onLoadSuccess(ad: Any?) { events += "loaded" }
            override fun onRenderSuccess(ad: Any?) {}
            override fun onLoadFail(error: AdError) { events += "fail ${error.code}" }
            override fun onAdFail(ad: Any?, error: AdError?, position: Int) {}
        }).loadAd()
        idle()
        assertEquals(listOf("fail 40001"), events)
    }

    @Test
    fun splashTicksAndCloses() {
        SplashAdEventLoader(activity, slot(), object : SplashAdLoadListener {
            override fun onLoadSuccess(ad: Any?) {}
            override fun onRenderSuccess(ad: Any) {
                (ad as ISplashAd).setInteractionListener(object : SplashInteractionListener {
                    override fun onAdExposure() { events += "exposure" }
                    override fun onAdClicked() {}
                    override fun onTick(leftMillisecond: Long) { events += "tick $leftMillisecond" }
                    override fun onSkip() {}
                    override fun onTimeOver() {}
                    override fun onAdClosed() { events += "closed" }
                })
                ad.showAd(container)
            }
            override fun onLoadFail(error: AdError?) { events += "fail" }
            override fun onAdFail(ad: Any?, error: AdError?, position: Int) {}
        }, 5000).loadAd()
        idle()
        assertEquals(listOf("exposure", "tick 5000", "tick 4000", "tick 3000", "tick 2000", "tick 1000", "closed"), events)
    }

    @Test
    fun bannerShowsInItsContainer() {
        BannerAdEventLoader(activity, slot(), object : BannerAdLoadListener<IBannerAd> {
            override fun onLoadSuccess(ad: IBannerAd?) {}
            override fun onRenderSuccess(ad: IBannerAd) { ad.setInteractionListener(interaction); ad.showAd(container) }
            override fun onLoadFail(error: AdError?) { events += "fail" }
            override fun onAdFail(ad: IBannerAd?, error: AdError?, position: Int) {}
        }).loadAd()
        idle()
        container.getChildAt(0).performClick()
        assertEquals(listOf("exposure", "click"), events)
    }

    @Test
    fun drawAdIsExposedOnScreen() {
        DrawAdEventLoader(activity, slot(), object : DrawAdLoadListener {
            override fun onLoadSuccess(ad: IDrawAd?) {}
            override fun onRenderSuccess(ad: IDrawAd) { ad.setInteractionListener(interaction); container.addView(ad.adView) }
            override fun onLoadFail(error: AdError?) { events += "fail" }
            override fun onAdFail(ad: IDrawAd?, error: AdError?, position: Int) {}
        }).loadAd()
        idle()
        assertEquals(listOf("exposure"), events)
    }

    @Test
    fun feedAdsRenderAndShow() {
        RecyclerMixAdEventLoader(activity, slot(count = 2), object : RecyclerAdLoadListener {
            override fun onLoadedSuccess(ads: List<*>) {
                events += "loaded ${ads.size}"
                val ad = ads[0] as RecyclerAdData
                ad.setExpressAdInteractionListener(object : FeedExpressAdInteractionListener {
                    override fun onRenderSuccess() { events += "rendered"; container.addView(ad.expressView) }
                    override fun onRenderError(errorCode: Int, errMsg: String?) {}
                    override fun onAdExposure() { events += "exposure" }
                    override fun onAdClicked() {}
                    override fun onAdClosed() {}
                })
                ad.render(activity)
            }
            override fun onLoadFail(error: AdError?) { events += "fail" }
        }).loadAd()
        idle()
        assertEquals(listOf("loaded 2", "rendered", "exposure"), events)
    }

    @Test
    fun ownInterstitialAdapterLoadsThroughItsDelegateAndReportsToThePlatform() {
        val adapter = OwnIntertitialAdapter()
        adapter.setOwnAdDelegate(InterstitialAdDelegate(slot()))
        adapter.setChangeListener(object : IAdapterChangeListener {
            override fun onLoadedError(code: Int, message: String?) { events += "error" }
            override fun onLoadedSuccess(ad: Any?) { events += "loaded"; adapter.render() }
        })
        adapter.setChangeAdCall(object : IChangeAdCall {
            override fun changeRenderError(code: Int, msg: String?) {}
            override fun changeRenderSuccess() { events += "rendered"; adapter.showAd(activity) }
            override fun changeAdClosed() { events += "closed" }
            override fun changeAdExposure() { events += "exposure" }
            override fun changeAdClicked() {}
        })
        adapter.loadCustomAd(activity, slot(), CustomInfo())
        idle()
        assertEquals(listOf("loaded", "rendered", "exposure", "closed"), events)
    }
}
