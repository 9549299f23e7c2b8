/*
 * Runs when a position result arrives for a DrawAd and stores the data and wrapper on it. It
 * rescales each native view's ecpm through getEcpm, with null counted as 0, removes the wrapper
 * from AdCache under the config's codeId, and then hands the views to the listener.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.drawAd.DrawAd

class DrawPositionCallback(private val drawAd: DrawAd) : (PositionData, BaseAdWrapper) -> Unit {

    override fun invoke(positionData: PositionData, adPostion: BaseAdWrapper) {
        drawAd.isPositionFactory.set(false)
        drawAd.mPositionData = positionData
        drawAd.mAdPostion = adPostion
        drawAd.setDrawListion(adPostion)

        for (nativeAdView in adPostion.nativeAdViews) {
            nativeAdView.ecpm=drawAd.getEcpm(nativeAdView.ecpm ?: 0)
        }
        AdCache.getInstance().removeAd(drawAd.mConfig?.codeId?:"", adPostion)

        drawAd.mListener?.onLoadSuccess(adPostion.nativeAdViews)
    }
}
