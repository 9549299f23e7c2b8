/*
 * Wraps an interstitial ad from the InstlManager SDK as a BaseAdController. loadInterstitial
 * creates the manager, starts the load and attaches a listener. show and isReady then act on that
 * manager, and the notify methods report bidding prices back to it. isReady also needs
 * isLoadSuccess, which this class never sets itself.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.InstlManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * AdView 插屏广告
 */
class InterstitialAd2(private val mLoadCallBack: (loadCallBack: Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    private var mInstlManagerAd: InstlManager? = null
    private var mContext: Activity? = null
    private var simpleName: String = "loadInterstitial___AdView"
    internal var isLoadSuccess = false

    fun loadInterstitial(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException unless the caller passes an Activity.
        this.mContext = context as Activity
        adLoad = loadAd
        mInstlManagerAd = AdManager.createInstlAd()
        mInstlManagerAd?.loadInstlAd(mContext, loadAd.appId, loadAd.codeId, true)
        mInstlManagerAd?.setInstlListener(JalnotraInterstitialListener(this, loadAd))
    }

    override fun show() {
        mInstlManagerAd?.showInstl(getShowActivity())
    }

    override fun isReady(): Boolean {
        // Returns false both before loadInterstitial and after destroy4, since the manager is null
        // then.
        return mInstlManagerAd != null && isLoadSuccess
    }

    override fun notifyWin(newBestPrice: BinddingData?, secondBestPrice: BinddingData?) {
        // The win price reported is the second-best bid, converted to a Long.
        mInstlManagerAd?.notifyWinPrice(getBindingPrice(secondBestPrice).toLong())
    }

    override fun notifyLoss(newBestPrice: BinddingData?) {
        // A null competitor, or one with no source code, falls to the else branch and is reported
        // as "other".
        val ecpmInfo = AdLossInfo(getBindingPrice(newBestPrice).toLong(), "1007", when (newBestPrice?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ_GroMore.code, SdkEnum.TYPE_CSJ.code -> {
                "csj"
            }

            SdkEnum.TYPE_GDT.code -> {
                "gdt"
            }

            SdkEnum.TYPE_KS.code, SdkEnum.TYPE_SigMob.code -> {
                "ks"
            }

            SdkEnum.TYPE_BD.code -> {
                "bd"
            }

            else -> {
                "other"
            }
        })
        mInstlManagerAd?.notifyLossReason(ecpmInfo)
    }

    override fun destroy4() {
        // Only drops the reference, so later show and notify calls become no-ops.
        mInstlManagerAd = null
    }

    fun getInstlManager(): InstlManager? {
        return mInstlManagerAd
    }

    fun getSimpleName(): String {
        return simpleName
    }

    fun getLoadCallBack(): (loadCallBack: Pair<Boolean, BaseAdController>) -> Unit {
        return mLoadCallBack
    }
}
