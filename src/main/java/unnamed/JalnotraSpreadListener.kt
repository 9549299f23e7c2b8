/*
 * Bridges the Jalnotra spread SDK's callbacks into the outer JalnotraSplashAd. Load results go
 * through its loadCallBack as a (success, ad) pair. Click, display and close events go to its
 * splash listener when one is set, and render success is only logged. A failed load stores an
 * AdError and a received ad stores its eCPM and success flag before the pair is sent, so the
 * receiver can read them from the ad.
 */
package unnamed

import android.util.Pair
import com.jalnotra.open.interfaces.AdViewSpreadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class JalnotraSpreadListener(
    private val outer: JalnotraSplashAd,
    private val loadAd: LoadAd
) : AdViewSpreadListener {

    override fun onAdClicked() {
        AdUtils.logWarn(outer.simpleName + "___onAdClicked", outer.adLoad)
        val splashListener = outer.getSplashListener()

        splashListener?.onClick()

    }

    override fun onAdDisplayed() {
        AdUtils.logWarn(outer.simpleName + "___onAdDisplayed", outer.adLoad)
        val splashListener = outer.getSplashListener()

        splashListener?.onShow()

    }

    override fun onAdFailedReceived(error: String?) {
        AdUtils.logWarn(outer.simpleName + "___onError___error=" + error, loadAd)
        // The code comes from the SDK's own load-fail enum entry, and the SDK's error text is kept
        // as the message.
        outer.adError = AdError(
            ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),
            error
        )

        val loadCallback = outer.loadCallBack
        loadCallback?.invoke(Pair.create(false, outer))
    }

    override fun onAdReceived() {
        // A missing manager or price gives an eCPM of 0; both fields are set before the callback
        // fires so the receiver of the pair sees them.
        outer.ecpm = (outer.mSpreadManagerAd?.getPrice()
            ?: 0).toInt()
        outer.isLoadSuccess = true
        AdUtils.logWarn(outer.simpleName + "___onAdReceived"
                + (if (AdDebugConfig.isShowPrice()) "___cpm=" + outer.ecpm.toString() + "___" else ""), outer.adLoad)
        val loadCallback = outer.loadCallBack
        loadCallback?.invoke(Pair.create(true, outer))
    }

    override fun onAdSpreadPrepareClosed() {
        AdUtils.logWarn(outer.simpleName + "___onAdSpreadPrepareClosed", outer.adLoad)
        val splashListener = outer.getSplashListener()

        splashListener?.onAdClose()

    }

    override fun onRenderSuccess() {
        AdUtils.logWarn(outer.simpleName + "___onRenderSuccess", outer.adLoad)
    }
}
