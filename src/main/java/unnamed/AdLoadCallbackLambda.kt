/*
 * Returns an init callback that ignores its init data and loads the ad through loadAdWithFunction.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import com.teltalor.sdk.loadAd.model.LoadAd

fun PlatformAdLoader.mInitCallBack(
    loadAd: LoadAd,
    callBack: (Pair<Boolean, BaseAdController>) -> Unit
): (InitAdInfoData) -> Unit = {
    loadAdWithFunction(loadAd, callBack)
}
