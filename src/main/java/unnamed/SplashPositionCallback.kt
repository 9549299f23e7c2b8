/*
 * Stores the delivered position data and controller on the splash ad, clears its isPositionFactory
 * flag, attaches its listener to the controller, then reports load success.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.splash.SplashAd

class SplashPositionCallback(private val splashAd: SplashAd) : (PositionData, BaseAdController) -> Unit {
    override fun invoke(positionData: PositionData, adPostion: BaseAdController) {
        splashAd.isPositionFactory.set(false)
        splashAd.mPositionData = positionData
        splashAd.mAdPostion = adPostion
        splashAd.setSplashListion(adPostion)
        splashAd.mListener?.onLoadSuccess()
    }
}
