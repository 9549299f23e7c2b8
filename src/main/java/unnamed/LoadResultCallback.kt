/*
 * Handles one ad load result. On success with an ad, it reports action 8 for a cached ad or 2
 * otherwise, then passes the position data and the ad to callBackAd. On failure, it reports action
 * 3 with the error and passes the error to callBackErrorMsg.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.AdInfoData

class LoadResultCallback(
    private val callBackErrorMsg: ((AdError?) -> Unit)?,
    private val utils: AdLoadUtils,
    private val callBackAd: ((PositionData, BaseAdController) -> Unit)?,
    private val positionData: PositionData
) : ((AdInfoData) -> Unit?) {
    override fun invoke(adInfo: AdInfoData): Unit? {
        // A null isLoadSuccess counts as failure.
        if (adInfo.isLoadSuccess == true) {
            adInfo.ad?.let {
                utils.upAction(
                    it, if (adInfo.isCache == true) {
                        8
                    } else {
                        2
                    }, thirdUserId = utils.mThirdUserId
                )
                return callBackAd?.invoke(positionData, it)
            }
        } else {
            utils.upAction(
                adInfo.ad, 3, adInfo.adError,
                thirdUserId = utils.mThirdUserId
            )
            return callBackErrorMsg?.invoke(adInfo.adError)
        }
        // A success that carries no ad reports nothing and returns null.
        return null
    }
}
