/*
 * Load outcomes go to the loader's loadCallBack, while display, reward and close events go to its
 * rewardVideoListener. onAdLoaded stores the bidding data and price on the loader before reporting
 * true. onNoAd reports false without storing any error, and onVideoCached only logs. Every handler
 * logs with the loader's simpleName and the LoadAd.
 */
package unnamed

import android.util.Pair
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAdListener
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener

/**
 * Routes ValnoLix reward video events to the loader.
 */
class ValnoLixRewardVideoListener(
    private val loader: ValnoLixRewardVideoAdLoader,
    private val loadAd: LoadAd
) : ValnoLixRewardVideoAdListener {

    override fun onAdClicked() {
        AdUtils.logWarn("${loader.simpleName}___onAdClicked", loadAd)
        loader.rewardVideoListener?.onClick()
    }

    override fun onAdDismissed() {
        AdUtils.logWarn("${loader.simpleName}___onAdDismissed", loadAd)
        loader.rewardVideoListener?.onAdClose()
    }

    override fun onAdLoaded(iValnoLixRewardVideoAdData: IValnoLixBiddingAdData?) {
        loader.biddingData = iValnoLixRewardVideoAdData
        // Null data gives an ecpm of 0. toInt narrows the Long, so values beyond Int range wrap
        // around.
        loader.ecpm = (iValnoLixRewardVideoAdData?.ecpm ?: 0L).toInt()
        AdUtils.logWarn(
            "${loader.simpleName}___onAdLoaded${if (AdDebugConfig.isShowPrice()) "___cpm=${loader.ecpm}___" else ""}",
            loadAd
        )
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onAdPresent() {
        AdUtils.logWarn("${loader.simpleName}___onAdPresent", loadAd)
        loader.rewardVideoListener?.onShow()
    }

    override fun onNoAd(AdError: AdError?) {
        AdUtils.logWarn("${loader.simpleName}___onNoAd___code=${AdError?.code},message=${AdError?.message}", loadAd)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onShowError(adError: AdError?) {
        AdUtils.logWarn("${loader.simpleName}___onShowError___code=${adError?.code},message=${adError?.message}", loadAd)
        // The "?: null" changes nothing, so a missing message appears as the text "null".
        loader.rewardVideoListener?.onShowFail("onShowError:code=${adError?.code},message=${adError?.message ?: null}")
    }

    override fun onVideoAdComplete() {
        AdUtils.logWarn("${loader.simpleName}___onVideoAdComplete", loadAd)
        loader.rewardVideoListener?.onVideoComplete()
    }

    override fun onVideoCached() {
        AdUtils.logWarn("${loader.simpleName}___onVideoCached", loadAd)
    }

    override fun onVideoRewarded() {
        AdUtils.logWarn("${loader.simpleName}___onVideoRewarded", loadAd)
        // The reward is signalled only from this callback, separately from onVideoAdComplete.
        loader.rewardVideoListener?.onRewardVerify()
    }

    override fun onVideoSkipped() {
        AdUtils.logWarn("${loader.simpleName}___onVideoSkipped", loadAd)
        // A skip is reported through onAdClose just like a dismissal, so the listener cannot tell
        // the two apart.
        loader.rewardVideoListener?.onAdClose()
    }
}
