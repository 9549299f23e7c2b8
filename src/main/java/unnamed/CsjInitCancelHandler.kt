package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

/** Runs when the CSJ-first init is cancelled before CSJ answered: it logs the cancellation. */
class CsjInitCancelHandler(private val manager: CoroutineInitManager) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        AdUtils.logDebug("${manager.TAG} initCsjSync cancelled")
    }
}
