/*
 * Receives a template reward ad's load and render events and updates the DomobRewardVideoAd it was
 * built with. A load failure stores an AdError and reports false to the load callback at once. A
 * successful load only starts rendering, and success is reported only after rendering succeeds. A
 * render failure goes to the reward listener as a show failure.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener

class DomobRewardVideoAdapter(val rewardVideoAd: DomobRewardVideoAd, val loadAd: LoadAd) : DMRewardAdListener {



    override fun onLoadFail(code: Int, message: String) {
        AdUtils.logWarn(rewardVideoAd.simpleName + "___onLoadFail___code=$code,message=$message", loadAd)
        rewardVideoAd.adError = AdError(code.toString(), message)
        rewardVideoAd.loadCallBack().invoke(Pair.create(false, rewardVideoAd))
    }

    override fun onLoadSuccess(ad: DMTemplateAd) {
        rewardVideoAd.mDMTemplateAd = ad
        // A null ad or bid price gives ecpm 0, and toInt truncates any fraction.
        rewardVideoAd.ecpm = (rewardVideoAd.mDMTemplateAd?.getBidPrice() ?: 0).toInt()
        // Rendering starts here, and its result arrives in onRenderSuccess or onRenderFail.
        rewardVideoAd.mDMTemplateAd?.startRender()

        AdUtils.logWarn(
            rewardVideoAd.simpleName + "___onLoadSuccess" +
                    if (AdDebugConfig.isShowPrice()) "___cpm=${rewardVideoAd.ecpm}___" else "", loadAd
        )
    }

    override fun onRenderFail(code: Int, message: String) {
        AdUtils.logWarn(rewardVideoAd.simpleName + "___onRenderFail___code=$code,message=$message", loadAd)
        rewardVideoAd.rewardVideoListener?.onShowFail("onRenderFail___code=$code,message=$message")
    }

    override fun onRenderSuccess(ad: DMTemplateAd) {
        AdUtils.logWarn(rewardVideoAd.simpleName + "___onRenderSuccess", loadAd)
        rewardVideoAd.loadCallBack().invoke(Pair.create(true, rewardVideoAd))
        // The reward listener is attached only after the callback has been told the load
        // succeeded.
        rewardVideoAd.mDMTemplateAd?.setRewardAdListener(DomobRewardForwarder(rewardVideoAd, loadAd))
    }
}
