/*
 * Loads a banner express ad through PtgAdSdk, shows its view and reports bid outcomes. load
 * records the context and request, builds a slot from the code id and passes a
 * MiPaiNativeExpressListener holding this loader. mPtgNativeExpressAd is public and must be
 * assigned before isReady, show or the bid notices have any effect. destroy4 releases it and sets
 * it to null, so later calls see no ad.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.PtgAdSdk
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdBidLossReason
import com.tuoxin.adsdk.lib.model.AdSlot

class MiPaiBannerLoader(
    val mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)
) : BaseAdController() {
    private var simpleName = "loadInterstitial___MiPai"
    private var mContext: Context? = null
    var mPtgNativeExpressAd: PtgNativeExpressAd? = null

    fun getSimpleName() = simpleName

    fun getLoadCallBack() = mLoadCallBack

    fun load(context: Context, loadAd: LoadAd) {
        mContext = context
        adLoad = loadAd
        val mAdRequest =
            AdSlot.Builder().setPtgSlotId(loadAd.codeId).build()
        PtgAdSdk.get()
            .loadBannerExpressAd(context, mAdRequest, MiPaiNativeExpressListener(this, loadAd))
    }

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mPtgNativeExpressAd?.isReady}", adLoad)
        // True only when an ad object exists and reports itself ready; with no ad the result is
        // false.
        return mPtgNativeExpressAd != null && mPtgNativeExpressAd?.isReady == true && mPtgNativeExpressAd != null
    }

    override fun show() {
        // Does nothing when no view group is available. Otherwise it replaces any existing
        // children with the ad's view, so repeated calls leave a single ad view.
        getViewGroup()?.apply {
            val adView = mPtgNativeExpressAd?.expressAdView
            removeAllViews()
            addView(adView)
        }
    }

    override fun notifyWin(loadSourceInfo: BinddingData?,soldSourceInfo: BinddingData?) {
        mPtgNativeExpressAd?.notifyBidWin(
            getBindingPrice(loadSourceInfo),
            getBindingPrice(soldSourceInfo)
        )
    }

    override fun notifyLoss(soldSourceInfo: BinddingData?) {
        val bidLossReason = AdBidLossReason()
        // 1001 marks a loss to another MiPai slot and 1002 a loss to a different network.
        if (soldSourceInfo?.mAdLoad?.adSource?.code == SdkEnum.TYPE_MiPaiSDK.code) {
            bidLossReason.lossCode = "1001"
        } else {
            bidLossReason.lossCode = "1002"
        }
        // Maps the winning source to a network id: a GDT win gives 102 and a KS win 104, while a
        // null or unlisted winner gives -1.
        when (soldSourceInfo?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> bidLossReason.winAdnId =
                "101"

            SdkEnum.TYPE_GDT.code -> bidLossReason.winAdnId = "102"

            SdkEnum.TYPE_BD.code -> bidLossReason.winAdnId = "103"

            SdkEnum.TYPE_KS.code -> bidLossReason.winAdnId = "104"

            SdkEnum.TYPE_SigMob.code -> bidLossReason.winAdnId =
                "110"

            else -> bidLossReason.winAdnId = "-1"
        }
        bidLossReason.winPrice = getBindingPrice(soldSourceInfo)
        mPtgNativeExpressAd?.notifyBidLoss(bidLossReason)
    }

    override fun destroy4() {
        mPtgNativeExpressAd?.destroy()
        mPtgNativeExpressAd = null
    }

}
