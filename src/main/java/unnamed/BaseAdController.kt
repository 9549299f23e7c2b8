/*
 * Holds the state shared by every ad-network adapter and declares the calls each adapter must
 * implement. The publisher listeners, the container view, the showing activity and the loaded ad
 * config (adLoad) are stored here. Network callback classes read these through the getters, fill
 * in ecpm, adError or nativeAdViews, and then report through the adapter's own load callback.
 * Subclasses implement show, isReady, notifyWin, notifyLoss and destroy4, and pass bidding data
 * through getBindingPrice before they report a price. getEncryptedRewardBody builds the reward
 * payload from the same adLoad config.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.RewardCallbackBody
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener
import com.teltalor.sdk.loadAd.splash.AdSplashListener
import com.teltalor.sdk.utils.AesCbcEncryptor

abstract class BaseAdController {

    /**
     * Container that show() renders into. SplashAdController.show does nothing while this is
     * unset.
     */
    private var mViewGroup: ViewGroup? = null

    fun getViewGroup(): ViewGroup? {
        return mViewGroup
    }

    fun setViewGroup(viewGroup: ViewGroup) {
       mViewGroup = viewGroup
    }

    /**
     * Every listener below is optional. The callback classes call them with ?., so an event for a
     * listener that was never set is dropped without error.
     */
    private var mBannerListener: AdBannerListener? = null

    fun getBannerListener(): AdBannerListener? {
        return mBannerListener
    }

    fun setBannerListener(bannerListener: AdBannerListener) {
        this.mBannerListener = bannerListener
    }

    private var mDrawListener: AdDrawListener? = null

    fun getDrawListener(): AdDrawListener? {
        return mDrawListener
    }

    fun setDrawListener(drawListener: AdDrawListener) {
        this.mDrawListener = drawListener
    }

    private var mFeedListener: AdFeedListener? = null

    fun getFeedListener(): AdFeedListener? {
        return mFeedListener
    }

    fun setFeedListener(feedListener: AdFeedListener) {
        this.mFeedListener = feedListener
    }

    private var mInterstitialListener: AdInterstitialListener? = null

    fun getInterstitialListener(): AdInterstitialListener? {
        return mInterstitialListener
    }

    fun setInterstitialListener(interstitialListener: AdInterstitialListener) {
        this.mInterstitialListener = interstitialListener
    }

    private var mRewardVideoListener: AdRewardVideoListener? = null

    fun getRewardVideoListener(): AdRewardVideoListener? {
        return mRewardVideoListener
    }

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the explicit
     * getRewardVideoListener() above.
     */
    val rewardVideoListener: AdRewardVideoListener? @JvmName("rewardVideoListener") get() = mRewardVideoListener

    fun setRewardVideoListener(rewardVideoListener: AdRewardVideoListener) {
        this.mRewardVideoListener = rewardVideoListener
    }

    private var mSplashListener: AdSplashListener? = null

    fun getSplashListener(): AdSplashListener? {
        return mSplashListener
    }

    fun setSplashListener(splashListener: AdSplashListener) {
        this.mSplashListener = splashListener
    }

    private var mShowActivity: Activity? = null

    fun getShowActivity(): Activity? {
        return mShowActivity
    }

    fun setShowActivity(showActivity: Activity) {
        this.mShowActivity = showActivity
    }

    private var mVideoListener: VideoContentCallback? = null

    fun getVideoListener(): VideoContentCallback? {
        return mVideoListener
    }

    fun setVideoListener(videoListener: VideoContentCallback) {
        this.mVideoListener = videoListener
    }

    abstract fun show()

    /**
     * costData and highestLossData may be null. getBindingPrice turns null into a price of 0.
     */
    abstract fun notifyWin(costData: BinddingData?, highestLossData: BinddingData?)

    abstract fun notifyLoss(data: BinddingData?)

    abstract fun isReady(): Boolean

    /**
     * SplashAdController's version releases its loader and clears the ad, so isReady() returns
     * false afterwards.
     */
    abstract fun destroy4()

    /**
     * The renamed accessors avoid a JVM signature clash with the explicit getAdError(). A callback
     * class sets this before it reports a failed load.
     */
    @get:JvmName("adError") @set:JvmName("adError")
    var adError: AdError? = null
    fun getAdError() = adError

    /** The current price of the ad. */
    @get:JvmName("ecpm") @set:JvmName("ecpm")
    var ecpm = 0
    /**
     * The explicit accessors keep the getEcpm/setEcpm names while the renamed property accessors
     * avoid a clash. Callback classes write the network's price here before they report success.
     */
    fun getEcpm() = ecpm
    fun setEcpm(value: Int) { ecpm = value }

    @get:JvmName("adLoad") @set:JvmName("adLoad")
    var adLoad: LoadAd? = null
    fun getAdLoad() = adLoad

    /**
     * Filled by render callbacks, which clear it before adding, so it holds the latest rendered
     * view.
     */
    val nativeAdViews: MutableList<NativeAdView> = arrayListOf()

    /**
     * Starts at construction time, so the first elapsedSinceLastCall measures from when the
     * controller was created.
     */
    private var requestTimeConsuming: Long = System.currentTimeMillis()

    /**
     * Get the elapsed time since the last call in milliseconds
     */
    fun elapsedSinceLastCall(): Long {
        return if (requestTimeConsuming != 0L) {
            // Example: created at t=1000 and called at t=1600 gives 600. A second call at t=1900
            // gives 300, because the mark moves on each call.
            val elapsed = System.currentTimeMillis() - requestTimeConsuming
            // Update the last call time to the current timestamp
            requestTimeConsuming = System.currentTimeMillis()
            // Return the time elapsed since the last call
            elapsed
        } else {
            0L // No start time to measure from
        }
    }

    /**
     * Returns either a signed, encrypted reward payload or the plain pass-through data, depending
     * on the config.
     */
    fun getEncryptedRewardBody(mContext: Context): String {
        // A null adLoad counts as 0, so it takes the else branch and returns extraData, or "" when
        // that is missing too.
        return if ((adLoad?.rewardCallback2 ?: 0) == 1) {
            val androidId = DeviceInfoManager.getInstance().getDeviceId(mContext)
            val pid = adLoad?.adSpaceId ?: ""//广告位id
            val channelId = adLoad?.adSource?.code ?: ""//广告源code
            val appid = adLoad?.codeId ?: ""//广告id
            val userId = adLoad?.userId ?: ""//用户id
            val trackId = adLoad?.trackId ?: ""//trackId
            val extendInfo = adLoad?.extraData ?: ""//透传数据
            // The signature covers these fields in this exact order, followed by the reward
            // secret. Missing fields add "" to the string. The secret is only signed and is never
            // placed in the body.
            val signStr = pid + channelId + appid + userId + trackId +
                    DeviceInfoManager.getInstance().getDeviceId(mContext) + adLoad?.rewardSecret
            val signature = Sha256Util.sha256(signStr)
            val rewardCallbackBody = RewardCallbackBody(
                androidId,
                pid,
                channelId,
                appid,
                userId,
                trackId,
                extendInfo,
                null,
                signature
            )
            // The body is serialized to JSON with Gson and then encrypted as a whole string.
            AesCbcEncryptor.getInstance().encrypt(Gson().toJson(rewardCallbackBody))
        } else {
            adLoad?.extraData ?: ""
        }
    }

    companion object {
        /**
         * Example: with bindingType 3 and eCPM 120 it returns 120; with bindingType 3 and eCPM 0
         * or null it returns targetPrice; with any other bindingType it returns eCPM as an int;
         * with null data it returns 0.
         */
        @JvmStatic
        fun getBindingPrice(data: BinddingData?): Int{
            // 判断竞价胜出类型和SDK返回的价格是否合法 agreement: 优选SDK返回的价格
            return if (data != null && data.mAdLoad?.bindingType == 3 &&
                (data.eCPM?.toInt() ?: 0) > 0) {
                data.eCPM?.toInt() ?: 0
            } else if (data != null && data.mAdLoad?.bindingType == 3 &&
                (data.eCPM == null || (data.eCPM?.toInt() ?: 0) <= 0)) {
                data.mAdLoad?.targetPrice ?: 0 // 保底价
            } else {
                data?.eCPM?.toInt() ?: 0
            }
        }
    }
}
