/*
 * Builds a suspend block that returns (false, null) if its scope is no longer active, and
 * otherwise returns the controller's requestPositionAd result for the position.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.PositionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal fun positionsLoadCoroutine(
    loadController: AdLoadController,
    position: PositionData.PositionsData
): suspend CoroutineScope.() -> Any? = {
    if (!isActive){
        Pair<Boolean, BaseAdController?>(false, null)
    }else {
        loadController.requestPositionAd(position)
    }
}
