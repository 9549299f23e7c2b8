/*
 * Passes Selvavio reward-video SDK events to a ZcRewardVideoAd. The load outcome goes out through
 * mLoadCallBack after adError or ecpm is set. Playback events go to rewardVideoListener.
 * onRewardVerify is forwarded through a per-load rewardVerified flag, so it fires once even if
 * both reward callbacks arrive.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.selvavio.core.bean.StarsAdError
import com.selvavio.sa.api.SAAdRewardVideo
import com.selvavio.sa.bean.SARewardServerCallBackInf
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class StarsRewardVideoListener(
    private val zcAd: ZcRewardVideoAd,
    private val loadAd: LoadAd
) : SAAdRewardVideo.SARewardVideoListener {
    /**
     * Reset in onAdSucceed, so each successful load can send one reward verification.
     */
    private var rewardVerified = false

    /**
     * After the first call, later calls return early until the flag is reset.
     */
    private fun notifyRewardVerify() {
        if (rewardVerified) return
        rewardVerified = true
        zcAd.rewardVideoListener?.onRewardVerify()
    }

    override fun onAdClicked() {
        AdUtils.logWarn(zcAd.simpleName + "___onAdClicked", loadAd)
        zcAd.rewardVideoListener?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarn(zcAd.simpleName + "___onAdClose", loadAd)
        zcAd.rewardVideoListener?.onAdClose()
    }

    override fun onAdExposure() {
        AdUtils.logWarn(zcAd.simpleName + "___onAdExposure", loadAd)
        zcAd.rewardVideoListener?.onShow()
    }

    override fun onAdFailed(error: StarsAdError?) {
        AdUtils.logWarn(zcAd.simpleName + "___onAdFailed___code=" + error?.getCode() + ",message=" + error?.getMsg(), loadAd)
        zcAd.adError = AdError(error?.code.toString(), error?.msg)
        // A failed load is reported with false and the controller itself, whose adError now holds
        // the SDK's code and message.
        zcAd.mLoadCallBack.invoke(Pair.create(false, zcAd) as Pair<Boolean, BaseAdController>)
    }

    override fun onAdReward() {
        AdUtils.logWarn(zcAd.simpleName + "___onAdReward", loadAd)
        notifyRewardVerify()
    }

    override fun onAdSucceed() {
        // Clearing the flag here lets a reloaded ad send a new reward verification.
        rewardVerified = false
        // ecpm is 0 when no reward ad instance or no ecpm is present.
        zcAd.ecpm = zcAd.mRewardVideoAd?.ecpm ?: 0
        AdUtils.logWarn(zcAd.simpleName + "___onAdSucceed" + if (AdDebugConfig.isShowPrice()) "___cpm=" + zcAd.ecpm + "___" else "", loadAd)
        zcAd.mLoadCallBack.invoke(Pair.create(true, zcAd) as Pair<Boolean, BaseAdController>)
    }

    override fun onRewardServerInf(info: SARewardServerCallBackInf?) {
        AdUtils.logWarn(zcAd.simpleName + "___onRewardServerInf__info=" + Gson().toJson(info), loadAd)
        // This also reports verification; onRewardVerify is sent once, from here or from
        // onAdReward, whichever arrives first.
        notifyRewardVerify()
    }

    /**
     * Logged only; nothing is forwarded to the listener.
     */
    override fun onVideoCached() {
        AdUtils.logWarn(zcAd.simpleName + "___onVideoCached", loadAd)
    }

    override fun onVideoComplete() {
        AdUtils.logWarn(zcAd.simpleName + "___onVideoComplete", loadAd)
        zcAd.rewardVideoListener?.onVideoComplete()
    }

    /**
     * A skip is logged but not forwarded, so the listener hears no skip event.
     */
    override fun onVideoSkip() {
        AdUtils.logWarn(zcAd.simpleName + "___onVideoSkip", loadAd)
    }

}
