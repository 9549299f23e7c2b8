/*
 * On a splash load failure, clears the isPositionFactory flag and forwards the error to onLoadFail
 * on any listener that is set.
 */
package unnamed

import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.splash.SplashAd

class SplashLoadFailCallback(private val splashAd: SplashAd) : Function1<Any?, Unit>{
    override fun invoke(p1: Any?) {
        val adError = p1 as AdError?
        splashAd.isPositionFactory.set(false)
        splashAd.mListener?.onLoadFail(adError) }

}
