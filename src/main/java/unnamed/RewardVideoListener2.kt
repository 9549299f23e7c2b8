/*
 * Bridges BeiZi SDK rewarded-video callbacks to a BeiZiRewardVideoAd. The load outcome goes to the
 * ad's loadCallBack. A failure stores an AdError with the numeric code as text and reports false,
 * while success is reported only by the cache-success callback, not by the loaded one. Playback
 * events (shown, click, complete, reward, close and play error) are each logged and forwarded to
 * rewardVideoListener, and are skipped while that listener is null.
 */
package unnamed

import android.util.Pair
import com.beizi.fusion.RewardedVideoAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 百奕激励视频回调：实现 RewardedVideoAdListener
 *
 * 监听百奕 SDK 激励视频回调，转发到 [BeiZiRewardVideoAd] 的监听器与加载回调。
 */
internal class RewardVideoListener2(
    private val videoAd: BeiZiRewardVideoAd,
    private val loadAd: LoadAd
) : RewardedVideoAdListener {

    override fun onRewarded() {
        AdUtils.logWarn("${videoAd.simpleName}___onRewarded", loadAd)
        videoAd.rewardVideoListener?.onRewardVerify()
    }

    override fun onRewardedVideoAdClosed() {
        AdUtils.logWarn("${videoAd.simpleName}___onRewardedVideoAdClosed", loadAd)
        videoAd.rewardVideoListener?.onAdClose()
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        AdUtils.logWarn("${videoAd.simpleName}___onRewardedVideoAdFailedToLoad__code=${errorCode}", loadAd)
        // The message is the same fixed enum content every time; only the code varies.
        videoAd.adError = AdError(errorCode.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content)
        videoAd.loadCallBack?.invoke(Pair.create(false, videoAd))
    }

    override fun onRewardedVideoAdLoaded() {
        // Only records the price here, 0 when no ad object is held; the load result itself is
        // reported from onRewardedVideoCacheSuccess.
        videoAd.ecpm = videoAd.mRewardedVideoAd?.ecpm ?: 0
        AdUtils.logWarn("${videoAd.simpleName}___onRewardedVideoAdLoaded${if (AdDebugConfig.isShowPrice()) "___cpm=${videoAd.ecpm}___" else ""}", loadAd)
    }

    override fun onRewardedVideoAdShown() {
        AdUtils.logWarn("${videoAd.simpleName}___onRewardedVideoAdShown", loadAd)
        videoAd.rewardVideoListener?.onShow()
    }

    override fun onRewardedVideoCacheSuccess() {
        AdUtils.logWarn("${videoAd.simpleName}___onRewardedVideoCacheSuccess", loadAd)
        videoAd.loadCallBack?.invoke(Pair.create(true, videoAd))
    }

    override fun onRewardedVideoClick() {
        AdUtils.logWarn("${videoAd.simpleName}___onRewardedVideoClick", loadAd)
        videoAd.rewardVideoListener?.onClick()
    }

    override fun onRewardedVideoComplete() {
        AdUtils.logWarn("${videoAd.simpleName}___onRewardedVideoComplete", loadAd)
        videoAd.rewardVideoListener?.onVideoComplete()
    }

    override fun onRewardedVideoPlayError() {
        AdUtils.logWarn("${videoAd.simpleName}___onRewardedVideoPlayError", loadAd)
        // A play error surfaces as a show failure with a fixed message.
        videoAd.rewardVideoListener?.onShowFail("onRewardedVideoPlayError")
    }

}
