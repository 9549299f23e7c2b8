package com.tapsdk.tapad

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.tapsdk.tapad.stub.activity.Stub_Standard_Portrait_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Each ad type's SDK entry: a load answers through the stand-in service, and the ad reports back. */
@RunWith(RobolectricTestRunner::class)
class TapAdNativeTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val native = TapAdManager.get().createAdNative(activity)
    private val events = mutableListOf<String>()
    private fun request(spaceId: Long = 1001L) = AdRequest.Builder().withSpaceId(spaceId).withUserId("u1").withExtra1("e1").build()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bannerLoadsThroughTheSdkImplShowsOnScreenAndReportsClick() {
        var ad: TapBannerAd? = null
        native.loadBannerAd(request(), object : TapAdNative.BannerAdListener {
            override fun onError(code: Int, message: String?) { events += "error" }
            override fun onBannerAdLoad(loaded: TapBannerAd) { ad = loaded }
        })
        assertEquals(null, ad)
        idle()
        val banner = ad!!
        assertTrue(banner.isValid)
        banner.setBannerInteractionListener(object : TapBannerAd.BannerInteractionListener {
            override fun onAdClick() { events += "click" }
            override fun onAdClose() { events += "close" }
            override fun onAdShow() { events += "show" }
            override fun onAdValidShow() { events += "validShow" }
        })
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        assertTrue(banner is BannerAdImpl)
        container.addView(banner.bannerView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        banner.bannerView.performClick()
        assertEquals(listOf("show", "validShow", "click"), events)
        banner.dispose()
        assertEquals(0, container.childCount)
    }

    @Test
    fun interstitialLoadsAndShows() {
        var ad: TapInterstitialAd? = null
        native.loadInterstitialAd(request(), object : TapAdNative.InterstitialAdListener {
            override fun onError(code: Int, message: String?) { events += "error" }
            override fun onInterstitialAdLoad(loaded: TapInterstitialAd) { ad = loaded }
        })
        idle()
        ad!!.setInteractionListener(object : TapInterstitialAd.InterstitialAdInteractionListener {
            override fun onAdClick() { events += "click" }
            override fun onAdClose() { events += "close" }
            override fun onAdError() { events += "adError" }
            override fun onAdShow() { events += "show" }
            override fun onAdValidShow() { events += "validShow" }
        })
        ad!!.show(activity)
        assertEquals(listOf("show", "validShow", "close"), events)
        ad!!.dispose()
        assertFalse(ad!!.isValid)
    }

    @Test
    fun rewardVideoIsCachedAndOpensTheRewardScreen() {
        var ad: TapRewardVideoAd? = null
        native.loadRewardVideoAd(request(), object : TapAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) { events += "error" }
            override fun onRewardVideoAdLoad(loaded: TapRewardVideoAd) { events += "load" }
            override fun onRewardVideoCached(loaded: TapRewardVideoAd) { events += "cached"; ad = loaded }
        })
        idle()
        ad!!.setRewardAdInteractionListener(RewardAdEvents(events))
        ad!!.showRewardVideoAd(activity)
        assertEquals(listOf("load", "cached"), events)
        assertEquals(Stub_Standard_Portrait_Activity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        ad!!.dispose()
        events.clear()
        ad!!.showRewardVideoAd(activity)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun splashShowsInTheContainerAndTimesOut() {
        var ad: TapSplashAd? = null
        native.loadSplashAd(request(), object : TapAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) { events += "error" }
            override fun onSplashAdLoad(loaded: TapSplashAd) { ad = loaded }
        })
        idle()
        ad!!.setSplashInteractionListener(object : TapSplashAd.AdInteractionListener {
            override fun onAdClick() { events += "click" }
            override fun onAdShow() { events += "show" }
            override fun onAdSkip() { events += "skip" }
            override fun onAdTimeOver() { events += "timeOver" }
            override fun onAdValidShow() { events += "validShow" }
        })
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        ad!!.show(container)
        assertEquals(1, container.childCount)
        idle()
        // Robolectric's window stays GONE for its views: the test plays it showing
        container.dispatchWindowVisibilityChanged(android.view.View.VISIBLE)
        (ad!!.splashView as SplashViewManager).picture.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(listOf("validShow", "show", "click", "timeOver"), events)
    }

    @Test
    fun aLoadWithoutSpaceIdAnswersWithAnError() {
        native.loadRewardVideoAd(request(spaceId = 0L), object : TapAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) { events += "error=$code" }
            override fun onRewardVideoAdLoad(loaded: TapRewardVideoAd) { events += "load" }
            override fun onRewardVideoCached(loaded: TapRewardVideoAd) { events += "cached" }
        })
        idle()
        assertEquals(listOf("error=${TapAdNative.ERROR_INVALID_SPACE_ID}"), events)
    }
}
