/*
 * Suspending wrapper that delegates to the manager's initOtherSdksAsync.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

class InitOtherSdksCoroutine(private val manager: CoroutineInitManager) {
    suspend fun run() {
        manager.initOtherSdksAsync()
    }
}
