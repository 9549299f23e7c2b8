/*
 * Loads and shows a FunLink splash ad for one ad position, within the BaseAdController lifecycle.
 * load builds an FLSpread from the position's codeId, attaches two listeners that each hold this
 * loader, and starts the request. mSpreadAd is a public field that load never assigns, and show
 * and isReady both read it. Bidding results go back through the FLSpread, so win and loss reports
 * are dropped once destroy4 has cleared it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.fl.saas.adx.api.FLSpread
import com.fl.saas.adx.base.interfaces.SpreadLoadListener
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

// Splash ad loader for the FunLink SDK
class FlSplashLoader(var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    var simpleName: String = "loadSplash___FunLink"

    private var mContext: Activity? = null
    private var mflSpread: FLSpread? = null
    var mSpreadAd: SpreadLoadListener.SpreadAd? = null

    fun load(ctx: Context, loadAdBean: LoadAd) {
        // The cast throws ClassCastException unless the context is an Activity, because
        // FLSpread.Builder is built from this Activity.
        mContext = ctx as Activity
        adLoad = loadAdBean
        mflSpread = FLSpread.Builder(mContext)
            .setKey(loadAdBean.codeId)
            .setSpreadLoadListener(SpreadAdLoadListener(this, loadAdBean))
            .setSpreadListener(FlSpreadAdListener(this, loadAdBean))
            .build()
        mflSpread?.requestSpread()
    }

    override fun show() {
        // Shows nothing when there is no container, and nothing while mSpreadAd is still null.
        val container = getViewGroup() ?: return
        mSpreadAd?.show(container)
    }
    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mSpreadAd?.isAdReady()}", adLoad)
        return mSpreadAd != null && mSpreadAd!!.isAdReady() && mSpreadAd != null
    }
    /**
     * Clearing both references makes isReady false afterwards and turns later win or loss reports
     * into no-ops.
     */
    override fun destroy4() {
        mflSpread?.destroy();mflSpread = null;mSpreadAd = null
    }

    override fun notifyWin(sBinddingData: BinddingData?, loadBinddingData: BinddingData?) {
        // Reports a win with this position's price first and the competing load price second.
        mflSpread?.biddingResultUpload(true, getBindingPrice(sBinddingData), getBindingPrice(loadBinddingData))
    }

    override fun notifyLoss(data: BinddingData?) {
        // The second price is passed as 0 on a loss.
        mflSpread?.biddingResultUpload(false, getBindingPrice(data), 0)
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: FlSplashLoader) = loader.simpleName
    }
}
