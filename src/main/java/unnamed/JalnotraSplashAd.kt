/*
 * Splash controller built on the Jalnotra SpreadManager. load gets a manager from AdManager,
 * starts a load with the app and code ids, and attaches a JalnotraSpreadListener. show draws into
 * the view group only when one exists. Bidding results go back to the manager with the bid prices
 * converted to Long.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.SpreadManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Splash controller. isReady() turns true once the listener reports the ad received, and stays true
 * until destroy4().
 */
class JalnotraSplashAd(
    mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
) : BaseAdController() {
    var loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit = mLoadCallBack
    var mSpreadManagerAd: SpreadManager? = null
        private set
    val simpleName = "loadSplash___AdView"
    internal var isLoadSuccess = false
    private var mContext: Context? = null

    override fun show() {
        if (getViewGroup() != null) {
            mSpreadManagerAd?.showAd(getViewGroup())
        }
    }


    /**
     * Both conditions are needed, because the manager exists as soon as load runs, before any ad
     * arrives.
     */
    override fun isReady(): Boolean = mSpreadManagerAd != null && isLoadSuccess

    fun load(context: Context, loadAd: LoadAd) {
        mContext = context
        adLoad = loadAd
        mSpreadManagerAd = AdManager.createSpreadAd()
        mSpreadManagerAd?.loadSpreadAd(mContext, loadAd.appId, loadAd.codeId)
        mSpreadManagerAd?.setSpreadListener(JalnotraSpreadListener(this, loadAd))
    }

    override fun notifyLoss(data: BinddingData?) {
        // Any source with no matching branch, including null data, is reported as "other". CSJ and
        // GroMore share "csj", and KS and SigMob share "ks".
        var rivalName = "other"
        when (data?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                rivalName = "csj"
            }
            SdkEnum.TYPE_GDT.code -> {
                rivalName = "gdt"
            }
            SdkEnum.TYPE_KS.code, SdkEnum.TYPE_SigMob.code -> {
                rivalName = "ks"
            }
            SdkEnum.TYPE_BD.code -> {
                rivalName = "bd"
            }
        }
        val mAdLossInfo = AdLossInfo(BaseAdController.getBindingPrice(data).toLong(), "1007", rivalName)
        mSpreadManagerAd?.notifyLossReason(mAdLossInfo)
    }

    override fun notifyWin(data: BinddingData?, data1: BinddingData?) {
        // Only data1's price is sent here, and data is not read.
        mSpreadManagerAd?.notifyWinPrice(
            BaseAdController.getBindingPrice(data1).toLong()
        )
    }

    override fun destroy4() {
        mSpreadManagerAd?.let {
            // The manager is nulled after destroy, so a second destroy4 call does nothing and
            // isReady becomes false.
            it.destroy()
            mSpreadManagerAd = null
        }
    }

}
