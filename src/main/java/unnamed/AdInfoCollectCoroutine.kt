/*
 * Requests one position's ad, then, holding the lock on the shared biddingAdPostion list, appends
 * its success flag, error and controller only while the scope is still active.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**三方去调广告
 */
suspend fun AdLoadController.collectAdInfo(scope: CoroutineScope, data: PositionData.PositionsData) {
    val it = requestPositionAd(data)
    synchronized(biddingAdPostion) {
        if (scope.isActive) biddingAdPostion.add(AdInfoData(adError = it.second?.adError, isSuccess = it.first, adController = it.second))
    }
}
