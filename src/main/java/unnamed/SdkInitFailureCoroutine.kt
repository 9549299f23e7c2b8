/*
 * Suspending extension that logs the failure under TAG, then calls notifyInitFail.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

suspend fun CoroutineInitManager.runSdkInitFailure() {
    AdUtils.logDebug(TAG + " 所有SDK 初始化失败")
    this.notifyInitFail("SDK初始化失败")
}
