/*
 * Receives the position data and controller for a reward video ad. It clears isPositionFactory,
 * stores both values, binds the reward listener to the controller, and only then reports load
 * success.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd

class RewardVideoPositionCallback(private val rewardVideoAd: RewardVideoAd) :
    Function2<PositionData, BaseAdController, Unit> {
    override fun invoke(positionData: PositionData, adPostion: BaseAdController) {
        rewardVideoAd.isPositionFactory.set(false)
        rewardVideoAd.mPositionData = positionData
        rewardVideoAd.mAdPostion = adPostion
        rewardVideoAd.setRewardVideoListener(adPostion)
        rewardVideoAd.mListener?.onLoadSuccess()
    }

}
