/*
 * Function object that, given position data and a controller, stores only the controller on the
 * load utilities.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.ReflowAdLoadUtils

class AdPositionCallback(private val utils:ReflowAdLoadUtils) : (PositionData, BaseAdController) -> Unit {
    override fun invoke(positionData: PositionData, adPostion: BaseAdController) {
        utils.mAdPosition = adPostion
    }
}
