/*
 * Adapts Milavex reward ad events to the owning MilavexRewardVideoLoader. Load events decide the
 * load result: an error reports false, and only the cached event reports true, after the ecpm is
 * set. Show, reward, click and close events are forwarded to the loader's rewardVideoListener if
 * one is set. The remaining events only log or do nothing.
 */
package unnamed

import android.util.Pair
import com.milavex.sdk.api.AdError
import com.milavex.sdk.api.RewardAdListener
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener
import com.teltalor.sdk.loadAd.model.AdError as CoreAdError

class RewardVideoAdListener(
    private val loader: MilavexRewardVideoLoader,
    private val loadAd: LoadAd
) : RewardAdListener {

    /**
     * Only logs, because the load result is reported later from onRewardAdLoadCached.
     */
    override fun onRewardAdLoadSuccess() {
        AdUtils.logWarn("${MilavexRewardVideoLoader.getSimpleName(loader)}___onRewardAdLoadSuccess", loadAd)
    }

    override fun onRewardAdLoadError(adError: AdError?) {
        AdUtils.logWarn(
            "${MilavexRewardVideoLoader.getSimpleName(loader)}___onRewardAdLoadError___code=${adError?.errorCode},message=${adError?.message}",
            loadAd
        )
        // A null adError produces the code string "null" and a null message.
        loader.adError =
            CoreAdError(adError?.errorCode.toString(), adError?.message)
        // If no load callback is set, the failure is stored but not reported.
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onRewardAdLoadCached() {
        // The price is read from the loaded reward ad, and it falls back to 0 when there is no ad
        // or no bidPrice.
        loader.ecpm = MilavexRewardVideoLoader.getRewardAd(loader)?.bidPrice ?: 0
        // The cpm is shown in the log only when AdDebugConfig.isShowPrice() is true.
        AdUtils.logWarn(
            "${MilavexRewardVideoLoader.getSimpleName(loader)}___onRewardAdLoadCached${
                if (AdDebugConfig.isShowPrice()) "___cpm=${loader.ecpm}___" else ""
            }",
            loadAd
        )
        // Success is reported only after the ecpm is set, so the callback sees the price.
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onRewardAdShow() {
        AdUtils.logWarn("${MilavexRewardVideoLoader.getSimpleName(loader)}___onRewardAdShow", loadAd)
        loader.rewardVideoListener?.onShow()
    }

    override fun onRewardAdShowError(adError: AdError?) {
        // Unlike the other events, a show error is not logged here. It is only forwarded as a
        // combined code and message string.
        loader.rewardVideoListener?.onShowFail("code=${adError?.errorCode},message=${adError?.message}")
    }

    override fun onRewardVerify() {
        loader.rewardVideoListener?.onRewardVerify()
    }

    override fun onRewardAdClick() {
        AdUtils.logWarn("${MilavexRewardVideoLoader.getSimpleName(loader)}___onRewardAdClick", loadAd)
        loader.rewardVideoListener?.onClick()
    }

    override fun onRewardAdClosed() {
        AdUtils.logWarn("${MilavexRewardVideoLoader.getSimpleName(loader)}___onRewardAdClosed", loadAd)
        loader.rewardVideoListener?.onAdClose()
    }

    override fun onRewardAdPlayStart() {
        AdUtils.logWarn("${MilavexRewardVideoLoader.getSimpleName(loader)}___onRewardAdPlayStart", loadAd)
    }

    override fun onRewardAdPlayEnd() {
        AdUtils.logWarn("${MilavexRewardVideoLoader.getSimpleName(loader)}___onRewardAdPlayEnd", loadAd)
    }

    /**
     * Skip events are ignored entirely.
     */
    override fun onAdSkip() {}
}
