/*
 * Finishes a CoroutineInitManager's init by calling notifyInitSuccess right away.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

suspend fun CoroutineInitManager.runCoroutineInitTask() {
    notifyInitSuccess()
}
