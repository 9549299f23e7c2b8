/*
 * Relays GDT unified interstitial events to the adapter. Load outcomes set the adapter's price or
 * error and its load-success flag, then call its load callback with true or false. Clicks, closes
 * and openings reach the interstitial listener, and a render failure becomes a show failure.
 * Exposure, leaving the app, render success and video caching are only logged.
 */
package unnamed

import android.util.Pair
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class UnifiedInterstitialEventListener(
    private val adapter: GdtInterstitialAdapter,
    private val loadAd: LoadAd,
) : UnifiedInterstitialADListener {

    override fun onADClicked() {
        logWarn(
            GdtInterstitialAdapter.getSimpleName(adapter) + "___" + "onADClicked",
            loadAd
        )
        adapter.getInterstitialListener()?.onClick()
    }

    override fun onADClosed() {
        logWarn(
            GdtInterstitialAdapter.getSimpleName(adapter) + "___" + "onADClosed",
            loadAd
        )
        adapter.getInterstitialListener()?.onAdClose()
    }

    override fun onADExposure() {
        logWarn(
            GdtInterstitialAdapter.getSimpleName(adapter) + "___" + "onADExposure",
            loadAd
        )
    }

    override fun onADLeftApplication() {
        logWarn(
            GdtInterstitialAdapter.getSimpleName(adapter) + "___" + "onADLeftApplication",
            loadAd
        )
    }

    override fun onADOpened() {
        logWarn(
            GdtInterstitialAdapter.getSimpleName(adapter) + "___" + "onADOpened",
            loadAd
        )
        adapter.getInterstitialListener()?.onShow()
    }

    /**
     * The price is the ad's ecpm when it is above 0. Otherwise bindingType 3 falls back to the
     * request's targetPrice and any other type gets 0. For example, ecpm 0 with targetPrice 50
     * gives 50 for type 3 and 0 for other types, while ecpm 120 gives 120 either way.
     */
    override fun onADReceive() {
        // 无 eCPM 时，bindingType 为 3 的广告改用目标价
        adapter.ecpm = if (adapter.adLoad?.bindingType == 3) {
            if ((GdtInterstitialAdapter.getUnifiedInterstitialAD(adapter)?.ecpm ?: 0) > 0) GdtInterstitialAdapter.getUnifiedInterstitialAD(adapter)?.ecpm ?: 0 else adapter.adLoad?.targetPrice ?: 0
        } else {
            if ((GdtInterstitialAdapter.getUnifiedInterstitialAD(adapter)?.ecpm ?: 0) > 0) GdtInterstitialAdapter.getUnifiedInterstitialAD(adapter)?.ecpm ?: 0 else 0
        }
        logWarn(
            GdtInterstitialAdapter.getSimpleName(adapter) + "___" + "onADReceive" + (if (AdDebugConfig.isShowPrice()) "___cpm=" + adapter.ecpm + "___" else ""),
            loadAd
        )
        // The success flag and price are set before the callback so its receiver sees the final
        // state.
        GdtInterstitialAdapter.setLoadSuccess(adapter, true)
        adapter.getLoadCallBack()?.invoke(Pair.create(true, adapter))
    }

    override fun onNoAD(error: AdError?) {
        logWarn(
            GdtInterstitialAdapter.getSimpleName(adapter) + "___" + "onNoAD__errorCode=" + (error?.errorCode) + "__errorMsg=" + error?.errorMsg,
            loadAd
        )
        // A null SDK error still yields an AdError, with the code text null and a null message.
        adapter.adError = (
            com.teltalor.sdk.loadAd.model.AdError(
                error?.errorCode.toString(),
                error?.errorMsg
            )
        )
        GdtInterstitialAdapter.setLoadSuccess(adapter, false)
        adapter.getLoadCallBack()?.invoke(Pair.create(false, adapter))
    }

    override fun onRenderFail() {
        logWarn(
            GdtInterstitialAdapter.getSimpleName(adapter) + "___" + "onRenderFail"
                    + (ErrorCodeEnum[20006]?.content
                ?: ""), loadAd
        )

        // A render failure after loading goes to the show listener, not the load callback, with
        // the content of the 20006 entry or an empty text.
        adapter.getInterstitialListener()?.onShowFail("onRenderFail=" + (ErrorCodeEnum[20006]?.content
            ?: ""))
    }

    override fun onRenderSuccess() {
        logWarn(
            GdtInterstitialAdapter.getSimpleName(adapter) + "___" + "onRenderSuccess",
            loadAd
        )
    }

    override fun onVideoCached() {
        logWarn(
            GdtInterstitialAdapter.getSimpleName(adapter) + "___" + "onVideoCached",
            loadAd
        )
    }
}
