/*
 * Forwards interstitial SDK events to a ValnoLixInterstitialLoader. Load results go to the
 * loader's load callback, and show, click, close and show-failure events go to its interstitial
 * listener when one is set. Every event is logged under the loader's simpleName.
 */
package unnamed

import android.util.Pair
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialListener
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.teltalor.sdk.loadAd.model.LoadAd

internal class ValnoLixInterstitialCallback(
    private val loader: ValnoLixInterstitialLoader,
    private val loadAd: LoadAd
) : ValnoLixInterstitialListener {

    override fun onAdLoaded(bidData: IValnoLixBiddingAdData?) {
        loader.mBiddingData = bidData // 设置竞价数据
        // Missing bid data or a missing price yields 0, and the value is converted to Int before
        // it is stored.
        loader.ecpm = (bidData?.ecpm ?: 0).toInt()
        AdUtils.logWarn(
            "${loader.simpleName}___onAdLoaded${
                if (AdDebugConfig.isShowPrice()) "___cpm=${loader.ecpm}___" else ""
            }", loadAd
        )
        loader.loadCallBack?.run {
            invoke(Pair.create(true, loader))
        }
    }

    override fun onAdPresent() {
        AdUtils.logWarn("${loader.simpleName}___onAdPresent", loadAd)
        loader.getInterstitialListener()?.onShow()
    }

    override fun onAdClicked() {
        AdUtils.logWarn("${loader.simpleName}___onAdClicked", loadAd)
        loader.getInterstitialListener()?.onClick()
    }

    override fun onAdDismissed() {
        AdUtils.logWarn("${loader.simpleName}___onAdDismissed", loadAd)
        loader.getInterstitialListener()?.onAdClose()
    }

    override fun onNoAd(error: AdError?) {
        AdUtils.logWarn("${loader.simpleName}___onNoAd___code=${error?.code},message=${error?.message}", loadAd)
        // When there is no ad, the bidding data and ecpm are left untouched and false is reported
        // to the load callback.
        loader.loadCallBack?.run {
            invoke(Pair.create(false, loader))
        }
    }

    override fun onShowError(error: AdError?) {
        AdUtils.logWarn(
            "${loader.simpleName}___onShowError___code=${error?.code},message=${error?.message}"
            , loadAd
        )
        loader.getInterstitialListener()?.onShowFail("onShowError:code=${error?.code},message=${error?.message}")
    }
}
