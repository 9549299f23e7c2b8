/*
 * Bridges AnyThink reward-video callbacks into a TopOnRewardVideoLoader. Load outcomes go through
 * the loader's loadCallBack as a Pair of a success flag and the loader itself, while playback
 * events are forwarded to its optional rewardVideoListener. Every callback first logs a tag built
 * from the loader's simple name, with the LoadAd attached. A failed load records an adError on the
 * loader before the callback fires, and a successful load stores the ecpm first, so whoever
 * receives the Pair can read either one from the loader.
 */
package unnamed

import android.util.Pair
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.teltalor.sdk.loadAd.model.LoadAd

class AnythinkRewardAdListener(
    private val topOnRewardVideoLoader: TopOnRewardVideoLoader,
    private val adLoad: LoadAd
) : ATRewardVideoListener {
    override fun onReward(adInfo: ATAdInfo?) {
        AdUtils.logWarn("${topOnRewardVideoLoader.getSimpleName()}___onReward", adLoad)
        topOnRewardVideoLoader.rewardVideoListener?.onRewardVerify()
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        AdUtils.logWarn(
            "${topOnRewardVideoLoader.getSimpleName()}___onRewardedVideoAdClosed",
            adLoad
        )
        topOnRewardVideoLoader.rewardVideoListener?.onAdClose()
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        AdUtils.logWarn(
            "${topOnRewardVideoLoader.getSimpleName()}___onRewardedVideoAdFailed___code=${error?.code},msg=${error?.desc}",
            adLoad
        )
        // A null error still yields a code string, because Kotlin's toString on null gives "null".
        topOnRewardVideoLoader.adError = com.teltalor.sdk.loadAd.model.AdError(
            error?.code.toString(),
            error?.desc
        )
        topOnRewardVideoLoader.loadCallBack?.invoke(Pair.create(false, topOnRewardVideoLoader))
    }

    override fun onRewardedVideoAdLoaded() {
        // The price comes from the ad status's atTopAdInfo in RMB cents and is truncated, so 12.9
        // becomes 12; missing info gives 0, while a null status leaves the ecpm unchanged.
        topOnRewardVideoLoader.getTopOnRewardVideoAd()?.checkAdStatus()?.let {
            topOnRewardVideoLoader.setEcpm(
                (it.atTopAdInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT) ?: 0.0).toInt()
            )
        }
        AdUtils.logWarn(
            "${topOnRewardVideoLoader.getSimpleName()}___onRewardedVideoAdLoaded${if (AdDebugConfig.isShowPrice) "___cpm=${topOnRewardVideoLoader.getEcpm()}___" else ""}",
            adLoad
        )
        topOnRewardVideoLoader.loadCallBack?.invoke(Pair.create(true, topOnRewardVideoLoader))
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
        AdUtils.logWarn(
            "${topOnRewardVideoLoader.getSimpleName()}___onRewardedVideoAdPlayClicked",
            adLoad
        )
        topOnRewardVideoLoader.rewardVideoListener?.onClick()
    }

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
        AdUtils.logWarn(
            "${topOnRewardVideoLoader.getSimpleName()}___onRewardedVideoAdPlayEnd",
            adLoad
        )
        topOnRewardVideoLoader.rewardVideoListener?.onVideoComplete()
    }

    /**
     * Playback failure goes only to the reward listener as a message string; the load callback is
     * not invoked here.
     */
    override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {
        AdUtils.logWarn(
            "${topOnRewardVideoLoader.getSimpleName()}___onRewardedVideoAdPlayFailed___code=${error?.code},msg=${error?.desc}",
            adLoad
        )
        topOnRewardVideoLoader.rewardVideoListener?.onShowFail("onRewardedVideoAdPlayFailed___code=${error?.code},msg=${error?.desc}")
    }

    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
        AdUtils.logWarn(
            "${topOnRewardVideoLoader.getSimpleName()}___onRewardedVideoAdPlayStart",
            adLoad
        )
        topOnRewardVideoLoader.rewardVideoListener?.onShow()
    }
}
