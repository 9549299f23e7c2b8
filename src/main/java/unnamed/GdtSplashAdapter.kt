/*
 * Wraps a SplashAD splash ad in the BaseAdController contract. loadAd stores the LoadAd and
 * context, builds a SplashAD from its codeId with a SplashAdListener2, and only fetches the ad.
 * show later places it into the container from getViewGroup. Bidding outcomes go back to the
 * SplashAD through notifyWin and notifyLoss, using prices from getBindingPrice. Once destroy4
 * clears splashAD, isReady returns false and show, notifyWin and notifyLoss do nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.qq.e.ads.splash.SplashAD
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

class GdtSplashAdapter(val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    private var context: Context? = null
    internal var splashAD: SplashAD? = null
    internal var simpleName: String = "loadSplash___GDT"
    internal var isLoadSuccess: Boolean? = false
    /**
     * Ready only while a SplashAD exists and reports isValid; the log prints null for isValid when
     * no ad was built.
     */
    override fun isReady(): Boolean {
        AdUtils.logWarn(simpleName + "___isReady=" + splashAD?.isValid, adLoad)
        return splashAD != null && splashAD!!.isValid && splashAD != null
    }

    override fun show() {
        getViewGroup()?.let { adContainer ->
            splashAD?.showAd(adContainer)
        }
    }

    override fun notifyLoss(data: BinddingData?) {
        val params = HashMap<String, Any>()
        params["winPrice"] = getBindingPrice(data)
        // A null isLoadSuccess counts as not loaded, giving lossReason 2.
        if (isLoadSuccess == true) {
            params["lossReason"] = 1
        } else {
            params["lossReason"] = 2
        }

        // Example: a winner whose adSource code equals TYPE_GDT's and whose bindingType is 1 gives
        // adnId 2; the same source with any other bindingType gives 1; a null data or another
        // source gives 4.
        params["adnId"] = if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            if (data?.mAdLoad?.bindingType == 1) {
                2
            } else {
                1
            }
        } else {
            4
        }

        splashAD?.sendLossNotification(params)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        this.context = context
        adLoad?.let {
            val splash = SplashAD(context, it.codeId, SplashAdListener2(this, loadAd))
            splashAD = splash
            // fetchAdOnly loads without displaying, so nothing appears until show() is called.
            splash.fetchAdOnly()
        }
    }

    override fun notifyWin(winData: BinddingData?, highestLossData: BinddingData?) {
        val params = HashMap<String, Any>()
        params["expectCostPrice"] = getBindingPrice(winData)
        params["highestLossPrice"] = getBindingPrice(highestLossData)
        splashAD?.sendWinNotification(params)
    }

    override fun destroy4() {
        splashAD = null
    }
}
