/*
 * Runs the targeting and bidding stages for one ad position, in an order set by biddingType. With
 * type 2, targeting runs first, and a found targetAdInfo starts the ad and cancels requestScope.
 * Bidding then runs only while launchScope is still active. Any other type runs bidding first,
 * then targeting if launchScope is active.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

suspend fun AdLoadController.positionLoadLaunch(positionData: PositionData, launchScope: CoroutineScope) {
    if (positionData.biddingType == 2) {
        // Guaranteed-price positions go first; a fill stops the whole request
        if (!positionData.targetPositions.isNullOrEmpty()) {
            runTargeting()
        }
        if (targetAdInfo != null) {
            start()
            requestScope?.cancel("\u4fdd\u4ef7\u6210\u529f\uff0c\u505c\u6b62\u6574\u4e2a\u4efb\u52a1\u903b\u8f91")
        }
        AdUtils.logDebug("\u4fdd\u4ef7\u5e7f\u544a\u65e0\u586b\u5145")
        if (launchScope.isActive && !positionData.biddingPositions.isNullOrEmpty()) {
            runBidding()
        }
    } else {
        if (!positionData.biddingPositions.isNullOrEmpty()) {
            runBidding()
        }
        if (launchScope.isActive && !positionData.targetPositions.isNullOrEmpty()) {
            runTargeting()
        }
    }
}
