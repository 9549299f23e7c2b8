/*
 * Translates FunLink video ad events into callbacks on the owning FunLinkRewardVideoAd, logging
 * each with the LoadAd. Loading resolves through mLoadCallBack. onVideoPrepared stores the eCPM
 * and reports true, and onAdFailed stores an AdError and reports false. Playback events go to the
 * reward video listener when one is set. A skip is treated as a close, and the reward amount is
 * not passed on.
 */
package unnamed

import android.util.Pair

import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewVideoListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 广告加载的回调接口
 *
 */
class RewardVideoAdListener3(
    private val outer: FunLinkRewardVideoAd,
    private val loadAd: LoadAd
) : AdViewVideoListener {

    override fun onVideoPrepared() {
        val videoAd = outer
        // A null mFLVideo or eCPM leaves ecpm at 0.
        videoAd.ecpm = videoAd.mFLVideo?.ecpm ?: 0


        AdUtils.logWarn(outer.simpleName + "___onVideoPrepared" + if (AdDebugConfig.isShowPrice()) "___cpm=${outer.ecpm}___" else "", loadAd)

        outer.mLoadCallBack.invoke(Pair.create(true, outer))

    }

    override fun onAdClick(extra: String?) {
        AdUtils.logWarn(outer.simpleName + "___onAdClick", loadAd)
        outer.getRewardVideoListener()?.onClick()

    }

    override fun onAdClose() {
        AdUtils.logWarn(outer.simpleName + "___onAdClose", loadAd)
        outer.getRewardVideoListener()?.onAdClose()
    }

    override fun onAdFailed(error: FLError?) {
        AdUtils.logWarn(outer.simpleName + "___onAdFailed___code=" + error?.code + ",message=" + error?.msg, loadAd)
        // With a null error, the code becomes the string "null" and the message stays null.
        outer.adError = AdError(error?.code.toString(), error?.msg)

        outer.mLoadCallBack.invoke(Pair.create(false, outer))
    }

    override fun onAdShow() {
        AdUtils.logWarn(outer.simpleName + "___onAdShow", loadAd)
        outer.getRewardVideoListener()?.onShow()
    }

    override fun onSkipVideo() {
        AdUtils.logWarn(outer.simpleName + "___onSkipVideo", loadAd)
        outer.getRewardVideoListener()?.onAdClose()
    }

    override fun onVideoCompleted() {
        AdUtils.logWarn(outer.simpleName + "___onVideoCompleted", loadAd)
        outer.getRewardVideoListener()?.onVideoComplete()
    }

    /**
     * The reward amount is only logged as an event, and the listener gets onRewardVerify with no
     * value.
     */
    override fun onVideoReward(reward: Double) {
        AdUtils.logWarn(outer.simpleName + "___onVideoReward", loadAd)
        outer.getRewardVideoListener()?.onRewardVerify()
    }

}
