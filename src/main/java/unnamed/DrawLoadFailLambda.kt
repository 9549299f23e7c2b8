/*
 * Reports a draw-ad load failure: clears the ad's isPositionFactory flag on the calling thread,
 * then delivers the error to its listener through the main handler.
 */
package unnamed

import com.teltalor.sdk.loadAd.drawAd.DrawAd
import com.teltalor.sdk.loadAd.model.AdError

class DrawLoadFailLambda(private val drawAd: DrawAd) : (AdError?) -> Unit {
    override fun invoke(error: AdError?) {
        reportLoadFail(error)
    }

    fun reportLoadFail(e: AdError?) {
        drawAd.isPositionFactory.set(false)
        drawAd.mainHandler.post { dispatchLoadFail(drawAd, e) }
    }

    private fun dispatchLoadFail(drawAd: DrawAd, e: AdError?) {
        val l = drawAd.mListener
        l?.onLoadFail(e)
    }
}
