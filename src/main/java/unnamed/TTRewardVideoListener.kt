/*
 * Receives reward-video load results from the TTAdNative API for a RewardVideoAd3. An error stores
 * an AdError with the code as text and reports false through loadCallBack. A load stores the ad,
 * which may be null, and reports true at once, without waiting for caching. Both cache callbacks
 * only log.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 穿山甲激励视频加载回调：实现 TTAdNative.RewardVideoAdListener
 */
internal class TTRewardVideoListener(
    private val videoAd: RewardVideoAd3,
    private val loadAd: LoadAd
) : TTAdNative.RewardVideoAdListener {

    override fun onError(errorCode: Int, errorMsg: String?) {
        AdUtils.logWarn("${videoAd.simpleName}___onError___code=$errorCode,msg=$errorMsg", loadAd)
        videoAd.adError = AdError(errorCode.toString(), errorMsg)
        videoAd.loadCallBack?.invoke(Pair.create(false, videoAd))
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        // Stored before the callback fires, so the receiver of the true result can reach the ad.
        videoAd.mTTRewardVideoAd = ad
        AdUtils.logWarn("${videoAd.simpleName}___onRewardVideoAdLoad", loadAd)
        videoAd.loadCallBack?.invoke(Pair.create(true, videoAd))
    }

    override fun onRewardVideoCached() {
        AdUtils.logWarn("${videoAd.simpleName}___onRewardVideoCached", loadAd)
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        AdUtils.logWarn("${videoAd.simpleName}___onRewardVideoCached", loadAd)
    }
}
