/*
 * Relays interstitial SDK events to InterstitialAd2. Readiness sets its price and load flag and
 * reports success through the load callback, and failure reports an AdError. Click, display and
 * close events go to its interstitial listener when one is set.
 */
package unnamed

import android.util.Pair
import com.jalnotra.open.interfaces.AdViewInstlListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 *快游 插屏事件监听类
 */
class JalnotraInterstitialListener(private val interstitialAd: InterstitialAd2, private val loadAd: LoadAd?) : AdViewInstlListener {
    override fun onAdReady() {
        // The price is read from the instl manager as a Long and narrowed to Int; it is 0 when the
        // manager or the price is null.
        interstitialAd.ecpm = (interstitialAd.getInstlManager()?.price ?: 0L).toInt()
        interstitialAd.isLoadSuccess = true
        // The price is added to the log only when the debug config allows prices to be shown.
        AdUtils.logWarn(interstitialAd.getSimpleName() + "___onAdReady"+(if (AdDebugConfig.isShowPrice()) "___cpm=" + interstitialAd.ecpm + "___" else ""), interstitialAd.adLoad)
        interstitialAd.getLoadCallBack().invoke(Pair.create(true, interstitialAd))
    }

    override fun onAdFailedReceived(error: String?) {
        AdUtils.logWarn(interstitialAd.getSimpleName() + "___onAdFailedReceived___error=" + error, loadAd)
        // The code is the enum's fixed load-failure code, and the SDK's error text, possibly null,
        // becomes the message.
        interstitialAd.adError=AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), error)
        interstitialAd.getLoadCallBack().invoke(Pair.create(false, interstitialAd))
    }

    override fun onAdClicked() {
        AdUtils.logWarn(interstitialAd.getSimpleName() + "___onAdClicked",interstitialAd.adLoad)
        interstitialAd.getInterstitialListener()?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarn(interstitialAd.getSimpleName()  + "___onAdClosed",interstitialAd.adLoad)
        interstitialAd.getInterstitialListener()?.onAdClose()
    }

    /**
     * Only logged; success is reported from onAdReady.
     */
    override fun onAdReceived() {
        AdUtils.logWarn(interstitialAd.getSimpleName()  + "___onAdReceived",interstitialAd.adLoad)
    }

    override fun onAdDisplayed() {
        AdUtils.logWarn(interstitialAd.getSimpleName()  + "___onAdDisplayed",interstitialAd.adLoad)
        interstitialAd.getInterstitialListener()?.onShow()
    }
}
