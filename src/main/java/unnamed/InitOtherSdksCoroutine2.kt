/*
 * Runs initSdkSync for one SDK entry, logging and swallowing any Exception instead of letting it
 * propagate.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

suspend fun CoroutineInitManager.initOtherSdksCoroutine2(it: InitAdInfoData) {
    try {
        initSdkSync(it)
    } catch (e: Exception) {
        AdUtils.logDebug("$TAG initOtherSdksAsync error key=${it.sdkSource?.code}: ${e.message}")
    }

}
