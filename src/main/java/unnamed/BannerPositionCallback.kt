/*
 * Receives the resolved position data and controller, stores both on the BannerAd, clears its
 * isPositionFactory flag and only then reports load success to its listener.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.bannerAd.BannerAd

class BannerPositionCallback(private val bannerAd: BannerAd): (PositionData,BaseAdController)->Unit {
    override fun invoke(positionData: PositionData, adPostion: BaseAdController) {
        bannerAd.isPositionFactory.set(false)
        bannerAd.mPositionData = positionData
        bannerAd.mAdPostion = adPostion
        bannerAd.mListener?.onLoadSuccess()
    }

}
