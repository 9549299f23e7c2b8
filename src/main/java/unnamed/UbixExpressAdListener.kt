/*
 * Receives UBiX native express load results on behalf of NativeExpressAdWrapper2. On failure it
 * copies the code and message into wrapper.adError and reports false through the wrapper's load
 * callback. On success it replaces wrapper.adNativeList with the returned ads and starts rendering
 * each one with an ExpressAdInteractionListener; no success callback fires here.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.nativee.express.NativeExpressAd
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressAdListener

class UbixExpressAdListener(private val wrapper: NativeExpressAdWrapper2, private val loadAd: LoadAd) : UBiXNativeExpressAdListener {
    override fun onAdLoadFailed(error: AdError?) {
        AdUtils.logWarn(
            wrapper.simpleName + "___onAdLoadFailed___code=${error?.errorCode},msg=${error?.errorMessage}", loadAd
        )
        wrapper.adError = com.teltalor.sdk.loadAd.model.AdError(
            error?.errorCode.toString(), error?.errorMessage
        )

        // When getLoadCallBack returns null the failure is recorded but not reported.
        wrapper.getLoadCallBack()?.invoke(Pair.create(false, wrapper))
    }

    override fun onAdLoadSucceed(ads: List<NativeExpressAd>?) {
        AdUtils.logWarn(wrapper.simpleName + "___onAdLoadSucceed", loadAd)

        // Clearing first drops ads from any earlier result; a null list leaves the list empty.
        wrapper.adNativeList.clear()
        ads?.let {
            wrapper.adNativeList.addAll(it)
        }
        ads?.forEach {
            // ecpm is overwritten for each ad, so it ends holding the last ad's price.
            wrapper.ecpm = it.price.toInt()
            it.renderExpressNativeAd(ExpressAdInteractionListener(wrapper, loadAd, it))
        }
    }
}
