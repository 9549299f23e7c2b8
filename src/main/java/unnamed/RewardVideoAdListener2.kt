/*
 * Relays Sigmob reward-video callbacks to a SigmobRewardVideoAdapter. Load success and load error
 * go to the adapter's nullable loadCallBack as Pair(success, adapter). Play start, click, end,
 * play error, close and a confirmed reward go to the adapter's optional rewardVideoListener.
 * Preload results are only logged. Every callback logs with the LoadAd passed in at construction.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.sigmob.windad.WindAdError
import com.sigmob.windad.rewardVideo.WindRewardInfo
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoAdListener2(private val adapter: SigmobRewardVideoAdapter,
                             private val loadAd: LoadAd) : WindRewardVideoAdListener {
    override fun onRewardAdClicked(placementId: String?) {
        AdUtils.logWarn("${adapter.getSimpleName()}___onRewardAdClicked", loadAd)
        adapter.rewardVideoListener?.onClick()
    }

    override fun onRewardAdClosed(placementId: String?) {
        AdUtils.logWarn("${adapter.getSimpleName()}___onRewardAdClosed", loadAd)
        adapter.rewardVideoListener?.onAdClose()
    }

    override fun onRewardAdLoadError(error: WindAdError?, placementId: String?) {
        AdUtils.logWarn("${adapter.getSimpleName()}___onRewardAdLoadErrorr___code=${error?.errorCode}___msg=${error?.message}", loadAd)
        // When error is null, the code string is the text "null" and the message is null; the
        // error is stored before the failure callback.
        adapter.adError = AdError(error?.errorCode.toString(),error?.message)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onRewardAdLoadSuccess(placementId: String?) {
        // ecpm comes from the adapter's reward ad, truncated to Int, or 0 when the ad or its ecpm
        // is null; it is set before the success callback reads it.
        adapter.ecpm = SigmobRewardVideoAdapter.getRewardVideoAd(adapter)?.ecpm?.toInt() ?: 0
        AdUtils.logWarn("${adapter.getSimpleName()}___onRewardAdLoadSuccess" + if (AdDebugConfig.isShowPrice()) "___cpm=${adapter.ecpm}___" else "", loadAd)
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
    }

    override fun onRewardAdPlayEnd(placementId: String?) {
        AdUtils.logWarn("${adapter.getSimpleName()}___onRewardAdPlayEnd", loadAd)
        adapter.rewardVideoListener?.onVideoComplete()
    }

    override fun onRewardAdPlayError(error: WindAdError?, placementId: String?) {
        AdUtils.logWarn("${adapter.getSimpleName()}___onRewardAdPlayError___code=${error?.errorCode}___msg=${error?.message}", loadAd)
        // The show-fail message repeats the logged code and message so the listener gets the same
        // detail as the log.
        adapter.rewardVideoListener?.onShowFail("onRewardAdPlayError___code=${error?.errorCode}___msg=${error?.message}")
    }

    override fun onRewardAdPlayStart(placementId: String?) {
        AdUtils.logWarn("${adapter.getSimpleName()}___onRewardAdPlayStart", loadAd)
        adapter.rewardVideoListener?.onShow()
    }

    /**
     * Preload failure and preload success only log; they affect neither the load callback nor the
     * listener.
     */
    override fun onRewardAdPreLoadFail(placementId: String?) {
        AdUtils.logWarn("${adapter.getSimpleName()}___onRewardAdPreLoadFail", loadAd)
    }

    override fun onRewardAdPreLoadSuccess(placementId: String?) {
        AdUtils.logWarn("${adapter.getSimpleName()}___onRewardAdPreLoadSuccess", loadAd)
    }

    override fun onRewardAdRewarded(rewardInfo: WindRewardInfo?, placementId: String?) {
        // The whole reward info is serialized to JSON for the log; a null rewardInfo logs as
        // "null".
        AdUtils.logWarn("${adapter.getSimpleName()}___onRewardAdRewarded___${Gson().toJson(rewardInfo)}", loadAd)
        // The reward is forwarded only when isReward is true; a null rewardInfo or false skips
        // onRewardVerify.
        if(rewardInfo?.isReward == true) {
            adapter.rewardVideoListener?.onRewardVerify()
        }
    }

}
