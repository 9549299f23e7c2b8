/*
 * On load failure, clears isPositionFactory and then passes the error, possibly null, to the
 * listener if one is set.
 */
package unnamed

import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.model.AdError

class InterstitialFailCallback(
    private val interstitialAd: InterstitialAd
) : (AdError?) -> Unit {
    override fun invoke(error: AdError?) {
        interstitialAd.isPositionFactory.set(false)
        interstitialAd.mListener?.onLoadFail(error)
    }
}
