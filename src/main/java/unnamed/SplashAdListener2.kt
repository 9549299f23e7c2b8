/*
 * Relays GDT splash callbacks to a GdtSplashAdapter. Load results set adError, isLoadSuccess and
 * ecpm on the adapter before loadCallBack is invoked with a success flag, so the receiver reads
 * settled state. Dismiss, present and click events are forwarded to the adapter's splash listener,
 * while tick and exposure events are only logged.
 */
package unnamed

import android.util.Pair
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SplashAdListener2(private val adapter: GdtSplashAdapter, private val loadAd: LoadAd) : SplashADListener {
    override fun onADDismissed() {
        AdUtils.logWarn("${adapter.simpleName}___onADDismissed", loadAd)
        adapter.getSplashListener()?.onAdClose()
    }

    override fun onNoAD(adError: AdError?) {
        AdUtils.logWarn("${adapter.simpleName}___onNoAD__errorCode=${adError?.errorCode}__errorMsg=${adError?.errorMsg}", loadAd)
        // Converts the GDT error into the SDK's own AdError. A null error yields the code string
        // "null".
        adapter.adError = com.teltalor.sdk.loadAd.model.AdError(adError?.errorCode.toString(), adError?.errorMsg)
        adapter.isLoadSuccess = false
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onADLoaded(p0: Long) {
        // Uses the SDK ecpm when it is positive. Otherwise bindingType 3 falls back to
        // adLoad.targetPrice and other types to 0, e.g. ecpm 0 with targetPrice 300 and type 3
        // gives 300.
        adapter.ecpm = if (adapter.adLoad?.bindingType == 3) {
            if ((adapter.splashAD?.ecpm ?: 0) > 0) adapter.splashAD?.ecpm ?: 0
            else adapter.adLoad?.targetPrice ?: 0
        } else {
            if ((adapter.splashAD?.ecpm ?: 0) > 0) adapter.splashAD?.ecpm ?: 0
            else 0
        }
        // The price appears in the log only when AdDebugConfig.isShowPrice() is true.
        AdUtils.logWarn("${adapter.simpleName}__onADLoaded${if (AdDebugConfig.isShowPrice()) "___cpm=${adapter.ecpm}___" else ""}", loadAd)
        adapter.isLoadSuccess = true
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
    }

    override fun onADTick(p0: Long) {
        AdUtils.logWarn("${adapter.simpleName}__onADTick__$p0", loadAd)
    }

    override fun onADExposure() {
        AdUtils.logWarn("${adapter.simpleName}__onADExposure", loadAd)
    }

    override fun onADPresent() {
        AdUtils.logWarn("${adapter.simpleName}__onADPresent", loadAd)
        adapter.getSplashListener()?.onShow()
    }

    override fun onADClicked() {
        AdUtils.logWarn("${adapter.simpleName}__onADClicked", loadAd)
        adapter.getSplashListener()?.onClick()
    }


}
