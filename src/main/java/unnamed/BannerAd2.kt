/*
 * Wraps one banner ad from the imported banner SDK as a BaseAdWrapper. loadBannerView creates the
 * view, sets its placement to loadAd.codeId, attaches an AnythinkBannerListener and starts
 * loading. show then moves that view into the container that getViewGroup returns. After bidding,
 * notifyWin and notifyLoss hand prices to the ad's adx handler, converted by the SDK's USD-to-RMB
 * rate. destroy4 releases the view and nulls it, which also turns isReady false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAd2(val loadCallBack: (Pair<Boolean, BaseAdWrapper>) -> Unit) : BaseAdWrapper() {
    var simpleName: String ="loadBanner___TopOn"

    var mBannerView: ATBannerView? = null
        get() = field
        set(value){ field = value }

    private var mContext: Activity? = null

    /**
     * Ready as soon as a view exists, and loadBannerView creates the view before the load starts.
     */
    override fun isReady(): Boolean = mBannerView != null

    override fun show() {

        // Clearing first leaves the banner as the container's only child.
        getViewGroup()?.removeAllViews()
        getViewGroup()?.addView(mBannerView)
    }

    fun loadBannerView(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException if context is not an Activity.
        mContext = context as Activity?
        adLoad = loadAd
        mBannerView = ATBannerView(context).apply {
            setPlacementId(loadAd.codeId)
        }
        mBannerView?.setBannerAdListener(AnythinkBannerListener(this@BannerAd2,loadAd))
        mBannerView?.loadAd()
    }

    override fun notifyLoss(price: BinddingData?) {
        val mBannerView = mBannerView ?: return
        val info = mBannerView.checkAdStatus()
        // Without status info or an adx handler, nothing is reported.
        val atTopAdInfo = info?.atTopAdInfo ?: return
        val extMap = mutableMapOf<String, Any>()
        extMap["bidding_name"] = price?.mAdLoad?.adSource?.name ?: ""
        // A rate of zero or less falls back to 1.0, so the price passes unchanged instead of
        // dividing by zero; for example, price 70 at rate 7.0 reports 10.
        atTopAdInfo.adxHandler?.notifyLose(
            IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
            getBindingPrice(price) / ATSDKUtils.getUsdChangeToRmbRate().let {
                if (it > 0.0) it else 1.0
            },
            extMap
        )
    }

    override fun notifyWin(price: BinddingData?, price2: BinddingData?) {
        val mBannerView = mBannerView ?: return
        val info = mBannerView.checkAdStatus()
        val atTopAdInfo = info?.atTopAdInfo ?: return
        val extMap = mutableMapOf<String, Any>()
        // second_price is the runner-up entry price2, converted the same way.
        extMap["second_price"] = getBindingPrice(price2) / ATSDKUtils.getUsdChangeToRmbRate().let {
            if (it > 0.0) it else 1.0
        }
        extMap["bidding_name"] = price2?.mAdLoad?.adSource?.name ?: ""
        atTopAdInfo.adxHandler?.notifyWin(extMap)
    }

    override fun destroy4() {
        mBannerView?.destroy()
        mBannerView = null
    }

}
