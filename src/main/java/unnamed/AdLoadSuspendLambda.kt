/*
 * Requests one position's ad and, if it loads, stores it in the controller's shared list; the
 * first loaded ad becomes targetAdInfo and targetScope is cancelled.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 *保价广告
 */
internal suspend fun CoroutineScope.adLoadSuspendLambda(
    that: AdLoadController,
    it: PositionData.PositionsData
) {
    val pair = that.requestPositionAd(it)
    // Locking on the list makes the null check and the setting of targetAdInfo one step across
    // concurrent loads, so only the first success can set it.
    synchronized(that.targetAdPostion) {
        // A result that arrives after the scope is cancelled is dropped unrecorded.
        if (!isActive) {
            return@adLoadSuspendLambda
        }
        if (pair.first) {
            val adInfoData = AdInfoData(
                pair.second?.adError,
                pair.first,
                pair.second
            )
            that.targetAdPostion.add(adInfoData)
            if (that.targetAdInfo == null) {
                that.setTargetAdInfo(adInfoData)
                AdUtils.logDebug("保价广告加载成功，终止保价任务")
                that.targetScope?.cancel("保价广告加载成功，终止保价任务")
            }
        }
    }
}
