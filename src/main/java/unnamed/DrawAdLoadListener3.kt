/*
 * Handles the load result of a draw ad: on success it stores the ad in AllianceDrawAd, attaches
 * interaction and video listeners and renders it; on error it records an AdError and reports
 * failure through loadCallBack.
 */
package unnamed

import android.util.Pair
import com.seldenix.ssp.ad.api.draw.SADrawAd
import com.seldenix.ssp.ad.api.draw.SADrawAdLoadListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class DrawAdLoadListener3(
    private val drawAd: AllianceDrawAd,
    private val loadAd: LoadAd
) : SADrawAdLoadListener {
    override fun onDrawAdLoad(ad: SADrawAd?) {
        AdUtils.logWarn("${drawAd.simpleName}___onDrawAdLoad", loadAd)
        drawAd.mSaDrawAd = ad
        drawAd.mSaDrawAd?.setDrawAdInteractionListener(DrawAdInteractionListener(drawAd, loadAd))
        drawAd.mSaDrawAd?.setDrawAdVideoListener(SaDrawVideoListener(drawAd, loadAd))
        drawAd.mSaDrawAd?.render()
    }

    override fun onResourceLoad() {

    }

    override fun onError(code: Int, msg: String?) {
        AdUtils.logWarn("${drawAd.simpleName}___onError___code=$code,message=$msg", loadAd)
        // The integer code is stored as its decimal string, for example 40001 becomes "40001".
        drawAd.adError = AdError(code.toString(), msg)
        drawAd.loadCallBack.invoke(Pair.create(false, drawAd))
    }
}
