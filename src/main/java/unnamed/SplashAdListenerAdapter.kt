/*
 * Turns TopOn splash listener events into calls on a TopOnSplashAdapter. Load results go to the
 * adapter's loadCallBack as a pair of a flag and the adapter. Success comes after the ecpm is read
 * from the ad status. Failure comes after adapter.adError is set, for a timeout or for no fill.
 * Click, show and dismiss events go to the adapter's splash listener when it exists.
 */
package unnamed

import android.util.Pair
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class SplashAdListenerAdapter(
    private val adapter: TopOnSplashAdapter,
    private val loadAd: LoadAd
) : ATSplashAdListener {
    override fun onAdClick(atAdInfo: ATAdInfo?) {
        AdUtils.logWarn(adapter.simpleName + "___onAdClick", loadAd)
        adapter.getSplashListener()?.onClick()
    }

    override fun onAdDismiss(atAdInfo: ATAdInfo?, atSplashAdExtraInfo: ATSplashAdExtraInfo?) {
        AdUtils.logWarn(adapter.simpleName + "___onAdDismiss", loadAd)
        adapter.getSplashListener()?.onAdClose()
    }

    override fun onAdLoadTimeout() {
        AdUtils.logWarn(adapter.simpleName + "___onAdLoadTimeout___广告请求超时", loadAd)
        // The timeout enum is turned into an AdError whose code is the enum code as a string, then
        // failure is reported.
        adapter.adError = ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.let { AdError(it.code.toString(), it.content) }
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // A load flagged as timed out is treated as a failure with the same timeout error as
        // onAdLoadTimeout.
        if (!isTimeout) {
            adapter.splashAd?.checkAdStatus()?.let {
                // The ecpm is read in RMB cents and toInt drops any fraction, so 12.7 becomes 12.
                // Missing ad info gives 0, and a null status leaves ecpm unchanged.
                adapter.ecpm = (it.atTopAdInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT) ?: 0).toInt()
            }
            AdUtils.logWarn(
                adapter.simpleName + "___onAdLoaded" + if (AdDebugConfig.isShowPrice()) {
                    "___cpm=" + adapter.ecpm + "___"
                } else {
                    ""
                }, loadAd
            )
            adapter.loadCallBack?.invoke(Pair.create(true, adapter))
        } else {
            AdUtils.logWarn(adapter.simpleName + "___onAdLoaded___广告请求超时", loadAd)
            adapter.adError = ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.let { AdError(it.code.toString(), it.content) }
            adapter.loadCallBack?.invoke(Pair.create(false, adapter))
        }
    }

    override fun onAdShow(atAdInfo: ATAdInfo?) {
        AdUtils.logWarn(adapter.simpleName + "___onAdShow", loadAd)
        adapter.getSplashListener()?.onShow()
    }

    override fun onNoAdError(adError: com.anythink.core.api.AdError?) {
        AdUtils.logWarn(adapter.simpleName + "___onNoAdError___code=" + adError?.code + ",msg=" + adError?.desc, loadAd)
        // A null TopOn error gives the code the string "null" and a null message.
        adapter.adError = AdError(adError?.code.toString(), adError?.desc)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }
}
