/*
 * Hands a resolved position and its controller to an InterstitialAd. It clears isPositionFactory,
 * stores both values and wires the interstitial listener to the controller. Only after these steps
 * does it report onLoadSuccess.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd

class InterstitialPositionHandler(private val interstitialAd: InterstitialAd) :
    Function2<PositionData, BaseAdController, Unit> {
    override fun invoke(positionData: PositionData, adPostion: BaseAdController) {
        interstitialAd.isPositionFactory.set(false)
        interstitialAd.mPositionData = positionData
        interstitialAd.mAdPostion = adPostion
        interstitialAd.setInterstitialListener(adPostion)
        interstitialAd.mListener?.onLoadSuccess()
    }
}
