/*
 * Handles a banner load failure: clears the outer BannerAd's isPositionFactory flag, then passes
 * the error to its listener, if set.
 */
package unnamed

import com.teltalor.sdk.loadAd.bannerAd.BannerAd
import com.teltalor.sdk.loadAd.model.AdError

class BannerLoadFailHandler(
    private val outer: BannerAd
) : Function1<AdError?, Unit> {

    override fun invoke(adError: AdError?) {
        outer.isPositionFactory.set(false)
        outer.mListener?.onLoadFail(adError)
    }
}
