/*
 * Applies a chosen position and its ad controller to a FeedAd: it clears the position-factory
 * flag, stores both, registers the listener and draw position, rescales each view's ecpm through
 * getEcpm, caches the controller, then calls onLoadSuccess.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.nativeAd.FeedAd

class FeedPositionCallback(private val feedAd: FeedAd) : Function2<PositionData, BaseAdController, Unit> {
    override fun invoke(positionData: PositionData, adPostion: BaseAdController) {
        feedAd.isPositionFactory.set(false)
        feedAd.mPositionData = positionData
        feedAd.mAdPostion = adPostion
        feedAd.setFeedListener(adPostion)
        feedAd.mDrawAdPostion.add(adPostion)
        for (adView in adPostion.nativeAdViews) {
            // A null ecpm is passed to getEcpm as 0.
            adView.ecpm = feedAd.getEcpm(adView.ecpm ?: 0)
        }
        // A missing config or codeId caches the controller under an empty key.
        FeedAdCache.getInstance().addAd(feedAd.mConfig?.codeId?:"", adPostion)
        val mListener = feedAd.mListener
        mListener?.onLoadSuccess(adPostion.nativeAdViews)
    }
}
