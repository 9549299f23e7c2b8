/*
 * Wraps a Jalnotra BannerManager as a BaseAdWrapper that takes part in bidding. loadBanner must
 * run first: it stores the LoadAd, creates the manager, starts the load and registers a
 * JalnotraBannerListener. isReady stays false until isLoadSuccess is set. show then places the
 * manager's banner layout into the wrapper's view group, and notifyWin and notifyLoss pass the
 * competing bid price back to the manager.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.BannerManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdLoader2(var mLoadCallBack: (Pair<Boolean, BaseAdWrapper>) -> Unit) :
    BaseAdWrapper() {
    private var mContext: Activity? = null
    var mBannerManagerAd: BannerManager? = null

     var simpleName = "loadBanner___AdView"
    internal var isLoadSuccess = false

    override fun show() {
        getViewGroup()?.apply {
            // Clearing first means the group holds only this banner when show is called again.
            removeAllViews()
            addView(mBannerManagerAd?.bannerLayout)
        }

    }

    fun loadBanner(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException for any Context that is not an Activity, so callers
        // must pass an Activity.
        mContext = context as Activity
        //关联广告信息
        adLoad = loadAd

        mBannerManagerAd = AdManager.createBannerAd()
        mBannerManagerAd?.loadBannerAd(
            mContext,
            loadAd.appId,
            loadAd.codeId,
            5
        )

        mBannerManagerAd?.setShowCloseBtn(true)


        //设置自动刷新的时间间隔,这里设置为15
        mBannerManagerAd?.setRefreshTime(15)

        mBannerManagerAd?.setBannerListener(JalnotraBannerListener(this,loadAd))

    }


    /**
     * True once the listener reports an ad received, not as soon as the manager is created.
     */
    override fun isReady(): Boolean {
        return mBannerManagerAd != null && isLoadSuccess
    }

    override fun notifyWin(mainData: BinddingData?, otherData: BinddingData?) {
        mBannerManagerAd?.notifyWinPrice(getBindingPrice(otherData).toLong())
    }

    override fun notifyLoss(otherData: BinddingData?) {
        val adSource = otherData?.mAdLoad?.adSource?.code
        // Maps the winning source's SDK code to the short tag sent with the loss, so TYPE_SigMob
        // reports as "ks" and an unknown or null source reports as "other".
        val sourceTag =
            if (adSource == SdkEnum.TYPE_CSJ.code || adSource == SdkEnum.TYPE_CSJ_GroMore.code) {
                "csj"
            } else if (adSource == SdkEnum.TYPE_GDT.code) {
                "gdt"
            } else if (adSource == SdkEnum.TYPE_KS.code || adSource == SdkEnum.TYPE_SigMob.code) {
                "ks"
            } else if (adSource == SdkEnum.TYPE_BD.code) {
                "bd"
            } else {
                "other"
            }
        mBannerManagerAd?.notifyLossReason(
            AdLossInfo(getBindingPrice(otherData).toLong(), "1007", sourceTag)
        )
    }


    override fun destroy4() {
        mBannerManagerAd = null
    }
}
