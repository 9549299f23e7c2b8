/*
 * Forwards the Beizi interstitial SDK's callbacks to a BeiziInterstitialAdapter, logging each one
 * under the adapter's simple name. Click, close and shown events go to the adapter's interstitial
 * listener. The load outcome goes to loadCallBack as a (success, adapter) pair.
 */
package unnamed

import android.util.Pair
import com.beizi.fusion.InterstitialAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class InterstitialAdEventForwarder(private val adapter: BeiziInterstitialAdapter, private val loadAd: LoadAd) : InterstitialAdListener {
    override fun onAdClick() {
        AdUtils.logWarn(BeiziInterstitialAdapter.getSimpleName(adapter) + "___onAdClick", loadAd)
        adapter.getInterstitialListener()?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarn(BeiziInterstitialAdapter.getSimpleName(adapter) + "___onAdClosed", loadAd)
        adapter.getInterstitialListener()?.onAdClose()
    }

    override fun onAdFailed(errorCode: Int) {
        AdUtils.logWarn(BeiziInterstitialAdapter.getSimpleName(adapter) + "___onAdLoadFailure___code=$errorCode", loadAd)
        // adError is set before the false pair is sent, so its receiver can read it; the code
        // comes from the SDK, but the message is always the fixed TYPE_ALLPision_LOAD_FAIL_ERROR
        // content.
        adapter.adError = AdError(errorCode.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onAdLoaded() {
        // ecpm is stored before loadCallBack fires and falls back to 0 when there is no
        // interstitial instance; the price appears in the log only when
        // AdDebugConfig.isShowPrice() is true.
        adapter.ecpm = adapter.mInterstitialAd?.ecpm ?: 0
        AdUtils.logWarn(BeiziInterstitialAdapter.getSimpleName(adapter) + "___onAdLoaded" + (if (AdDebugConfig.isShowPrice()) "___cpm=" + adapter.ecpm.toString() + "___" else ""), loadAd)
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
    }

    override fun onAdShown() {
        AdUtils.logWarn(BeiziInterstitialAdapter.getSimpleName(adapter) + "___onAdShown", loadAd)
        adapter.getInterstitialListener()?.onShow()
    }
}
