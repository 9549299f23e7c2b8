/*
 * Wraps a MiPai (PtgAdSdk) splash ad as a BaseAdController. loadSplash requests a full-screen slot
 * and passes this controller to a PtgSplashLoadListener. The loaded PtgSplashAd is assigned in
 * this class only through setPtgSplashAd. show, the bid reports and destroy4 all act on that
 * stored ad, and each does nothing while it is null.
 */
package unnamed

import android.content.Context
import android.util.Pair

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.PtgAdSdk
import com.tuoxin.adsdk.lib.interf.PtgSplashAd
import com.tuoxin.adsdk.lib.model.AdBidLossReason
import com.tuoxin.adsdk.lib.model.AdSlot

class MiPaiSplashAd(var loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)) :
    BaseAdController() {
    private var mContext: Context? = null
    private var mPtgSplashAd: PtgSplashAd? = null
    private var simpleName: String = "loadSplash___MiPai"

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=" + mPtgSplashAd?.isReady, adLoad)
        return mPtgSplashAd?.isReady == true && mPtgSplashAd != null
    }

    override fun show() {
        getViewGroup()?.apply {
            // Existing children are cleared first so the splash is the only view in the container.
            removeAllViews()
            mPtgSplashAd?.showAd(this)
        }
    }

    override fun notifyLoss(bindingData: BinddingData?) {
        //竞价失败上报
        val adBidLossReason = AdBidLossReason()
        val sourceCode = bindingData?.mAdLoad?.adSource?.code
        if (sourceCode == SdkEnum.TYPE_MiPaiSDK.code) {
            adBidLossReason.setLossCode("1001")
        } else {
            adBidLossReason.setLossCode("1002")
        }
        when (bindingData?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> adBidLossReason.setWinAdnId("101")
            SdkEnum.TYPE_GDT.code -> adBidLossReason.setWinAdnId("102")
            SdkEnum.TYPE_BD.code -> adBidLossReason.setWinAdnId("103")
            SdkEnum.TYPE_KS.code -> adBidLossReason.setWinAdnId("104")
            SdkEnum.TYPE_SigMob.code -> adBidLossReason.setWinAdnId("110")
            else -> {
                adBidLossReason.setWinAdnId("-1")
            }
        }
        adBidLossReason.setWinPrice(getBindingPrice(bindingData))
        mPtgSplashAd?.notifyBidLoss(adBidLossReason)
    }

    fun loadSplash(context: Context, loadAd: LoadAd) {
        this.mContext = context
        this.adLoad = loadAd
        // The slot is sized to the screen width and height in dp, so the express view is requested
        // at full-screen size.
        val adSlot = AdSlot.Builder()
            .setPtgSlotId(loadAd.codeId)
            .setExpressViewAcceptedDpSize(
                AdUtils.getScreenWidthDp(context),
                AdUtils.getScreenHeightDp(context)
            ).build()

        PtgAdSdk.get().loadSplashAd(context, adSlot, PtgSplashLoadListener(this,loadAd))
    }

    override fun notifyWin(bindingData: BinddingData?, abdingData: BinddingData?) {
        // Passes the prices that getBindingPrice derives from bindingData and from abdingData, in
        // that order.
        mPtgSplashAd?.notifyBidWin(getBindingPrice(bindingData), getBindingPrice(abdingData))
    }

    override fun destroy4() {
        mPtgSplashAd?.destroy()
        // Once the field is null, isReady returns false and show, notifyWin and notifyLoss do
        // nothing.
        mPtgSplashAd = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(ad: MiPaiSplashAd) = ad.simpleName

        @JvmStatic
        fun getPtgSplashAd(ad: MiPaiSplashAd) = ad.mPtgSplashAd

        @JvmStatic
        fun setPtgSplashAd(ad: MiPaiSplashAd, splashAd: PtgSplashAd?) {
            ad.mPtgSplashAd = splashAd
        }
    }
}
