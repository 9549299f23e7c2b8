/*
 * Clears the feed ad's position flag, then passes the possibly null load error on to its listener,
 * if any.
 */
package unnamed

import com.teltalor.sdk.loadAd.feedAd.FeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.nativeAd.FeedAd

class FeedLoadFailAction(
    private val feedAd: FeedAd
) : (AdError?) -> Unit {

    override fun invoke(adError: AdError?) {
        feedAd.isPositionFactory.set(false)
        feedAd.mListener?.onLoadFail(adError)
    }
}
