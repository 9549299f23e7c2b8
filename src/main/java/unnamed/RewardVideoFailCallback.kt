/*
 * On load failure, clears the isPositionFactory flag, then passes the error to the listener if one
 * is set.
 */
package unnamed

import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd

internal class RewardVideoFailCallback(private val rewardVideoAd: RewardVideoAd) :
    ((AdError?) -> Unit) {
    override fun invoke(it: AdError?) {
        rewardVideoAd.isPositionFactory.set(false)
        rewardVideoAd.mListener?.onLoadFail(it)
    }

}
