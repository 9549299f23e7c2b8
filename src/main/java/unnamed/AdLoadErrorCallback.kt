/*
 * Adapts an AdError callback: each error is first reported through utils.upAction with 3 and
 * mThirdUserId, then forwarded to the optional callBackErrorMsg.
 */
package unnamed

import com.teltalor.sdk.loadAd.AdLoadUtils

class AdLoadErrorCallback(
    private val utils: AdLoadUtils,
    private val callBackErrorMsg: ((com.teltalor.sdk.loadAd.model.AdError?) -> Unit)?
) : (com.teltalor.sdk.loadAd.model.AdError) -> Unit {
    override fun invoke(error: com.teltalor.sdk.loadAd.model.AdError) {
        utils.upAction(
            null,
            3,
            error,
            null,
            null,
            utils.mThirdUserId
        )
        callBackErrorMsg?.invoke(error)
    }
}
