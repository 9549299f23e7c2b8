/*
 * Adapts Vlion reward-video callbacks to a RewardVideoAd2 controller. Loading takes two steps:
 * onAdLoadSuccess only records the price, and the success pair reaches loadCallBack on
 * onAdRenderSuccess. Load and render failures store an AdError and send a failure pair instead.
 * Playback events are logged and forwarded to rewardVideoListener, and show or play errors go to
 * onShowFail rather than to the load callback.
 */
package unnamed

import android.util.Pair

import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.core.config.VlionAdError
import cn.vlion.ad.inland.core.reward.VlionRewardVideoListener

import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class VlionRewardVideoListener2(private val rewardVideoAd: RewardVideoAd2, private val loadAd: LoadAd) :
    VlionRewardVideoListener {
    override fun onAdClick() {
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onAdClick", loadAd)
        rewardVideoAd.rewardVideoListener?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onAdClose", loadAd)
        rewardVideoAd.rewardVideoListener?.onAdClose()
    }

    override fun onAdExposure() {
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onAdExposure", loadAd)
        rewardVideoAd.rewardVideoListener?.onShow()
    }

    override fun onAdLoadFailure(e: VlionAdError?) {
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onAdLoadFailure" +
                "___code=${e?.code}" +
                ",message=${e?.desc}", loadAd)
        // A null error gives code "null", because toString is called on the nullable code.
        rewardVideoAd.adError = AdError(e?.code.toString(), e?.desc)
        rewardVideoAd.loadCallBack?.invoke(Pair.create(false, rewardVideoAd))
    }

    override fun onAdLoadSuccess(price: Double) {
        // The bid price is truncated to an Int ecpm, so 35.9 becomes 35; the price appears in the
        // log only when AdDebugConfig.isShowPrice() is true.
        rewardVideoAd.ecpm = price.toInt()
        var cpmStr = if (AdDebugConfig.isShowPrice()) {
            "___cpm=${rewardVideoAd.ecpm}___"
        } else {
            ""
        }
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onAdLoadSuccess${cpmStr}", loadAd)
        // The ad is notified of a win at its own bid price as soon as loading succeeds, before
        // rendering has finished.
        rewardVideoAd.mVlionRewardedVideoAd?.notifyWinPrice(price, VlionBidderSource.OtherReason)
    }

    override fun onAdPlayFailure(e: VlionAdError?) {
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onAdPlayFailure" +
                "___code=${e?.code}" +
                ",message=${e?.desc}", loadAd)
        rewardVideoAd.rewardVideoListener?.onShowFail("onAdPlayFailure" +
                "___code=${e?.code}" +
                ",message=${e?.desc}")
    }

    /**
     * A render failure is reported through loadCallBack as a failed load, the same way as
     * onAdLoadFailure.
     */
    override fun onAdRenderFailure(e: VlionAdError?) {
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onAdRenderFailure" +
                "___code=${e?.code}" +
                ",message=${e?.desc}", loadAd)
        rewardVideoAd.adError = AdError(e?.code.toString(), e?.desc)
        rewardVideoAd.loadCallBack?.invoke(Pair.create(false, rewardVideoAd))
    }

    override fun onAdRenderSuccess() {
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onAdRenderSuccess", loadAd)
        rewardVideoAd.loadCallBack?.invoke(Pair.create(true, rewardVideoAd))
    }

    override fun onAdReward() {
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onAdReward", loadAd)
        rewardVideoAd.rewardVideoListener?.onRewardVerify()
    }

    override fun onAdShowFailure(e: VlionAdError?) {

        AdUtils.logWarn("${rewardVideoAd.simpleName}___onAdShowFailure" +
                "___code=${e?.code}" +
                ",message=${e?.desc}", loadAd)
        rewardVideoAd.rewardVideoListener?.onShowFail("onAdShowFailure" +
                "___code=${e?.code}" +
                ",message=${e?.desc}")

    }

    /**
     * A skip is forwarded as a close, so the listener cannot tell a skip from a normal close.
     */
    override fun onAdVideoSkip() {
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onAdVideoSkip", loadAd)
        rewardVideoAd.rewardVideoListener?.onAdClose()

    }

    override fun onVideoCompleted() {
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onVideoCompleted", loadAd)
        rewardVideoAd.rewardVideoListener?.onVideoComplete()
    }

    /**
     * The start of the video is only logged and is not forwarded to the listener.
     */
    override fun onVideoStart() {
        AdUtils.logWarn("${rewardVideoAd.simpleName}___onVideoStart", loadAd)
    }
}
